/*
 * Presents a bare name as a legacy Category: the id is fixed at 0, getAllElements and getIcon
 * return null, and the async element load and element overwrite pass straight to Category.
 */
package com.belsania.lab4physics.integration.model.vo2;

import com.belsania.lab4physics.common.view.component.async.OnCompleted;
import com.belsania.lab4physics.integration.model.vo.Category;
import com.belsania.lab4physics.integration.model.vo.Element;

import java.io.File;
import java.util.ArrayList;

public class CompatibleCategoryVO2 extends Category {
    private String name;

    public CompatibleCategoryVO2(String name) {
        this.name = name;
    }

    @Override
    public Integer getId() {
        return 0;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void getAllElementsAsync(OnCompleted<ArrayList<Element>> onCompleted) {
        super.getAllElementsAsync(onCompleted);
    }

    @Override
    protected void overwriteElement(Element oldElement, Element newElement) {
        super.overwriteElement(oldElement, newElement);
    }

    @Override
    public ArrayList<Element> getAllElements() {
        // Returns null rather than a list, so callers need a null check before iterating.
        return null;
    }

    @Override
    public File getIcon() {
        return null;
    }

}
