/*
 * Persists experiment samples in a local Couchbase Lite database and talks to a remote API through
 * Retrofit. Each stored record keeps its payload as a JSON string under the "JSON" property. A
 * sample is split across three documents, for its value list, its information and the sample
 * itself, which refer to each other by document id. A per-element list document holds sample ids,
 * and its id is cached in a small file on external storage. Nested serializer classes convert
 * enums and files to and from JSON for the Gson instances used elsewhere.
 */
package com.belsania.lab4physics.integration.dao.common;

import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Document;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.DAOUtils;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.integration.model.gson.CategoryGson;
import com.belsania.lab4physics.integration.model.gson.CommercialGson;
import com.belsania.lab4physics.integration.model.gson.ElementGson;
import com.belsania.lab4physics.integration.model.gson.EmailGson;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.gson.ExperimentGson;
import com.belsania.lab4physics.integration.model.gson.InformationGson;
import com.belsania.lab4physics.integration.model.gson.SampleGson;
import com.belsania.lab4physics.integration.model.gson.StepGson;
import com.belsania.lab4physics.integration.model.gson.ToolGson;
import com.belsania.lab4physics.integration.model.gson.UserGson;
import com.belsania.lab4physics.integration.model.gson.VersionApiGson;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.interfaces.IValue;
import com.belsania.lab4physics.integration.model.vo.Accounts;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.EType;
import com.belsania.lab4physics.integration.model.vo.Element;
import com.belsania.lab4physics.integration.model.vo.Information;
import com.belsania.lab4physics.integration.model.vo.Sample;
import com.belsania.lab4physics.integration.model.vo.User;
import com.belsania.lab4physics.integration.model.vo2.IElementVO2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;

/**
 * Base DAO for the IDAO interface, giving local storage and a few network calls. Subclasses can
 * override the methods that only return null or false here.
 */
public abstract class DaoAbstract implements IDAO {

    public static final String FILE_NAME_LIST_SAMPLE = "data01";

    /**
     * Key passed to DAOUtils.generateDocument to get the fixed document id under which the single
     * account record lives.
     */
    private static final String TAG_ACCOUNT = "BTZ_XD";
    private Context context;
    private String language;
    private static final String NO_PARAMETER = "Faltan campos obligatorios.";
    private static final String NO_VALID_REGISTER = "credenciales no validas";
    private static final String READY_REGISTER = "Usuario ya registrado";

    /**
     * Endpoint root for every Retrofit call below. It stays empty until setUriApi is called, so
     * network calls made before that cannot reach a server and return null through their catch
     * blocks.
     */
    private String uriApi="";

    public DaoAbstract(Context context) {
        this.context = context;
        // Relaxes StrictMode for the constructing thread so the file reads and writes and the
        // blocking Retrofit calls in this class do not trigger StrictMode penalties there.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

    }

    @Override
    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public void setURI(String uri) {
    }


    public String getId(IElementVO2 el) {
        return getId(el.getId());
    }

    /**
     * Maps a path to the id of its sample-list document, caching that id in a file so the same
     * path returns the same document later. The result is "" when the storage check fails or when
     * an exception is thrown before an id is read or created.
     */
    public String getId(String path){
        String id="";
        // Storage is touched only when bit 1 of the card status passes Lab4BC.assertionBits.
        // Otherwise no file or document is read or created.
        if(Lab4BC.assertionBits(Lab4BC.checkStatusSDCard(), (byte) 1)) {
            // The file name is the sanitized path, so "a/b:c" becomes the file "a b c" in the data
            // directory.
            File file = new File(Lab4BC.getInstance().getDataDirectory() + "/" + toValidFileName(path));

            if (file.exists()) {

                try {
                    BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));

                    // The cached id is the file's first line. Any later lines are ignored.
                    id = br.readLine();


                    br.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }


            } else {
                try {
                    // First use for this path: create an empty list document and remember its id.
                    final Document document = Lab4BC.getInstance().getDataBase().createDocument();

                    Map<String, Object> params = new HashMap<>();

                    // The initial value is an empty list object, not a JSON string.
                    // loadListSampleId relies on its toString() being "[]", which Gson parses to
                    // an empty list.
                    params.put("JSON", new ArrayList<String>());

                    document.putProperties(params);

                    id = document.getId();

                    // The document is created before the file is written. If the write fails, the
                    // id is still returned, but the next call finds no file and creates another
                    // document.
                    BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));

                    bw.write(id);

