/*
 * Maps unit labels to measures by position: label i stands for measure level i of the base
 * measure, so the array order must match the levels.
 */
package com.belsania.lab4physics.tools.uconverter.converter;

import com.belsania.lab4physics.integration.model.vo.tool.converter.IMeasure;

import java.util.Arrays;
import java.util.List;

public class Translate {
    private List<String> mStrings;
    private IMeasure mMeasure;

    public Translate(IMeasure measure, String[] strings) {
        this.mStrings = Arrays.asList(strings);
        this.mMeasure = measure;
    }

    public IMeasure getMeasure(String unit) {
        int index = mStrings.indexOf(unit);
        return mMeasure.getMeasureLevel(index);
    }

    public String getUnit(IMeasure iMeasure) {
        int index = mMeasure.getLevelMeasure(iMeasure);
        // List.get throws IndexOutOfBoundsException when the level has no matching label.
        return mStrings.get(index);
    }
}
