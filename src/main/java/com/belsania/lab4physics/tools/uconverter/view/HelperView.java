/*
 * Holds a formatted value and its unit label. Equality needs both strings to match, and the
 * compared view's strings must be non-null. toString joins unit then value with no separator, so
 * "m" and "5" give "m5".
 */
package com.belsania.lab4physics.tools.uconverter.view;

public class HelperView {
    private String mValue;
    private String mMeasure;

    public HelperView(String value, String measure) {
        mValue = value;
        mMeasure = measure;
    }

    public String getValue() {
        return mValue;
    }

    public String getMeasure() {
        return mMeasure;
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof HelperView)
            return equals((HelperView)o);
        else
            return false;
    }

    public boolean equals(HelperView helperView) {
        return helperView.getMeasure().equals(getMeasure()) && helperView.getValue().equals(getValue());
    }

    @Override
    public String toString() {
        return getMeasure() + getValue();
    }
}
