/*
 * Pairs an empty VIEW role with a PRESENTER role that takes a sample id, captured lux values,
 * chart points and a value list with a file name, and saves the sample locally.
 */
package com.belsania.lab4physics.tools.luxmeter.contracts;

import com.github.mikephil.charting.data.Entry;
import com.belsania.lab4physics.integration.model.vo.tool.converter.ValueLuxmeter;

import java.util.ArrayList;
import java.util.List;

/**
 * Define the screen for the timer in the Luxmeter tool.
 */
public interface ILuxmeterToolTimerContract {
    interface VIEW {
    }
    interface PRESENTER {
        void setSampleId(String idSample);

        void saveSampleLocally();

        void setPoints(ArrayList<Entry> entries);

        void setSample(List<ValueLuxmeter> list, String fileName);

        void onCaptureNewValue(ValueLuxmeter lux);

        String getSampleIdentifier();
    }
}
