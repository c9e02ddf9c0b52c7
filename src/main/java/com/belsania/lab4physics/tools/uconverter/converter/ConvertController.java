/*
 * Converts a magnitude between units for display. setMagnitude parses the user's text and unit
 * label into the shared IMagnitude. getMagnitude formats it back, and
 * getSubsequentMagnitudeConvert formats every conversion the magnitude offers. Unit labels map to
 * measures through Translate, by their position in the measure array. Output uses the given
 * locale's symbols, but parsing goes through BigDecimal, which needs an English-style decimal
 * point. The getters show whatever value the last setMagnitude call stored.
 */
package com.belsania.lab4physics.tools.uconverter.converter;

import com.belsania.lab4physics.integration.model.vo.tool.converter.IMagnitude;
import com.belsania.lab4physics.tools.uconverter.view.HelperView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConvertController {
    public static final String FORMAT = "0.######";
    public static final String FORMAT_N = "0.######E0";

    private static final BigDecimal mLimitMinInteger = new BigDecimal("-100000000000");
    private static final BigDecimal mLimitMinDecimal = new BigDecimal("-0.000001");

    private static final BigDecimal mLimitMaxInteger = new BigDecimal("100000000000");
    private static final BigDecimal mLimitMaxDecimal = new BigDecimal("0.000001");

    private static final BigDecimal mLimitZeroes = new BigDecimal("0.0");

    private IMagnitude mMagnitude;
    private DecimalFormat mDecimalFormat;
    private DecimalFormat mDecimalFormatN;
    private DecimalFormatSymbols mDecimalFormatBigDecimal;
    private Translate mTranslate;

    public ConvertController(IMagnitude magnitude, String[] measure, Locale locale) {
        this(magnitude, measure, locale, true);
    }

    public ConvertController(IMagnitude magnitude, String[] measure) {
        this(magnitude, measure, Locale.getDefault());
    }

    /**
     * When normal is false, the regular format is scientific too, so every value prints like
     * "1.5E3"; mDecimalFormatN is always scientific.
     */
    public ConvertController(IMagnitude magnitude, String[] measure, Locale locale, boolean normal) {
        mMagnitude = magnitude;
        mTranslate = new Translate(magnitude.getMeasure(), measure);
        mDecimalFormat = new DecimalFormat(normal ? FORMAT : FORMAT_N, new DecimalFormatSymbols(locale));
        mDecimalFormatN = new DecimalFormat(FORMAT_N, new DecimalFormatSymbols(locale));
        // English symbols supply the '.' separator that BigDecimal's string constructor accepts.
        mDecimalFormatBigDecimal = new DecimalFormatSymbols(Locale.ENGLISH);
    }

    /**
     * Converts the text value to BigDecimal (zero if it can't be parsed)
     * and the unit text to its measure.
     */
    public void setMagnitude(HelperView value) {
        // Swaps the locale's separator for '.', so "2,5" under a comma locale becomes "2.5"; any
        // text BigDecimal rejects yields zero instead of an error.
        String number = value.getValue().replace(
                mDecimalFormat.getDecimalFormatSymbols().getDecimalSeparator(),
                mDecimalFormatBigDecimal.getDecimalSeparator());
        BigDecimal bigDecimal;
        try {
            bigDecimal = new BigDecimal(number);
        } catch (Exception e) {
            bigDecimal = BigDecimal.ZERO;
        }
        mMagnitude.setValue(bigDecimal);
        mMagnitude.setMeasure(mTranslate.getMeasure(value.getMeasure()));
    }

    public HelperView getMagnitude() {
        return getMagnitude(mMagnitude);
    }

    /**
     * Non-zero values above the maximum limit or below the minimum decimal
     * are formatted in scientific notation.
     */
    public HelperView getMagnitude(IMagnitude imagnitude) {
        BigDecimal value = imagnitude.getValue();
        DecimalFormat decimalFormat;
        // compareTo ignores scale, so 0.00 counts as zero and stays plain. For example, 2E11
        // exceeds 1E11 and prints as "2E11", 0.0000005 is below 0.000001 and prints "5E-7", and
        // 1234.5 goes through the regular format as "1234.5".
        if (value.compareTo(mLimitZeroes) != 0 && (value.compareTo(mLimitMaxInteger) == 1 || value.compareTo(mLimitMaxDecimal) == -1)) {
            decimalFormat = mDecimalFormatN;
            return new HelperView(decimalFormat.format(imagnitude.getValue()), mTranslate.getUnit(imagnitude.getMeasure()));
        } else {
            return new HelperView(mDecimalFormat.format(imagnitude.getValue()), mTranslate.getUnit(imagnitude.getMeasure()));
        }

    }

    public HelperView[] getSubsequentMagnitudeConvert() {
        List<HelperView> retorno = new ArrayList<>();
        // Each conversion the magnitude returns is formatted with the same threshold rules, in the
        // collection's iteration order.
        for (IMagnitude iMagnitude : FactorGroup.convert(mMagnitude))
            retorno.add(getMagnitude(iMagnitude));
        return retorno.toArray(new HelperView[0]);
    }

}
