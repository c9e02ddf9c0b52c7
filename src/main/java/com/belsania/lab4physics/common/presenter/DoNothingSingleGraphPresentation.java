/*
 * Concrete SingleGraphPresentation whose configureGraph does nothing and leaves mChart as it
 * already is.
 */
package com.belsania.lab4physics.common.presenter;

public class DoNothingSingleGraphPresentation extends SingleGraphPresentation {

    public DoNothingSingleGraphPresentation() {
    }

    @Override
    public void configureGraph(byte mIndex) {
    }
}
