/*
 * Gson model of a work entry whose employer JSON array maps to a list of Employer objects.
 */
package com.belsania.lab4physics.integration.model.facebook;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Work{

    @SerializedName("employer")
    private List<Employer> mEmployers;

    public List<Employer> getEmployers() {
        return mEmployers;
    }
}
