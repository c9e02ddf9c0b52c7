/*
 * Supplies experiment steps either from bundled per-step asset files or from an experiment already
 * stored on the device. getStep parses "<language>/step_<id>.txt" into a StepGson and converts it
 * with Step.builder. getStepFromExpOffL loads the stored experiment through the local experiment
 * DAO from the factory and asks it for the step by id.
 */
package com.belsania.lab4physics.integration.dao.local;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.integration.dao.common.DaoAbstract;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.interfaces.IStepDAO;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.gson.StepGson;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.Step;
import com.belsania.lab4physics.integration.model.vo2.ExperimentVO2;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StepLocalDAO implements IStepDAO {

    private final String mLanguage;
    private final Context mContext;

    /**
     * Language and context are read from the Lab4BC singleton once, so an instance keeps the
     * language that was global when it was created.
     */
    public StepLocalDAO(){
        this.mLanguage= Lab4BC.getInstance().getLanguageGlobal();
        this.mContext= Lab4BC.getApplicationContext();
    }

    @Override
    public Step getStep(String stepId, String experimentId) throws ErrorApiGson {
        StepGson se;
        GsonBuilder gsonBuilder= new GsonBuilder();
        gsonBuilder.registerTypeAdapter(EToolType.class, new DaoAbstract.ESubTypeDeserializer());
        gsonBuilder.registerTypeAdapter(File.class, new DaoAbstract.EFileDeserializer());
        Gson g= gsonBuilder.create();

        try {
            InputStream i= mContext.getAssets().open(mLanguage.concat("/step_"+stepId+".txt"));
            se= g.fromJson(new BufferedReader(new InputStreamReader(i, "utf-8")), StepGson.class);
        } catch (IOException e) {
            // Open and parse failures are both rethrown as an INTERNAL ErrorApiGson carrying the
            // original message.
            throw new ErrorApiGson(true, "INTERNAL", e.getMessage());
        } catch (Exception e){
            throw new ErrorApiGson(true, "INTERNAL", e.getMessage());
        }
        return Step.builder(se);
    }

    public Step getStepFromExpOffL(String idStep, String experimentId) throws ErrorApiGson {
        // Any ErrorApiGson from loading the stored experiment propagates unchanged to the caller.
        ExperimentVO2 exp = DAOFactory.getExperimentLocalDAO().findLocalExp(experimentId);
        return exp.findStepById(idStep);
    }

}
