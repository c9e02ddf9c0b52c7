/*
 * Builds an experiment profile for one element from two bundled asset files in the configured
 * language. getProfile parses "<language>/experiment_<id>.txt", then calls loadElement on the same
 * id to parse "<language>/element_<id>.txt". It copies the element's name into the experiment data
 * and builds the ProfileVO2 from it. Both files must exist and parse, since a failure in either is
 * rethrown as an INTERNAL ErrorApiGson.
 */
package com.belsania.lab4physics.integration.dao.local;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belsania.lab4physics.integration.dao.common.DaoAbstract;
import com.belsania.lab4physics.integration.interfaces.IProfileDAO;
import com.belsania.lab4physics.integration.model.gson.ElementGson;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.gson.ExperimentGson;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.EType;
import com.belsania.lab4physics.integration.model.vo2.ProfileVO2;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ProfileLocalDAO implements IProfileDAO {

    private final String mLanguage;
    private final Context mContext;

    public ProfileLocalDAO(String language, Context context){
        this.mLanguage= language;
        this.mContext= context;
    }

    @Override
    public ProfileVO2 getProfile(String elementId) throws ErrorApiGson {
        ExperimentGson ge;
        GsonBuilder gsonBuilder= new GsonBuilder();
        // The experiment file needs the EToolType sub-type deserializer, while loadElement
        // configures ETypeDeserializer for the element file.
        gsonBuilder.registerTypeAdapter(EToolType.class, new DaoAbstract.ESubTypeDeserializer());
        gsonBuilder.registerTypeAdapter(File.class, new DaoAbstract.EFileDeserializer());
        Gson g= gsonBuilder.create();

        try {
            InputStream i= mContext.getAssets().open(mLanguage.concat("/experiment_"+elementId+".txt"));
            ge= g.fromJson(new BufferedReader(new InputStreamReader(i, "utf-8")), ExperimentGson.class);
        } catch (IOException e) {
            throw new ErrorApiGson(true, "INTERNAL", e.getMessage());
        } catch (Exception e){
            throw new ErrorApiGson(true, "INTERNAL", e.getMessage());
        }
        ElementGson pg = loadElement(elementId);
        // The profile name comes from the element file and overwrites any name read from the
        // experiment file.
        ge.mName= pg.getName();
        return ProfileVO2.build(ge);
    }

    private ElementGson loadElement(String id) throws ErrorApiGson{
        ElementGson ge;

        GsonBuilder gsonBuilder= new GsonBuilder();
        gsonBuilder.registerTypeAdapter(EType.class, new DaoAbstract.ETypeDeserializer());
        gsonBuilder.registerTypeAdapter(File.class, new DaoAbstract.EFileDeserializer());
        Gson g= gsonBuilder.create();

        try {
            InputStream i= mContext.getAssets().open(mLanguage.concat("/element_"+id+".txt"));
            ge= g.fromJson(new BufferedReader(new InputStreamReader(i, "utf-8")), ElementGson.class);
        } catch (IOException e) {
            throw new ErrorApiGson(true, "INTERNAL", e.getMessage());
        } catch (Exception e){
            throw new ErrorApiGson(true, "INTERNAL", e.getMessage());
        }
        return ge;
    }
}
