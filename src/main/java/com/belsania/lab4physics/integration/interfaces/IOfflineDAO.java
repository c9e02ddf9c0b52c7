/*
 * Local storage of elements: save one, list all, find or delete one by id, and clear every
 * experiment, which hands back a list of elements.
 */
package com.belsania.lab4physics.integration.interfaces;

import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;

import java.util.List;

public interface IOfflineDAO {

    void saveElement(ElementVO2 elementVO2)throws ErrorApiGson, Exception;
    List<ElementVO2> findLocalElements();
    ElementVO2 findLocalElement(String id);
    void deleteElement(String idExperiment);
    List<ElementVO2> cleanAllExperiments();


}
