package com.belsania.lab4physics.integration.model.facebook;

import com.google.gson.annotations.SerializedName;

/**
 * The school of a Facebook Graph education entry ({@code education[].school}).
 */
public class School {

    @SerializedName("name")
    private String mName;

    public String getName() {
        return mName;
    }
}
