/*
 * Experiment element adding the descriptive texts, banner, steps, concepts and related experiment
 * ids read from ExperimentGson. Related ids are turned into Element objects on demand through the
 * DAO, either directly or through an async loader, and then cached. accept and getExperiment are
 * overridden so visitors reach executeExperiment and Element.getExperiment stops at this object.
 */
package com.belsania.lab4physics.integration.model.vo;

import com.belsania.lab4physics.common.view.component.async.AsyncTaskLoader;
import com.belsania.lab4physics.common.view.component.async.OnCompleted;
import com.belsania.lab4physics.common.view.component.async.OnProgress;
import com.belsania.lab4physics.integration.dao.common.IDAO;
import com.belsania.lab4physics.integration.model.gson.ElementGson;
import com.belsania.lab4physics.integration.model.gson.ExperimentGson;
import com.belsania.lab4physics.integration.model.interfaces.IVisitorElement;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Capa de la abstracción de la respuesta del experimento.
 * Acetación del visitor, creación de elementos Experimento o Herramienta y devolverlo.
 *
 */
public class ElementExperiment extends Element {

	private String mObjetive = null;
	private String mDescription = null;
	private String mMaterials = null;
	private String mDuration = null;
    private List<Step> list = null;
	private File mBanner = null;
    private List<String> steps = null;

	private List<String> concept = null;
	private List<String> relationExperiment = null;
	private List<Element> elementExperiments = null;
	private EToolType mSubType = null;

	public ElementExperiment(ExperimentGson aExperiment, Element aElement, IDAO aDataAccessObject) {
		super(new ElementGson(aElement), aElement.getRefCategory(), aDataAccessObject);
		this.mObjetive = aExperiment.getObjetive();
		this.mDescription = aExperiment.getDescription();
		this.mMaterials = aExperiment.getMaterials();
		this.mDuration = aExperiment.getDuration();
		// The banner is kept only for a non-empty path: "".compareTo("a.png") is -5, below zero,
		// while an empty path gives 0 and leaves mBanner null.
		if ("".compareTo(aExperiment.getBanner()) < 0) this.mBanner = new File(aExperiment.getBanner());
		this.mSubType = aExperiment.getSubType();
        this.steps = aExperiment.getSteps();
		this.concept = aExperiment.getConcepts();
		this.relationExperiment = aExperiment.getExperiments();

		// The icon is taken straight from the visited element once the base constructor has run.
		setIcon(aElement.getIcon());
	}

	public String getmObjetive() {
		return mObjetive;
	}


	public String getmDescription() {
		return mDescription;
	}


	public String getmMaterials() {
		return mMaterials;
	}

	public String getmDuration() {
		return mDuration;
	}


	public File getBanner() {
		return mBanner;
	}
	@Override
	public Element accept(IVisitorElement aVisitor) {
		return aVisitor.executeExperiment(this);
	}

	public int getStepSize() {
		return steps.size();
	}

	public List<String> getConcept() {
		return concept;
	}

	public List<Element> getRelationExperiment() {

		// The cache is rebuilt whenever it is empty, so an experiment with no related ids rebuilds
		// an empty list on each call; each id is parsed as an int, and a non-numeric one throws
		// NumberFormatException.
		if (elementExperiments == null || elementExperiments.size() == 0 ) {
			elementExperiments = new ArrayList<>();
			for (String eExperiment : this.relationExperiment) {
				elementExperiments.add(new Element(getResource().loadElement(Integer.parseInt(eExperiment)), getRefCategory(), getResource()));
			}
		}

		return elementExperiments;
	}

	public void getRelationExperimentAsync(OnCompleted<List<Element>> onComplete){
		if(elementExperiments == null || elementExperiments.size() == 0) {
			AsyncTaskLoader asyncTask = new AsyncTaskLoader<List<Element>>(onComplete);
			asyncTask.execute(new OnProgress<List<Element>>() {
				@Override
				public List<Element> progress() {
					return getRelationExperiment();
				}
			});
		}else {
			// With a filled cache the callback runs at once on the calling thread instead of
			// through the loader.
			onComplete.completed(getRelationExperiment());
		}
	}

	public EToolType getSubType() {
		return mSubType;
	}

	@Override
	public ElementExperiment getExperiment() {
		return this;
	}

}
