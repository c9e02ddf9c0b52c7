/*
 * Gson model of a user account. It is built from a User for sending, or filled by Gson from a
 * response. Enum-valued User properties are stored as strings and turned back into enums by the
 * getters, which upper-case the text before valueOf. A response may wrap the account under the
 * "user" key, and getType() falls back to that nested object when the top-level type fields are
 * empty.
 */
package com.belsania.lab4physics.integration.model.gson;

import com.google.gson.annotations.SerializedName;
import com.belsania.lab4physics.integration.model.gsonV2.ContainerGsonV2;
import com.belsania.lab4physics.integration.model.vo.User;

public class UserGson extends ContainerGsonV2 {

    @SerializedName("id")
    private String id;

    @SerializedName("first_name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("institution")
    private String institution;

    @SerializedName("country")
    private String country;

    @SerializedName("zipcode")
    private String zipcode;

    @SerializedName("user_type")
    private String type;

    @SerializedName("language")
    private String language;

    @SerializedName("last_name")
    private String lastname;

    @SerializedName("password")
    private String password;

    @SerializedName("login_type")
    private String loginType;

    @SerializedName("image")
    private String imageUrl;

    @SerializedName("gender")
    private String gender;

    @SerializedName("third_party_id")
    private String thirdPartyId;

    /**
     * Read and written under the JSON key "validated_acount", spelled as shown.
     */
    @SerializedName("validated_acount")
    private boolean confirmation;

    @SerializedName("usergroup")
    private String userGroup;

    @SerializedName("birthday")
    private String birthday;

    /**
     * Final field, so it is assigned only in the constructor or by Gson's reflective field
     * setting.
     */
    @SerializedName("show_upgrate")
    private final boolean showUpgrate;

    /**
     * Carries the same type text as type under the second JSON key "type", so either key supplies
     * the type to getType().
     */
    @SerializedName("type")
    private String typeAux;

    @SerializedName("token")
    private String uniqueToken;

    @SerializedName("biz_type")
    private String bizType;

    @SerializedName("App")
    private String app;

    @SerializedName("actual_deal")
    private String actualDeal;

    /**
     * Untyped payload from the "response" key, which Gson parses into maps, lists or primitives.
     */
    @SerializedName("response")
    private Object response;

    @SerializedName("trial_consumed")
    private boolean trialConsumed;

    /**
     * Nested account object from the "user" key, used as the last fallback in getType().
     */
    @SerializedName("user")
    private UserGson userJson;


    /**
     * Copies every account field from the User, turning enums into strings. Only login type,
     * gender and user group are null-checked.
     */
    public UserGson(User user) {
        id = user.getId();
        name = user.getFirstName();
        email = user.getEmail();
        institution = user.getInstitution();
        country = user.getCountry();
        zipcode = user.getZipcode();
        // Not null-guarded, so a User whose type is null makes this constructor throw
        // NullPointerException.
        type = user.getType().toString();
        language = user.getLanguage();
        lastname = user.getLastname();
        // Sends the value from getRenderPassword() under the "password" key.
        password = user.getRenderPassword();
        if(user.getLoginType() != null){
            loginType = user.getLoginType().toString();
        }
        imageUrl = user.getImageUrl();
        if(user.getGender() != null){
            gender = user.getGender().toString();
        }
        thirdPartyId = user.getThirdPartyId();
        confirmation = user.isConfirmation();
        if(user.getUserGroup() != null){
            userGroup = user.getUserGroup().toString();
        }
        showUpgrate = user.getShowUpgrade();
        // Duplicates type so the serialized JSON carries it under both "user_type" and "type".
        typeAux = type;
        uniqueToken = user.getUniqueToken();
        bizType = user.getBizType();
        app = user.getApp();
        actualDeal = user.getActualDeal();
        trialConsumed = user.isTrialConsumed();
    }

    public boolean isTrialConsumed() {
        return trialConsumed;
    }

    public void setTrialConsumed(boolean trialConsumed) {
        this.trialConsumed = trialConsumed;
    }

    public void setUserJson(UserGson userJson) {
        this.userJson = userJson;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getInstitution() {
        return institution;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    /**
     * Checks type, then typeAux, then the nested user's type, and returns the first that is
     * non-null. For example, a response with only "type":"teacher" yields TYPE.valueOf("TEACHER").
     * A string that names no constant throws IllegalArgumentException.
     */
    public User.TYPE getType() {
        if(type != null)
            return User.TYPE.valueOf(type.toUpperCase());
        if(typeAux != null)
            return User.TYPE.valueOf(typeAux.toUpperCase());
        // Only the nested object's primary type field is consulted, not its typeAux.
        if(userJson!=null && userJson.type != null)
            return User.TYPE.valueOf(userJson.type.toUpperCase());
        return null;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Returns null when no gender was set, and throws IllegalArgumentException for text that names
     * no EGender constant.
     */
    public User.EGender getGender() {
        if(gender != null)
            return User.EGender.valueOf(gender.toUpperCase());
        return null;
    }

    public String getLastname() {
        return lastname;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Same upper-case conversion as the other enum getters, returning null when loginType is
     * absent.
     */
    public User.TYPE_SOURCE getLoginType() {
        return loginType != null ? User.TYPE_SOURCE.valueOf(loginType.toUpperCase()) : null;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String id() {
        return id;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public boolean getConfirmation() {
        return confirmation;
    }

    /**
     * Unlike the other enum getters, this one never throws for unknown text. Any failure of
     * valueOf falls through to User.USER_GROUP.OTHER built from the original string.
     */
    public User.USER_GROUP getUserGroup() {
        if(userGroup != null) {
            try {
                return User.USER_GROUP.valueOf(userGroup.toUpperCase());
            } catch (Exception e) {
                return User.USER_GROUP.OTHER(userGroup);
            }
        }
        return null;
    }

    public String getBirthday() {
        return birthday;
    }

    public boolean isShowUpgrate() {
        return showUpgrate;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getUniqueToken() {
        return uniqueToken;
    }

    public String getBizType() {
        return bizType;
    }

    public String getApp() {
        return app;
    }

    public String getActualDeal() {
        return actualDeal;
    }

    public Object getResponse() {
        return response;
    }

    /**
     * Includes only id and name, leaving every other field out of the text.
     */
    @Override
    public String toString() {
        return "UserGson{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    public String getUsername() {
        return null;
    }
}
