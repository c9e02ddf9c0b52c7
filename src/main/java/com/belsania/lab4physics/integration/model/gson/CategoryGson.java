/*
 * Gson model of a category: id, name, description, the ids of its elements and an icon file come
 * from JSON, while the element objects themselves are attached afterwards through setElements.
 */
package com.belsania.lab4physics.integration.model.gson;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CategoryGson {

    @SerializedName("id")
    private Integer mId=null;

    @SerializedName("name")
    private String mName=null;

    @SerializedName("description")
    private String description =null;


    /**
     * Holds only the numeric ids from the JSON elements array; the full ElementGson objects are
     * kept separately in elementls.
     */
    @SerializedName("elements")
    private ArrayList<Integer> mIdExperiments=null;

    @SerializedName("image_icon")
    private File mFileIcon=null;
    /**
     * Has no SerializedName, so Gson uses the field name itself; it is filled through setElements.
     */
    private List<ElementGson> elementls;

    public CategoryGson(){}

    public Integer getId(){
        return mId;
    }
    public String getName(){
        return mName;
    }

    public ArrayList<Integer> getIdExperiments(){
        return mIdExperiments;
    }

    public File getIcon(){
        return mFileIcon;
    }

    public void setElements(List<ElementGson> elementls) {
        this.elementls = elementls;
    }

    public List<ElementGson> getElements() {
        return elementls;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
