/*
 * Gson model of a complete experiment. It holds name, description, duration, materials and
 * objective, the steps both as plain strings and as StepFullGsonV2 objects, and a banner image and
 * a thumbnail, each available as a reference string and as a separate base64 string. All values
 * come from Gson or from the setters, and id() takes its key from experiment_id.
 */
package com.belsania.lab4physics.integration.model.gsonV2;

import com.google.gson.annotations.SerializedName;

public class ExperimentFullGsonV2 extends ContainerGsonV2 {

    @SerializedName("description")
    private String description;
    @SerializedName("duration")
    private String duration;
    @SerializedName("materials")
    private String materials;
    @SerializedName("name")
    private String name;
    @SerializedName("objective")
    private String objective;
    @SerializedName("image_banner")
    private String image_banner;
    /**
     * Step entries as plain strings from the "steps" key, kept apart from the structured
     * stepsFulls array.
     */
    @SerializedName("steps")
    private String[] steps;
    /**
     * Full step objects read from the "stepsFulls" key, which may be null when the response
     * carries only plain steps.
     */
    @SerializedName("stepsFulls")
    private StepFullGsonV2[] stepsFulls;
    @SerializedName("experiment_id")
    private String experiment_id;

    /**
     * Banner image as a base64 text string, held separately from the image_banner reference.
     */
    @SerializedName("image_banner_base64")
    private String image_banner_base64;

    /**
     * Thumbnail reference, paired with image_thumbnail_base64 in the same way as the banner
     * fields.
     */
    @SerializedName("image_thumbnail")
    private String image_thumbnail;
    @SerializedName("image_thumbnail_base64")
    private String image_thumbnail_base64;


    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getObjective() {
        return objective;
    }

    public void setObjective(String objective) {
        this.objective = objective;
    }

    public String getMaterials() {
        return materials;
    }

    public void setMaterials(String materials) {
        this.materials = materials;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_banner_base64() {
        return image_banner_base64;
    }

    public void setImage_banner_base64(String image_banner_base64) {
        this.image_banner_base64 = image_banner_base64;
    }

    public StepFullGsonV2[] getStepsFulls() {
        return stepsFulls;
    }

    public void setStepsFulls(StepFullGsonV2[] stepsFulls) {
        this.stepsFulls = stepsFulls;
    }

    public String getImage_banner() {
        return image_banner;
    }

    public void setImage_banner(String image_banner) {
        this.image_banner = image_banner;
    }

    public String[] getSteps() {
        return steps;
    }

    public void setSteps(String[] steps) {
        this.steps = steps;
    }

    public String getExperiment_id() {
        return experiment_id;
    }

    public void setExperiment_id(String experiment_id) {
        this.experiment_id = experiment_id;
    }

    /**
     * Uses experiment_id as the key, so an experiment without that key has a null id.
     */
    @Override
    public String id() {
        return getExperiment_id();
    }

    public String getImage_thumbnail() {
        return image_thumbnail;
    }

    public void setImage_thumbnail(String image_thumbnail) {
        this.image_thumbnail = image_thumbnail;
    }

    public String getImage_thumbnail_base64() {
        return image_thumbnail_base64;
    }

    public void setImage_thumbnail_base64(String image_thumbnail_base64) {
        this.image_thumbnail_base64 = image_thumbnail_base64;
    }
}
