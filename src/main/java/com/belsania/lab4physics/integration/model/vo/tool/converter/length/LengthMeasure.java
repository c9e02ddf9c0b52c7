/*
 * Lists length units with a level matching declaration position and a factor in nanometers per
 * unit, so value times factor gives nanometers; LengthValue converts by going through that base.
 */
package com.belsania.lab4physics.integration.model.vo.tool.converter.length;

import com.belsania.lab4physics.integration.model.vo.tool.converter.IMeasure;

import java.math.BigDecimal;
import java.util.Arrays;

public enum LengthMeasure implements IMeasure {

    NM(0, new BigDecimal("1")),//Factor for nanometer.
    UM(1, new BigDecimal("1000")),//Factor for micrometer
    MM(2, new BigDecimal("1000000")),// Factor for millimeter
    CM(3, new BigDecimal("10000000")),//Factor for centimeter
    M(4, new BigDecimal("1000000000")),
    KM(5, new BigDecimal("1000000000000")),//Factor for kilometer
    /**
     * Levels 6 to 9 are not sorted by size: MILL is far larger than IN at level 7, so level order
     * follows declaration only.
     */
    MILL(6, new BigDecimal("1609344000000")),//Factor for miles
    IN(7, new BigDecimal("25400000")),//Factor for inches.
    FT(8, new BigDecimal("304800000")),//Factor for feet.
    YD(9, new BigDecimal("914400000"));//Factor for yard.

    private int level = 0;
    private BigDecimal factor = BigDecimal.ZERO;

    LengthMeasure(int level, BigDecimal factor) {
        this.level = level;
        this.factor = factor;
    }


    @Override
    public int compareWith(IMeasure other) {
        int otherLevel = other.getLevel();
        int thisLevel = this.getLevel();
        // Same sign rule as the area units: KM.compareWith(NM) gives -1 and NM.compareWith(KM)
        // gives 1; LengthValue only checks for zero.
        return otherLevel < thisLevel ? -1 : otherLevel == thisLevel ? 0 : 1;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public BigDecimal getFactor() {
        return factor;
    }

    @Override
    public IMeasure getMeasureLevel(int otherLevel) {
        LengthMeasure all[] = LengthMeasure.values();
        // Invalid levels such as 10 or -1 return NM rather than throwing.
        return all.length > otherLevel && otherLevel > -1 ? all[otherLevel] : all[0];
    }

    @Override
    public int getLevelMeasure(IMeasure measure) {

        // Returns -1 for any measure that is not a LengthMeasure constant.
        return Arrays.asList(LengthMeasure.values()).indexOf(measure);
    }
}
