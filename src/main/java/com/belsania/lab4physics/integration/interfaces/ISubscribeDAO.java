/*
 * Submits a subscription from name, last name, phone, user type and email, with failures surfacing
 * as ErrorApiGson.
 */
package com.belsania.lab4physics.integration.interfaces;

import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.vo.User;

public interface ISubscribeDAO {

    void subscribeUser(String name, String lastName, String phone, User.TYPE type, String email)throws ErrorApiGson;
}
