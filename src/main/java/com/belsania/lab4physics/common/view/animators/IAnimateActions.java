package com.belsania.lab4physics.common.view.animators;

/**
 * The steps of an animated action, run in order by {@link BelsaNiaAnimator#animateAction(IAnimateActions)}.
 */
public interface IAnimateActions {

    /**
     * Prepares the animation.
     *
     * @return true to go on with the animation, false to run {@link #doWithOutAnimation()} instead
     */
    boolean preAnimation();

    /**
     * Starts the animation.
     *
     * @return true when the animation is done and {@link #postAnimation()} may run now; false when the
     * animation calls postAnimation() itself when it ends
     */
    boolean doAnimation();

    /** Plays the sound that goes with the animation. */
    boolean playSound();

    /** What to do once the animation is over. */
    boolean postAnimation();

    /** The same action, done without animation. */
    void doWithOutAnimation();

    /**
     * An action that only has an animation: no preparation, sound or ending.
     */
    abstract class OnlyDoAnimation implements IAnimateActions {

        @Override
        public boolean preAnimation() {
            return true;
        }

        @Override
        public boolean playSound() {
            return false;
        }

        @Override
        public boolean postAnimation() {
            return true;
        }

        @Override
        public void doWithOutAnimation() {
        }
    }
}
