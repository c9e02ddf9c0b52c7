/*
 * Maps each tool type constant to a static Tool record holding a string id, the class that runs
 * the tool, the class for its exported samples, and an intro and a description resource id. A
 * static block fills the type-to-Tool map first and then derives the reverse id-to-type map from
 * it, so lookups work in both directions. The instance getters all resolve through
 * getToolResource(this), and solveSubTypeFromId turns a stored id back into a constant, falling
 * back to EMPTY.
 */
package com.belsania.lab4physics.integration.model.vo;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.experiment.profileexperiment.view.ProfileExperimentFragment;
import com.belsania.lab4physics.integration.model.vo.accelerometer.SampleAccelerometerToolV2;
import com.belsania.lab4physics.integration.model.vo.camera.SampleCameraTool;
import com.belsania.lab4physics.integration.model.vo.luxmeter.SampleLuxmeterTool;
import com.belsania.lab4physics.integration.model.vo.plotter.SamplePlotterTool;
import com.belsania.lab4physics.integration.model.vo.sonometer.SampleSoundTool;
import com.belsania.lab4physics.integration.model.vo.speedometer.SampleVelocityTool;
import com.belsania.lab4physics.tools.acceleration.view.AccelerationToolLiveCaptureFragment;
import com.belsania.lab4physics.tools.camera.view.CameraToolCapture;
import com.belsania.lab4physics.tools.colorimeter.view.MainActivityColorimeter;
import com.belsania.lab4physics.tools.inspector.view.MainActivityInspector;
import com.belsania.lab4physics.tools.journal.JournalMainActivity;
import com.belsania.lab4physics.tools.journal.JournalNotesListFragment;
import com.belsania.lab4physics.tools.luxmeter.view.LuxmeterToolTimerFragment;
import com.belsania.lab4physics.tools.microscope.ui.main.AnalyscopeMainActivity;
import com.belsania.lab4physics.tools.microscope.ui.results.AnalyscopeSavedSamplesFragment;
import com.belsania.lab4physics.tools.plotter.view.PlotterToolAxisInputFragment;
import com.belsania.lab4physics.tools.sound.view.SoundToolTimerFragment;
import com.belsania.lab4physics.tools.speedometer.view.SpeedometerListMarkFragment;
import com.belsania.lab4physics.tools.uconverter.view.fragment.ConverterToolContainerFragment;
import com.belsania.lab4physics.tools.vectors.view.VectorToolFragment;

import java.util.HashMap;
import java.util.Map;

public enum EToolType {

	SOUND_TOOL,
	VELOCITY_TOOL,
	ACCELEROMETER_TOOL,
	CAMERA_TOOL,
	CONVERTER_TOOL,
	VECTOR_TOOL,
	PLOTTER_TOOL,
	MICROSCOPE_TOOL,
	JOURNAL_TOOL,
	COLORIMETER_TOOL,
	INSPECTOR_TOOL,
	LUX_TOOL,
	/**
	 * EMPTY is the fallback of both id lookups and is registered with the three-argument Tool
	 * constructor only, so it keeps both default resources.
	 */
	EMPTY;

	/**
	 * Filled once in the static block; each of the thirteen constants, EMPTY included, gets
	 * exactly one entry, so getToolResource never returns null for a constant.
	 */
	private static HashMap<EToolType, Tool> mResourceTool = new HashMap<>();
	/**
	 * Reverse index keyed by Tool id; HashMap keys are case-sensitive and the ids are stored
	 * partly upper-case and partly lower-case, so a lookup must use the exact stored case.
	 */
	private static HashMap<String, EToolType> mIdTool = new HashMap<>();

	/**
	 * Per-type record; arguments left out of the shorter constructors fall back to the field
	 * defaults below.
	 */
	private static class Tool {
		private String id;
		private Class aFragmentClass;
		private Class aSampleClass;
		/**
		 * Default intro resource, kept only by EMPTY, the one type registered without an intro
		 * argument.
		 */
		private int resourceIntro = R.color.color_lab4biology;
		/**
		 * Default description, kept by CONVERTER_TOOL, VECTOR_TOOL and EMPTY, which are registered
		 * without one.
		 */
		private int resourceDescription = R.string.empty_string;

