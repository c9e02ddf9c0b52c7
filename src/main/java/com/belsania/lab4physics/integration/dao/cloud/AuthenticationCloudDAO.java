/*
 * Sends account operations (registration, login, profile fetch, password reset, confirmation,
 * group membership, purchase and plan check) to a remote API and turns the replies into results or
 * ErrorApiGson exceptions. Each method builds a request body, calls the API object returned by
 * Lab4USG.getInstance().getApiV1() and then checks the reply, either by comparing its "code" to
 * "200" or by asking DAOUtils.genericError. Transport failures arrive as RetrofitError and are
 * converted by DAOUtils.genericRetrofitError. The language given to the constructor is shared by
 * the confirmation and group calls. getUser and userGroupAddWithCode also write the fetched user
 * into the account held by Lab4BC's auth manager.
 */
package com.belsania.lab4physics.integration.dao.cloud;

import com.couchbase.lite.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.DAOUtils;
import com.belsania.lab4physics.integration.dao.abstr.L4PAbstractCloudDAO;
import com.belsania.lab4physics.integration.dao.common.ResponseMessage;
import com.belsania.lab4physics.integration.interfaces.IAuthenticationDAO;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.gson.UserGson;
import com.belsania.lab4physics.integration.model.gsonV2.CheckTrialGsonV2;
import com.belsania.lab4physics.integration.model.vo.User;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;

/**
 * Implementacion de la interfaz {@link IAuthenticationDAO} para el manejo de la informacion del {@link User}
 */
public class AuthenticationCloudDAO extends L4PAbstractCloudDAO implements IAuthenticationDAO {
    /**
     * Almacena el idioma seleccionado para dejar los parametros del configurador
     */
    private String mLanguage;
    private boolean trial;

    /**
     * The stored language is what confirmAccountRequest, userGroupAdd and userGroupAddWithCode
     * send, while the other calls read the language from Lab4BCv2 at request time.
     */
    public AuthenticationCloudDAO(String pLanguage, String pEndpoint, String key) {
        mLanguage = pLanguage;
    }

    @Override
    public ResponseMessage<String> userRegister(User user) throws ErrorApiGson {
        try {
            // The reply is a flat map; any "code" other than the string "200" is raised with the
            // server's status, code and message, and a success yields the message plus the new
            // userId.
            LinkedTreeMap<String, String> result = Lab4USG.getInstance().getApiV1().userRegister(new UserGson(user));
            if (!result.get("code").equals("200")) {
                throw new ErrorApiGson(result.get("status").toString(), result.get("code").toString(), result.get("message").toString());
            } else {
                return new ResponseMessage<String>(result.get("message").toString(), result.get("userId").toString());
            }
        } catch (RetrofitError er) {
            throw DAOUtils.genericRetrofitError(er);
        }
    }

    @Override
    public ResponseMessage<String> userLogin(User user) throws ErrorApiGson {
        // Spreads the user's fields into the five-argument overload, which builds the actual
        // request.
        return userLogin(user.getEmail(), user.getLoginType().toString(), user.getRenderPassword(), user.getThirdPartyId(), user.getLanguage());
    }

    @Override
    public ResponseMessage<String> userLogin(String email, String loginType, String renderPassword, String thirdPartyId, String language) throws ErrorApiGson {
        try {
            HashMap<String, String> body = new HashMap<String, String>();
            body.put("device", DEVICE);
            // The body's language comes from Lab4BCv2 at call time, not from the language
            // argument.
            body.put("language", Lab4BCv2.getInstance().getLanguage());
            body.put("email", email);
            body.put("login_type", loginType);
            // A non-null third-party id switches the credential: the id is rendered through a
            // temporary User and sent as "third_party_id", and no password is sent; otherwise the
            // rendered password is sent.
            if (thirdPartyId != null) {
                User userTemp = new User();
                userTemp.setThirdPartyId(thirdPartyId);
                body.put("third_party_id", userTemp.getRenderThirdPartyId());
            } else {
                body.put("password", renderPassword);
            }
            LinkedTreeMap<String, String> result =
                    Lab4USG.getInstance().getApiV1().userLogin(body);
            if (!result.get("code").equals("200")) {
                throw new ErrorApiGson(result.get("status").toString(), result.get("code").toString(), result.get("message").toString());
            } else {
                // A successful login returns the message, the userId and a token, the kind of
                // value getUser expects for its authenticated call.
                return new ResponseMessage<String>(result.get("message").toString(), result.get("userId").toString(), result.get("token").toString());
            }
        } catch (RetrofitError er) {
            throw DAOUtils.genericRetrofitError(er);
        }
    }

