/*
 * Gson model of an experiment that adds objective, description, materials, duration, banner, step,
 * concept and related-experiment lists, and a tool subtype, to the ElementGson fields.
 */
package com.belsania.lab4physics.integration.model.gson;

import com.google.gson.annotations.SerializedName;
import com.belsania.lab4physics.integration.model.vo.EToolType;

import java.util.ArrayList;

/**
 * GetElement to obtain the information from the server
 */
public class ExperimentGson extends ElementGson {

    @SerializedName("objetive")
    private String mObjetive=null;

    /**
     * Maps the JSON description key, separate from the base class's dscr field.
     */
    @SerializedName("description")
    private String mDescription=null;

    @SerializedName("materials")
    private String mMaterials=null;

    @SerializedName("duration")
    private String mDuration=null;

    /**
     * Kept as a plain string, unlike the File-typed image fields of the base class.
     */
    @SerializedName("image_banner")
    private String mFileBanner=null;

    @SerializedName("steps")
    private ArrayList<String> mSteps=null;

    @SerializedName("concept")
    private ArrayList<String> mConcepts=null;

    @SerializedName("experiment_relation")
    private ArrayList<String> mExperiments=null;

    @SerializedName("subtype")
    private EToolType mSubType = null;

    public ExperimentGson(){}

    public String getObjetive(){
        return mObjetive;
    }

    /**
     * Overrides the base getter, so through this type callers get the description key and never
     * the inherited dscr value.
     */
    @Override
    public String getDescription(){
        return mDescription;
    }

    public String getMaterials(){
        return mMaterials;
    }

    public String getDuration(){
        return mDuration;
    }

    public String getBanner(){
        return mFileBanner;
    }

    public ArrayList<String> getExperiments(){
        return mExperiments;
    }

    public ArrayList<String> getConcepts(){
        return mConcepts;
    }

    public ArrayList<String> getSteps(){
        return mSteps;
    }

    public EToolType getSubType() {
        return mSubType;
    }
}
