/*
 * Reads category elements and experiment relations for one language, using the landing page and
 * bundled asset files. getElements looks the category up in the landing page obtained through the
 * DAO factory. getRelationsElement reads an experiment asset, takes its list of element ids and
 * passes them to loadElements, which reads one element asset per id through loadElement. Each
 * asset read rethrows any failure, including Gson parse errors, as an ErrorApiGson marked
 * INTERNAL, so one missing or broken element file aborts the whole relation list.
 */
package com.belsania.lab4physics.integration.dao.local;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belsania.lab4physics.integration.dao.abstr.L4PAbstractLocalDAO;
import com.belsania.lab4physics.integration.dao.common.DaoAbstract;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.interfaces.IElementDAO;
import com.belsania.lab4physics.integration.model.gson.ElementGson;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.gson.ExperimentGson;
import com.belsania.lab4physics.integration.model.gsonV2.IL4PGsonV2;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.EType;
import com.belsania.lab4physics.integration.model.vo2.CategoryVO2;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.integration.model.vo2.ExperimentVO2;
import com.belsania.lab4physics.integration.model.vo2.LandingPageVO2;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class ElementLocalDAO extends L4PAbstractLocalDAO implements IElementDAO {
    /**
     * Used as the asset folder in front of every path, e.g. language "es" and id "7" give
     * "es/experiment_7.txt".
     */
    private final String mLanguage;
    private final Context mContext;

    public ElementLocalDAO(String language, Context context){
        this.mLanguage= language;
        this.mContext= context;
    }

    @Override
    protected IL4PGsonV2 buildToJson(Gson g, Reader r) {
        return g.fromJson(r, ElementVO2.class);
    }

    public List<ElementVO2> getElements(String idCategory) throws ErrorApiGson {
        LandingPageVO2 lp= DAOFactory.getLandingPageDAO().getLandingPage();
        // Categories are scanned in order and the first whose id equals idCategory wins;
        // categories with a null id are skipped so equals is never called on null, and null is
        // returned when nothing matches.
        for (CategoryVO2 cat : lp.getCategories()) {
            if(cat.getId() == null)
                continue;
            if(cat.getId().equals(idCategory))
                return cat.getElements();
        }
        return null;
    }

    public List<ExperimentVO2> getRelationsElement(String id) throws ErrorApiGson {
        ExperimentGson ge;
        GsonBuilder gsonBuilder= new GsonBuilder();
        // Experiment files are parsed with the sub-type deserializer for EToolType, while element
        // files in loadElement use ETypeDeserializer for EType.
        gsonBuilder.registerTypeAdapter(EToolType.class, new DaoAbstract.ESubTypeDeserializer());
        gsonBuilder.registerTypeAdapter(File.class, new DaoAbstract.EFileDeserializer());
        Gson g= gsonBuilder.create();

        try {
            InputStream i= mContext.getAssets().open(mLanguage.concat("/experiment_"+id+".txt"));
            ge= g.fromJson(new BufferedReader(new InputStreamReader(i, "utf-8")), ExperimentGson.class);
        } catch (IOException e) {
            throw new ErrorApiGson(true, "INTERNAL", e.getMessage());
        } catch (Exception e){
            throw new ErrorApiGson(true, "INTERNAL", e.getMessage());
        }
        return loadElements(ge.getExperiments());
    }

    @Override
    public void clearCache() {

    }

    @Override
    public String getPrefix() {
        return null;
    }


    private List<ExperimentVO2> loadElements(ArrayList<String> ids) throws ErrorApiGson {
        ElementGson ge;
        List<ExperimentVO2> eles= new ArrayList<>();
        // Results keep the order of the ids listed in the experiment file, one ExperimentVO2 per
        // id.
        for (String s : ids) {
            ge= loadElement(s);
            eles.add(ExperimentVO2.buildFromGson(ge));
        }
        return eles;
    }

    private ElementGson loadElement(String id) throws ErrorApiGson{
        ElementGson ge;
        GsonBuilder gsonBuilder= new GsonBuilder();
        gsonBuilder.registerTypeAdapter(EType.class, new DaoAbstract.ETypeDeserializer());
        gsonBuilder.registerTypeAdapter(File.class, new DaoAbstract.EFileDeserializer());
        Gson g= gsonBuilder.create();

        try {
            // Same layout as experiment files but with the "element_" prefix, e.g.
            // "es/element_7.txt".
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
