package com.belsania.lab4physics.integration.model.gsonV2;

import com.google.gson.annotations.SerializedName;
import com.belsania.lab4physics.integration.model.vo.EToolType;

import java.util.List;

/**
 * A step inside a downloaded experiment ({@code stepsFulls[]} of /v3/content/experiments/{id}/download): the step
 * fields plus its images in base64, so it can be shown offline.
 */
public class StepFullGsonV2 {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;
    @SerializedName("tool")
    private EToolType tool;
    @SerializedName("image")
    private List<String> images;
    @SerializedName("image_base64")
    private List<String> imagesBase64;
    @SerializedName("experimentId")
    private String experimentId;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public EToolType getTool() {
        return tool;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getImagesBase64() {
        return imagesBase64;
    }

    public String getExperimentId() {
        return experimentId;
    }
}
