/*
 * Looks up one profile by its id, reporting failure by throwing ErrorApiGson.
 */
package com.belsania.lab4physics.integration.interfaces;

import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.vo2.ProfileVO2;

public interface IProfileDAO {

    ProfileVO2 getProfile(String profileId)throws ErrorApiGson;
}
