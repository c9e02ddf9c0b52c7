/*
 * Holds the API version string read from the "version" key. EMPTY is a shared instance whose
 * version keeps the default "-1". Gson also keeps that default when the key is absent.
 */
package com.belsania.lab4physics.integration.model.gson;

import com.google.gson.annotations.SerializedName;

public class VersionApiGson {
    public static final VersionApiGson EMPTY = new VersionApiGson();

    @SerializedName("version")
    private String version = "-1";

    private VersionApiGson(){}

    public String getVersion() {
        return version;
    }
}
