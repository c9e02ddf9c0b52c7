package com.belsania.lab4physics.integration.model.facebook;

import com.google.gson.annotations.SerializedName;

/**
 * The Facebook Graph "me" object as the sign-in screens request it (fields first_name, last_name, email,
 * birthday, token_for_business), read with Gson. The picture URL and the business token are set afterwards.
 */
public class User {

    @SerializedName("first_name")
    private String mFirstName;

    @SerializedName("last_name")
    private String mLastName;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("birthday")
    private String mBirthday;

    @SerializedName("token_for_business")
    private String mTokenForBusiness;

    private String mImageUri;

    public String getFirstName() {
        return mFirstName == null ? "" : mFirstName;
    }

    public String getLastName() {
        return mLastName == null ? "" : mLastName;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getBirthday() {
        return mBirthday;
    }

    /** The user's id for this business on Facebook; the app sends it as the third-party id. */
    public String getBusinessToken() {
        return mTokenForBusiness;
    }

    public void setTokenForBusiness(String tokenForBusiness) {
        mTokenForBusiness = tokenForBusiness;
    }

    public String getImageUri() {
        return mImageUri;
    }

    public void setImageUri(String imageUri) {
        mImageUri = imageUri;
    }
}