    @Override
    public ResponseMessage<User> getUser(String idUser, String token) throws ErrorApiGson {
        try {
            // The token is handed to getApiV1, so this call is made on the authenticated API
            // rather than the anonymous one used by register and login.
            UserGson user = Lab4USG.getInstance().getApiV1(token).getUser(idUser);
            if (!user.getCode().equals("200")) {
                throw new ErrorApiGson(user.getStatus(), user.getCode(), user.getMessage());
            } else {
                // The response object is serialized back to JSON with Gson and read as a
                // JSONObject only to pull out its nested "user" entry, which is then parsed as a
                // UserGson.
                JSONObject obj = new JSONObject(new Gson().toJson(user.getResponse()));
                UserGson userGs = new Gson().fromJson(obj.get("user").toString(), UserGson.class);
                // The requested id is written onto the parsed user before building the User, so
                // the result always carries idUser.
                userGs.setId(idUser);
                user.setUserJson(userGs);
                User userBl = User.build(idUser, userGs);
                // Each successful fetch refreshes the account kept by the auth manager before the
                // user is returned.
                Lab4BC.getAuthManager().updateAccount(userBl);
                return new ResponseMessage<User>(user.getMessage(), userBl);
            }
        } catch (RetrofitError er) {
            // network failures carry no response
            if (er.getResponse() != null && er.getResponse().getStatus() == 454) {
                // An HTTP 454 reply is raised as ErrorApiGson(true, "454", "") instead of the
                // generic conversion.
                throw new ErrorApiGson(true, "454", "");
            } else {

                throw DAOUtils.genericRetrofitError(er);
            }
        } catch (JSONException e) {
            // A reply without a "user" entry raises the same error as a 454, so callers cannot
            // tell the two cases apart.
            throw new ErrorApiGson(true, "454", "");
        }
    }


    @Override
    public String forgotPassword(String pEmail) throws ErrorApiGson {
        HashMap<String, String> body = new HashMap<String, String>();
        body.put("language", Lab4BCv2.getInstance().getLanguage());
        body.put("email", pEmail);
        try {
            LinkedTreeMap<String, String> result = Lab4USG.getInstance().getApiV1().forgotPassword(body);
            // Unlike register and login, a server error here does not throw; the method returns
            // null, so callers must check for it.
            if (DAOUtils.genericError(result)) {
                return null;
            } else {
                return result.get("message");
            }

        } catch (RetrofitError er) {
            throw DAOUtils.genericRetrofitError(er);
        }
    }


    @Override
    public String confirmAccountRequest(String userId) throws ErrorApiGson {
        HashMap<String, String> body = new HashMap<String, String>();
        GsonBuilder builder = new GsonBuilder();
        body.put("user_id", userId);
        body.put("language", mLanguage);
        try {
            // Same null-on-error pattern as forgotPassword, using the language stored at
            // construction.
            LinkedTreeMap<String, String> result = Lab4USG.getInstance().getApiV1().confirmAccountRequest(body);
            if (DAOUtils.genericError(result)) {
                return null;
            } else {
                return result.get("message");
            }
        } catch (RetrofitError er) {
            throw DAOUtils.genericRetrofitError(er);
        }
    }

