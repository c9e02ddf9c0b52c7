package com.belsania.lab4physics.integration.model.gson;

import com.google.gson.annotations.SerializedName;

/** This class is the answer of a concept request and contains the text.
 *
 */
public class ConceptGson {

    @SerializedName("text")
    private String text=null;

    public ConceptGson(){}

    public String getText(){
        return text;
    }
}
