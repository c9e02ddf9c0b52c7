/*
 * Holds one user's account data as a mutable value object. It is filled either field by field
 * through setters, or in one pass from a UserGson through the static build methods. put merges
 * another User into this one, copying only the fields the source actually has. getRenderPassword
 * and getRenderThirdPartyId derive digest strings from the stored credentials through StringUtils.
 * Nested enums give the role, login source, gender, weekday and subscription group; all but the
 * weekday list print their own label through toString.
 */
package com.belsania.lab4physics.integration.model.vo;

import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.utils.StringUtils;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.integration.model.gson.UserGson;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class User {

    private String id = "";
    private String username = "";
    private String name = "";
    private String lastname = "";
    private String password = "";
    private String email = "";
    private String passwordVerification = "";
    /**
     * Read from the Lab4BC singleton each time a User is created, before any constructor body
     * runs; the UserGson constructor then replaces it with whatever the JSON carries, null
     * included.
     */
    private String language = Lab4BC.getInstance().getLanguageGlobal(); //default value
    private String country = "";
    private String zipcode = "";
    private String institution = "";
    private boolean confirmation = false;
    private TYPE type = TYPE.STUDENT; // default
    private TYPE_SOURCE loginType = TYPE_SOURCE.NOLOG; // default
    private String imageUrl;
    private String thirdPartyId = null;
    private String uniqueToken = null;
    private String birthday;
    private EGender gender = EGender.OTHER;
    /**
     * biz_type and app start with these literals, but the UserGson constructor overwrites both
     * without checks, so they end up holding whatever getBizType and getApp return.
     */
    private String biz_type = "B2C";
    private String actual_deal;
    private String app = "LAB4PHYSICS";
    private USER_GROUP userGroup = null;
    private boolean showUpgrate = false;
    private boolean trialConsumed;

    public User() {
    }

    /**
     * Copies the JSON object field by field through the setters, which do no checks, so null
     * values replace the defaults; country and passwordVerification are not read and stay empty
     * strings. Reached only through the build methods.
     */
    private User(UserGson userJson) {
        setId(userJson.id());
        setUsername(userJson.getUsername());
        setName(userJson.getName());
        setLastname(userJson.getLastname());
        setLanguage(userJson.getLanguage());
        setPassword(userJson.getPassword());
        setEmail(userJson.getEmail());
        setType(userJson.getType());
        setLoginType(userJson.getLoginType());
        setImageUrl(userJson.getImageUrl());
        setGender(userJson.getGender());
        setInstitution(userJson.getInstitution());
        setZipcode(userJson.getZipcode());
        setThirdPartyId(userJson.getThirdPartyId());
        setConfirmation(userJson.getConfirmation());
        setUserGroup(userJson.getUserGroup());
        setBirthday(userJson.getBirthday());
        setShowUpgrade(userJson.isShowUpgrate());
        setUniqueToken(userJson.getUniqueToken());
        setBizType(userJson.getBizType());
        setActualDeal(userJson.getActualDeal());
        setApp(userJson.getApp());
        setTrialConsumed(userJson.isTrialConsumed());
    }

    /**
     * Writes id into the given UserGson before copying, so the caller's object is changed as a
     * side effect and the new User carries that id.
     */
    public static User build(String id, UserGson result) {
        result.setId(id);
        return new User(result);
    }

    public boolean isTrialConsumed() {
        return trialConsumed;
    }

    public void setTrialConsumed(boolean trialConsumed) {
        this.trialConsumed = trialConsumed;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getApp() {
        return app;
    }

    public void setBizType(String biz_type) {
        this.biz_type = biz_type;
    }

    public void setActualDeal(String actual_deal) {
        this.actual_deal = actual_deal;
    }

    public String getBizType() {
        return biz_type;
    }

    public String getActualDeal() {
        return actual_deal;
    }

    public void setUserGroup(USER_GROUP userGroup) {
        this.userGroup = userGroup;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public void setUniqueToken(String uniqueToken) {
        this.uniqueToken = uniqueToken;
    }

    public String getUniqueToken() {
        return uniqueToken;
    }

    /**
     * Perfiles seguridad del usuario
     */
    public enum TYPE {
        /**
         * toString returns the label, not the constant name, and the labels differ in case:
         * STUDENT prints "Student" but TEACHER prints "teacher", so text compared against these
         * must match exactly.
         */
        STUDENT("Student"),
        TEACHER("teacher"),
        PARENT("parent"),
        ADMIN("Admin"),
        CORPORATE("Corporate");

        private String name;

        TYPE(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public enum EGender {
        MALE("male"), FEMALE("female"), OTHER("other");

        private String gender;

        EGender(String gender) {
            this.gender = gender;
        }

        @Override
        public String toString() {
            return gender;
        }
    }

    /**
     * Tipo de login
     */
    public enum TYPE_SOURCE {
        /**
         * toString gives the display label, e.g. BELSANIA prints "BelsaNia" and O365 prints
         * "O365"; NOLOG is the default login type of a new User.
         */
        FACEBOOK("Facebook"),
        GOOGLE("Google"), BELSANIA("BelsaNia"),
        NOLOG("NoLog"),O365("O365");

        private String name;

        TYPE_SOURCE(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }


    /**
     * Dias de la semana
     */
    public enum DIAS {
        LUNES, MARTES, MIERCOLEs, JUEVES, VIERNES, SABADO, DOMINGO
    }



    /**
     * Subscription groups; each constant's label starts equal to its name and is what toString
     * returns.
     */
    public enum USER_GROUP {

        FREEMIUM("FREEMIUM"),
        PREMIUM("PREMIUM"),
        TRIAL("TRIAL"),
        PREMIUM_6_MONTHS("PREMIUM_6_MONTHS"),
        OTHER("OTHER"),
        PREMIUM_1_MONTH("PREMIUM_1_MONTH");

        private String nameGroup;

        USER_GROUP(String name) {
            setName(name);
        }

        private void setName(String name) {
            this.nameGroup = name;
        }

        @Override
        public String toString() {
            return nameGroup;
        }

        public static USER_GROUP OTHER(String userGroup) {
            USER_GROUP group = USER_GROUP.OTHER;
            group.setName(userGroup);
            return group;
        }
    }


    public EGender getGender() {
        return gender;
    }

    public void setGender(EGender gender) {
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String countryCode) {
        this.country = countryCode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    /**
     * Returns the same field as getName; put reads the source's name through this method.
     */
    public String getFirstName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastname() {
        return this.lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPasswordVerification() {
        return passwordVerification;
    }

    public void setPasswordVerification(String passwordVerification) {
        this.passwordVerification = passwordVerification;
    }

    public TYPE getType() {
        return this.type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean isConfirmation() {
        return confirmation;
    }

    public void setConfirmation(boolean isConfirmation) {
        this.confirmation = isConfirmation;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Concatenates the email, then the password (or, when the password is null, the value of
     * Utils.randomNameFile("L")), then a fixed suffix, and digests the whole string with the SHA1
     * option of StringUtils.getStringMessageDigest. getEmail is called without a null check, so
     * the email must be set.
     */
    public String getRenderPassword() {
        return StringUtils.getStringMessageDigest(
                getEmail().concat(getPassword() == null ? Utils.randomNameFile("L") : getPassword())
                        .concat("SALT_PLACEHOLDER"), StringUtils.SHA1);
    }

    /**
     * Builds the digest input from the third-party id written twice followed by the same fixed
     * suffix, then digests it the same way as getRenderPassword.
     */
    public String getRenderThirdPartyId() {
        return StringUtils.getStringMessageDigest(
                getThirdPartyId().concat(getThirdPartyId() == null ? Utils.randomNameFile("L") : getThirdPartyId())
                        .concat("SALT_PLACEHOLDER"), StringUtils.SHA1);
    }

    public void setLoginType(TYPE_SOURCE loginType) {
        this.loginType = loginType;
    }

    public TYPE_SOURCE getLoginType() {
        return loginType;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }

    @SuppressWarnings("unused")
    private String md5(String st) {
        MessageDigest messageDigest = null;
        byte[] digest;
        try {
            digest = st.getBytes();
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(digest);
            return toHexadecimal(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            System.out.println("Error creando Digest");
            return null;
        }
    }

    /**
     * Convierte arreglo de bytes a String hexadecimal
     *
     * @param digest arreglo de bytes a convertir
     * @return String con el arreglo en hexadecimal
     */
    private static String toHexadecimal(byte[] digest) {
        String hash = "";
        for (byte aux : digest) {
            // Masking widens the signed byte to 0..255, so -1 becomes 255 and prints "ff" rather
            // than "ffffffff".
            int b = aux & 0xff;
            // Pads single-digit values so each byte takes two characters, e.g. 10 prints "0a"; a
            // 16-byte digest gives 32 characters.
            if (Integer.toHexString(b).length() == 1)
                hash += "0";
            hash += Integer.toHexString(b);
        }
        return hash;
    }

    public void setImageUrl(String image) {
        imageUrl = image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Merges another User into this one: most reference fields are copied only when the source's
     * value is not null. passwordVerification, country, thirdPartyId and showUpgrate are never
     * copied, so they keep this object's values.
     */
    public void put(User user) {

        if (user.getImageUrl() != null)
            setImageUrl(user.getImageUrl());

        if (user.getLastname() != null)
            setLastname(user.getLastname());

        if (user.getFirstName() != null)
            setName(user.getFirstName());

        // id, username and language also skip the empty string, so a source holding the default ""
        // does not erase them; the other string fields are copied even when empty.
        if (user.getId() != null && !user.getId().isEmpty())
            setId(user.getId());

        if (user.getUsername() != null && !user.getUsername().isEmpty())
            setUsername(user.getUsername());

        if (user.getLanguage() != null && !user.getLanguage().isEmpty())
            setLanguage(user.getLanguage());

        if (user.getPassword() != null)
            setPassword(user.getPassword());

        if (user.getEmail() != null)
            setEmail(user.getEmail());

        if (user.getType() != null)
            setType(user.getType());

        if (user.getLoginType() != null)
            setLoginType(user.getLoginType());

        if (user.getInstitution() != null)
            setInstitution(user.getInstitution());

        if (user.getZipcode() != null)
            setZipcode(user.getZipcode());

        if (user.getGender() != null)
            setGender(user.getGender());

        // Primitive flags have no unset state and are always copied, so a source with false clears
        // a true here; trialConsumed below follows the same rule.
        setConfirmation(user.isConfirmation());

        if (user.getUserGroup() != null)
            setUserGroup(user.getUserGroup());

        if (user.getBirthday() != null)
            setBirthday(user.getBirthday());
        if (user.getUniqueToken() != null)
            setUniqueToken(user.getUniqueToken());
        if (user.getBizType() != null)
            setBizType(user.getBizType());
        if (user.getApp() != null)
            setApp(user.getApp());
        if (user.getActualDeal() != null)
            setActualDeal(user.getActualDeal());

        setTrialConsumed(user.isTrialConsumed());

    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String serialized() {
        return "{}";
    }

    /**
     * Passes the object's own id back to build(String, UserGson), which sets it again before
     * copying.
     */
    public static User build(UserGson userJson) {
        return build(userJson.id(), userJson);
    }

    public USER_GROUP getUserGroup() {
        return userGroup;
    }

    /**
     * Both this and getShowUpgrade read the same showUpgrate field; the UserGson constructor fills
     * it from isShowUpgrate.
     */
    public boolean isShowUpgrade() {
        return showUpgrate;
    }

    public boolean getShowUpgrade() {
        return showUpgrate;
    }

    public void setShowUpgrade(boolean showUpgrate) {
        this.showUpgrate = showUpgrate;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getInstitution() {
        return institution;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

}
