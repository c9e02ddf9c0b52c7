/*
 * Lists area units, each with a level equal to its declaration position and a factor counting
 * square millimeters per unit, so value times factor gives square millimeters.
 */
package com.belsania.lab4physics.integration.model.vo.tool.converter.area;

import com.belsania.lab4physics.integration.model.vo.tool.converter.IMeasure;

import java.math.BigDecimal;
import java.util.Arrays;

public enum AreaMeasure implements IMeasure {
    MM_2 (0,new BigDecimal("1")),//Factor for square millimeter.
    CM_2 (1,new BigDecimal("100")),
    M_2 (2,new BigDecimal("1000000")),
    /**
     * Levels are not sorted by size: H_2 at level 4 holds fewer square millimeters than KM_2 at
     * level 3.
     */
    KM_2 (3,new BigDecimal("1000000000000")),
    H_2 (4,new BigDecimal("10000000000"));

    private int level = 0;
    private BigDecimal factor = BigDecimal.ZERO;

    AreaMeasure(int level, BigDecimal factor) {
        this.level = level;
        this.factor = factor;
    }


    @Override
    public int compareWith(IMeasure other) {
        int otherLevel = other.getLevel();
        int thisLevel = this.getLevel();
        // Returns -1 when the other level is lower, 0 when equal and 1 when higher;
        // M_2.compareWith(CM_2) gives -1. Only levels are read.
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
        AreaMeasure[] all = AreaMeasure.values();
        // Out-of-range levels fall back to the first constant: -1 or 5 both give MM_2.
        return all.length > otherLevel && otherLevel > -1 ? all[otherLevel] : all[0];
    }

    @Override
    public int getLevelMeasure(IMeasure measure) {
        // Levels match declaration order, so this equals getLevel for area units; any other
        // measure gives -1.
        return Arrays.asList(AreaMeasure.values()).indexOf(measure);
    }
}
