package com.belsania.lab4physics.integration.model.microsoft;

/**
 * Constants for the Azure Active Directory configuration:
 * 	 - CLIENT_ID: The application (client) ID that has been registered in the Azure portal.
 * 	 - REDIRECT_URI: The Redirect URI that has been registered in the Azure portal.
 */

public interface Constants {
    /**
     * The Auth Endpoint for the App registration. "common" can be used for a
     * multi-tenant application
     */
    final static String AUTHORITY_URL = "https://login.microsoftonline.com/common";

    /** The Client ID is used by the application to uniquely identify itself to Azure AD. */
    final static String CLIENT_ID = "YOUR_CLIENT_ID";

    /** The Redirect URI is the URI Azure AD will return OAuth responses to. */
    final static String REDIRECT_URI = "http://app.example";

    /**
     * Resource ID string for the discovery service to be used in
     * authentication calls.
     */
    final static String DISCOVERY_RESOURCE_ID = "https://api.office.com/discovery/";

    /**
     * The actual discovery service url.
     */
    final static String DISCOVERY_RESOURCE_URL = "https://api.office.com/discovery/v1.0/me/";
}