                    bw.close();


                } catch (IOException e) {
                    e.printStackTrace();
                } catch (CouchbaseLiteException e) {
                    e.printStackTrace();
                }
            }

        }
        return id;
    }

    @Override
    public List<String> loadListSampleId(Element e) {
        // Resolves the list document through getId(IElementVO2) and parses its "JSON" property as
        // a list of sample ids. This works whether saveSampleList or updateSampleList stored a
        // JSON string or getId stored an empty list.
        com.couchbase.lite.Document document = Lab4BC.getInstance().getDataBase().getDocument(getId(e));
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        List<String> listSample = new ArrayList<>();
        listSample = new Gson().fromJson(document.getProperties().get("JSON").toString(), listType);
        return listSample;
    }

    @Override
    public SampleGson loadSample(String identifier) {
        // Uses the EToolType deserializer that pairs with the TypeMeasureSerializer registered in
        // saveSample, so tool types read back in the same form they were written.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(EToolType.class, new SampleGson.TypeMeasureDeserializer())
                .create();

        com.couchbase.lite.Document document = Lab4BC.getInstance().getDataBase().getDocument(identifier);

        return gson.fromJson(document.getProperties().get("JSON").toString(), SampleGson.class);

    }

    @Override
    public InformationGson loadInformation(String identifier) {

        Gson gson = new GsonBuilder().create();

        com.couchbase.lite.Document document = Lab4BC.getInstance().getDataBase().getDocument(identifier);

        return gson.fromJson(document.getProperties().get("JSON").toString(), InformationGson.class);
    }

    @Override
    public <T> List<T> loadValueList(String identifier, Type valueType) {

        Gson gson = new GsonBuilder().create();

        com.couchbase.lite.Document document = Lab4BC.getInstance().getDataBase().getDocument(identifier);

        return gson.fromJson(document.getProperties().get("JSON").toString(), valueType);
    }

    /**
     * Replaces each of the characters : \ / * " ? | < > ' with a space. The length stays the same,
     * and other characters, including spaces, are left unchanged.
     */
    public static String toValidFileName(String string) {
        return string.replaceAll("[:\\\\/*\"?|<>']", " ");
    }


    @Override
    public String saveSampleList(List<ISample> iSamples) {

        List<String> listSample = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        Gson gson = new Gson();

        for (ISample sample : iSamples)
            listSample.add(sample.getIdentifier());

        params.put("JSON", gson.toJson(listSample));

        com.couchbase.lite.Document document = Lab4BC.getInstance().getDataBase().createDocument();

        try {
            document.putProperties(params);
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }

        return document.getId();
    }

    @Override
    public <T extends IValue> void saveSample(ISample sample, Class<T> valueClass) {

        GsonBuilder gsonBuilder = new GsonBuilder();

        com.couchbase.lite.Document document = Lab4BC.getInstance().getDataBase().createDocument();

        Map<String, Object> params = new HashMap<>();

        gsonBuilder.registerTypeAdapter(EToolType.class, new SampleGson.TypeMeasureSerializer());

        Gson gson = gsonBuilder.create();

        String idListSample = saveListValue(sample.getValueList());

        String idInfoSample = saveSampleInfo(sample.getInformation());

        SampleGson sampleGson = new SampleGson(idInfoSample, idListSample, sample);

        String json = gson.toJson(sampleGson);

        params.put("JSON", json);

        try {
            // On failure the exception is only printed. The sample still receives the id of the
            // new document, whose properties were not saved.
            document.putProperties(params);
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }

        sample.setIdentifier(document.getId(), idInfoSample, idListSample);
    }

    @Override
    public String saveSampleInfo(Information information) {

        com.couchbase.lite.Document document = Lab4BC.getInstance().getDataBase().createDocument();

        Gson gson = new Gson();

        Map<String, Object> params = new HashMap<>();

        params.put("JSON", gson.toJson(new InformationGson(information)));

        try {
            document.putProperties(params);
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }

        return document.getId();
    }

    @Override
    public <T extends IValue> String saveListValue(List<T> valueList) {

        com.couchbase.lite.Document document = Lab4BC.getInstance().getDataBase().createDocument();

        Gson gson = new Gson();

        Map<String, Object> params = new HashMap<>();

        String json = gson.toJson(valueList);

        params.put("JSON", json);

        try {
            document.putProperties(params);
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }

        return document.getId();
    }


    @Override
    public void updateSampleList(String idDocument, List<ISample> iSamples) {

        List<String> listSample = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        Gson gson = new Gson();

        for (ISample sample : iSamples)
            listSample.add(sample.getIdentifier());

        Document document = Lab4BC.getInstance().getDataBase().getDocument(idDocument);
        // Copying the current properties, including Couchbase Lite's revision entry, lets
        // putProperties update the existing revision instead of being rejected as a conflict.
        params.putAll(document.getProperties());
        params.put("JSON", gson.toJson(listSample));

        try {
            document.putProperties(params);
        } catch (CouchbaseLiteException e) {
            Log.d("Bruno", e.getCBLStatus().toString());
            e.printStackTrace();
        }
    }

    @Override
    public void deleteSample(Sample sample) {
        Lab4BC.getInstance().getDataBase();

    }

    @Override
    public void deleteInfo(String idDocument) {

        try {
            Document document = Lab4BC.getInstance().getDataBase().getDocument(idDocument);

            document.delete();

        } catch (Exception e) {
            Log.d("Err", e.toString());
        }
    }

    @Override
    public void deleteValueList(String idDocument) {
        try {
            Document document = Lab4BC.getInstance().getDataBase().getDocument(idDocument);

            document.delete();
        } catch (Exception e) {
            Log.d("Err", e.toString());
        }
    }

    @Override
    public void updateNameSample(Sample sample) {


        InformationGson informationGson = new InformationGson(sample.getInformation());

        Document document = Lab4BC.getInstance().getDataBase().getDocument(sample.getIdentifierInfo());
        Map<String, Object> params = new HashMap<>();

        Gson gson = new Gson();

        // Existing properties are carried over so the revision stays current for putProperties.
        // Only "JSON" is replaced.
        params.putAll(document.getProperties());

        params.put("JSON", gson.toJson(informationGson));

        try {
            document.putProperties(params);

        } catch (Exception e) {
            Log.d("Err", e.toString());
        }

    }


    @Deprecated
    public static class ESubTypeDeserializerV2 implements JsonDeserializer<EToolType> {

        @Override
        public EToolType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            for (EToolType type : EToolType.values()) {
                if (type.getId().equals(json.getAsString()))
                    return type;
            }

            return EToolType.EMPTY;
        }
    }

    /**
     * Upper-cases the JSON string and looks up the constant with that exact name, so "abc"
     * resolves to ABC. A string that names no constant makes Enum.valueOf throw
     * IllegalArgumentException.
     */
    public static class ESubTypeDeserializer implements JsonDeserializer<EToolType> {

        @Override
        public EToolType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return EToolType.valueOf(json.getAsString().toUpperCase());
        }
    }

    /**
     * Case-insensitive lookup by constant name, the same as ESubTypeDeserializer. Unknown names
     * throw from Enum.valueOf.
     */
    public static class ETypeDeserializer implements JsonDeserializer<EType> {

        @Override
        public EType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return EType.valueOf(json.getAsString().toUpperCase());
        }
    }

    /**
     * Writes the constant's toString(). ETypeDeserializer reads that text back only when,
     * upper-cased, it is a constant name.
     */
    public static class ETypeSerializer implements JsonSerializer<EType> {

        @Override
        public JsonElement serialize(EType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.toString());
        }
    }

    /**
     * Writes toString() for tool types. This only round-trips through ESubTypeDeserializer when
     * that text, upper-cased, is a constant name, and through ESubTypeDeserializerV2 when it
     * equals getId().
     */
    public static class ESubTypeSerialize implements JsonSerializer<EToolType> {

        @Override
        public JsonElement serialize(EToolType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.toString());
        }
    }

    /**
     * Stores a File as its absolute path. EFileDeserializerV2 reads that form back.
     */
    public static class EFileSerialize implements JsonSerializer<File> {

        public EFileSerialize() {
        }

        @Override
        public JsonElement serialize(File file, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(file.getAbsolutePath());
        }
    }

    /**
     * Passes the JSON string to Utils.saveBase64ToImageCache and returns the File that method
     * produces, instead of treating the string as a path.
     */
    public static class EFileDeserializer implements JsonDeserializer<File> {
        @Override
        public File deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return Utils.saveBase64ToImageCache(json.getAsString());
        }
    }

    /**
     * Treats the JSON string as a file path, reversing EFileSerialize. Nothing checks that the
     * file exists.
     */
    public static class EFileDeserializerV2 implements JsonDeserializer<File> {
        @Override
        public File deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return new File(json.getAsString());
        }
    }

    /**
     * Same as EFileDeserializer, but the File is produced inside the directory given at
     * construction.
     */
    public static class EFileDeserializerToDirectory implements JsonDeserializer<File> {
        private File mDirectory;


        public EFileDeserializerToDirectory(File directory) {
            mDirectory = directory;
        }

        @Override
        public File deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            return Utils.saveBase64ToImageDirectory(json.getAsString(), mDirectory);
        }
    }


    ///Retrofits
    interface CloudRegisterUser {
        /**
         * Sends the user object as a JSON request body. Retrofit's converter maps the response
         * onto a generic LinkedTreeMap.
         */
        @Headers("Content-Type: application/json")
        @POST("/api/register")
        LinkedTreeMap register(@Body UserGson userCloud);
    }


    /**
     * Synchronous call: version() blocks the calling thread until the response is parsed into
     * VersionApiGson.
     */
    interface CloudVersionApi {
        @GET("/version")
        VersionApiGson version();
    }

    /**
     * Form-encoded call: the user, already turned into a JSON string, goes in the single form
     * field "json".
     */
    interface CloudUserTrial {
        @FormUrlEncoded
        @POST("/user_trial")
        ErrorApiGson userTrial(@Field("json") String user);
    }

    /**
     * Reuses the method name userTrial, but it posts to the user_to_premium path with the email
     * payload in the same "json" field.
     */
    interface CloudEmailTrial {
        @FormUrlEncoded
        @POST("/user_to_premium")
        ErrorApiGson userTrial(@Field("json") String email);
    }

    @Override
    public String forgotPassword(String email) {
        return null;
    }

    @Override
    public String getId(Element el) {return null;}


    @Override
    public User getInfoUser(String user) {
        return null;
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public ErrorApiGson isRegisterUser(User mUser) {
        return null;
    }

    @Override
    public ArrayList<CategoryGson> loadAllCategory() {return null;}

    @Override
    public CommercialGson loadCommercial(Integer settings) {return null;}

    @Override
    public ElementGson loadElement(Integer language) {return null;}

    @Override
    public ExperimentGson loadExperiment(Integer id) {return null;}

    @Override
    public List<ISample> loadListSample(IElementVO2 element) {return null;}

    @Override
    public StepGson loadSteps(String code) {
        return null;
    }

    @Override
    public ToolGson loadTool(Integer settings) {return null;}


    @Override
    public ErrorApiGson registerUser(User mUser) {
        return null;
    }

    @Override
    public ErrorApiGson sendCode(String code, String codeAlpha) {
        return null;
    }

    @Override
    public void setUriApi(String uriApi) {
        this.uriApi=uriApi;
    }

    /**
     * Builds a new RestAdapter for each call against uriApi, converting with the same Gson that
     * serializes the user. It blocks until the server answers. Any failure, whether network,
     * endpoint or parsing, is printed and produces null.
     */
    @Override
    public ErrorApiGson sendUser(User mUser) {
        Gson gson=new GsonBuilder().create();
        ErrorApiGson error=null;
        try {
             error = new RestAdapter.Builder()
                    .setEndpoint(uriApi)
                        .setConverter(new GsonConverter(gson))
                        .build()
                .create(CloudUserTrial.class)
                .userTrial(gson.toJson(new UserGson(mUser)));

        }catch (Exception ignore){ignore.printStackTrace();}
        return error;
    }

    @Override
    public VersionApiGson getVersionApi() {
        Gson gson=new GsonBuilder().create();
        VersionApiGson versionGson=null;
        try {
            versionGson = new RestAdapter.Builder()
                    .setEndpoint(uriApi)
                    .setConverter(new GsonConverter(gson))
                    .build()
                    .create(CloudVersionApi.class)
                    .version();

        }catch (Exception ignore){ignore.printStackTrace();}
        return versionGson;
    }


    @Override
    public boolean isOnline() {
        return Lab4BCv2.getInstance().getOnline();
    }

    @Override
    public ErrorApiGson sendEmail(String email,String lang) {

        Gson gson=new GsonBuilder().create();
        ErrorApiGson error=null;
        try {
            error = new RestAdapter.Builder()
                    .setEndpoint(uriApi)
                    .setConverter(new GsonConverter(gson))
                    .build()
                    .create(CloudEmailTrial.class)
                    .userTrial(gson.toJson(new EmailGson(email,lang)));

        }catch (Exception ignore){ignore.printStackTrace();}
        return error;
    }

    @Override
    public Accounts getAccount() {

        Accounts accounts;

        try {

            Gson gson = new GsonBuilder().create();
            Document document = Lab4BC.getInstance().getDataBase().getDocument(DAOUtils.generateDocument(TAG_ACCOUNT));

            accounts = new Accounts(User.build(gson.fromJson(document.getProperties().get("JSON").toString(), UserGson.class)));
        }catch (JsonSyntaxException e){
            e.printStackTrace();
            accounts = new Accounts(new User());
        }
        return accounts;
    }

    @Override
    public void saveAccount(Accounts accounts) {
        Map<String, Object> params = new HashMap<>();

        Gson gson = new Gson();
        Document document = Lab4BC.getInstance().getDataBase().getDocument(DAOUtils.generateDocument(TAG_ACCOUNT));

        // Existing properties, including the revision, are kept so putProperties can update the
        // document in place.
        params.putAll(document.getProperties());

        params.put("JSON", gson.toJson(new UserGson(accounts.getCurrentAccount())));

        try {
            document.putProperties(params);
        } catch (CouchbaseLiteException e) {
            Log.d("Bruno", e.getCBLStatus().toString());
            e.printStackTrace();
        }
    }

}
