/*
 * Concrete SingleGraphPresentationV2 whose configureGraph hook does nothing.
 */
package com.belsania.lab4physics.common.presenter;

public class DoNothingSingleGraphPresentationV2 extends SingleGraphPresentationV2 {
    @Override
    public void configureGraph(byte mIndex) {
    }
}