    @Override
    public String userGroupAdd(String userId, String subscripCode) throws ErrorApiGson {
        HashMap<String, String> body = new HashMap<String, String>();
        body.put("user_id", userId);
        // The subscription code is sent as the group name; the result follows the same
        // null-on-error rule.
        body.put("usergroup_name", subscripCode);
        body.put("language", mLanguage);
        try {
            LinkedTreeMap<String, String> result = Lab4USG.getInstance().getApiV1().userGroupAdd(body);
            if (DAOUtils.genericError(result)) {
                return null;
            } else {
                return result.get("message");
            }
        } catch (RetrofitError er) {
            throw DAOUtils.genericRetrofitError(er);
        }

    }

    @Override
    public String userGroupAddWithCode(String pUserId, String pCode) throws ErrorApiGson {
        HashMap<String, String> body = new HashMap<String, String>();
        body.put("user_id", pUserId);
        body.put("code", pCode);
        body.put("language", mLanguage);
        try {
            LinkedTreeMap<String, String> result = Lab4USG.getInstance().getApiV1().userGroupAddWithCode(body);
            if (DAOUtils.genericError(result)) {
                return null;
            } else {
                // After the server accepts the code, the user is fetched again with the auth
                // manager's current token (which also updates the stored account), then login
                // success is signalled and the fetched user is added as an account. A failure in
                // getUser propagates through the generic catch below.
                ResponseMessage<User> userRM = getUser(pUserId, Lab4BC.getAuthManager().getToken());
                Lab4BC.successRegisterOrLogin();
                Lab4BC.getAuthManager().addAccount(userRM.getObjectT());
                return result.get("message");
            }
        } catch (RetrofitError er) {
            throw DAOUtils.genericRetrofitError(er);
        } catch (Exception e) {
            // Any other exception, including ErrorApiGson from getUser, is logged under this
            // method's tag and rethrown unchanged.
            Log.d("userGroupAddWithCode", e.getMessage());
            throw e;
        }
    }

    @Override
    public String buyOrRenew(String pUserId, String pPlan) throws ErrorApiGson {

        HashMap<String, String> body = new HashMap<String, String>();
        User user = new User();
        body.put("user_id", pUserId);
        body.put("usergroup", pPlan);
        // Device and payment method are fixed strings and no language is sent; null is returned
        // when DAOUtils.genericError flags the reply.
        body.put("device", "Android");
        body.put("payment_method", "Google");
        try {
            LinkedTreeMap<String, String> result = Lab4USG.getInstance().getApiV1().buyOrRenew(body);
            if (DAOUtils.genericError(result)) {
                return null;
            } else {
                return result.get("message");
            }
        } catch (RetrofitError er) {
            throw DAOUtils.genericRetrofitError(er);
        } catch (Exception e) {
            // Other exceptions are logged under the "buyOrRenew" tag and rethrown as they are.
            Log.d("buyOrRenew", e.getMessage());
            throw e;
        }
    }

    @Override
    public ResponseMessage<String> checkPlan(String pUserMail) throws ErrorApiGson {
        HashMap<String, String> body = new HashMap<String, String>();
        // The body uses fixed language, device and app values rather than the stored language.
        body.put("language", "ES-LA");
        body.put("device", "ANDROID");
        body.put("app", "LAB4physics");
        Log.d("try api ", "init");
        try {
            CheckTrialGsonV2 result = Lab4USG.getInstance().getApiV1().checkPlan("00000000-0000-0000-0000-000000000000", body);
            // The plan name is logged before the code check, so it is logged for failed replies
            // too.
            Log.d("plan api ", result.getNamePlan());

            if (!result.getCode().equals("200")) {
                throw new ErrorApiGson(result.getStatus(), result.getCode(), result.getMessage());
            } else {
                // On success the plan name is returned as the message and the trial flag, as text,
                // as the payload.
                return new ResponseMessage<String>(result.getNamePlan(), result.getTrial().toString());
            }
        } catch (RetrofitError er) {
            throw DAOUtils.genericRetrofitError(er);
        }
    }

    @Override
    public String getPrefix() {
        // An empty prefix.
        return "";
    }
}
