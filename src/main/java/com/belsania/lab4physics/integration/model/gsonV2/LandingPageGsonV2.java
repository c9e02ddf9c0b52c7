package com.belsania.lab4physics.integration.model.gsonV2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Landing page of a science: the {@code experiments} object of /v3/content/exp-categories-and-tools/
 * ({@code categories[]} and {@code tools[]}). Also stored on disk as the last landing page, so its id is fixed.
 */
public class LandingPageGsonV2 extends ContainerGsonV2 {

    private static final String ID = "LANDING_PAGE";

    @SerializedName("categories")
    private List<ElementGsonV2> categories;

    @SerializedName("tools")
    private List<ElementGsonV2> tools;

    public List<ElementGsonV2> getCategories() {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        return categories;
    }

    public List<ElementGsonV2> getTools() {
        if (tools == null) {
            tools = new ArrayList<>();
        }
        return tools;
    }

    @Override
    public String id() {
        return ID;
    }
}
