/*
 * Contract for a numeric value tied to a unit, which can be converted to another unit of its kind
 * and compared.
 */
package com.belsania.lab4physics.integration.model.vo.tool.converter;

import java.math.BigDecimal;
import java.util.Collection;

public interface IMagnitude {

    /**
     * LengthValue uses this as the division scale, so converted values carry fifteen decimal
     * places.
     */
    int NUMBER_OF_DECIMALS = 15;

    BigDecimal getValue();

    IMeasure getMeasure();

    void setValue(BigDecimal value);

    void setMeasure(IMeasure measure);

    IMagnitude convertTo(IMeasure measure);

    Collection<IMagnitude> getAllConvertions();

    boolean equals(Object value);

    boolean equals(IMagnitude value);

    String toString();
}
