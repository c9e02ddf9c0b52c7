/*
 * Stores a sample under a new name in the V2 data structure. For each handled sample type, the
 * visit first copies any view-side data into the sample's information. It then hands a clone of
 * the sample to saveCouch, which sets the name and writes the clone through the sample DAO, keyed
 * by the sample's tool identifier. Empty and luxmeter samples are skipped.
 */
package com.belsania.lab4physics.tools.common.visitor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belsania.lab4physics.common.view.component.video.graphics.Point;
import com.belsania.lab4physics.common.view.component.video.graphics.PositionAxis;
import com.belsania.lab4physics.common.view.component.video.graphics.PositionScale;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.interfaces.ISampleDAO;
import com.belsania.lab4physics.integration.model.gson.ExtraGson;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.vo.ISampleVisitor;
import com.belsania.lab4physics.integration.model.vo.SampleEmpty;
import com.belsania.lab4physics.integration.model.vo.ValueVelocity;
import com.belsania.lab4physics.integration.model.vo.accelerometer.SampleAccelerometerTool;
import com.belsania.lab4physics.integration.model.vo.accelerometer.SampleAccelerometerToolV2;
import com.belsania.lab4physics.integration.model.vo.camera.SampleCameraTool;
import com.belsania.lab4physics.integration.model.vo.luxmeter.SampleLuxmeterTool;
import com.belsania.lab4physics.integration.model.vo.plotter.SamplePlotterTool;
import com.belsania.lab4physics.integration.model.vo.sonometer.SampleSoundTool;
import com.belsania.lab4physics.integration.model.vo.speedometer.SampleVelocityTool;

import java.io.File;

/**
 * This class is the implementation of the visitor of data structure V2
 */
public class SaveSampleV2Visitor implements ISampleVisitor {
    /**
     * This name is given to every sample the visitor saves and is fixed at construction.
     */
    private String mName;

    public SaveSampleV2Visitor(String newName) {
        mName = newName;
    }

    @Override
    public void executeVelocityTool(SampleVelocityTool sample) {
        saveCouch(sample.cloneObject());
    }

    @Override
    public void executePlotterTool(SamplePlotterTool sample) {
        // Axis names and units are copied into the information before cloning so that the stored
        // copy carries them, and this also changes the original sample's information.
        sample.getInformation().setxAxisName(sample.getxAxisName());
        sample.getInformation().setyAxisName(sample.getyAxisName());
        sample.getInformation().setxAxisUnit(sample.getxAxisUnit());
        sample.getInformation().setyAxisUnit(sample.getyAxisUnit());
        saveCouch(sample.cloneObject());
    }

    @Override
    public void executeAccelerometerTool(SampleAccelerometerTool sample) {
        saveCouch(sample.cloneObject());
    }

    @Override
    public void executeSoundTool(SampleSoundTool sample) {
        saveCouch(sample.cloneObject());
    }

    @Override
    public void executeCameraTool(SampleCameraTool sample) {

        //Convert the VO of extra to a String
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Custom serializers control how each of these view types from the camera's extra info,
        // including File, is written into the JSON.
        gsonBuilder.registerTypeAdapter(PositionAxis.class, new ExtraGson.PositionAxisSerializer());
        gsonBuilder.registerTypeAdapter(PositionScale.class, new ExtraGson.PositionScaleSerializer());
        gsonBuilder.registerTypeAdapter(Point.class, new ExtraGson.PointSerializer());
        gsonBuilder.registerTypeAdapter(File.class, new ExtraGson.FileSerializer());
        Gson gson = gsonBuilder.create();
        
        // The extra info is stored as a JSON string in the information before cloning, so the
        // saved copy carries it.
        sample.getInformation().setExtra(gson.toJson(sample.getExtraInfo()));
        saveCouch(sample.cloneObject());
    }

    @Override
    public void executeAccelerometerToolV2(SampleAccelerometerToolV2 sample) {
        saveCouch(sample.cloneObject());
    }

    @Override
    public void executeEmpty(SampleEmpty emptySample) {

    }

	@Override
	public void executeLuxmeterTool(SampleLuxmeterTool sampleLuxmeterTool) {
		// Nothing to do
		
	}
	
	/**
     * Save the sample in the data structure CouchDb V2
     *
     * @param sample
     */
    private void saveCouch(ISample sample){
        ISampleDAO sampleDAO = DAOFactory.getSampleDAO();
        // The name is set on the object passed in, which for every caller here is the clone, and
        // the DAO receives the tool identifier together with the sample and ValueVelocity.class.
        sample.getInformation().setName(mName);
        sampleDAO.saveSample(sample.getIdentifierTool(), sample, ValueVelocity.class);
    }



}
