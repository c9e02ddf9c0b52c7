/*
 * Reads a stored sample from Couchbase Lite: the document whose ID is the given name holds its
 * data as a JSON string, which Gson turns into a typed list.
 */
package com.belsania.lab4physics.integration.dao.counch;

import com.couchbase.lite.Database;
import com.couchbase.lite.Document;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belsania.lab4physics.integration.interfaces.IDataSampleDAO;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class DataSampleCouchDAO implements IDataSampleDAO {

    private final Database mDB;

    public DataSampleCouchDAO(Database database) {
        mDB = database;
    }

    @Override
    public <T> List<T> loadValueList(String fileSample, Type type) {

        Document documentSample = mDB.getDocument(fileSample);
        Map<String, Object> mapSample = documentSample.getProperties();

        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();

        // The document must carry a "JSON" property; its string form is what Gson parses, so type
        // should describe a List of the wanted element.
        String stringSample = mapSample.get("JSON").toString();
        return gson.fromJson(stringSample, type);
    }
}
