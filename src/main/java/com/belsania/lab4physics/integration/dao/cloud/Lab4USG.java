/*
 * Hands out Retrofit service proxies for the backend through a lazily created singleton, building
 * each one with ServiceGenerator from the config loader's URLs and application header. The main
 * API proxy is cached; calling getApiV1 with a token rebuilds it, and later no-argument calls
 * reuse that rebuilt proxy.
 */
package com.belsania.lab4physics.integration.dao.cloud;

import com.google.gson.GsonBuilder;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.integration.dao.abstr.L4PAbstractCloudDAO;
import com.belsania.lab4physics.integration.dao.common.DaoAbstract;
import com.belsania.lab4physics.integration.model.gsonV2.LandingPageGsonV2;

import java.io.File;

import retrofit.converter.GsonConverter;

/**
 * API (SINGLE GATE: ONLY ONE GATE FOR THE CLIENT)
 */
public final class Lab4USG extends L4PAbstractCloudDAO<LandingPageGsonV2> {
    /**
     * Set by the first getInstance call; nothing here resets it.
     */
    private static Lab4USG instance = null;
    private Lab4UAPIReferenceV1 belsaniaApiRefV1;
    private Lab4UAPIReferenceV1.MailChimp mailchimp;

    private Lab4USG() {
    }

    public static Lab4USG getInstance() {
        if (instance == null)
            instance = new Lab4USG();
        return instance;
    }


    public Lab4UAPIReferenceV1 getApiV1() {
        if (belsaniaApiRefV1 == null) {
            // Falls back to the literal "authToken" when no token is set, and that value stays in
            // the headers for as long as this proxy stays cached.
            String token = (this.mToken != null ? this.mToken : "authToken");
            belsaniaApiRefV1 = ServiceGenerator.createService(Lab4UAPIReferenceV1.class, Lab4BC.getConfigLoader().getBackendUrlAuthenticationV1(), token, Lab4BC.getConfigLoader().getBackendV2HeaderXZumoApplication());
        }
        return belsaniaApiRefV1;
    }

    public Lab4UAPIReferenceV1 getApiV1(String authToken) {
        // Rebuilds on every call so the given token applies, replacing the cached proxy.
        belsaniaApiRefV1 = ServiceGenerator.createService(Lab4UAPIReferenceV1.class, Lab4BC.getConfigLoader().getBackendUrlAuthenticationV1(), authToken, Lab4BC.getConfigLoader().getBackendV2HeaderXZumoApplication());
        return belsaniaApiRefV1;
    }

    public Lab4UAPIReferenceV1.MailChimp getMailChimp() {
        if (mailchimp == null)
            mailchimp = ServiceGenerator.createService(Lab4UAPIReferenceV1.MailChimp.class, Lab4BC.getConfigLoader().getSubscribeUrl(), "auth-token", Lab4BC.getConfigLoader().getBackendV2HeaderXZumoApplication(), new GsonConverter(new GsonBuilder().registerTypeAdapter(File.class, new DaoAbstract.EFileDeserializer()).create()));
        return mailchimp;
    }

    @Override
    public String getPrefix() {
        return null;
    }
}
