/*
 * Each call gives a new BelsaNiaAnimator; none is shared.
 */
package com.belsania.lab4physics.common.view.animators;

public class BelsaniaAnimatorFactory {

    public static BelsaNiaAnimator getAnimator() {
        return new BelsaNiaAnimator();
    }
}
