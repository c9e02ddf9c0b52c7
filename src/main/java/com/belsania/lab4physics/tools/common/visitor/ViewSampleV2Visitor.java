/*
 * Picks the result-tab fragment for a sample by double dispatch. Each execute method handles one
 * sample type, creates the matching fragment and gives it a Bundle holding the sample's tool
 * identifier under "TTO", the sample's own identifier under "TID" and true under "SDe". The result
 * lives in one field, so a visit must run before getFragment is read. A later visit on the same
 * visitor replaces the earlier result.
 */
package com.belsania.lab4physics.tools.common.visitor;

import android.os.Bundle;

import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.integration.model.vo.ISampleVisitor;
import com.belsania.lab4physics.integration.model.vo.SampleEmpty;
import com.belsania.lab4physics.integration.model.vo.accelerometer.SampleAccelerometerTool;
import com.belsania.lab4physics.integration.model.vo.accelerometer.SampleAccelerometerToolV2;
import com.belsania.lab4physics.integration.model.vo.camera.SampleCameraTool;
import com.belsania.lab4physics.integration.model.vo.luxmeter.SampleLuxmeterTool;
import com.belsania.lab4physics.integration.model.vo.plotter.SamplePlotterTool;
import com.belsania.lab4physics.integration.model.vo.sonometer.SampleSoundTool;
import com.belsania.lab4physics.integration.model.vo.speedometer.SampleVelocityTool;
import com.belsania.lab4physics.tools.acceleration.view.AccelerationResultTabFragment;
import com.belsania.lab4physics.tools.camera.view.CameraResultTabFragment;
import com.belsania.lab4physics.tools.plotter.view.PlotterToolResultTabFragment;
import com.belsania.lab4physics.tools.sound.view.SoundToolResultTabFragment;
import com.belsania.lab4physics.tools.speedometer.view.SpeedometerResultTabFragment;

public class ViewSampleV2Visitor implements ISampleVisitor {

    /**
     * Holds the fragment from the most recent visit that builds one; it stays null until such a
     * visit runs.
     */
    private BelsaniaFragment fragment;

    @Override
    public void executeVelocityTool(SampleVelocityTool sampleVelocityTool) {
        // Creating the fragment and attaching its arguments before it is handed out lets the
        // fragment read all three values from its arguments once it is attached.
        fragment = new SpeedometerResultTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TTO", sampleVelocityTool.getIdentifierTool());
        bundle.putString("TID", sampleVelocityTool.getIdentifier());
        bundle.putBoolean("SDe",true);
        fragment.setArguments(bundle);
    }

    @Override
    public void executePlotterTool(SamplePlotterTool samplePlotterTool) {
        // Copies the axis names and units from the sample's information object onto the sample
        // itself and resets the selected trend to index 0. This changes the caller's sample
        // object, not a copy, before the fragment is made.
        samplePlotterTool.setxAxisName(samplePlotterTool.getInformation().getxAxisName());
        samplePlotterTool.setyAxisName(samplePlotterTool.getInformation().getyAxisName());
        samplePlotterTool.setxAxisUnit(samplePlotterTool.getInformation().getxAxisUnit());
        samplePlotterTool.setyAxisUnit(samplePlotterTool.getInformation().getyAxisUnit());
        samplePlotterTool.setTrendSelected(0);
        fragment = new PlotterToolResultTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TTO", samplePlotterTool.getIdentifierTool());
        bundle.putString("TID",samplePlotterTool.getIdentifier());
        bundle.putBoolean("SDe",true);
        fragment.setArguments(bundle);
    }

    @Override
    public void executeAccelerometerTool(SampleAccelerometerTool sampleAccelerometerTool) {
        fragment = new AccelerationResultTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TTO", sampleAccelerometerTool.getIdentifierTool());
        bundle.putString("TID",sampleAccelerometerTool.getIdentifier());
        bundle.putBoolean("SDe",true);
        fragment.setArguments(bundle);
    }

    @Override
    public void executeSoundTool(SampleSoundTool sampleSoundTool) {
        // Replaces the sample's point list with the result of getListGeneric before the fragment
        // is built, so the sample passed in is changed by this visit.
        sampleSoundTool.setPointList(sampleSoundTool.getListGeneric());
        fragment = new SoundToolResultTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TTO", sampleSoundTool.getIdentifierTool());
        bundle.putString("TID",sampleSoundTool.getIdentifier());
        bundle.putBoolean("SDe",true);
        fragment.setArguments(bundle);
    }

    @Override
    public void executeCameraTool(SampleCameraTool sampleCameraTool) {
        fragment = new CameraResultTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TTO", sampleCameraTool.getIdentifierTool());
        bundle.putString("TID",sampleCameraTool.getIdentifier());
        bundle.putBoolean("SDe",true);
        fragment.setArguments(bundle);
    }

    /**
     * Builds no fragment, so the field keeps whatever an earlier visit stored, or null on a new
     * visitor.
     */
    @Override
    public void executeEmpty(SampleEmpty sampleEmpty) {
    }

    @Override
    public void executeAccelerometerToolV2(SampleAccelerometerToolV2 sampleAccelerometerToolV2) {
        // Builds the same fragment class and the same three arguments as the first accelerometer
        // sample type; only the parameter type differs.
        fragment = new AccelerationResultTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TTO", sampleAccelerometerToolV2.getIdentifierTool());
        bundle.putString("TID",sampleAccelerometerToolV2.getIdentifier());
        bundle.putBoolean("SDe",true);
        fragment.setArguments(bundle);
    }

    /**
     * Like the empty case, this leaves the field unchanged, so getFragment returns the previous
     * result or null.
     */
    @Override
    public void executeLuxmeterTool(SampleLuxmeterTool luxmeterSample) {
    }

    /**
     * Returns null if no fragment-building visit has run on this visitor.
     */
    public BelsaniaFragment getFragment(){
        return fragment;
    }

}
