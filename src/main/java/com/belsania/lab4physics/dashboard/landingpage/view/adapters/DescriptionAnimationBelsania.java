/*
 * Cross-fades slides in two phases: first the leaving slide is reset to fully opaque and the
 * incoming one set to alpha 0, then each is animated to its target alpha over DURATION
 * milliseconds. A null view is ignored at every phase.
 */
package com.belsania.lab4physics.dashboard.landingpage.view.adapters;

import android.view.View;

import com.daimajia.slider.library.Animations.BaseAnimationInterface;

/**
 * Slide animation of the featured sliders: the slide leaving is faded out, the one coming in fades in.
 */
public class DescriptionAnimationBelsania implements BaseAnimationInterface {

    private static final long DURATION = 400;

    @Override
    public void onPrepareCurrentItemLeaveScreen(View current) {
        if (current != null) {
            // Stops a fade still running from an earlier change, so it cannot overwrite the alpha
            // set next.
            current.animate().cancel();
            current.setAlpha(1f);
        }
    }

    @Override
    public void onPrepareNextItemShowInScreen(View next) {
        if (next != null) {
            next.setAlpha(0f);
        }
    }

    @Override
    public void onCurrentItemDisappear(View view) {
        if (view != null) {
            view.animate().alpha(0f).setDuration(DURATION).start();
        }
    }

    @Override
    public void onNextItemAppear(View view) {
        if (view != null) {
            view.animate().alpha(1f).setDuration(DURATION).start();
        }
    }
}
