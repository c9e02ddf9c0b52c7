package com.belsania.lab4physics.integration.model.gsonV2;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of /v3/users/{user_id}/check-plan: the name of the user's plan and whether it is a trial.
 */
public class CheckTrialGsonV2 extends ContainerGsonV2 {

    @SerializedName("namePlan")
    private String namePlan;

    @SerializedName("trial")
    private Boolean trial;

    public String getNamePlan() {
        return namePlan;
    }

    public Boolean getTrial() {
        return trial == null ? Boolean.FALSE : trial;
    }

    @Override
    public String id() {
        return namePlan;
    }
}
