/*
 * Fetches the concepts linked to an experiment from the remote API and routes the result through
 * the inherited document database. The constructor's loadParameters supplies mLanguage, mIdUser
 * and mDatabase to the request and storage steps. A failed request still reaches the storage step,
 * with a null result.
 */
package com.belsania.lab4physics.integration.dao.cloud;

import android.util.Log;

import com.belsania.lab4physics.common.utils.DAOUtils;
import com.belsania.lab4physics.integration.dao.abstr.L4PAbstractCloudDAO;
import com.belsania.lab4physics.integration.interfaces.IConceptDAO;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.gsonV2.ConceptGsonV2;

import java.util.HashMap;
import java.util.List;

public class ConceptCloudDAO extends L4PAbstractCloudDAO implements IConceptDAO {

    /**
     * Appended to the experiment id to form the document key, so "42" becomes "42-CON5".
     */
    private static final String TAG_COUCH_CONCEPT = "-CON5";
    private final String TAG = ConceptCloudDAO.class.getName();

    public ConceptCloudDAO() {
        loadParameters();
    }

    @Override
    public List<String> getConcept(String pIdExperiment) throws ErrorApiGson {
        ConceptGsonV2 conc = null;
        try {
            HashMap<String, String> body = new HashMap<String, String>();
            body.put("device", DEVICE);
            body.put("language", mLanguage);
            body.put("user_id", mIdUser);
            body.put("experiment_id", pIdExperiment);

            conc = Lab4USG.getInstance().getApiV1().getConcept(body);
        } catch (Exception ex) {
            // Failures are only logged, which leaves conc null. The finally step runs on both
            // paths, and its return value replaces conc.
            Log.e(TAG, ex.getMessage());
        } finally {
            conc = DAOUtils.saveOrUpdateOrReturn(mDatabase, ConceptGsonV2.class, conc, DAOUtils.generateDocument(pIdExperiment.concat(TAG_COUCH_CONCEPT)));
        }
        // A message on the resolved object marks an error, thrown with code COD-2. Otherwise the
        // concept list is returned.
        if (conc.getMessage() != null) {
            throw new ErrorApiGson(true, "COD-2", conc.getMessage());
        }
        return conc.getConcepts();
    }

    @Override
    public String getPrefix() {
        return null;
    }
}
