package com.belsania.lab4physics.integration.interfaces;

import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;

public interface IRequestPremiumDAO {

    /**
     * Request to premium user
     * @return URL of the request
     * @throws ErrorApiGson
     */
    String getUrl()throws ErrorApiGson;
}
