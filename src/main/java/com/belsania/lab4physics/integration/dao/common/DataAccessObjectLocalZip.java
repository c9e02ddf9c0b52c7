/*
 * Reads JSON records for categories, elements, commercials, experiments, tools and steps from
 * named entries inside one zip archive in the app's data directory, and turns each into its Gson
 * model. Every load method builds its own Gson with the type adapters that model needs, then asks
 * findLoadFile for a stream positioned on the entry, decodes it as UTF-8 and closes it. No stream
 * is shared: each call opens the archive anew and scans from its first entry. Errors are logged
 * and the method returns null rather than throwing.
 */
package com.belsania.lab4physics.integration.dao.common;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.integration.model.gson.CategoryGson;
import com.belsania.lab4physics.integration.model.gson.CommercialGson;
import com.belsania.lab4physics.integration.model.gson.ElementGson;
import com.belsania.lab4physics.integration.model.gson.ExperimentGson;
import com.belsania.lab4physics.integration.model.gson.StepGson;
import com.belsania.lab4physics.integration.model.gson.ToolGson;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.EType;
import com.belsania.lab4physics.integration.model.vo.Element;
import com.belsania.lab4physics.integration.model.vo2.IElementVO2;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DataAccessObjectLocalZip extends DaoAbstract{

    private static final String TAG = "DAOLocalZip";

    /**
     * Kept alongside the superclass copy, though no method shown here reads it.
     */
    private Context context;

    /**
     * Charset for the readers in loadAllCategory and loadElement; the other loaders pass the same
     * name as a literal.
     */
    private String cod = "utf-8";

    public DataAccessObjectLocalZip(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The flag is not read, so this builds the same object as the one-argument constructor.
     */
    public DataAccessObjectLocalZip(Context context, boolean b) {
        this(context);
    }

    /**
     * Opens the fixed archive file and returns a zip stream ready to read the entry named
     * sFileName. If the file cannot be opened it returns null, and the caller then fails when
     * wrapping it, so that call returns null. If no entry matches, the loop stops at the end of
     * the archive, so reads from the returned stream find no data.
     */
    private InputStream findLoadFile(String sFileName) {
        // The archive name is fixed; only the entry name varies between calls.
        File f = new File(Lab4BC.getInstance().getDataDirectory().getPath() + "//" +"LAB23.07.154U.dat");
        ZipInputStream inZip = null;

        try {
            FileInputStream is = new FileInputStream(f);
            inZip = new ZipInputStream(new BufferedInputStream(is));
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
            return inZip;
        }

        try {
            ZipEntry zipEntry;

            // advance the stream until it is positioned on the requested entry
            while (((zipEntry = inZip.getNextEntry()) != null) && !zipEntry.getName().equals(sFileName)) {
            }
        } catch (Exception e) {
            // An error while scanning is only logged, and the stream is still returned at wherever
            // the scan stopped.
            Log.d("Progress", e.getMessage());
        }
        return inZip;
    }

    @Override
    public ArrayList<CategoryGson> loadAllCategory() {
        // A TypeToken keeps the list's element type, which a plain class literal would lose to
        // erasure.
        Type collectionType = new TypeToken<ArrayList<CategoryGson>>(){}.getType();
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Only the File adapter is needed here, because the category list is not given the enum
        // adapters used by the other loaders.
        gsonBuilder.registerTypeAdapter(File.class, new EFileDeserializer());
        Gson gson = gsonBuilder.create();

        InputStream is = null;
        BufferedReader reader = null;
        ArrayList<CategoryGson> res = null;

        // Category data is a single entry holding a JSON array, not one entry per id.
        try{
            is = findLoadFile("categories.txt");
            reader = new BufferedReader(new InputStreamReader(is, cod));

            res = gson.fromJson(reader, collectionType);

        }catch (IOException i) {
            Log.e(TAG, i.getMessage());
        }catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }finally{
            try {
                // Closing the reader also closes the zip stream and the file beneath it, so the
                // archive handle is released on every path.
                if (reader != null) reader.close();
            } catch (IOException e) {
                Log.e("e", e.getMessage());
            }
        }


        return res;
    }

    @Override
    public ElementGson loadElement(Integer id) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Elements carry EType values, so this loader registers ETypeDeserializer and not the
        // tool-type adapter.
        gsonBuilder.registerTypeAdapter(EType.class, new ETypeDeserializer());
        gsonBuilder.registerTypeAdapter(File.class, new EFileDeserializer());
        Gson gson = gsonBuilder.create();

        InputStream is = null;
        BufferedReader reader = null;
        ElementGson res = null;

        try{
            is = findLoadFile("element_" + id + ".txt");
            reader = new BufferedReader(new InputStreamReader(is, cod));

            res = gson.fromJson(reader, ElementGson.class);

        } catch (IOException i) {
            Log.e(TAG, i.getMessage());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        } finally{
            try {
                if (reader != null) reader.close();
            } catch (IOException e) {
                Log.e("e", e.getMessage());
            }
        }

        return res;
    }

    @Override
    public CommercialGson loadCommercial(Integer idNextElement) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(EToolType.class, new ESubTypeDeserializer());
        gsonBuilder.registerTypeAdapter(File.class, new EFileDeserializer());
        Gson gson = gsonBuilder.create();

        InputStream is = null;
        BufferedReader reader = null;
        CommercialGson res = null;

        try{
            is = findLoadFile("commercial_" + idNextElement + ".txt");
            reader = new BufferedReader(new InputStreamReader(is, "utf-8"));

            res = gson.fromJson(reader, CommercialGson.class);

        } catch (IOException i) {
            Log.e(TAG, i.getMessage());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        } finally{
            try {
                if (reader != null) reader.close();
            } catch (IOException e) {
                Log.e("e", e.getMessage());
            }
        }

        return res;
    }

    @Override
    public ExperimentGson loadExperiment(Integer id) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(EToolType.class, new ESubTypeDeserializer());
        gsonBuilder.registerTypeAdapter(File.class, new EFileDeserializer());
        Gson gson = gsonBuilder.create();

        InputStream is = null;
        BufferedReader reader = null;
        ExperimentGson res = null;

        try{
            is = findLoadFile("experiment_" + id + ".txt");
            reader = new BufferedReader(new InputStreamReader(is, "utf-8"));

            res = gson.fromJson(reader, ExperimentGson.class);

        }catch (IOException i) {
            Log.e(TAG, i.getMessage());
        }catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }finally{
            try {
                if (reader != null) reader.close();
            } catch (IOException e) {
                Log.e("IOException", e.getMessage());
            }
        }

        return res;
    }

    @Override
    public ToolGson loadTool(Integer id) {
        // Tool records get only the tool-type adapter and no File adapter.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(EToolType.class, new ESubTypeDeserializer());
        Gson gson = gsonBuilder.create();

        InputStream is = null;
        BufferedReader reader = null;
        ToolGson res = null;

        try{
            is = findLoadFile("tool_" + id + ".txt");
            reader = new BufferedReader(new InputStreamReader(is, "utf-8"));

            res = gson.fromJson(reader, ToolGson.class);

        }catch (IOException i) {
            Log.e(TAG, i.getMessage());
        }catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }finally{
            try {
                if (reader != null) reader.close();
            } catch (IOException e) {
                Log.e("IOException", e.getMessage());
            }
        }

        return res;
    }

    @Override
    public StepGson loadSteps(String id) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(EToolType.class, new ESubTypeDeserializer());
        gsonBuilder.registerTypeAdapter(File.class, new EFileDeserializer());
        Gson gson = gsonBuilder.create();

        InputStream is = null;
        BufferedReader reader = null;
        StepGson res = null;

        try{
            is = findLoadFile("step_" + id + ".txt");
            reader = new BufferedReader(new InputStreamReader(is, "utf-8"));

            res = gson.fromJson(reader, StepGson.class);

        }catch (IOException i) {
            // Logs with toString at debug level, which still records the exception class when its
            // message is null.
            Log.d(TAG, i.toString());
        }catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }finally{
            try {
                if (reader != null) reader.close();
            } catch (IOException e) {
                Log.e("IOException", e.getMessage());
            }
        }

        return res;
    }

    @Override
    public String getId(Element el) {
        return null;
    }

    @Override
    public List<ISample> loadListSample(IElementVO2 element) {
        return null;
    }

    @Override
    public boolean isDebugMode() {
        // Always reports non-debug mode.
        return false;
    }

    @Override
    public void setURI(String endPointInstance) {

    }
}
