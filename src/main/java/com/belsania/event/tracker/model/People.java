/*
 * Holds a user's profile as chainable setters and pushes part of it to a Mixpanel tracker. Each
 * setter stores one field and returns this, so a profile is built in one expression before calling
 * register. register drops old super properties, uses the email as the identity for both events
 * and the people profile, then sets id, names, type, email and group, uppercased, on that profile.
 * unregister moves both identities to a new random UUID. With a null tracker both methods return
 * at once, and the other fields are only read through the getters.
 */
package com.belsania.event.tracker.model;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class People {
	
	// PERSONAL INFORMATION
	private String id;
	private String firstName;
	private String lastName;
	private String imageUrl;
	private String type;
	private String gender;
	private String country;
    private String email;
    private String email_domain;
	private String zipcode;
	private String isVerificated;
	private String userGroup;
	private String lastLogin;
	private String biz_type;
	private String actual_deal;
	private String institution;
    private String language;
	
	/**
	 * May be null; register and unregister check it before any call.
	 */
	private final MixpanelAPI iTracker;
	
	public People(	MixpanelAPI iTracker) {
		
		this.iTracker = iTracker;
	}

	public String getId() {
		return id;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getImageUrl() {

		return imageUrl;
	}

	public String getType() {

		return type;
	}

	public String getGender() {

		return gender;
	}

	public String getEmail() {

		return this.email;
	}

    public String getEmailDomain() {

        return email_domain;
    }

	public String getIsVerificated() {

		return this.isVerificated;
	}

	public String getUserGroup() {

		return this.userGroup;
	}

	public String getLastLogin() {

		return this.lastLogin;
	}

	public String getBizType() {

		return this.biz_type;
	}

	public String getActualDeal() {
		return this.actual_deal;
	}

	public String getLanguage() {

		return this.language;
	}

	public String getCountry() {

		return this.country;
	}

	public People setBizType(String bizType) {
		
 		this.biz_type = bizType;
 		return this;
	}
	
	public People setActualDeal(String actualDeal) {
		
 		this.actual_deal = actualDeal;
 		return this;
	}

	public String getZipcode() { return zipcode; }
	
	public People setZipcode(String zipcode) { this.zipcode = zipcode; return this; }
	
	public String getInstitution() { return institution; }
	
	public People setInstitution(String educationalCenter) { this.institution = educationalCenter; return this; }

	public People setId(String id) {

		this.id = id;
		return this;
	}	
	
	public People setFirstName(String firstName) {

		this.firstName = firstName;		
		return this;
	}
	
	public People setLastName(String lastName) {
		
		this.lastName = lastName;
 		return this;
	}
	
	public People setImageUrl(String imageUrl) {
		
		this.imageUrl = imageUrl;
 		return this;
	}
	
	public People setLanguage(String language) {
		
		this.language = language;
		return this;
	}
	
	public People setType(String type) {
		
		this.type = type;
 		return this;
	}
	
	public People setGender(String gender) {
		
		this.gender = gender;
		return this;
	}
	
	public People setEmail(String email) {
		
		this.email = email;
		return this;
	}

    public People setEmailDomain(String emailDomain) {

        this.email_domain = emailDomain;
        return this;
    }

	public People setCountry(String country) {
		
		this.country = country;
		return this;
	}

	/**
	 * Stored in isVerificated and read back through getIsVerificated; register does not send it.
	 */
	public People setValidatedAccount(String validatedAccount) {
		
		this.isVerificated = validatedAccount;
		return this;
	}

	public People setUserGroup (String userGroup) {
		
		this.userGroup = userGroup;
		return this;
	}
	
	public People setLastLogin (String lastLogin) {

		this.lastLogin = lastLogin;
		return this;
	}
	
	
	/**
	 * The email is the distinct id here, so setEmail must be called first or events and profile
	 * are tied to whatever identify does with a null id.
	 */
	public void register() {

		if (iTracker == null) return;
		
		// CLEANING PREVIOUS SUPER PROPERTIES
		iTracker.clearSuperProperties();
		
        iTracker.identify(getEmail());

		JSONObject map = new JSONObject();
		try {
			map.put("id", getId());
			// Each value is uppercased, so "Ana" is sent as "ANA"; a null getter result is passed
			// as null, which makes org.json remove the key, so unset fields are left out of the
			// map.
			map.put("first_name", getFirstName() == null ? null : getFirstName().toUpperCase());
			map.put("last_name", getLastName() == null ? null : getLastName().toUpperCase());
			map.put("usertype", getType() == null ? null : getType().toUpperCase());
			map.put("email", getEmail() == null ? null : getEmail().toUpperCase());
			map.put("usergroup", getUserGroup() == null ? null : getUserGroup().toUpperCase());
		} catch (JSONException e) {
			// On a JSONException the map keeps only the keys put before the failure, and that
			// partial map is still sent below.
			e.printStackTrace();
		}

		// SAVING
        iTracker.getPeople().identify(getEmail());
		iTracker.getPeople().set(map);
	}
	
	public void unregister() {
		
		if (iTracker == null) return;
		
		// CREATE A NEW "EMPTY" ACCOUNT
        String uuid = UUID.randomUUID().toString();
        // Events and profile both move to a fresh UUID; super properties are not cleared here,
        // only by the next register.
        iTracker.identify(uuid);
        iTracker.getPeople().identify(uuid);
	}
}
