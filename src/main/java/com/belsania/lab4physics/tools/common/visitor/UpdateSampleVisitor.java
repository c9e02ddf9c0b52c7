/*
 * Renames a stored sample. For each handled sample type, the visit sets the visitor's name on the
 * sample's information and asks the sample DAO to update the stored name, while empty and luxmeter
 * samples are left alone.
 */
package com.belsania.lab4physics.tools.common.visitor;

import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.interfaces.ISampleDAO;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.vo.ISampleVisitor;
import com.belsania.lab4physics.integration.model.vo.SampleEmpty;
import com.belsania.lab4physics.integration.model.vo.accelerometer.SampleAccelerometerTool;
import com.belsania.lab4physics.integration.model.vo.accelerometer.SampleAccelerometerToolV2;
import com.belsania.lab4physics.integration.model.vo.camera.SampleCameraTool;
import com.belsania.lab4physics.integration.model.vo.luxmeter.SampleLuxmeterTool;
import com.belsania.lab4physics.integration.model.vo.plotter.SamplePlotterTool;
import com.belsania.lab4physics.integration.model.vo.sonometer.SampleSoundTool;
import com.belsania.lab4physics.integration.model.vo.speedometer.SampleVelocityTool;

/**
 * This class is the implementation of the visitor of data structure V1
 */
public class UpdateSampleVisitor implements ISampleVisitor{
	/**
	 * This name is applied to every sample visited and is fixed at construction.
	 */
	private String mName;

	public UpdateSampleVisitor(String newName){
		mName = newName;
	}

	@Override
	public void executeVelocityTool(SampleVelocityTool sample) {
		updateCouch(sample);
		
	}

	@Override
	public void executePlotterTool(SamplePlotterTool sample) {
		updateCouch(sample);
		
	}

	@Override
	public void executeAccelerometerTool(SampleAccelerometerTool sample) {
		updateCouch(sample);
		
	}

	@Override
	public void executeSoundTool(SampleSoundTool sample) {
		updateCouch(sample);
		
	}

	@Override
	public void executeCameraTool(SampleCameraTool sample) {
		updateCouch(sample);
		
	}

	@Override
	public void executeAccelerometerToolV2(SampleAccelerometerToolV2 sample) {
		updateCouch(sample);
		
	}

	@Override
	public void executeEmpty(SampleEmpty sample) {
		// Do nothing
		
	}

	@Override
	public void executeLuxmeterTool(SampleLuxmeterTool sampleLuxmeterTool) {
		// Do nothing
		
	}

	/**
	 * Update the name of the sample in couchDB
	 * @param sample
	 */
	private void updateCouch(ISample sample){
		// The DAO is looked up on each call rather than kept in a field, so the visitor holds only
		// the name.
		ISampleDAO sampleDAO = DAOFactory.getSampleDAO();

		// Unlike the V2 save visitor, this writes the name into the passed sample itself rather
		// than a clone, so the caller's object is renamed before the DAO update runs and keeps the
		// new name whatever that update does.
		sample.getInformation().setName(mName);
		
		// Update the name
		sampleDAO.updateNameSample(sample);

	}

}
