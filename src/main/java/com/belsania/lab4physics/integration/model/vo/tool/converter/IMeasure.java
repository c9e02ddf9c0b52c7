/*
 * Contract for a unit: its level among its kind, and a factor relative to a shared base unit.
 */
package com.belsania.lab4physics.integration.model.vo.tool.converter;

import java.math.BigDecimal;

public interface IMeasure {

    int getLevel();

    //factor for converter.
    BigDecimal getFactor();

    int compareWith(IMeasure other);

    IMeasure getMeasureLevel(int otherLevel);

    int getLevelMeasure(IMeasure measure);
}
