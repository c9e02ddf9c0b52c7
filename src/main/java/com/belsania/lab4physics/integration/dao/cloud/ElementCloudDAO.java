/*
 * Reads elements from the remote API and converts each one into an ExperimentVO2. getElements
 * lists a category's elements straight from the network with no storage step. getRelationsElement
 * lists an experiment's related elements and routes them through a document keyed by the
 * experiment id, so a failed request still reaches the database step. The request fields come from
 * loadParameters in the constructor. clearCache does nothing.
 */
package com.belsania.lab4physics.integration.dao.cloud;

import com.belsania.lab4physics.common.utils.DAOUtils;
import com.belsania.lab4physics.common.utils.GSONUtils;
import com.belsania.lab4physics.integration.dao.abstr.L4PAbstractCloudDAO;
import com.belsania.lab4physics.integration.interfaces.IElementDAO;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.gsonV2.ElementGsonV2;
import com.belsania.lab4physics.integration.model.gsonV2.ElementsGsonV2;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.integration.model.vo2.ExperimentVO2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ElementCloudDAO extends L4PAbstractCloudDAO implements IElementDAO {

    private static final String TAG_COUCH_CATEGORY = "-CAT";
    /**
     * Appended to the experiment id to form the relations document key, for example "42-EXP2".
     */
    private static final String TAG_COUCH_EXPERIMENT = "-EXP2";

    public ElementCloudDAO() {
        loadParameters();
    }

    @Override
    public void clearCache() {
    }

    /**
     * Builds the shared body of device, language, user and app plus the category id. A
     * RetrofitError is not caught here and propagates out of getElements unmapped.
     */
    private ElementsGsonV2 questionCloudElementFromCategory(String pIdCategory) {
        HashMap<String, String> body = new HashMap<String, String>();
        body.put("device", DEVICE);
        body.put("language", mLanguage);
        body.put("user_id", mIdUser);
        body.put("app", APP);
        body.put("category_id", pIdCategory);
        return Lab4USG.getInstance().getApiV1().questionCloudElementFromCategory(body);
    }

    @Override
    public List<ElementVO2> getElements(String pIdCategory) throws ErrorApiGson {
        List<ElementVO2> l = new ArrayList<ElementVO2>();
        ElementsGsonV2 resp = questionCloudElementFromCategory(pIdCategory);
        // Any code other than "200", including a null code, yields an empty list rather than an
        // error.
        if (resp.getCode() != null && resp.getCode().equals("200")) {
            for (ElementGsonV2 elemGcsm : resp.getElements()) {
                l.add(ExperimentVO2.buildFromGson(elemGcsm));
            }
        }
        return l;
    }

    @Override
    public List<ExperimentVO2> getRelationsElement(String pIdExperiment) throws ErrorApiGson {
        ElementsGsonV2 exp = null;
        try {
            HashMap<String, String> body = new HashMap<String, String>();
            body.put("device", DEVICE);
            body.put("language", mLanguage);
            body.put("user_id", mIdUser);
            body.put("experiment_id", pIdExperiment);
            exp = Lab4USG.getInstance().getApiV1().getRelationsElement(body);
        } catch (Exception ex) {
            // fall back to the cached copy
        } finally {
            // Runs whether or not the request failed, so exp may be null on entry. A URI
            // serializer is passed to the storage step together with the document key.
            exp = DAOUtils.saveOrUpdateOrReturn(mDatabase, ElementsGsonV2.class, exp, DAOUtils.generateDocumentV2(pIdExperiment.concat(TAG_COUCH_EXPERIMENT)), new GSONUtils.UriSerializeGSON());
        }
        // A message on the resolved object is treated as an error and thrown with code COD-2
        // before any conversion.
        if (exp.getMessage() != null) {
            throw new ErrorApiGson(true, "COD-2", exp.getMessage());
        }
        List<ExperimentVO2> l = new ArrayList<ExperimentVO2>();
        // Each element becomes one ExperimentVO2, in the order the server sent them.
        for (ElementGsonV2 elemGcsm : exp.getElements()) {
            l.add(ExperimentVO2.buildFromGson(elemGcsm));
        }
        return l;
    }

    @Override
    public String getPrefix() {
        return null;
    }
}
