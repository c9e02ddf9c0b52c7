/*
 * Asks the backend for a premium request URL for one user and returns it, turning failed or
 * non-"200" replies into ErrorApiGson.
 */
package com.belsania.lab4physics.integration.dao.cloud;

import com.belsania.lab4physics.common.utils.DAOUtils;
import com.belsania.lab4physics.integration.dao.abstr.L4PAbstractCloudDAO;
import com.belsania.lab4physics.integration.interfaces.IRequestPremiumDAO;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.gsonV2.RequestPremiumGsonV2;

import java.util.HashMap;

import retrofit.RetrofitError;

public class RequestPremiumCloudDAO extends L4PAbstractCloudDAO implements IRequestPremiumDAO {

    /**
     * These fields hide the inherited ones of the same name, so this class reads the constructor
     * values; the constructor does not call loadParameters.
     */
    private String mIdUser;
    private String mLanguage;
    public RequestPremiumCloudDAO(final String idUser, final String language, final String activatePremium, final String headerZumoActivatePremium) {
        this.mLanguage=language;
        this.mIdUser=idUser;
    }

    @Override
    public String getUrl() throws ErrorApiGson {
        ErrorApiGson error = null;
        RequestPremiumGsonV2 response= null;
        try {
            HashMap<String, String> params = new HashMap();
            params.put("device","android");
            params.put("language",this.mLanguage);
            params.put("app","lab4physics");
            params.put("user_id",this.mIdUser);
            // The no-argument getApiV1 reuses the cached proxy, so the token is the one from an
            // earlier getApiV1(token) call, or else the singleton's own token or "authToken".
            response = Lab4USG.getInstance().getApiV1().getUrl(params);
        } catch (RetrofitError e) {
            error = DAOUtils.genericRetrofitError(e, false);
        }

        // Checking error first keeps response, still null after a failed call, from being read.
        if (error == null && response.getCode() != null && response.getCode().equals("200"))
            return response.getUrl();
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
