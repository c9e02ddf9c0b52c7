/*
 * Fetches elements by key and the experiments related to an experiment id, reporting failures by
 * throwing ErrorApiGson, and offers a cache reset alongside.
 */
package com.belsania.lab4physics.integration.interfaces;

import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.integration.model.vo2.ExperimentVO2;

import java.util.List;

public interface IElementDAO {

    List<ElementVO2> getElements(String key) throws ErrorApiGson;
    void clearCache();
    List<ExperimentVO2> getRelationsElement(String idExperiment)throws ErrorApiGson;

}
