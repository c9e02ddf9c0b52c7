/*
 * Stores samples in a Couchbase Lite database as documents whose "JSON" property holds a Gson
 * string. A sample document keeps the ids of two side documents, one with its information and one
 * with its value list, so saving writes those two first and deleting removes them along with the
 * sample. A separate document per associated object (a tool) holds a JSON array of sample ids,
 * which the add and delete helpers keep in step with the sample documents. Two static maps, shared
 * by every instance, cache built samples by id and id lists by associated object. Some methods go
 * through the injected database and others through Lab4BC's database.
 */
package com.belsania.lab4physics.integration.dao.counch;

import android.util.Log;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.Document;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.utils.DAOUtils;
import com.belsania.lab4physics.integration.interfaces.ISampleDAO;
import com.belsania.lab4physics.integration.model.gson.InformationGson;
import com.belsania.lab4physics.integration.model.gson.SampleGson;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.interfaces.IValue;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.Information;
import com.belsania.lab4physics.integration.model.vo.Sample;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SampleCouchDAO implements ISampleDAO {

    private final static String prefix = "smpl-";
    /**
     * Injected database, used by the list, getSample, update and associated-object methods;
     * loadSample, loadInformation, the first saveSample, the side-document helpers and
     * deleteSample(Sample) fetch Lab4BC.getInstance().getDataBase() instead.
     */
    private final Database mDB;
    // Cache de los posibles objetos que harian referencia a ella.
    private static HashMap<String,ISample> mCacheObject = new HashMap<>();
    // Cache por cada objeto con sus posibles sample, potencial relacion id de la tool,-> listas de ids de samples de cada tool;
    private static HashMap<String,ArrayList<String>> mCacheIdSampleListOfAsociateObject =  new  HashMap<>();

    public SampleCouchDAO(Database database) {
        mDB = database;
    }

    @Override
    public List<ISample> loadListSample(String idTool, Class classSample) {
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson yields a list of String rather than raw objects.
        Type listIdSample = new TypeToken<ArrayList<String>>() {
        }.getType();
        Gson gson = new Gson();

        List<ISample> res = new ArrayList<>();

        // The tool's id list lives under the key built by DAOUtils.generateDocument(idTool), not
        // under the raw tool id that getIdSampleListOfAsociateObject reads.
        Document document = mDB.getDocument(DAOUtils.generateDocument(idTool));
        Map<String, Object> maps = document.getProperties();
        // A document with no stored properties means nothing was ever saved for this tool, so an
        // empty list is returned.
        if (maps == null) {
            return res;
        }
        String listSamplesToolSample = maps.get("JSON").toString();
        List<String> listIds = gson.fromJson(listSamplesToolSample, listIdSample);
        // Each id is read through loadSample, which skips mCacheObject, so every call rebuilds
        // fresh sample objects in stored order.
        for (String idSample : listIds) {
            ISample iSample = ElementVO2.buildSample(classSample, idSample, loadSample(idSample));
            res.add(iSample);
        }
        return res;
    }


    /**
     * Reads one sample document and parses its "JSON" string; the EToolType deserializer is
     * registered because that enum field is written by a matching custom serializer.
     */
    public SampleGson loadSample(String identifier) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(EToolType.class, new SampleGson.TypeMeasureDeserializer());

        Gson gson = gsonBuilder.create();

        Database database = Lab4BC.getInstance().getDataBase();
        Document document = database.getDocument(identifier);
        Map<String, Object> maps = document.getProperties();

        String stringSample = maps.get("JSON").toString();
        SampleGson sG = gson.fromJson(stringSample, SampleGson.class);
        return sG;

    }


    @Override
    public void deleteSample(Sample sample) {

        Database database = Lab4BC.getInstance().getDataBase();

        try {

            // Side documents go first, then the sample document; any exception ends the sequence,
            // is only logged, and nothing is removed from the caches.
            deleteValueList(sample.getIdentifierValueList());
            deleteInfo(sample.getIdentifierInfo());
            Document sampleToDelete = database.getDocument(sample.getIdentifier());
            sampleToDelete.delete();

        } catch (Exception e) {
            Log.d("Error on delete sample", e.toString());
        }
    }

    @Override
    public void updateNameSample(ISample isample) {

        // Rewrites only the information side document; the sample document keeps just its id, so
        // it needs no change.
        InformationGson info = new InformationGson(isample.getInformation());

        Document document = mDB.getDocument(isample.getIdentifierInfo());
        Map<String, Object> mapDocument = new HashMap<>();
        Gson gson = new  Gson();
        // Copying the existing properties carries the current revision metadata, so putProperties
        // treats the write as an update; only "JSON" is then replaced.
        mapDocument.putAll(document.getProperties());

        String jsonString = gson.toJson(info);
        mapDocument.put("JSON", jsonString);
        try {
            document.putProperties(mapDocument);
        } catch (Exception e) {
            Log.d("Err", e.toString());
        }
    }

    /**
     * Deletes the value-list side document; failures are logged and swallowed, so callers cannot
     * tell whether it happened.
     */
    public void deleteValueList(String fileValueListSample) {

        try {
            Database database = Lab4BC.getInstance().getDataBase();
            Document document = database.getDocument(fileValueListSample);

            document.delete();
        } catch (Exception e) {
            Log.d("Err", e.toString());
        }
    }

    public void deleteInfo(String identifierInfo) {

        try {
            Database database = Lab4BC.getInstance().getDataBase();
            Document document = database.getDocument(identifierInfo);
            document.delete();
        } catch (Exception e) {
            Log.d("Err", e.toString());
        }

    }

    /**
     * Writes the value list and information first, then a new sample document with a
     * database-generated id that refers to both, and caches the sample.
     */
    @Override
    public <T extends IValue> void saveSample(ISample isample, Class<T> clazz) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        Database database = Lab4BC.getInstance().getDataBase();
        Document document = database.createDocument();
        Map<String, Object> mapDocument = new HashMap<>();

        gsonBuilder.registerTypeAdapter(EToolType.class, new SampleGson.TypeMeasureSerializer());

        Gson gson = gsonBuilder.create();

        // The side documents must exist before the SampleGson is built because their generated ids
        // are stored inside it.
        String valueList = saveListValue(isample.getValueList());
        String infoSaved = saveSampleInfo(isample.getInformation());

        SampleGson sampleGson = new SampleGson(infoSaved, valueList, isample);

        String jsonString = gson.toJson(sampleGson);
        mapDocument.put("JSON", jsonString);
        try {
            document.putProperties(mapDocument);
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        // The id is read from the document after the write; a failed write is only printed, not
        // rethrown, before the identifiers are assigned.
        isample.setIdentifier(document.getId(), infoSaved, valueList);


        // Agregar a la cache para no tener que consultar los datos tan seguido.
        mCacheObject.put(isample.getIdentifier(), isample);
    }


    /**
     * Serializes the whole list as one JSON array into a new document and returns its generated
     * id; an empty list is stored as "[]".
     */
    public <T extends IValue> String saveListValue(List<T> value) {

        Database database = Lab4BC.getInstance().getDataBase();
        Document document = database.createDocument();
        Gson gson = new Gson();
        Map<String, Object> mapDocument = new HashMap<>();

        String jsonString = gson.toJson(value);
        mapDocument.put("JSON", jsonString);

        try {
            document.putProperties(mapDocument);
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return document.getId();
    }


    /**
     * Wraps the information in InformationGson, stores it in a new document and returns that
     * document's generated id for the sample to reference.
     */
    public String saveSampleInfo(Information info) {


        Database database = Lab4BC.getInstance().getDataBase();
        Document document = database.createDocument();
        Gson gson = new Gson();
        Map<String, Object> mapDocument = new HashMap<>();

        InformationGson infoGson = new InformationGson(info);

        String jsonString = gson.toJson(infoGson);
        mapDocument.put("JSON", jsonString);

        try {
            document.putProperties(mapDocument);
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }

        return document.getId();
    }

    @Override
    public InformationGson loadInformation(String identInfo) {

        InformationGson i;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(EToolType.class, new SampleGson.TypeMeasureDeserializer());

        Gson gson = gsonBuilder.create();

        Database database = Lab4BC.getInstance().getDataBase();
        Document document = database.getDocument(identInfo);
        Map<String, Object> maps = document.getProperties();

        String stringInfo = maps.get("JSON").toString();
        i = gson.fromJson(stringInfo, InformationGson.class);
        return i;

    }

    @Override
    public void saveListSample(String idToolSample, List<ISample> sampleList) {


        // Ids are gathered in list order, so the stored array mirrors sampleList's order.
        List<String> listIdSample = new ArrayList<>();
        Gson gson = new Gson();
        for (ISample sample : sampleList) {
            listIdSample.add(sample.getIdentifier());
        }

        Document document = mDB.getDocument(DAOUtils.generateDocument(idToolSample));
        // Document not created yet
        if (document == null) {
            Document newDocument = mDB.createDocument();
            try {
                Map<String, Object> mapToDB = new HashMap<>();
                mapToDB.put("JSON", gson.toJson(listIdSample));
                newDocument.putProperties(mapToDB);
            } catch (CouchbaseLiteException e) {
                e.printStackTrace();
            }
        } else {
            // Existing properties, including the revision, are copied and "JSON" is overwritten,
            // so the stored id list is replaced as a whole, not merged.
            try {
                Map<String, Object> mapToDB = new HashMap<>();
                if (document.getProperties() != null) {
                    mapToDB.putAll(document.getProperties());
                }
                mapToDB.put("JSON", gson.toJson(listIdSample));
                document.putProperties(mapToDB);
            } catch (CouchbaseLiteException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public ISample getSample(String idSample, Class sampleClass) {

        ISample isample = null;
        // A null id yields a fresh default sample from Sample.buildSample, with no database read.
        if (idSample == null) {
            isample = Sample.buildSample(sampleClass);

        } else {
            // A cache hit returns the same instance stored earlier, so changes made by one caller
            // are seen by later callers.
            if (mCacheObject.containsKey(idSample)) {
                return mCacheObject.get(idSample);
            }
            Document document = mDB.getDocument(idSample);
            Map<String, Object> mapDocument = document.getProperties();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(EToolType.class, new SampleGson.TypeMeasureDeserializer());

            Gson gson = gsonBuilder.create();
            if (mapDocument != null) {
                String strSample = mapDocument.get("JSON").toString();
                SampleGson sampleGson = gson.fromJson(strSample, SampleGson.class);
                isample = Sample.buildSample(sampleClass, idSample, sampleGson);

            } else {
                isample = Sample.buildSample(sampleClass);
            }
        }

        // The sample is cached under the identifier it reports, which for a default sample may
        // differ from idSample.
        mCacheObject.put(isample.getIdentifier(),isample);
        return isample;
    }

    @Override
    public ArrayList<ISample> getSampleListOfAsociateObject(String idAsociateObject, Class sampleClass) {
        // Each id goes through getSample, so cached samples are reused and missing ones become
        // default samples.
        ArrayList<String> sampleList = getIdSampleListOfAsociateObject(idAsociateObject);
        ArrayList<ISample> res = new ArrayList<>();
        for (String idSample : sampleList) {
            res.add(getSample(idSample, sampleClass));
        }
        return res;
    }

    /**
     * Returns the associated object's id list; a cached list is returned as the same instance, so
     * a caller that alters it also alters the cache.
     */
    public ArrayList<String> getIdSampleListOfAsociateObject(String idObject) {
        if (idObject == null) {
            throw new IllegalArgumentException("Not id of objectAsociate");
        }


        if (mCacheIdSampleListOfAsociateObject.containsKey(idObject)) {
            return mCacheIdSampleListOfAsociateObject.get(idObject);
        }



        Document document = mDB.getDocument(idObject);
        Map<String, Object> mapDocument = document.getProperties();

        Type listIdSample = new TypeToken<ArrayList<String>>() {
        }.getType();
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        ArrayList<String> res;

        // For a stored "JSON" of ["s1","s2"], the result is a two-element list; with no properties
        // an empty list is cached, and later calls return it without reading again.
        if (mapDocument != null) {
            String strSampleList = mapDocument.get("JSON").toString();
            res = gson.fromJson(strSampleList, listIdSample);
        } else {
            res = new ArrayList<String>();
        }
        mCacheIdSampleListOfAsociateObject.put(idObject,res);
        return res;
    }

    /**
     * Appends one sample id to the associated object's stored list and cache; for stored ["a","b"]
     * and idSample "c" the result is ["a","b","c"], and an id already present is added again.
     */
    public void addSampleToListSample(String idToolSample, String idSample) {
        Document document = mDB.getDocument(idToolSample);
        Map<String, Object> mapDocument = document.getProperties();

        Type listIdSample = new TypeToken<ArrayList<String>>() {
        }.getType();
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();

        ArrayList<String> res;

        if (mapDocument != null) {
            String strSampleList = mapDocument.get("JSON").toString();
            res = gson.fromJson(strSampleList, listIdSample);
            res.add(idSample);
        } else {
            res = new ArrayList<>();
            res.add(idSample);

        }

        Map<String, Object> objectFromDocument = new HashMap<>();

        if (mapDocument != null) {
            objectFromDocument.putAll(mapDocument);
        }

        // The cache entry is replaced by the freshly parsed list before the write, so it reflects
        // the new id even if putProperties then fails.
        mCacheIdSampleListOfAsociateObject.put(idToolSample,res); // Añadir a la cache los samples.

        String stringList = gson.toJson(res);
        objectFromDocument.put("JSON", stringList);

        try {
            document.putProperties(objectFromDocument);
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes one sample id from the stored list; ArrayList.remove drops only the first match, so
     * ["a","b","a"] minus "a" becomes ["b","a"].
     */
    public void deleteSampleToListSample(String idToolSample, String idSample) {
        Document document = mDB.getDocument(idToolSample);
        Map<String, Object> mapDocument = document.getProperties();

        Type listIdSample = new TypeToken<ArrayList<String>>() {
        }.getType();
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();

        ArrayList<String> res;

        if (mapDocument != null) {
            String strSampleList = mapDocument.get("JSON").toString();
            res = gson.fromJson(strSampleList, listIdSample);
            res.remove(idSample);

            // Both caches are purged only when the document had properties; with none, an empty
            // list is written and the caches are left alone.
            mCacheObject.remove(idSample); // borrar de la cache la reliación.
            // The cached list is edited in place rather than replaced, so any holder of that
            // instance sees the removal.
            ArrayList<String> cachedIds = mCacheIdSampleListOfAsociateObject.get(idToolSample);
            if (cachedIds != null) {
                cachedIds.remove(idSample); // Borrar de la cache de que tool tiene x idSample.
            }


        } else {
            res = new ArrayList<String>();
        }

        Map<String, Object> objectFromDocument = new HashMap<>();

        if (mapDocument != null) {
            objectFromDocument.putAll(mapDocument);
        }

        String stringList = gson.toJson(res);
        objectFromDocument.put("JSON", stringList);

        try {
            document.putProperties(objectFromDocument);
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the sample a random UUID, stores it under that id, then links it to the associated
     * object and caches it.
     */
    @Override
    public <T extends IValue> void saveSample(String idObjectAsociate, ISample isample, Class<T> typeValueList) {

        isample.setIdentifier(UUID.randomUUID().toString());

        Database database = mDB;
        // getDocument with the new UUID yields a document under that id, so document.getId() below
        // returns the same value.
        Document document = database.getDocument(isample.getIdentifier());
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        Map<String, Object> mapDocument = new HashMap<>();

        // Side documents are written before the sample document because their generated ids go
        // into SampleGson.
        String valueList = saveListValue(isample.getValueList());
        String infoSaved = saveSampleInfo(isample.getInformation());

        SampleGson sampleGson = new SampleGson(infoSaved, valueList, isample);

        String jsonString = gson.toJson(sampleGson);
        mapDocument.put("JSON", jsonString);
        try {
            document.putProperties(mapDocument);
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        String idSample = document.getId();
        isample.setIdentifier(idSample, infoSaved, valueList);
        // Registering the id through addSampleToListSample also refreshes the id-list cache for
        // idObjectAsociate.
        addSampleToListSample(idObjectAsociate, idSample );

        // Añadir a la cache
        mCacheObject.put(isample.getIdentifier(), isample);

    }

    @Override
    public void deleteSample(String idAsociateTool, ISample sample) {

        Database database = mDB;

        try {
            // The order is value list, information, association entry and caches, then the sample
            // document; an exception stops the remaining steps and is only logged.
            deleteValueList(sample.getIdentifierValueList());
            deleteInfo(sample.getIdentifierInfo());
            deleteSampleToListSample(idAsociateTool, sample.getIdentifier());
            Document sampleToDelete = database.getDocument(sample.getIdentifier());
            sampleToDelete.delete();

        } catch (Exception e) {
            Log.d("Error on delete sample", e.toString());
        }

    }

    /**
     * Overwrites both side documents in place, keeping their ids and revisions, so the sample
     * document needs no change.
     */
    @Override
    public void updateSample(ISample isample) {

        InformationGson info = new InformationGson(isample.getInformation());

        Document document = mDB.getDocument(isample.getIdentifierInfo());
        Document valueDocument = mDB.getDocument(isample.getIdentifierValueList());
        Map<String, Object> mapInfoDocument = new HashMap<>();
        Map<String, Object> mapValueDocument = new HashMap<>();

        Gson gson = new  Gson();
        // Existing properties are copied so each putProperties is an update; if the first write
        // throws, the value document is not written.
        mapInfoDocument.putAll(document.getProperties());
        mapValueDocument.putAll(valueDocument.getProperties());
        String jsonString = gson.toJson(info);
        mapInfoDocument.put("JSON", jsonString);
        mapValueDocument.put("JSON", gson.toJson(isample.getValueList()));
        try {
            document.putProperties(mapInfoDocument);
            valueDocument.putProperties(mapValueDocument);
        } catch (Exception e) {
            Log.d("Err", e.toString());
        }
    }
}
