package com.belsania.lab4physics.integration.interfaces;

import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;

public interface IRequestDAO {

    /**
     * Request to premium user
     * @return response of the request
     * @throws ErrorApiGson
     */
    String requestPremiumUser()throws ErrorApiGson;
}
