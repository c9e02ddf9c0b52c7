/*
 * Gson target holding a message and a list of strings read from the "conclusions" key, which
 * getConcepts() returns. Both stay null when their keys are missing.
 */
package com.belsania.lab4physics.integration.model.gsonV2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConceptGsonV2 {

    @SerializedName("conclusions")
    List<String> concepts;

    @SerializedName("message")
    String message;

    public List<String> getConcepts() {
        return concepts;
    }

    public String getMessage() {
        return message;
    }
}
