/*
 * Base for tool fragments. It tints the toolbar with the current science's color before installing
 * it, and it sends back presses to the activity when callFromExperiment has been set; focus and
 * nofocus do nothing.
 */
package com.belsania.lab4physics.common.view.component.fragments;

import androidx.appcompat.widget.Toolbar;

import com.belsania.lab4physics.app.ISlidingDrawerFocus;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class BelsaniaFragmentTool extends BelsaniaFragmentSample implements ISlidingDrawerFocus{

    private boolean callFromExperiment = false;

    @Override
    public void focus() {

    }

    @Override
    public void nofocus() {

    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {

        // A layout without a toolbar leaves the action bar unchanged.
        if (toolbar == null) {

            return;
        }

        toolbar.setBackgroundColor(
                getResources().getColor(Lab4BCv2.getInstance().getIdColorCurrentScience()));

        getBelsaniaActivity().setSupportActionBar(toolbar);

    }

    @Override
    public void proccessBack(int hashCode) {

        // Tools opened from an experiment hand the back press to the activity, while all others
        // use the parent class handling.
        if (isCallFromExperiment()) {

            getBelsaniaActivity().onMyFragmentProcessBack(hashCode);

        } else {

            super.proccessBack(hashCode);
        }
    }

    public boolean isCallFromExperiment() {

        return callFromExperiment;
    }

    public void setCallFromExperiment(boolean callFromExperiment) {

        this.callFromExperiment = callFromExperiment;
    }
}
