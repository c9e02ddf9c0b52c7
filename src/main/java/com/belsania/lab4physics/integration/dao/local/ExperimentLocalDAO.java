/*
 * Keeps full experiments on the device through the inherited load and persist of the local DAO
 * base, under the "_EXP" prefix. Lookups build an empty ExperimentFullGsonV2 carrying only the
 * experiment id, hand it to load and convert the result into a profile or experiment view object.
 * Downloading is handed to a cloud DAO.
 */
package com.belsania.lab4physics.integration.dao.local;

import com.google.gson.Gson;
import com.belsania.lab4physics.integration.dao.abstr.L4PAbstractLocalDAO;
import com.belsania.lab4physics.integration.dao.cloud.ExperimentCloudDAO;
import com.belsania.lab4physics.integration.interfaces.IExperimentDAO;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.gsonV2.ExperimentFullGsonV2;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.integration.model.vo2.ExperimentVO2;
import com.belsania.lab4physics.integration.model.vo2.ProfileVO2;

import java.io.Reader;

public class ExperimentLocalDAO extends L4PAbstractLocalDAO<ExperimentFullGsonV2> implements IExperimentDAO{

    public ExperimentVO2 downloadFullExperiment(String expId) throws ErrorApiGson {
        // Not a local read: a new ExperimentCloudDAO is created on each call and its result is
        // returned unchanged.
        return new ExperimentCloudDAO().downloadFullExperiment(expId);
    }

    public void persistExperiment(ExperimentFullGsonV2 fullExperimentGson) throws ErrorApiGson {
        this.persist(fullExperimentGson);
    }

    public ProfileVO2 findLocalExpProfile(ElementVO2 element) throws ErrorApiGson {
        ExperimentFullGsonV2 e= new ExperimentFullGsonV2();
        e.setExperiment_id(element.getId());
        ProfileVO2 exp = ProfileVO2.build(this.load(e));
        // Profiles built from stored data are flagged offline before being returned.
        exp.setOffLine(true);
        return exp;
    }

    public ExperimentVO2 findLocalExp(String idExperiment) throws ErrorApiGson {
        ExperimentFullGsonV2 e= new ExperimentFullGsonV2();
        e.setExperiment_id(idExperiment);
        return ExperimentVO2.buildFromGson(this.load(e));
    }


    @Override
    protected ExperimentFullGsonV2 buildToJson(Gson g, Reader r) {
        return g.fromJson(r, ExperimentFullGsonV2.class);
    }

    @Override
    public String getPrefix() {
        return "_EXP";
    }
}
