/*
 * Holder that pairs an experiment with a profile; each is set separately through its setter, and
 * getId delegates to the experiment.
 */
package com.belsania.lab4physics.integration.model.screen;

import com.belsania.lab4physics.integration.model.vo2.ExperimentVO2;
import com.belsania.lab4physics.integration.model.vo2.ProfileVO2;

public class ProfileExperimentModel {

    private ExperimentVO2 experiment;
    private ProfileVO2 profile;
    private boolean isDownload = false;
    private boolean isDiscard = false;

    public void setExperiment(ExperimentVO2 experiment) {
        this.experiment = experiment;
    }

    public void setProfile(ProfileVO2 profile) {
        this.profile = profile;
    }


    public ExperimentVO2 getExperiement() {
        return experiment;
    }

    public ProfileVO2 getProfile() {
        return profile;
    }

    /**
     * Requires setExperiment first; otherwise getExperiement returns null and this throws
     * NullPointerException.
     */
    public String getId() {
        return this.getExperiement().getId();
    }

}
