/*
 * Builds experiment value objects from three kinds of API response, and lazily fetches an
 * experiment's profile and related experiments through the DAO layer. Each lazy getter caches its
 * result in a field, so the DAO is called again only while that field is still null. Steps are
 * filled only by the full-experiment builder, and findStepById searches just that list.
 */
package com.belsania.lab4physics.integration.model.vo2;

import android.net.Uri;

import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.gson.ElementGson;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.gsonV2.ElementGsonV2;
import com.belsania.lab4physics.integration.model.gsonV2.ExperimentFullGsonV2;
import com.belsania.lab4physics.integration.model.gsonV2.StepFullGsonV2;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.interfaces.IVisitorElementV2;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.Step;

import java.util.ArrayList;
import java.util.List;

public class ExperimentVO2 extends ElementVO2 {
    /**
     * Loaded on first getProfile call and cached afterwards.
     */
    private ProfileVO2 profile;

    private List<String> concepts;
    private List<ExperimentVO2> relationsExperiment;

    private List<Step> steps = new ArrayList<>();
    private List<ISample> samples = null;


    /**
     * Copied from the profile when it is first loaded; nothing else in this class reads it.
     */
    private List<String> stepsId;

    /**
     * Fetches the profile by this experiment's id on first use and records its step ids alongside
     * it; a DAO failure surfaces as ErrorApiGson and leaves the field null, so the next call
     * retries.
     */
    public ProfileVO2 getProfile() throws ErrorApiGson {
        if (profile == null) {
            profile = DAOFactory.getProfileDAO().getProfile(getId());
            stepsId = profile.getStepsId();
            if (steps == null) {
                steps = new ArrayList<>();
            }
        }

        return profile;
    }

    @Override
    public void accept(IVisitorElementV2 visitor) {
        visitor.executeExperiment(this);
    }


    @Override
    public EToolType getSubType() {
        return EToolType.EMPTY;
    }

    /**
     * Loaded once per instance; if the DAO returns null, the next call fetches again.
     */
    public List<ExperimentVO2> getRelationExperiment() throws ErrorApiGson {
        if (relationsExperiment == null) {
            relationsExperiment = DAOFactory.getElementDAO().getRelationsElement(getId());
        }

        return relationsExperiment;
    }

    protected void setConcepts(List<String> concepts) {
        this.concepts = concepts;
    }

    protected void setRelationsExperiment(List<ExperimentVO2> relationsExperiment) {
        this.relationsExperiment = relationsExperiment;
    }

    /**
     * Takes the id from getIdNextElement rather than from an id field, and inverts the premium
     * flag, so a premium element (true) becomes a disabled experiment (enabled false).
     */
    public static ExperimentVO2 buildFromGson(ElementGson elem) {
        ExperimentVO2 vo = new ExperimentVO2();

        vo.setId(String.valueOf(elem.getIdNextElement()));
        vo.setEnabled(!elem.getPremium());
        vo.setThumbnail(elem.getIcon());
        vo.setName(elem.getName());
        vo.setDescription(elem.getDescription());

        return vo;
    }

    public static ExperimentVO2 buildFromGson(ElementGsonV2 elem) {
        ExperimentVO2 vo = new ExperimentVO2();

        vo.setId(elem.getId());
        vo.setEnabled(elem.isEnabled());
        vo.setThumbnailUri(Uri.parse(elem.getThumbnailUri()));
        vo.setName(elem.getName());
        vo.setDescription(elem.getDescription());
        vo.setThumbnailFull(elem.getThumbnailFull());

        return vo;
    }


    /**
     * Used for a fully downloaded experiment, so it is always marked enabled and offline, and each
     * full step is converted and appended to the initially empty steps list.
     */
    public static ExperimentVO2 buildFromGson(ExperimentFullGsonV2 response) {
        ExperimentVO2 vo = new ExperimentVO2();
        vo.setThumbnailFull(response.getImage_thumbnail_base64());
        vo.setProfileFull(response.getImage_banner_base64());
        vo.setId(response.getExperiment_id());
        vo.setName(response.getName());
        vo.setEnabled(true);
        vo.setDescription(response.getDescription());
        vo.setOffline(true);

        for (StepFullGsonV2 v : response.getStepsFulls()) {
            vo.steps.add(Step.builder(v));
        }
        return vo;
    }

    @Override
    public String id() {
        return this.getId();
    }

    /**
     * Linear scan returning the first step whose id equals the argument (compareTo of 0), or null
     * when none matches, including when steps were never filled.
     */
    public Step findStepById(String idCurrentStep) {
        for (Step step : steps) {
            if (step.getId().compareTo(idCurrentStep) == 0) {
                return step;
            }
        }

        return null;
    }
}
