/*
 * Loads an experiment's profile from the backend, tags the response with the experiment id,
 * persists it, and converts it to a ProfileVO2. Network failures are turned into ErrorApiGson and
 * thrown only after the response check.
 */
package com.belsania.lab4physics.integration.dao.cloud;

import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.DAOUtils;
import com.belsania.lab4physics.integration.dao.abstr.L4PAbstractCloudDAO;
import com.belsania.lab4physics.integration.interfaces.IProfileDAO;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.gsonV2.ProfileGsonV2;
import com.belsania.lab4physics.integration.model.vo2.ProfileVO2;

import java.util.HashMap;

import retrofit.RetrofitError;

public class ProfileCloudDAO extends L4PAbstractCloudDAO  implements IProfileDAO {
    private static final String TAG_COUCH_PROFILE = "-PROF1";

    /**
     * Held on the instance rather than as a local, so it keeps its value between getProfile calls.
     */
    ProfileGsonV2 response = null;


    public ProfileCloudDAO() {
        loadParameters();
    }

    @Override
    public ProfileVO2 getProfile(String idExperiment) throws ErrorApiGson {


        ErrorApiGson error = null;
        try {
            HashMap<String, String> params = new HashMap();
            params.put("device", "android");
            params.put("language", Lab4BCv2.getInstance().getLanguage());
            params.put("user_id", this.mIdUser);
            params.put("app", APP);


            // Passing mToken rebuilds the shared API proxy with this DAO's token.
            response = Lab4USG.getInstance().getApiV1(mToken).getProfile(idExperiment, params);
            // Set before persist so the stored copy carries the experiment id.
            response.setExperimentId(idExperiment);
            persist(response);
        } catch (RetrofitError e) {
            error = DAOUtils.genericRetrofitError(e, false);
        }

        // A "200" response wins; otherwise the captured Retrofit error is thrown, or a generic
        // "COD-2" error when the call returned without a "200".
        if (response != null&&response.getCode() != null && response.getCode().equals("200"))
            return ProfileVO2.build(response.getProfileGsonV2());
        if (error != null)
            throw error;
        else
            throw new ErrorApiGson(true, "COD-2", "Not handle error");
    }

    @Override
    public String getPrefix() {
        return "EXP_PROF";
    }


}
