/*
 * Subscribes non-student users to a mailing list by posting their email and profile details as
 * merge fields through the shared Lab4USG MailChimp proxy. The language, list id and API key come
 * in through the constructor and are reused on every call.
 */
package com.belsania.lab4physics.integration.dao.cloud;

import com.google.gson.internal.LinkedTreeMap;
import com.belsania.lab4physics.integration.interfaces.ISubscribeDAO;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.vo.User;

import java.util.HashMap;

import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Path;

public class MailChimpCloudDAO implements ISubscribeDAO {

    private final String mApiKey;
    private final String mLanguage;
    private final String mUrl;
    private final String mListId;

    public MailChimpCloudDAO(final String language, final String urlSubscribe, final String listId, final String  apiKey) {
        this.mLanguage = language;
        this.mApiKey = apiKey;
        this.mUrl = urlSubscribe;
        this.mListId = listId;

    }

    @Override
    public void subscribeUser(String email, String name, String surname, User.TYPE type, String country) throws ErrorApiGson {
        // Users whose type prints as "Student" are skipped silently, with no request and no error.
        if(!type.toString().equals("Student")) {
                HashMap<String, Object> params = new HashMap<>();
                HashMap<String, String> mergefields = new HashMap<>();
                mergefields.put("FNAME", name);
                mergefields.put("LNAME", surname);
                // The language is upper-cased, so "es" is sent as "ES", and the type is
                // upper-cased the same way.
                mergefields.put("LANG", this.mLanguage.toUpperCase());
                mergefields.put("TYPE", type.toString().toUpperCase());
                mergefields.put("COUNTRY", country);
                mergefields.put("APP", "LAB4PHYSICS");

                params.put("email_address", email);
                params.put("status", "subscribed");
                params.put("merge_fields", mergefields);
                // The API key is passed as the first argument and the list id as the second.
                LinkedTreeMap<String, String> response = (Lab4USG.getInstance().getMailChimp()).question(this.mApiKey, this.mListId, params);
                // Only a status of "400" counts as failure and raises ErrorApiGson with the
                // response's title and detail; any other status returns normally.
                boolean error = response.get("status").equals("400");
                if (error)
                    throw new ErrorApiGson(error, response.get("title"), response.get("detail"));
        }
    }

    interface EndpointSubscribe {
        /**
         * Declares the member POST, with the key in the Authorization header and the list id
         * filling the path.
         */
        @Headers({"Content-Type: application/json"})
        @POST("/3.0/lists/{idlist}/members/")
        LinkedTreeMap question(@Header("Authorization") String apikey, @Path("idlist") String apiToken, @Body HashMap<String, Object> params);
    }
}
