/*
 * Assembles the landing page model from either a raw category list or a v2 landing page response.
 * Both builders call setTools before setCategories, so the first category always holds the tools,
 * which is what getTools reads back. Categories are only ever appended, never replaced.
 */
package com.belsania.lab4physics.integration.model.vo2;

import com.belsania.lab4physics.integration.model.gson.CategoryGson;
import com.belsania.lab4physics.integration.model.gson.ElementGson;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.gsonV2.ElementGsonV2;
import com.belsania.lab4physics.integration.model.gsonV2.LandingPageGsonV2;

import java.util.ArrayList;
import java.util.List;

public class LandingPageVO2 {

    private List<CategoryVO2> categories;
    private LandingPageGsonV2 gsonLandingPage;


    private LandingPageVO2() {
        categories = new ArrayList<>();
    }

    /**
     * Reads the tools as the elements of category 0; an ErrorApiGson from loading them yields
     * null, while an empty category list throws IndexOutOfBoundsException.
     */
    public List<ElementVO2> getTools() {
        try {
            return categories.get(0).getElements();
        } catch (ErrorApiGson gson) {
            return null;
        }
    }

    /**
     * Wraps the tools as a new category appended at the end, so it is only index 0 when called
     * first.
     */
    public void setTools(List<ElementVO2> tools) {
        categories.add(CategoryVO2.build(tools));
    }

    public List<CategoryVO2> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryVO2> categories) {
        this.categories.addAll(categories);
    }


    public static LandingPageVO2 buildFromGson(ArrayList<CategoryGson> categories) {

        LandingPageVO2 vo = new LandingPageVO2();
        List<ElementVO2> list = new ArrayList<>();
        // Entry 1 of the raw list holds the tools; entries 0 and 1 are then removed from the
        // caller's list. For 5 entries, entry 1 gives the tools and entries 2 to 4 become the
        // remaining categories, so the page has 4 categories. At least 2 entries are required.
        for (ElementGson gson : categories.get(1).getElements()) {
            list.add(ToolVO2.buildFromGson(gson));
        }
        vo.setTools(list);
        categories.remove(0);
        categories.remove(0);


        List<CategoryVO2> list1 = new ArrayList<>();

        for (CategoryGson gson : categories) {
            list1.add(CategoryVO2.build(gson));
        }

        vo.setCategories(list1);

        return vo;
    }


    public static LandingPageVO2 buildFromGson(LandingPageGsonV2 landingpage) {
        LandingPageVO2 vo = new LandingPageVO2();
        List<ElementVO2> list = new ArrayList<>();
        for (ElementGsonV2 v : landingpage.getTools()) {
            list.add(ToolVO2.buildFromGson(v));
        }
        vo.setTools(list);

        List<CategoryVO2> list1 = new ArrayList<>();

        for (ElementGsonV2 gson : landingpage.getCategories()) {
            list1.add(CategoryVO2.buildFromGson(gson));
        }

        vo.setCategories(list1);
        // Keeps the raw response so callers can still reach fields not mapped into categories.
        vo.setGsonLandingPage(landingpage);
        return vo;
    }

    public void setGsonLandingPage(LandingPageGsonV2 gsonLandingPage) {
        this.gsonLandingPage = gsonLandingPage;
    }

    public LandingPageGsonV2 getGsonLandingPage() {
        return gsonLandingPage;
    }
}
