package com.belsania.lab4physics.integration.interfaces;

import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;

import java.util.List;

/**
 * This interface is for manage Concepts
 */
public interface IConceptDAO {

    /**
     * Return the list of concepts.
     * @return list of concepts
     * @throws ErrorApiGson
     */
    List<String> getConcept(String id)throws ErrorApiGson;
}
