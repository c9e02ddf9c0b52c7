/*
 * Holds a single url read from the JSON and uses it as the id() key, so a missing url gives a null
 * id.
 */
package com.belsania.lab4physics.integration.model.gsonV2;

import com.google.gson.annotations.SerializedName;

public class RequestPremiumGsonV2 extends ContainerGsonV2 {

    @SerializedName("url")
    String url;

    public String getUrl() {
        return url;
    }

    @Override
    public String id() {
        return url;
    }
}
