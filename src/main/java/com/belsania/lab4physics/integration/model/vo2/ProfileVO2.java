/*
 * Holds an experiment profile: name, objective, description, materials, duration, step ids with a
 * parallel array of steps, and a banner kept either as a path or as a full string. Three builders
 * fill it from a v1 ExperimentGson, a v2 ProfileGsonV2 or an ExperimentFullGsonV2. Only the last
 * sets the full banner, and the other two set the path. As an image loader element it exposes the
 * banner through getImage, getImageB64 and isOffline.
 */
package com.belsania.lab4physics.integration.model.vo2;

import android.net.Uri;

import com.belsania.lab4physics.common.utils.L4UImageLoader;
import com.belsania.lab4physics.integration.model.gson.ExperimentGson;
import com.belsania.lab4physics.integration.model.gsonV2.ExperimentFullGsonV2;
import com.belsania.lab4physics.integration.model.gsonV2.ProfileGsonV2;
import com.belsania.lab4physics.integration.model.vo.Step;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class ProfileVO2 implements L4UImageLoader.Element, Serializable {
    private String name;
    private String objective;
    private String description;
    private String materials;
    private String duration;
    private List<String> stepsId;
    /**
     * Sized from stepsId by setStepsId; its slots start null until setSteps replaces the array.
     */
    private Step[] steps;
    /**
     * Defaults to false and no builder sets it, so isOffline stays false unless setOffLine is
     * called.
     */
    private boolean offLine = false;

    private String bannerFull;
    private String bannerPath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getObjective() {
        return objective;
    }

    public void setObjective(String objective) {
        this.objective = objective;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMaterials() {
        return materials;
    }

    public void setMaterials(String materials) {
        this.materials = materials;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public List<String> getStepsId() {
        return stepsId;
    }

    public void setStepsId(List<String> stepsId) {
        this.stepsId = stepsId;
        // Reallocates the steps array to match, discarding any steps already set; three ids give
        // an array of three nulls. A null list throws NullPointerException here.
        this.steps = new Step[stepsId.size()];
    }

    public static ProfileVO2 build(ExperimentGson element) {
        ProfileVO2 vo = new ProfileVO2();
        vo.setName(element.getName());
        vo.setObjective(element.getObjetive());
        vo.setDescription(element.getDescription());
        vo.setDuration(element.getDuration());
        vo.setMaterials(element.getMaterials());
        vo.setBannerPath(element.getBanner());
        vo.setStepsId(element.getSteps());

        return vo;
    }

    public static ProfileVO2 build(ProfileGsonV2 profileGson) {
        ProfileVO2 vo = new ProfileVO2();

        vo.setName(profileGson.getName());
        vo.setObjective(profileGson.getObjective());
        vo.setDescription(profileGson.getDescription());
        vo.setDuration(profileGson.getDuration());
        vo.setMaterials(profileGson.getMaterials());
        vo.setBannerPath(profileGson.getImage_bannerUri());
        vo.setStepsId(profileGson.getSteps());

        return vo;
    }

    public static ProfileVO2 build(ExperimentFullGsonV2 response) {
        ProfileVO2 vo = new ProfileVO2();
        vo.setName(response.getName());
        vo.setObjective(response.getObjective());
        vo.setDescription(response.getDescription());
        vo.setDuration(response.getDuration());
        vo.setMaterials(response.getMaterials());
        vo.setBannerFull(response.getImage_banner_base64());
        // Arrays.asList wraps the step array in a fixed-size list, so adding or removing ids later
        // would throw.
        vo.setStepsId(Arrays.asList(response.getSteps()));
        return vo;
    }

    public Step[] getSteps() {
        return steps;
    }

    public void setSteps(Step[] steps) {
        this.steps = steps;
    }

    public String getBannerFull() {
        return bannerFull;
    }

    public void setBannerFull(String bannerFull) {
        this.bannerFull = bannerFull;
    }

    public void setOffLine(boolean offLine) {
        this.offLine = offLine;
    }

    @Override
    public boolean isOffline() {
        return offLine;
    }

    @Override
    public String getImageB64() {
        return getBannerFull();
    }

    @Override
    public Uri getImage() {
        // Parses the banner path; profiles built from ExperimentFullGsonV2 have no path, only the
        // full banner string.
        return Uri.parse(getBannerPath());
    }

    public String getBannerPath() {
        return bannerPath;
    }

    public void setBannerPath(String bannerPath) {
        this.bannerPath = bannerPath;
    }
}
