/*
 * Stores objects as Gson JSON strings under the "JSON" property of Couchbase Lite documents, and
 * turns Retrofit failures into ErrorApiGson. generateDocument finds or creates a document whose id
 * is kept in a small file in the data directory, so a name keeps mapping to the same document
 * while that file exists. saveOrUpdateOrReturn then reads or writes that document through
 * readDataBaseLandingPage or updateObjectDataBase. Both build a Gson with any extra GSONUtils
 * adapters passed in, so the same adapters are needed on both sides to round-trip a value.
 */
package com.belsania.lab4physics.common.utils;

import android.util.Log;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.Document;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.RetrofitError;

public class DAOUtils {

    public static String generateDocument(String nameFile) {
        // Storage is touched only when the SD card status passes Lab4BC.assertionBits; otherwise
        // nothing is read or created and resultId keeps its initial value.
        final boolean isFileSystem = Lab4BC.assertionBits(Lab4BC.checkStatusSDCard(), (byte) 1);
        String resultId = "";
        if (isFileSystem) {
            // The id file is named after the sanitized name, e.g. "run:1" becomes "run 1".
            File fileName = new File(Lab4BC.getInstance().getDataDirectory() + "/" + toValidFileName(nameFile));
            if (fileName.exists()) {
                try {
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(new FileInputStream(fileName), "UTF-8"));
                    resultId = reader.readLine();
                    reader.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // A new document starts with an empty list under "JSON", and its id is saved
                    // to the file so later calls reuse it. If writing the file fails, the id is
                    // still returned, but the next call creates another document.
                    Document document = Lab4BC.getInstance().getDataBase().createDocument();
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("JSON", new ArrayList<>());
                    document.putProperties(properties);
                    resultId = document.getId();
                    BufferedWriter writer = new BufferedWriter(
                            new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8"));
                    writer.write(resultId);
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (CouchbaseLiteException e) {
                    e.printStackTrace();
                }
            }
        }

        return resultId;
    }

    public static String generateDocumentV2(String resultId){
        Document document = Lab4BC.getInstance().getDataBase().getDocument(resultId);
        Map<String, Object> properties = new HashMap<>();
        try {
            if (properties.size() > 0) {
                document.putProperties(properties);
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return document.getId();
    }

    public static String toValidFileName(String nameFile){
        // Each of : \ / * " ? | < > and the single quote becomes a space, so "a/b?c" yields "a b
        // c" and the length is unchanged.
        return nameFile.replaceAll("[:\\\\/*\"?|<>']", " ");
    }

    public static <T> T updateObjectDataBase(T persistence, Document document, GSONUtils.BelsaNiaSerializeGSON... serializerAddition){
        final Map<String, Object> mapObject = new HashMap<>();

        GsonBuilder gsonBuilder = new GsonBuilder();

        if (serializerAddition != null) {
            for (GSONUtils.BelsaNiaSerializeGSON serializer : serializerAddition) {
                gsonBuilder.registerTypeAdapter(serializer.getType(), serializer);
            }
        }

        Gson gson = gsonBuilder.create();

        try {
            // Existing properties are copied first, so other keys and the revision fields
            // Couchbase Lite checks on update are kept; only "JSON" is replaced with the
            // serialized string.
            if (document.getProperties() != null) {
                mapObject.putAll(document.getProperties());
            }
            mapObject.put("JSON", gson.toJson(persistence));
            document.putProperties(mapObject);
        } catch (Exception err) {
            // Failures are only logged; persistence is returned either way, so the caller cannot
            // tell whether it was stored.
            Log.d("Err", err.toString());
        }
        return persistence;
    }

    public static <T> T readDataBaseLandingPage(Class<T> element, Document document, GSONUtils.BelsaNiaSerializeGSON... serializerAddition) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        if (serializerAddition != null){
            for (GSONUtils.BelsaNiaSerializeGSON serializer : serializerAddition){
                gsonBuilder.registerTypeAdapter(serializer.getType(), serializer);
            }
        }

        Gson gson = gsonBuilder.create();

        Map<String, Object> mapObject = document.getProperties();

        // The stored value is turned back into text with toString and parsed as element; with no
        // "JSON" key the result is null.
        Object data = mapObject.get("JSON");
        T newObject = null;

        if (data != null) {
            newObject = gson.fromJson(data.toString(), element);
        }
        return newObject;
    }

    public static <T> T saveOrUpdateOrReturn(Database database, Class<T> elementClass, T element, String idDocument, GSONUtils.BelsaNiaSerializeGSON... serializerAddition){
        Document doc = database.getDocument(idDocument);

        // A null element selects reading and returns the stored object; otherwise element is
        // written and returned as passed in.
        if (element == null){
            return readDataBaseLandingPage(elementClass, doc, serializerAddition);
        } else {
            return updateObjectDataBase(element, doc, serializerAddition);
        }
    }

    public static ErrorApiGson genericRetrofitError(RetrofitError error) throws ErrorApiGson{
        // This form never returns normally: it always throws.
        return genericRetrofitError(error, true);
    }

    public static ErrorApiGson genericRetrofitError(RetrofitError error, boolean isThrowable) throws ErrorApiGson{

        // With an HTTP response, the body is parsed as ErrorApiGson and given setError(false). A
        // body that parses to null, or no response at all, yields a generic error with code
        // "COD-1" and flag true. isThrowable decides whether the result is thrown or returned.
        if (error.getResponse() != null) {
            ErrorApiGson apiError  = (ErrorApiGson) error.getBodyAs(ErrorApiGson.class);
            if (apiError != null) {
                apiError.setError(false);
            } else {
                apiError = new ErrorApiGson(true, "COD-1", "Not handle error");
            }
            if (isThrowable){
                throw apiError;
            } else {
                return apiError;
            }

        } else {
            if (isThrowable) {
                throw new ErrorApiGson(true, "COD-1", "Not handle error");
            } else {
                return new ErrorApiGson(true, "COD-1", "Not handle error");
            }
        }
    }

    public static boolean genericError(LinkedTreeMap resultMap) throws ErrorApiGson {
        boolean isError = false;
        // The code is compared as the string "200". Any other value throws ErrorApiGson built from
        // the status, code and message entries, so reaching the return means success, and the
        // result is false.
        if(!resultMap.get("code").equals("200")){
            throw new ErrorApiGson(resultMap.get("status").toString(),
                    resultMap.get("code").toString(), resultMap.get("message").toString());
        }
        return isError;
    }
}
