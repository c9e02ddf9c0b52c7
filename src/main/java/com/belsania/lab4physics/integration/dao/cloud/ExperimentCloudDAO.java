/*
 * Downloads a full experiment from the remote API, persists it, and returns it as an
 * ExperimentVO2. Lookups of experiments already stored on the device are delegated to a new
 * ExperimentLocalDAO on each call. downloadFullExperiment first ensures that an <id>-TZB folder
 * exists under the data directory. It then requests the experiment, checks the code, persists the
 * result through the inherited persist, and converts it.
 */
package com.belsania.lab4physics.integration.dao.cloud;

import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.integration.dao.abstr.L4PAbstractCloudDAO;
import com.belsania.lab4physics.integration.dao.local.ExperimentLocalDAO;
import com.belsania.lab4physics.integration.interfaces.IExperimentDAO;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.gsonV2.ExperimentFullGsonV2;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.integration.model.vo2.ExperimentVO2;
import com.belsania.lab4physics.integration.model.vo2.ProfileVO2;

import java.io.File;
import java.util.HashMap;

public class ExperimentCloudDAO extends L4PAbstractCloudDAO implements IExperimentDAO {

    public ExperimentCloudDAO() {
        loadParameters();
    }

    @Override
    public ExperimentVO2 downloadFullExperiment(String pIdElement) throws ErrorApiGson {
        File root = Lab4BC.getInstance().getDataDirectory();
        File fileBase = new File(root, pIdElement.concat("-TZB"));

        if (!fileBase.exists()) {
            // mkdir creates only the last path level, so the data directory must already exist.
            fileBase.mkdir();
        }

        HashMap<String, String> body = new HashMap<String, String>();
        body.put("device", DEVICE);
        body.put("language", mLanguage);
        body.put("user_id", mIdUser);
        body.put("app", APP);
        ExperimentFullGsonV2 exp = Lab4USG.getInstance().getApiV1().getFullExperiment(pIdElement, body);
        // Only the text "200", in any letter case, passes. Any other code throws COD-2 with the
        // server's message, before anything is persisted.
        if ("200".compareToIgnoreCase(exp.getCode()) != 0) {
            throw new ErrorApiGson(true, "COD-2", exp.getMessage());
        }

        // Persisting happens before conversion, so the stored copy exists even if conversion
        // fails.
        persistExperiment(exp);
        ExperimentVO2 expVO2 = ExperimentVO2.buildFromGson(exp);
        // The returned object takes its id from the requested element id, replacing whatever
        // buildFromGson set.
        expVO2.setId(pIdElement);
        return expVO2;
    }

    @Override
    public void persistExperiment(ExperimentFullGsonV2 pExpFull) throws ErrorApiGson {
        persist(pExpFull);
    }

    @Override
    public ProfileVO2 findLocalExpProfile(ElementVO2 pId) throws ErrorApiGson {
        // A new local DAO is created per call, so no state is shared between lookups.
        ExperimentLocalDAO experiment = new ExperimentLocalDAO();
        return experiment.findLocalExpProfile(pId);
    }

    @Override
    public ExperimentVO2 findLocalExp(String pId) throws ErrorApiGson {
        ExperimentLocalDAO experiment = new ExperimentLocalDAO();
        return experiment.findLocalExp(pId);
    }


    @Override
    public String getPrefix() {
        return "_EXP";
    }

}
