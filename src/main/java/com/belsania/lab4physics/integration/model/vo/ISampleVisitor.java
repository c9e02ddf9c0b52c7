/*
 * Defines a visitor with one callback for each of eight sample classes, so code can act on a
 * sample's concrete type without casting. A sample passes itself to the matching method, as
 * SampleEmpty.accept does by calling executeEmpty. The nested AbsSampleVisitor gives every
 * callback an empty body, so a subclass overrides only the sample kinds it cares about and ignores
 * the rest.
 */
package com.belsania.lab4physics.integration.model.vo;

import com.belsania.lab4physics.integration.model.vo.accelerometer.SampleAccelerometerTool;
import com.belsania.lab4physics.integration.model.vo.accelerometer.SampleAccelerometerToolV2;
import com.belsania.lab4physics.integration.model.vo.camera.SampleCameraTool;
import com.belsania.lab4physics.integration.model.vo.luxmeter.SampleLuxmeterTool;
import com.belsania.lab4physics.integration.model.vo.plotter.SamplePlotterTool;
import com.belsania.lab4physics.integration.model.vo.sonometer.SampleSoundTool;
import com.belsania.lab4physics.integration.model.vo.speedometer.SampleVelocityTool;

public interface ISampleVisitor {

	public void executeCameraTool(SampleCameraTool sampleCameraTool);
	public void executePlotterTool(SamplePlotterTool samplePlotterTool);
	public void executeAccelerometerTool(SampleAccelerometerTool sampleAccelerometerTool);
	public void executeAccelerometerToolV2(SampleAccelerometerToolV2 samplePlotterToolV2);
	public void executeVelocityTool(SampleVelocityTool sampleVelocityTool);
	/**
	 * Reached from SampleEmpty.accept, which passes the empty sample itself.
	 */
	public void executeEmpty(SampleEmpty sampleEmpty);
	public void executeSoundTool(SampleSoundTool sampleSoundTool);
	public void executeLuxmeterTool(SampleLuxmeterTool sampleLuxmeterTool);
	
	/**
	 * Implementing the interface directly forces all eight callbacks to be written; extending this
	 * class instead makes each unhandled kind a silent no-op.
	 */
	public abstract class AbsSampleVisitor implements ISampleVisitor {
		@Override
		public void executeCameraTool(SampleCameraTool sampleCameraTool) {
			//do nothing
		}
		@Override
		public void executePlotterTool(SamplePlotterTool samplePlotterTool) {
			//do nothing
		}
		@Override
		public void executeAccelerometerTool(SampleAccelerometerTool sampleAccelerometerTool) {
			//do nothing
		}
		@Override
		public void executeAccelerometerToolV2(SampleAccelerometerToolV2 sampleAccelerometerToolV2) {
			//do nothing
		}
		@Override
		public void executeVelocityTool(SampleVelocityTool sampleVelocityTool) {
			//do nothing
		}
		@Override
		public void executeEmpty(SampleEmpty sampleEmpty) {
			//do nothing
		}
		@Override
		public void executeSoundTool(SampleSoundTool sampleSoundTool) {
			//do nothing
		}
		@Override
		public void executeLuxmeterTool(SampleLuxmeterTool sampleLuxmeterTool) {
			//do nothing
		}
	}
}
