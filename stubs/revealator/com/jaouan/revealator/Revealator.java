// Stand-in for Revealator (com.jaouan.revealator), written from Lab4Physics's calls; not the library's code.
package com.jaouan.revealator;

import android.view.View;

/**
 * Shows ({@link #reveal}) or hides ({@link #unreveal}) a view. The stand-in changes the visibility at
 * once, without the circular reveal animation, then runs the end action.
 */
public final class Revealator {

    private Revealator() {
    }

    public static RevealBuilder reveal(View view) {
        return new RevealBuilder(view);
    }

    public static UnrevealBuilder unreveal(View view) {
        return new UnrevealBuilder(view);
    }

    public static final class RevealBuilder {
        private final View view;
        private Runnable endAction;

        RevealBuilder(View view) {
            this.view = view;
        }

        /** The view the reveal would grow from; not used by the stand-in. */
        public RevealBuilder from(View source) {
            return this;
        }

        public RevealBuilder withRevealDuration(long duration) {
            return this;
        }

        public RevealBuilder withEndAction(Runnable endAction) {
            this.endAction = endAction;
            return this;
        }

        public void start() {
            view.setVisibility(View.VISIBLE);
            if (endAction != null) {
                endAction.run();
            }
        }
    }

    public static final class UnrevealBuilder {
        private final View view;

        UnrevealBuilder(View view) {
            this.view = view;
        }

        /** The view the unreveal would shrink towards; not used by the stand-in. */
        public UnrevealBuilder to(View target) {
            return this;
        }

        public UnrevealBuilder withCurvedTranslation() {
            return this;
        }

        public UnrevealBuilder withTranslateDuration(long duration) {
            return this;
        }

        public void start() {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
