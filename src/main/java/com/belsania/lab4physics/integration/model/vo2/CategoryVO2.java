/*
 * Holds a category's id, name, description, image URI and element list, and builds it from a v1
 * CategoryGson, from a v2 ElementGsonV2, or around a ready list. The list-based and v1 builders
 * fill the element list at once. buildFromGson leaves it null, so getElements later fetches it
 * once through the element DAO using the id and keeps it.
 */
package com.belsania.lab4physics.integration.model.vo2;

import android.net.Uri;

import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.gson.CategoryGson;
import com.belsania.lab4physics.integration.model.gson.ElementGson;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.gsonV2.ElementGsonV2;

import java.util.ArrayList;
import java.util.List;

public class CategoryVO2 {
    private String id;
    private Uri image;

    private String name;
    private String description;

    /**
     * Null means not yet loaded; isLoadElement and getElements both test this.
     */
    private List<ElementVO2> experiments;

    /**
     * Returns the cached list when present; otherwise asks the element DAO for this id's elements,
     * stores the result and returns it, so later calls skip the DAO.
     */
    public List<ElementVO2> getElements() throws ErrorApiGson {
        if (experiments != null) {
            return experiments;
        }

        return experiments = DAOFactory.getElementDAO().getElements(getId());
    }

    public void setExperiments(List<ElementVO2> experiments) {
        this.experiments = experiments;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(Uri image) {
        this.image = image;
    }

    public Uri getImage() {
        return image;
    }

    /**
     * Creates a category with only the element list set; id, name, description and image stay
     * null.
     */
    public static CategoryVO2 build(List<ElementVO2> featured) {
        CategoryVO2 vo = new CategoryVO2();
        vo.setExperiments(featured);

        return vo;
    }

    public static CategoryVO2 buildFromGson(ElementGsonV2 elem) {

        CategoryVO2 vo = new CategoryVO2();

        vo.setId(elem.getId());
        vo.setName(elem.getName());
        vo.setDescription(elem.getDescription());
        vo.setImage(Uri.parse(elem.getThumbnailUri()));

        return vo;
    }

    public boolean isLoadElement() {
        return experiments != null;
    }

    /**
     * Converts every v1 element through ExperimentVO2, then copies the metadata; the numeric id
     * becomes text, so 7 becomes "7".
     */
    public static CategoryVO2 build(CategoryGson category) {

        List<ElementVO2> list = new ArrayList<>();
        for (ElementGson gson : category.getElements()) {
            list.add(ExperimentVO2.buildFromGson(gson));
        }

        CategoryVO2 vo = CategoryVO2.build(list);
        vo.setName(category.getName());
        vo.setDescription(category.getDescription());
        vo.setImage(Uri.fromFile(category.getIcon()));
        vo.setId(String.valueOf(category.getId()));
        return vo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
