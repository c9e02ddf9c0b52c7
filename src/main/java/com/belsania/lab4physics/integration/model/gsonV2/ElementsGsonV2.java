/*
 * getElements() replaces a missing or null "elements" with an empty list and stores it, so callers
 * can iterate without a null check. id() is a fixed constant.
 */
package com.belsania.lab4physics.integration.model.gsonV2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * List of experiments: answer of /v3/content/experiments/ (by category) and /v3/experiment_recommendations.
 */
public class ElementsGsonV2 extends ContainerGsonV2 {

    @SerializedName("elements")
    private List<ElementGsonV2> elements;

    public List<ElementGsonV2> getElements() {
        if (elements == null) {
            elements = new ArrayList<>();
        }
        return elements;
    }

    @Override
    public String id() {
        return "ELEMENTS";
    }
}
