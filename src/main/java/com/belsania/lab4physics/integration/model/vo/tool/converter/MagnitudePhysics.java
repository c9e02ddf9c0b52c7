/*
 * Base holding a factor array that subclasses fill; getValues returns that same array.
 */
package com.belsania.lab4physics.integration.model.vo.tool.converter;

public abstract class MagnitudePhysics {

    protected Double[] mFactor;

    public Double[] getValues() {
        return mFactor;
    }
}
