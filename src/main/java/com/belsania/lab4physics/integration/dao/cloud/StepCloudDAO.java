/*
 * Loads an experiment step for the current user, preferring a static in-memory cache, then the
 * backend, then a stored document, and converts a "200" response into a Step. Network errors are
 * captured and thrown only when no source yields a "200" response.
 */
package com.belsania.lab4physics.integration.dao.cloud;

import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.DAOUtils;
import com.belsania.lab4physics.common.utils.GSONUtils;
import com.belsania.lab4physics.integration.dao.abstr.L4PAbstractCloudDAO;
import com.belsania.lab4physics.integration.interfaces.IStepDAO;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.gsonV2.StepGsonV2;
import com.belsania.lab4physics.integration.model.vo.Step;

import java.util.HashMap;

import retrofit.RetrofitError;

public class StepCloudDAO extends L4PAbstractCloudDAO  implements IStepDAO {
    private static final String TAG_COUCH_STEP = "-stp3";

    /**
     * Static, so it is shared by every StepCloudDAO and keyed by step id alone, not by experiment.
     */
    private static HashMap<String, StepGsonV2> mCacheObject = new HashMap<>();


    public StepCloudDAO() {
        loadParameters();
    }


    @Override
    public Step getStep(String idStep, String idExperiment) throws ErrorApiGson {

        StepGsonV2 response = null;
        ErrorApiGson error = null;
        // Only an entry whose code is "200" counts as a hit; a cached non-"200" entry leads to a
        // fresh request.
        if (mCacheObject.containsKey(idStep) && mCacheObject.get(idStep).getCode().equals("200")) {
            response = mCacheObject.get(idStep);

        } else {
            // The finally block runs whether or not the request threw and stores under the step id
            // plus "-stp3", so step "12" becomes "12-stp3"; after a RetrofitError, the stored copy
            // can still yield a "200" and a Step.
            try {
                HashMap<String, String> params = new HashMap();
                params.put("device", "android");
                params.put("language", Lab4BCv2.getInstance().getLanguage());
                params.put("app", APP);
                params.put("user_id", this.mIdUser);
                response = Lab4USG.getInstance().getApiV1(mToken).getStep(idExperiment, idStep, params);
            } catch (RetrofitError e) {
                error = DAOUtils.genericRetrofitError(e, false);
            } finally {
                // stores a fresh response, or falls back to the stored document when none arrived
                response = DAOUtils.saveOrUpdateOrReturn(mDatabase, StepGsonV2.class, response, DAOUtils.generateDocument(idStep.concat(TAG_COUCH_STEP)), new GSONUtils.UriSerializeGSON(), new GSONUtils.ESubTypeDeserializerV2());
            }
        }

        if (response.getCode() != null && response.getCode().equals("200"))
            return Step.builder(response.getStepGsonV2());
        // Reached only when no source gave "200"; the captured network error takes precedence over
        // the generic "COD-2" one.
        if (error != null)
            throw error;
        else
            throw new ErrorApiGson(true, "COD-2", "Not handle error");
    }

    @Override
    public String getPrefix() {
        return null;
    }
}
