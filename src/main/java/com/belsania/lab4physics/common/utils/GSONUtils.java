/*
 * Supplies Gson adapters that each write one type as a JSON string and read it back: Uri through
 * its text form, and EToolType through its id. Each adapter reports its own Type, so callers such
 * as DAOUtils can pass it straight to registerTypeAdapter. The private constructor keeps the
 * holder class from being instantiated.
 */
package com.belsania.lab4physics.common.utils;

import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.belsania.lab4physics.integration.model.vo.EToolType;

import java.lang.reflect.Type;

/**
 * Utilized for make serialization of json value instance for the framework GSON.
 *
 * Enable serialization for all elements of the application.
 */
public class GSONUtils {

    /**
     * Addition serialization data methods.
     *
     * @param <T>           generic type of objects serialized.
     */
    public interface BelsaNiaSerializeGSON<T> extends JsonDeserializer<T>, JsonSerializer<T>{

        /**
         * Key given to registerTypeAdapter; it has to match T, or Gson will not use the adapter
         * for fields of that type.
         */
        Type getType();

    }

    /**
     * Serialization for entity Uri.
     *
     * Utilized for abstract serialization.
     */
    public static class UriSerializeGSON implements GSONUtils.BelsaNiaSerializeGSON<Uri>{

        @Override
        public Uri deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            return Uri.parse(json.getAsString());
        }

        @Override
        public JsonElement serialize(Uri src, Type typeOfSrc, JsonSerializationContext context) {
            src.toString();
            return new JsonPrimitive(src.toString());
        }

        @Override
        public Type getType() {

            // The anonymous TypeToken subclass captures Uri as a Type at runtime.
            return new TypeToken<Uri>() {}.getType();
        }
    }

    public static class ESubTypeDeserializerV2 implements BelsaNiaSerializeGSON<EToolType> {

        @Override
        public EToolType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Linear scan over all constants comparing each id with the JSON string; the first
            // match wins.
            for (EToolType type : EToolType.values()) {
                if (type.getId().equals(json.getAsString())) {
                    return type;
                }
            }
            // An unknown id falls back to EMPTY instead of failing the whole parse.
            return EToolType.EMPTY;
        }

        @Override
        public Type getType() {
            return new TypeToken<EToolType>() {}.getType();
        }

        @Override
        public JsonElement serialize(EToolType src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes the id that deserialize matches on, so a known constant round-trips
            // unchanged.
            return new JsonPrimitive(src.getId());
        }
    }

    /**
     * Control constructor. Avoid implementation this class.
     * @throws InstantiationException always.
     */
    private GSONUtils() throws InstantiationException{

        // Throws even when the constructor is reached by reflection.
        throw new InstantiationException("Not instance");
    }
}
