/*
 * Maps a JSON response whose "experiments" object sits beside top-level message, code and status
 * fields, and returns that object with those three values copied onto it.
 */
package com.belsania.lab4physics.integration.model.gsonV2;

import com.google.gson.annotations.SerializedName;

public class ContainerDashboardGsonV2 {

    @SerializedName("experiments")
    private LandingPageGsonV2 dashboard;

    @SerializedName("message")
    private String message;

    @SerializedName("code")
    private String code;

    @SerializedName("status")
    private String status;

    public LandingPageGsonV2 getDashboard() {
        // When "experiments" was absent from the JSON, an empty dashboard is created and kept, so
        // this getter never returns null.
        if (dashboard == null) {
            dashboard = new LandingPageGsonV2();
        }
        // Runs on every call, so the dashboard's own message, code and status are always
        // overwritten by the container's values, including nulls.
        dashboard.setMessage(getMessage());
        dashboard.setCode(getCode());
        dashboard.setStatus(getStatus());
        return dashboard;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }
}
