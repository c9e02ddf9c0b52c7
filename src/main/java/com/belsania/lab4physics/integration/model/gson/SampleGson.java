/*
 * Gson model that links a sample to its information record and value list by string identifiers,
 * and stores the sample's measurement type as a number. The nested serializer and deserializer
 * turn TypeMeasure into a JSON string and back. They only take effect when registered as type
 * adapters on a Gson instance.
 */
package com.belsania.lab4physics.integration.model.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.vo.TypeMeasure;

import java.lang.reflect.Type;

public class SampleGson {


    //Reference to information
    @SerializedName("info_id")
    private String mIdentifierInfo = null;
    @SerializedName("list_id")
    private String mIdentifierValueList = null;

    /**
     * Holds the ordinal of the sample's TypeMeasure, so its meaning depends on the declaration
     * order of the enum constants; reordering them changes what stored numbers decode to.
     */
    @SerializedName("sample_unit")
    private int sample_unit = 0;

    /**
     * No-argument constructor that leaves both identifiers null and sample_unit at 0.
     */
    public SampleGson() {
    }

    /**
     * The sample must return a non-null TypeMeasure, otherwise ordinal() throws
     * NullPointerException.
     */
    public SampleGson(String identifierInfo, String identifierValueList, ISample sample) {
        mIdentifierInfo = identifierInfo;
        mIdentifierValueList = identifierValueList;
        sample_unit = sample.getTypeMeasure().ordinal();
    }

    /**
     * Writes the enum as its toString() text; the deserializer below reads it back only if that
     * text, upper-cased, equals a constant name.
     */
    public static class TypeMeasureSerializer implements JsonSerializer<TypeMeasure> {
        @Override
        public JsonElement serialize(TypeMeasure src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.toString());
        }
    }

    /**
     * Upper-cases the JSON string before valueOf, so any letter case of a constant name is
     * accepted. A string that matches no constant throws IllegalArgumentException, and a
     * non-primitive element makes getAsString throw.
     */
    public static class TypeMeasureDeserializer implements JsonDeserializer<TypeMeasure> {
        @Override
        public TypeMeasure deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return TypeMeasure.valueOf(json.getAsString().toUpperCase());
        }
    }

    public int getSample_unit() {
        return sample_unit;
    }

    public void setSample_unit(int sample_unit) {
        this.sample_unit = sample_unit;
    }

    public String getIdentifierValueList() {
        return mIdentifierValueList;
    }

    public String getIdentifierInfo() {
        return mIdentifierInfo;
    }
}
