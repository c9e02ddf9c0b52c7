package com.belsania.lab4physics.integration.model.gson;

import com.google.gson.annotations.SerializedName;

/** This class is to send the email to recover the password
 * {
 * 	"email":"test@example.com",
 * 	"language":"en"
 * }
 */
public class EmailGson {

    @SerializedName("email")
    private String mEmail=null;

    @SerializedName("language")
    private String mLanguage=null;

    public EmailGson(String email, String locate){
        mEmail = email;
        mLanguage = locate;
    }
}
