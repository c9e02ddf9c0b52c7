/*
 * Removes a sample from persistent storage, chosen by the sample's type. Velocity, plotter,
 * accelerometer, accelerometer V2, sound and camera samples all go to deleteCouch, while empty and
 * luxmeter samples are ignored. deleteCouch reads the current V2 element from the Lab4BC
 * singleton, so that element must be set before a visit. It then writes the sample through the
 * sample DAO, removes it from the element and saves the element.
 */
package com.belsania.lab4physics.tools.common.visitor;

import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.interfaces.ISampleDAO;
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
import com.belsania.lab4physics.integration.model.vo2.IElementVO2;

/**
 * This class is the implementation of the visitor of data structure V1
 */
public class DeleteSampleVisitor implements ISampleVisitor{

	@Override
	public void executeVelocityTool(SampleVelocityTool sample) {
		deleteCouch(sample);
	}

	@Override
	public void executePlotterTool(SamplePlotterTool sample) {
		deleteCouch(sample);
	}

	@Override
	public void executeAccelerometerTool(SampleAccelerometerTool sample) {
		deleteCouch(sample);
	}

	@Override
	public void executeSoundTool(SampleSoundTool sample) {
		deleteCouch(sample);
	}

	@Override
	public void executeCameraTool(SampleCameraTool sample) {
		deleteCouch(sample);
	}

	@Override
	public void executeAccelerometerToolV2(SampleAccelerometerToolV2 sample) {
		deleteCouch(sample);
	}

	@Override
	public void executeEmpty(SampleEmpty emptySample) {
		// Nothing to do

	}

	@Override
	public void executeLuxmeterTool(SampleLuxmeterTool sampleLuxmeterTool) {
		// Nothing to do
		
	}

	/**
	 * Delete the sample of the CouchDb data structure V1
	 * @param sample
	 */
	private void deleteCouch(ISample sample){
		// A fresh DAO and the shared current element are looked up on every call, and nothing is
		// cached in the visitor, so it holds no state between visits.
		ISampleDAO sampleDAO = DAOFactory.getSampleDAO();
		// The element comes from the Lab4BC singleton rather than from the sample, so the removal
		// acts on whatever element is current when the visit runs.
		IElementVO2 elementDAO = Lab4BC.getInstance().getCurrentElementV2();

		// Save the sample
		sampleDAO.saveSample(sample, ValueVelocity.class);

		// Delete the sample from the element
		elementDAO.deleteSample(sample);

		// Save the element
		elementDAO.save(sample.getClass());
	}



}
