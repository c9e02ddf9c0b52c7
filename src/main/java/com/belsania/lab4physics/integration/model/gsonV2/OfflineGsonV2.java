/*
 * Wrapper for the list of elements parsed from the "elements" key, used for offline content.
 */
package com.belsania.lab4physics.integration.model.gsonV2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfflineGsonV2 implements IL4PGsonV2 {


    @SerializedName("elements")
    List<ElementGsonV2> elements;

    public List<ElementGsonV2> getElements() {
        return elements;
    }

    public void setElements(List<ElementGsonV2> elements) {
        this.elements = elements;
    }

    /**
     * Returns a constant, so every instance has the same key whatever elements it holds.
     */
    @Override
    public String id() {
        return "ELEMENTS_OFFL";
    }
}
