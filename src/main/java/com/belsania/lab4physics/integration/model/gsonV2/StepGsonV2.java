/*
 * Gson model of a single experiment step: title, list of image references, text and tool type. A
 * response may nest another step under "step". The experimentId field is set by the caller and
 * joined with the title to form id(). The thumbnail accessors treat the first image in the list as
 * the thumbnail.
 */
package com.belsania.lab4physics.integration.model.gsonV2;

import com.google.gson.annotations.SerializedName;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.Step;

import java.util.ArrayList;
import java.util.List;

public class StepGsonV2 extends ContainerGsonV2 {

    @SerializedName("title")
    String title;
    @SerializedName("image")
    List<String> images;
    @SerializedName("text")
    String text;
    @SerializedName("tool")
    EToolType tool;
    /**
     * Nested step from the "step" key, used when the response wraps the step data.
     */
    @SerializedName("step")
    StepGsonV2 stepGsonV2;
    @SerializedName("experimentId")
    String experimentId;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public EToolType getTool() {
        return tool;
    }

    /**
     * Builds a step from a Step, wrapping its single image path in a new one-element list.
     * experimentId is left null.
     */
    public static StepGsonV2 build(Step step) {
        StepGsonV2 gsonV2 = new StepGsonV2();
        gsonV2.title = step.getTitle();
        ArrayList<String> list = new ArrayList<>();
        list.add(step.getImagePath());
        gsonV2.images = list;
        gsonV2.text = step.getDescription();
        gsonV2.tool = step.getSubType();
        return gsonV2;
    }

    public StepGsonV2 getStepGsonV2() {
        return stepGsonV2;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }

    /**
     * Joins experimentId and title, so "7" and "Setup" give "7Setup", and unset values add the
     * text "null".
     */
    @Override
    public String id() {
        return experimentId + title;
    }

    public void setStepGsonV2(StepGsonV2 stepGsonV2) {
        this.stepGsonV2 = stepGsonV2;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Requires a non-null, non-empty images list, otherwise NullPointerException or
     * IndexOutOfBoundsException is thrown.
     */
    public String getThumbnail() {
        return images.get(0);
    }

    /**
     * Replaces all images with the one given. The list must be non-null and modifiable, which
     * holds for lists created by build or by Gson.
     */
    public void setThumbnail(String thumbnail) {
        images.clear();
        images.add(thumbnail);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTool(EToolType tool) {
        this.tool = tool;
    }
}
