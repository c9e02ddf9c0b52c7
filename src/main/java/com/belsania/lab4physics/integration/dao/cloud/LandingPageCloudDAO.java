/*
 * Fetches the dashboard landing page for the current user and science from the backend, stores the
 * raw response through the inherited persist, and converts it to a LandingPageVO2. Saving the last
 * landing page and listing tool elements are handed to a fresh LandingPageLocalDAO instead of the
 * backend.
 */
package com.belsania.lab4physics.integration.dao.cloud;

import android.util.Log;

import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.integration.dao.abstr.L4PAbstractCloudDAO;
import com.belsania.lab4physics.integration.dao.local.LandingPageLocalDAO;
import com.belsania.lab4physics.integration.interfaces.ILandingPageDAO;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.gsonV2.ContainerDashboardGsonV2;
import com.belsania.lab4physics.integration.model.gsonV2.LandingPageGsonV2;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.integration.model.vo2.LandingPageVO2;

import java.util.HashMap;
import java.util.List;

public class LandingPageCloudDAO extends L4PAbstractCloudDAO<LandingPageGsonV2> implements ILandingPageDAO {

    private static final String TAG = "API RESPUESTA";


    public LandingPageCloudDAO() {
        // Called in the constructor, before any request reads the inherited user, token and
        // language fields.
        loadParameters();
    }

    @Override
    public LandingPageVO2 getLandingPage() throws ErrorApiGson {

        LandingPageGsonV2 responseAPI = questionCloudLandingPage(mIdUser, mToken, Lab4BCv2.getInstance().getNameCurrentScience());
        // Any code other than the string "200", including a missing one, becomes a "454" token
        // error, so nothing is persisted for that response.
        if (responseAPI.getCode() == null || !responseAPI.getCode().equals("200"))
            throw new ErrorApiGson("454", "Token error", "Token error");
        persist(responseAPI);
        return LandingPageVO2.buildFromGson(responseAPI);

    }

    @Override
    public void saveLastLandingPage(LandingPageVO2 lpvo2) throws ErrorApiGson {
        new LandingPageLocalDAO().saveLastLandingPage(lpvo2);
    }

    @Override
    public List<ElementVO2> findToolElements() throws ErrorApiGson {
        return new LandingPageLocalDAO().findToolElements();
    }

    /**
     * Sends device, language, app and user id as a parameter map, and the token passed here
     * rebuilds the shared API proxy through getApiV1(String).
     */
    private LandingPageGsonV2 questionCloudLandingPage(String userId, String userToken, String app) {
        HashMap<String, String> params = new HashMap();

        params.put("device", "android");
        params.put("language", this.mLanguage);
        params.put("app", app);
        params.put("user_id", userId);

        ContainerDashboardGsonV2 objs = Lab4USG.getInstance().getApiV1(userToken).questionCloudLandingPage(params);
        Log.e(TAG,objs.toString());
        // Only the dashboard part of the container is returned to the caller.
        return objs.getDashboard();
    }

    @Override
    public String getPrefix() {
        return "_LP";
    }
}
