/*
 * Holds a length as a BigDecimal with its unit and converts it between units through the unit
 * factors, returning new instances rather than changing itself. getAllConvertions calls convertTo
 * once for each LengthMeasure constant. Equality ignores BigDecimal scale and matches units by
 * level.
 */
package com.belsania.lab4physics.integration.model.vo.tool.converter.length;

import com.belsania.lab4physics.integration.model.vo.tool.converter.IMagnitude;
import com.belsania.lab4physics.integration.model.vo.tool.converter.IMeasure;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;

public class LengthValue implements IMagnitude {

    /**
     * Both fields can be replaced through the setters, and convertTo reads them at call time.
     */
    private BigDecimal value;

    private IMeasure measure;

    @Override
    public void setValue(BigDecimal value) {
        this.value = value;
    }

    @Override
    public void setMeasure(IMeasure measure) {
        this.measure = measure;
    }

    public LengthValue(BigDecimal value, IMeasure measure) {

        this.value = value;

        this.measure = measure;

    }

    @Override
    public BigDecimal getValue() {

        return this.value;

    }

    @Override
    public IMeasure getMeasure() {
        return this.measure;
    }

    @Override
    public IMagnitude convertTo(IMeasure newMagnitude) {
        // Only zero matters here: any nonzero result takes the factor path.
        int option = this.measure.compareWith(newMagnitude);

        IMagnitude newValue = new LengthValue(BigDecimal.ZERO, newMagnitude);

        if (option != 0) {
            // Value times the source factor over the target factor, rounded away from zero at 15
            // decimals. For example, 1 CM to IN is 10000000 / 25400000 = 0.39370078740157480...,
            // giving 0.393700787401575. 1 IN to CM gives 2.540000000000000.
            newValue.setValue(value.multiply(this.measure.getFactor()).divide(newMagnitude.getFactor(), IMagnitude.NUMBER_OF_DECIMALS, RoundingMode.UP));
        } else {
            // At the same level the original BigDecimal is kept with its scale, and no rounding
            // happens.
            newValue.setValue(this.getValue());
        }
        return newValue;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IMagnitude)
            return this.equals((IMagnitude) other);
        return false;
    }

    @Override
    public boolean equals(IMagnitude other) {
        // compareTo makes 2.0 and 2.000 equal; any two measures at the same level count as the
        // same unit.
        return this.getValue().compareTo(other.getValue()) == 0 && this.getMeasure().getLevel() == other.getMeasure().getLevel();
    }

    @Override
    public String toString() {
        // There is no separator, so 2 with CM prints as 2CM.
        return getValue() + "" + getMeasure();
    }

    @Override
    public Collection<IMagnitude> getAllConvertions() {
        // Yields ten entries in declaration order, including one for the current unit, each a new
        // LengthValue.
        ArrayList<IMagnitude> all = new ArrayList<>();

        LengthMeasure measures[] = LengthMeasure.values();

        for (LengthMeasure measure : measures) {
            all.add(convertTo(measure));
        }
        return all;
    }

}
