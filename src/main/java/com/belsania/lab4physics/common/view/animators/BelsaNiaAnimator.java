package com.belsania.lab4physics.common.view.animators;

/**
 * Runs the steps of an animated action: preAnimation, playSound, doAnimation and, when the animation
 * says it is done, postAnimation. When preAnimation refuses, the action is done without animation.
 */
public class BelsaNiaAnimator {

    public void animateAction(IAnimateActions actions) {
        if (!actions.preAnimation()) {
            actions.doWithOutAnimation();
            return;
        }
        actions.playSound();
        if (actions.doAnimation()) {
            actions.postAnimation();
        }
    }
}