		public Tool(String id, Class aFragmentClass, Class aSampleClass){
			this.id = id;
			this.aFragmentClass = aFragmentClass;
			this.aSampleClass = aSampleClass;
		}

		/**
		 * Each longer constructor delegates to the shorter one and then overrides a single
		 * default, so the defaults apply only to arguments not passed.
		 */
		public Tool(String id, Class aFragmentClass, Class aSampleClass, int resourceIntro){
			this(id, aFragmentClass, aSampleClass);
			this.resourceIntro = resourceIntro;
		}

		public Tool(String id, Class aFragmentClass, Class aSampleClass, int resourceIntro, int resourceDescription){
			this(id, aFragmentClass, aSampleClass, resourceIntro);
			this.resourceDescription = resourceDescription;
		}


		public String getId() {
			return id;
		}

		public Class getSampleClass() {
			return aSampleClass;
		}

		public Class getFragmentClass() {
			return aFragmentClass;
		}

		public int getResourceIntro() {
			return resourceIntro;
		}

		public int getResourceDescription() {
			return resourceDescription;
		}
	}

	static {
		mResourceTool.put(EToolType.SOUND_TOOL,
				new Tool("C9CA5BF6-698C-4BAF-BCFC-3BD5AE5158AF",
						SoundToolTimerFragment.class,
						SampleSoundTool.class,
						R.drawable.intro_sono,
						R.string.intro_sonometer));
		mResourceTool.put(EToolType.VELOCITY_TOOL,
				new Tool("CA2117F3-75B2-44BB-A62F-8770A2F34792",
						SpeedometerListMarkFragment.class,
						SampleVelocityTool.class,
						R.drawable.intro_speed,
						R.string.intro_average_velocity_tool));
		mResourceTool.put(EToolType.ACCELEROMETER_TOOL,
				new Tool("68877C92-B33E-470E-93B3-835F8239D8E3",
						AccelerationToolLiveCaptureFragment.class,
						SampleAccelerometerToolV2.class,
						R.drawable.intro_accel,
						R.string.intro_accelerometer));
		mResourceTool.put(EToolType.CAMERA_TOOL,
				new Tool("B0A96BC7-04DF-43B4-8795-803B7F8A0E22",
						CameraToolCapture.class,
						SampleCameraTool.class,
						R.drawable.intro_cam,
						R.string.intro_camera));
		mResourceTool.put(EToolType.PLOTTER_TOOL,
				new Tool("56f822cb-334a-42de-8f97-a4fcbbba8c8c",
						PlotterToolAxisInputFragment.class,
						SamplePlotterTool.class,
						R.drawable.intro_plotter,
						R.string.intro_plotter));
		// CONVERTER_TOOL, VECTOR_TOOL, COLORIMETER_TOOL and EMPTY register SampleEmpty as their
		// sample class.
		mResourceTool.put(EToolType.CONVERTER_TOOL,
				new Tool("EB166ECF-1780-4209-B817-DFD02346B185",
						ConverterToolContainerFragment.class,
						SampleEmpty.class,
						R.drawable.intro_units));
		mResourceTool.put(EToolType.VECTOR_TOOL,
				new Tool("E455A467-8543-45AE-A961-61670937792C",
						VectorToolFragment.class,
						SampleEmpty.class,
						R.drawable.intro_vector));
		mResourceTool.put(EToolType.MICROSCOPE_TOOL,
				new Tool("16106ff1-d0be-4fd8-894a-cd6e1f2d472a",
						AnalyscopeMainActivity.class,
						AnalyscopeSavedSamplesFragment.class,
						R.drawable.intro_analyscope,
						R.string.intro_analyscope));
		mResourceTool.put(EToolType.JOURNAL_TOOL,
				new Tool("9b9f521d-05c8-4806-8ce5-a7b2bcdffb53",
						JournalMainActivity.class,
						JournalNotesListFragment.class,
						R.drawable.intro_journal,
						R.string.journal_intro_description));

		mResourceTool.put(EToolType.INSPECTOR_TOOL,
				new Tool("1ca1fed2-8572-4ac2-b337-47a16304f2f4",
						MainActivityInspector.class,
						AnalyscopeSavedSamplesFragment.class,
						R.drawable.intro_plotter,
						R.string.journal_intro_description));

		mResourceTool.put(EToolType.COLORIMETER_TOOL,
				new Tool("730d9ce6-8d18-4d60-ae5e-1e215ea8a77c",
						MainActivityColorimeter.class,
						SampleEmpty.class,
						R.drawable.intro_analyscope,
						R.string.journal_intro_description));

		mResourceTool.put(EToolType.LUX_TOOL,
		          new Tool("2194ee03-9afa-4d63-aac3-881e4d6af4af",
			          LuxmeterToolTimerFragment.class,
			          SampleLuxmeterTool.class,
			          R.drawable.intro_luxmeter,
			          R.string.intro_luxmeter));
				
		mResourceTool.put(EToolType.EMPTY, new Tool("",
				ProfileExperimentFragment.class,
				SampleEmpty.class));

		// Must run after every put: the reverse map is a snapshot, so an entry put later would
		// resolve through getToolResource but not through solveSubTypeFromId; two equal ids would
		// keep only the type iterated last, in HashMap order.
		for(Map.Entry<EToolType, Tool> entry : mResourceTool.entrySet()){
			mIdTool.put(entry.getValue().getId(), entry.getKey());
		}
	}

