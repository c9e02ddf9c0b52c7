/*
 * Mutable Gson holder for one step, made of a title, image path, text, tool subtype, the
 * experiment ids it belongs to, and a video reference. Every field starts null and is filled by
 * Gson or by the setters.
 */
package com.belsania.lab4physics.integration.model.gson;

import com.google.gson.annotations.SerializedName;
import com.belsania.lab4physics.integration.model.vo.EToolType;

import java.util.ArrayList;

public class StepGson {

    @SerializedName("title")
    private String title = null;

    @SerializedName("image")
    private String imagePath = null;

    @SerializedName("text")
    private String text = null;

    /**
     * The JSON key "subtype" is parsed straight into the EToolType enum by Gson's enum handling,
     * and an unknown name leaves the field null.
     */
    @SerializedName("subtype")
    private EToolType idTool = null;

    /**
     * List of experiment identifiers read from "id_experiment", which stays null when the key is
     * absent.
     */
    @SerializedName("id_experiment")
    private ArrayList<String> idExperiment = null;

    @SerializedName("video")
    private String video = null;

    public String getTitle() {
        return title;
    }

    /**
     * Returns the same imagePath field as getImagePath().
     */
    public String getImage() {
        return imagePath;
    }

    public String getText() {
        return text;
    }

    public EToolType getIdTool() {
        return idTool;
    }

    public ArrayList<String> getIdExperiment() {
        return idExperiment;
    }

    public String getVideo() {
        return video;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIdTool(EToolType idTool) {
        this.idTool = idTool;
    }

    public void setIdExperiment(ArrayList<String> idExperiment) {
        this.idExperiment = idExperiment;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
