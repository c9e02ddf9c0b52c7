/*
 * Gson model of an education entry, mapping the JSON school object and type string onto read-only
 * getters.
 */
package com.belsania.lab4physics.integration.model.facebook;

import com.google.gson.annotations.SerializedName;

public class Education{

    @SerializedName("school")
    private School mSchool;

    @SerializedName("type")
    private String mType;

    public String getType() {
        return mType;
    }

    public School getSchool(){
        return mSchool;
    }
}
