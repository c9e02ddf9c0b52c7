/*
 * Gson model holding the fields common to server elements: id, next element id, name, icon or
 * image, type, premium flag and description. Subclasses extend it with their own JSON fields, and
 * it can also be built from an Element by copying that element's values.
 */
package com.belsania.lab4physics.integration.model.gson;

import com.google.gson.annotations.SerializedName;
import com.belsania.lab4physics.integration.model.vo.EType;
import com.belsania.lab4physics.integration.model.vo.Element;

import java.io.File;

/**
 * This class is the base of the Element for the GSON.
 */
public class ElementGson {

    @SerializedName("id")
    private Integer mId=null;

    @SerializedName("id_next_element")
    private Integer mIdNextElement=null;

    @SerializedName("name")
    public String mName=null;

    @SerializedName("image_icon")
    private File mFileIcon=null;

    @SerializedName("img")
    private File mImg=null;

    @SerializedName("type")
    private EType mType = null;

    @SerializedName("premium")
    private Boolean mPremium;

    @SerializedName("dscr")
    private String mDescript;

    public ElementGson(){}

    /**
     * Copies everything except mId, which stays null; mFileIcon and mImg both receive the
     * Element's icon.
     */
    public ElementGson(Element baseElement){
        mIdNextElement = baseElement.getIdNextElement();
        this.mName = baseElement.getName();
        this.mFileIcon = baseElement.getIcon();
        this.mImg = baseElement.getIcon();
        this.mType = baseElement.getType();
        this.mPremium = baseElement.getPremium();
        this.mDescript = baseElement.getDescription();
    }

    public Integer getId(){
        return mId;
    }

    public Integer getIdNextElement(){return mIdNextElement;}

    public String getName(){
        return mName;
    }

    /**
     * Falls back to the img field when image_icon is absent, so JSON carrying only img still
     * yields an icon; null only when both are missing.
     */
    public File getIcon(){
        if(mFileIcon == null){
            return mImg;
        } else{
            return mFileIcon;
        }
    }

    public EType getType() {
        return mType;
    }

    /**
     * Treats a missing premium value as false and stores that default, so later calls and later
     * serialization see false rather than null.
     */
    public boolean getPremium(){
        if(mPremium==null){
            mPremium=false;
        }
        return mPremium;
    }

    public String getDescription() {
        return mDescript;
    }
}
