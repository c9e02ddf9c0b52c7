package com.belsania.lab4physics.integration.interfaces;

import com.belsania.lab4physics.integration.dao.common.ResponseMessage;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.vo.User;

public interface IAuthenticationDAO {
    String PREFIX = "";

    /**
     * Request to the backend a password reset by email
     * @param email
     * @return email
     * @throws ErrorApiGson
     */
    String forgotPassword(String email)throws ErrorApiGson;
    /** Request to login with email and password of the user, also the unique token of the
     * device.
     * returns the generated token.
     * @param userName
     * @param password
     * @param uniqueToken
     * @param langCode
     * @param plan
     * @return ResponseMessage<token>
     * @throws ErrorApiGson
     */
    ResponseMessage<String> userLogin(String userName, String password, String uniqueToken, String langCode, String plan ) throws ErrorApiGson;

    /**
     * Request to login with email and password of the user
     * returns a String with the message response according the login
     * @param user Vo with the fields user_account, password and language_code
     * @return ResponseMessage<String>
     * @throws ErrorApiGson
     */
    ResponseMessage<String> userLogin(User user)throws ErrorApiGson;

    /**
     * Register the user to the system with email and password
     * returns a String with the message response according the register
     * @param user
     * @return ResponseMessage<String>
     * @throws ErrorApiGson
     */
    ResponseMessage<String> userRegister(User user)throws ErrorApiGson;

    /**
     * Request to backend to confirm email
     * @param email
     * @return String message
     * @throws ErrorApiGson
     */
    String confirmAccountRequest(String email)throws ErrorApiGson;

    /**
     * Request to premium user
     * @param token
     * @param idPremiumUser
     * @return String
     * @throws ErrorApiGson
     */
    String buyOrRenew(String token, String idPremiumUser)throws ErrorApiGson;

    /** Request for add user to a group
     * returns the operation result
     * @param token
     * @param group
     * @return message
     * @throws ErrorApiGson
     */
    String userGroupAdd(String token, String group)throws ErrorApiGson;

    /** Request for add user to a group with a code
     * returns the operation result
     * @param token
     * @param code
     * @return message
     * @throws ErrorApiGson
     */
    String userGroupAddWithCode(String token, String code)throws ErrorApiGson;

    /**
     * Request to obtain user information
     * @param token
     * @param user_id
     * @return ResponseMessage<User>
     */
    ResponseMessage<User> getUser(String token, String user_id)throws ErrorApiGson;

    /**
     * Request check plan
     * @param token
     * @return ResponseMessage<String>
     */
    ResponseMessage<String> checkPlan(String token)throws ErrorApiGson;
}
