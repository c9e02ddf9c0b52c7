/*
 * Runs the length converter under Robolectric, using the unit names from the app's resources. Each
 * test builds a controller that starts at zero metres. It sets a value and unit as a HelperView,
 * then checks the list of that value in every length unit for a few known results.
 */
package com.belsania.lab4physics.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.integration.model.vo.tool.converter.length.LengthMeasure;
import com.belsania.lab4physics.integration.model.vo.tool.converter.length.LengthValue;
import com.belsania.lab4physics.tools.uconverter.converter.ConvertController;
import com.belsania.lab4physics.tools.uconverter.view.HelperView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The unit converter's length conversions, with the unit names the app shows (R.array.magnitudes_length). */
@RunWith(RobolectricTestRunner.class)
public class UnitConverterTest {

    private ConvertController controller(boolean normal) {
        Context context = ApplicationProvider.getApplicationContext();
        String[] units = context.getResources().getStringArray(R.array.magnitudes_length);
        // Each test gets its own controller with English number formatting, so state set by one
        // test cannot leak into another; the boolean is handed straight to the controller.
        return new ConvertController(new LengthValue(BigDecimal.ZERO, LengthMeasure.M), units, Locale.ENGLISH, normal);
    }

    @Test
    public void convertsKilometresIntoEveryLengthUnit() {
        ConvertController converter = controller(true);
        converter.setMagnitude(new HelperView("1.5", "Kilometer (km)"));

        List<HelperView> all = Arrays.asList(converter.getSubsequentMagnitudeConvert());

        // The whole list's text is the failure message, so a missing entry shows every converted
        // value next to it.
        assertTrue(all.toString(), all.contains(new HelperView("1500", "Meter (m)")));
        assertTrue(all.toString(), all.contains(new HelperView("150000", "Centimeter (cm)")));
        // 1.5 km is 1500 m, and 1500 / 0.3048 m per foot is 4921.2598425…, so the expected text
        // has six decimals with the last one rounded up.
        assertTrue(all.toString(), all.contains(new HelperView("4921.259843", "Foot (ft)")));
    }

    @Test
    public void unreadableNumberCountsAsZeroAndHugeValuesUseScientificNotation() {
        ConvertController converter = controller(true);
        converter.setMagnitude(new HelperView("abc", "Meter (m)"));
        // The unreadable text is stored as zero while the chosen unit is kept.
        assertEquals(new HelperView("0", "Meter (m)"), converter.getMagnitude());

        converter.setMagnitude(new HelperView("1000000", "Kilometer (km)"));
        List<HelperView> all = Arrays.asList(converter.getSubsequentMagnitudeConvert());
        // 1,000,000 km is 1E9 m, which is 1E18 nm, so a value this large comes out in scientific
        // notation rather than as eighteen zeros.
        assertTrue(all.toString(), all.contains(new HelperView("1E18", "Nanometer (nm)")));
    }
}
