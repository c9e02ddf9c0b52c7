package com.belsania.lab4physics.integration.model.vo;

import android.net.Uri;

import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.integration.model.gson.StepGson;
import com.belsania.lab4physics.integration.model.gsonV2.StepFullGsonV2;
import com.belsania.lab4physics.integration.model.gsonV2.StepGsonV2;

import java.io.File;
import java.util.List;

/**
 * One step of an experiment as the steppers screen shows it: title, text, image, the tool it opens
 * and its place in the experiment ("step {@link #getCurrentPos()} of {@link #getSize()}").
 */
public class Step {

    private String id;
    private String title;
    private String description;
    private String imagePath;
    private EToolType subType;
    private int currentPos;
    private int size;

    private Step() {
    }

    /** A step read from the API (/v3/content/experiments/{id}/steps/{step}). */
    public static Step builder(StepGsonV2 gson) {
        Step step = new Step();
        step.title = gson.getTitle();
        step.description = gson.getText();
        step.subType = gson.getTool();
        step.imagePath = thumbnailOf(gson);
        return step;
    }

    /** A step read from the local assets (legacy format). */
    public static Step builder(StepGson gson) {
        Step step = new Step();
        step.title = gson.getTitle();
        step.description = gson.getText();
        step.subType = gson.getIdTool();
        step.imagePath = gson.getImagePath();
        return step;
    }

    /**
     * A step of a downloaded experiment. Its image is the one sent in base64, written to the cache, so the
     * step shows without network; the image URL is kept when there is no such copy.
     */
    public static Step builder(StepFullGsonV2 gson) {
        Step step = new Step();
        step.id = gson.getId();
        step.title = gson.getTitle();
        step.description = gson.getText();
        step.subType = gson.getTool();
        step.imagePath = first(gson.getImages());
        String base64 = first(gson.getImagesBase64());
        if (base64 != null) {
            File file = Utils.saveBase64ToImageCache(base64);
            if (file != null) {
                step.imagePath = Uri.fromFile(file).toString();
            }
        }
        return step;
    }

    private static String thumbnailOf(StepGsonV2 gson) {
        try {
            return gson.getThumbnail();
        } catch (NullPointerException | IndexOutOfBoundsException noImage) {
            return null;
        }
    }

    private static String first(List<String> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /** The image to show: a URL, or a file:// URI for a downloaded experiment. May be null. */
    public String getImagePath() {
        return imagePath;
    }

    public EToolType getSubType() {
        return subType;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