	/**
	 * Returns EMPTY for any unregistered id, null included, because HashMap.get yields null for a
	 * missing key; for example "56f822cb-334a-42de-8f97-a4fcbbba8c8c" gives PLOTTER_TOOL, while
	 * the same text upper-cased gives EMPTY.
	 */
	public static EToolType solveSubTypeFromId(String idTool){
		EToolType type = mIdTool.get(idTool);
		return type == null ? EMPTY : type;
	}

	/**
	 * Plain map lookup; a null argument finds no entry and returns null.
	 */
	public static Tool getToolResource(EToolType toolType){
		return mResourceTool.get(toolType);
	}

	@Deprecated // Use solveSubTypeFromId() instead this method.
	public static EToolType solveSubTypeFromIdV1(int idElement){
		switch (idElement) {
			case 3:
				return SOUND_TOOL;
			case 4:
				return VELOCITY_TOOL;
			case 5:
				return ACCELEROMETER_TOOL;
			case 1002:
				return CONVERTER_TOOL;
			case 1001:
				return VECTOR_TOOL;
			case 1000:
				return CAMERA_TOOL;
			case 1003:
				return LUX_TOOL;
			default:
				return EMPTY;
		}
	}

	/**
	 * Obtiene la clase destinada a la muestra de valores exportados desde la herramienta.
	 *
	 * @return Clase destinada a la muestra de valores exportados desde la herramienta.
	 */
	public Class getClassSample(){
		// Each instance getter below reads the same Tool record via getToolResource(this); since
		// every constant is registered, none of them meets a null record.
		return getToolResource(this).getSampleClass();
	}

	/**
	 * Obtiene la clase del fragmento destinada a la ejueción de la herramienta del tipo especificado.
	 *
	 * @return Clase del fragmento destinada a la ejueción de la herramienta del tipo especificado.
	 */
	public Class getClassFragmentInitial(){
		return getToolResource(this).getFragmentClass();
	}

	/**
	 * Obtiene el identificador del tipo de la herramienta del tipo especificado.
	 *
	 * @return Identificador del tipo de la herramienta del tipo especificado.
	 */
	public String getId(){
		return getToolResource(this).getId();
	}

	/**
	 * Obtiene el recurso de la imagen de presentación del tipo de la herramienta del tipo especificado.
	 *
	 * @return Recurso de la imagen de presentación del tipo de la herramienta del tipo especificado.
	 */
	public int getResourceBackground(){
		// For EMPTY this returns the default colour resource instead of an intro drawable.
		return getToolResource(this).getResourceIntro();
	}

	/**
	 * Obtiene el recurso de la descripción del tipo de la herramienta del tipo especificado.
	 *
	 * @return Recurso de la descripción del tipo de la herramienta del tipo especificado.
	 */
	public int getResourceDescription() {
		return getToolResource(this).getResourceDescription();
	}
}
