/*
 * Exports one sample to a CSV file in the public export directory and remembers the resulting
 * File. A caller builds the visitor with a base file name, may set the data type and camera export
 * options, then calls buildExport, whose accept call dispatches to the matching execute method.
 * Velocity and plotter samples are laid out here column by column, and the other handled kinds
 * write their own CSV through saveToCSV. getFile then returns the exported file, or null if no
 * handled sample was visited, since empty and luxmeter visits leave it untouched.
 */
package com.belsania.lab4physics.tools.common.visitor;

import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.utils.FileUtils;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.vo.ETypeData;
import com.belsania.lab4physics.integration.model.vo.ExportCamera;
import com.belsania.lab4physics.integration.model.vo.ISampleVisitor;
import com.belsania.lab4physics.integration.model.vo.SampleEmpty;
import com.belsania.lab4physics.integration.model.vo.TypeMeasure;
import com.belsania.lab4physics.integration.model.vo.ValuePlotter;
import com.belsania.lab4physics.integration.model.vo.ValueVelocity;
import com.belsania.lab4physics.integration.model.vo.accelerometer.SampleAccelerometerTool;
import com.belsania.lab4physics.integration.model.vo.accelerometer.SampleAccelerometerToolV2;
import com.belsania.lab4physics.integration.model.vo.camera.SampleCameraTool;
import com.belsania.lab4physics.integration.model.vo.luxmeter.SampleLuxmeterTool;
import com.belsania.lab4physics.integration.model.vo.plotter.SamplePlotterTool;
import com.belsania.lab4physics.integration.model.vo.sonometer.SampleSoundTool;
import com.belsania.lab4physics.integration.model.vo.speedometer.SampleVelocityTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExportCSVSampleVisitor implements ISampleVisitor {
	/**
	 * Passed only to the two accelerometer exports, and stays ETypeData.ALL when setTypeData is
	 * never called.
	 */
	private ETypeData typeData = ETypeData.ALL;
	/**
	 * Passed only to camera exports, so setExportCamera must be called before buildExport for a
	 * change to apply.
	 */
	private ExportCamera exportCamera = new ExportCamera(true);
	private final String name;
	/**
	 * Holds the result of the last handled visit, and each visit overwrites it.
	 */
	private File file;
	


	/**
	 * The constructor method
	 * 
	 * @param name
	 *            - name of the file
	 */
	public ExportCSVSampleVisitor(String name) {
		this.name = name;
	}

	@Override
	public void executeVelocityTool(SampleVelocityTool sample) {
		file = saveToCSVVelocityTool(name, sample);
	}

	@Override
	public void executePlotterTool(SamplePlotterTool sample) {
		file = saveToCSVPlotterTool(name, sample);
	}

	@Override
	public void executeAccelerometerTool(SampleAccelerometerTool sample) {
		file = sample.saveToCSV(name, typeData);
	}

	@Override
	public void executeSoundTool(SampleSoundTool sample) {
		file = sample.saveToCSV(name);
	}

	@Override
	public void executeCameraTool(SampleCameraTool sample) {
		file = sample.saveToCSV(name, exportCamera);
	}

	@Override
	public void executeAccelerometerToolV2(SampleAccelerometerToolV2 sample) {
		file = sample.saveToCSV(name, typeData);
	}

	@Override
	public void executeEmpty(SampleEmpty emptySample) {
		// Do nothing
		
	}
	
	public File getFile() {
		return file;
	}
	
	/**
	 * This method builds the file with the data of the sample
	 * 
	 * @return - the exported file
	 */
	public File saveToCSVVelocityTool(String name, SampleVelocityTool sampleVelocityTool) {
		List<List<String>> list = new ArrayList<List<String>>();
		List<String> positionSN;
		List<String> positionHT;
		List<String> time;
		positionSN = new ArrayList<String>();
		positionHT = new ArrayList<String>();
		time = new ArrayList<String>();
		positionSN.add("x[m]");
		positionHT.add("x[".concat(sampleVelocityTool.translateUnit(sampleVelocityTool.getTypeMeasure())
				.concat("]")));
		time.add("t[s]");
		// Each mark adds one row to three columns: the raw position, the position scaled by the
		// measure's factor (a mark of 2.0 with a factor of 100 gives 200.0), and the time divided
		// by 1000 to give seconds (1500 becomes 1.5). All three pass through Utils.round with 3.
		for (ValueVelocity valueVelocity : sampleVelocityTool.getMarkList()) {
			positionSN.add(String.valueOf(Utils.round(valueVelocity.getMark().floatValue(), 3)));
			positionHT.add(String.valueOf(Utils.round(valueVelocity.getMark().floatValue()
					* sampleVelocityTool.getTypeMeasure().getFactor(), 3)));
			time.add(String.valueOf(Utils.round(valueVelocity.getTime().longValue() / 1000f, 3)));
		}

		// The scaled column is added only when the measure is not MTS, and then it comes first;
		// otherwise the x[m] column opens the file.
		if (!(sampleVelocityTool.getTypeMeasure() == TypeMeasure.MTS)) {
			list.add(positionHT);
		}

		list.add(positionSN);
		list.add(time);

		// Delta position, delta time (again divided by 1000) and mean velocity follow as the last
		// three columns, each opened by its label.
		List<String> listDx = new ArrayList<String>();

		listDx.add("DX[m]");
		for (Float position : sampleVelocityTool.getListDeltaPosition()) {
			listDx.add(String.valueOf(Utils.round(position.floatValue(), 3)));
		}
		list.add(listDx);

		List<String> listDt = new ArrayList<String>();
		listDt.add("DT[s]");
		for (Long times : sampleVelocityTool.getListDeltaTime()) {
			listDt.add(String.valueOf(Utils.round(times.longValue() / 1000f, 3)));
		}
		list.add(listDt);

		List<String> listVM = new ArrayList<String>();

		listVM.add("VM[m/s]");
		for (Float position : sampleVelocityTool.getListMeanVelocity()) {
			listVM.add(String.valueOf(Utils.round(position.floatValue(), 3)));
		}
		list.add(listVM);

		// The path is the public export directory joined with name plus .csv, so visits with the
		// same name target the same file.
		File f = new File(Lab4BC.getInstance().getPublicExportCsvDirectory().getPath().concat("/")
				.concat(name).concat(".csv"));

		FileUtils.saveCvs2(f, list);

		return f;

	}

	/**
	 * This method builds the file with the data of the sample
	 * 
	 * @return - the exported file
	 */
	public File saveToCSVPlotterTool(String name, SamplePlotterTool samplePlotterTool) {
		List<List<String>> list = new ArrayList<List<String>>();
		List<String> xCoord;
		List<String> yCoord;
		xCoord = new ArrayList<String>();
		yCoord = new ArrayList<String>();
		// The headers are the axis names with [X] and [Y] appended, and point values are written
		// with String.valueOf without any rounding, unlike in the velocity export.
		xCoord.add(samplePlotterTool.getxAxisName() + "[X]");
		yCoord.add(samplePlotterTool.getyAxisName() + "[Y]");
		for (ValuePlotter valuePlotter : samplePlotterTool.getPointList()) {
			xCoord.add(String.valueOf(valuePlotter.getxAxisPoint()));
			yCoord.add(String.valueOf(valuePlotter.getyAxisPoint()));
		}

		list.add(xCoord);
		list.add(yCoord);

		File f = new File(Lab4BC.getInstance().getPublicExportCsvDirectory().getPath().concat("/")
				.concat(name).concat(".csv"));

		FileUtils.saveCvs2(f, list);

		return f;

	}

	public void setTypeData(ETypeData typeData) {
		this.typeData = typeData;
	}

	public void setExportCamera(ExportCamera exportCamera) {
		this.exportCamera = exportCamera;
	}
	
	/**
	 * This is the entry point for an export, and the sample's accept call picks the execute method
	 * by the sample's type.
	 */
	public void buildExport(ISample sample){
		sample.accept(this);
	}

	@Override
	public void executeLuxmeterTool(SampleLuxmeterTool sampleLuxmeterTool) {
		// Do nothing
		
	}

}
