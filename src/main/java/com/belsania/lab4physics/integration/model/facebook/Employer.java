package com.belsania.lab4physics.integration.model.facebook;

import com.google.gson.annotations.SerializedName;

/**
 * The employer of a Facebook Graph work entry ({@code work[].employer}).
 */
public class Employer {

    @SerializedName("name")
    private String mName;

    public String getName() {
        return mName;
    }
}
