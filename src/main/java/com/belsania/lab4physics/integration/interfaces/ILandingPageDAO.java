package com.belsania.lab4physics.integration.interfaces;

import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.integration.model.vo2.LandingPageVO2;

import java.util.List;

/**
 * This interface is for manage Landing page (the root page of categories)
 */
public interface ILandingPageDAO {

    public static final String PREFIX = "_LP";

    /**
     * Get the link of the image banner and the list of categories
     * @return LandingPageVO2 with the info
     * @throws ErrorApiGson
     */
    LandingPageVO2 getLandingPage()throws ErrorApiGson;

    /**
     * Get the list of elements to request again (elements that are tool)
     * @return list of elements (only tool elements)
     * @throws ErrorApiGson
     */
    List<ElementVO2> findToolElements()throws ErrorApiGson;

    /**
     * Save the last landing page local
     * @param landingPage
     * @throws ErrorApiGson
     */
    void saveLastLandingPage(LandingPageVO2 landingPage)throws ErrorApiGson;
}
