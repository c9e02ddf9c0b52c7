/*
 * Gson model of an experiment profile: name, objective, description, materials, duration, banner
 * and step list. A response may nest another profile under "profile". The experimentId field is
 * not read from the profile itself but is set by the caller and combined with name to form the
 * key.
 */
package com.belsania.lab4physics.integration.model.gsonV2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProfileGsonV2 extends ContainerGsonV2 {

    @SerializedName("name")
    String name;
    @SerializedName("objective")
    String objective;
    @SerializedName("description")
    String description;
    @SerializedName("materials")
    String materials;
    @SerializedName("duration")
    String duration;
    @SerializedName("image_banner")
    String image_banner;
    @SerializedName("steps")
    ArrayList<String> steps;
    /**
     * Nested profile from the "profile" key. It may hold the actual data when the response wraps
     * it.
     */
    @SerializedName("profile")
    ProfileGsonV2 profileGsonV2;
    /**
     * Defaults to "", so id() contains only the name until setExperimentId is called.
     */
    @SerializedName("experimentId")
    String experimentId = "";

    public String getName() {
        return name;
    }

    public String getObjective() {
        return objective;
    }

    public String getDescription() {
        return description;
    }

    public String getMaterials() {
        return materials;
    }

    public String getDuration() {
        return duration;
    }

    public String getImage_bannerUri() {
        return image_banner;
    }

    public ArrayList<String> getSteps() {
        return steps;
    }

    public ProfileGsonV2 getProfileGsonV2() {
        return profileGsonV2;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }

    /**
     * Joins the two strings directly. For example, experimentId "42" with name "Pendulum" gives
     * "42Pendulum", and a null name adds the text "null".
     */
    @Override
    public String id() {
        return experimentId + name;
    }
}
