/*
 * Builds the data-access object for each kind of data, choosing a cloud or local implementation
 * from the online flag Lab4BCv2 holds at the moment of each call. Every getter creates a new
 * instance and wires in what it needs from the Lab4BC singletons: language, application context,
 * Couchbase database, auth manager or config values. Some getters ignore the mode. Samples always
 * use Couchbase; settings, account, experiment and offline data always stay local; subscription,
 * premium requests and authentication always go to the cloud. The class also keeps a static
 * logged-in flag that callers set and read.
 */
package com.belsania.lab4physics.integration.dao.common.factory;

import com.couchbase.lite.Database;
import com.belsania.lab4physics.app.BelsaniaApplication;
import com.belsania.lab4physics.common.bussines.ConfigLoader;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.StringUtils;
import com.belsania.lab4physics.integration.dao.cloud.AuthenticationCloudDAO;
import com.belsania.lab4physics.integration.dao.cloud.ConceptCloudDAO;
import com.belsania.lab4physics.integration.dao.cloud.ElementCloudDAO;
import com.belsania.lab4physics.integration.dao.cloud.LandingPageCloudDAO;
import com.belsania.lab4physics.integration.dao.cloud.MailChimpCloudDAO;
import com.belsania.lab4physics.integration.dao.cloud.ProfileCloudDAO;
import com.belsania.lab4physics.integration.dao.cloud.RequestPremiumCloudDAO;
import com.belsania.lab4physics.integration.dao.cloud.StepCloudDAO;
import com.belsania.lab4physics.integration.dao.counch.DataSampleCouchDAO;
import com.belsania.lab4physics.integration.dao.counch.SampleCouchDAO;
import com.belsania.lab4physics.integration.dao.local.AccountLocalDAO;
import com.belsania.lab4physics.integration.dao.local.ConceptLocalDAO;
import com.belsania.lab4physics.integration.dao.local.ElementLocalDAO;
import com.belsania.lab4physics.integration.dao.local.ExperimentLocalDAO;
import com.belsania.lab4physics.integration.dao.local.LandingPageLocalDAO;
import com.belsania.lab4physics.integration.dao.local.OfflineLocalDAO;
import com.belsania.lab4physics.integration.dao.local.ProfileLocalDAO;
import com.belsania.lab4physics.integration.dao.local.SettingsLocalDAO;
import com.belsania.lab4physics.integration.dao.local.StepLocalDAO;
import com.belsania.lab4physics.integration.interfaces.IAccountDAO;
import com.belsania.lab4physics.integration.interfaces.IAuthenticationDAO;
import com.belsania.lab4physics.integration.interfaces.IConceptDAO;
import com.belsania.lab4physics.integration.interfaces.IDataSampleDAO;
import com.belsania.lab4physics.integration.interfaces.IElementDAO;
import com.belsania.lab4physics.integration.interfaces.IExperimentDAO;
import com.belsania.lab4physics.integration.interfaces.ILandingPageDAO;
import com.belsania.lab4physics.integration.interfaces.IOfflineDAO;
import com.belsania.lab4physics.integration.interfaces.IProfileDAO;
import com.belsania.lab4physics.integration.interfaces.IRequestPremiumDAO;
import com.belsania.lab4physics.integration.interfaces.ISampleDAO;
import com.belsania.lab4physics.integration.interfaces.ISettingsDAO;
import com.belsania.lab4physics.integration.interfaces.IStepDAO;
import com.belsania.lab4physics.integration.interfaces.ISubscribeDAO;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;

import java.util.Locale;

public class DAOFactory {

    static boolean isOnline;
    /**
     * Static logged-in state shared by all callers; it is false until setLogged is called.
     */
    static boolean isLogged;

    /**
     * Clears the cache of the element DAO for the current mode. When online this is a cloud DAO;
     * otherwise it is a local one built with the current language and context.
     */
    public static void reset() {
        getElementDAO().clearCache();
    }

    /**
     * Every getter reads this flag on each call, so a change of mode affects only DAOs created
     * afterwards. Instances already handed out keep their backend.
     */
    private static boolean isOnlineMode() {
        return  Lab4BCv2.getInstance().getOnline();
    }

    public static void setEnableNetwork(boolean connectedInternet){
        isOnline = connectedInternet;
    }

    public static void setLogged(boolean isLogged) {
        DAOFactory.isLogged = isLogged;
    }

    /**
     * The local argument can only force the local side. Online with local=true gives
     * LandingPageLocalDAO, offline gives it whatever local is, and only online with local=false
     * gives the cloud version.
     */
    public static ILandingPageDAO getLandingPageDAO(boolean local) {
        if(isOnlineMode() && !local)
            return new LandingPageCloudDAO();
        else {
            return new LandingPageLocalDAO();
        }
    }

    /**
     * The default path follows the online mode without forcing local.
     */
    public static ILandingPageDAO getLandingPageDAO() {
        return getLandingPageDAO(false);
    }

    public static IElementDAO getElementDAO() {
        if (isOnlineMode()) {
            return new ElementCloudDAO();
        } else {
            // The local DAO takes the global language and application context as they stand now,
            // so a later language change needs a new DAO.
            return new ElementLocalDAO(Lab4BC
                    .getInstance()
                    .getLanguageGlobal(), Lab4BC.getApplicationContext());
        }
    }

    public static IProfileDAO getProfileDAO() {
        if (isOnlineMode()) {
            return new ProfileCloudDAO();
        } else {
            return new ProfileLocalDAO(Lab4BC
                    .getInstance()
                    .getLanguageGlobal(), Lab4BC.getApplicationContext());
        }
    }

    public static IStepDAO getStepDAO() {
        if (isOnlineMode()) {
            return new StepCloudDAO();
        } else {
            return new StepLocalDAO();
        }
    }
    /**
     * Skips the mode check, for callers that need the local step store and its concrete type even
     * while online.
     */
    public static StepLocalDAO getStepLocalDAO() {
        return new StepLocalDAO() ;
    }


    public static IConceptDAO getConceptDAO() {
      if(isOnlineMode()){
          return new ConceptCloudDAO();
      }else{
          String language = Lab4BC.getInstance().getLanguageGlobal();
          BelsaniaApplication context = Lab4BC.getApplicationContext();
          return new ConceptLocalDAO(language, context);
      }
    }

    /**
     * Samples have no cloud variant: in either mode, both sample DAOs wrap the Couchbase Lite
     * database held by Lab4BC.
     */
    public static ISampleDAO getSampleDAO() {
        Database database = Lab4BC.getInstance().getDataBase();
        return new SampleCouchDAO(database);
    }

    public static IDataSampleDAO getDataSample() {
        Database database = Lab4BC.getInstance().getDataBase();

        return new DataSampleCouchDAO(database);
    }

    public static ISubscribeDAO getSubscribeDAO() {
        // The language comes from Lab4BC's version-2 object, while the subscribe URL, list ID and
        // API key come from the config loader.
        String lang = Lab4BC.getLab4UBCversion2().getLanguage();

        ConfigLoader configLoader = Lab4BC.getConfigLoader();
        String subscribeUlr = configLoader.getSubscribeUrl();
        String listID = configLoader.getSubscribeListId();
        String apiKey = configLoader.getSubscribeApikey();

        return new MailChimpCloudDAO(lang,subscribeUlr, listID, apiKey);
    }

    /**
     * Settings always stay local, whatever the online mode.
     */
    public static ISettingsDAO getSettingsDAO() {
        return new SettingsLocalDAO(Lab4BC
                .getInstance()
                .getLanguageGlobal(), Lab4BC.getApplicationContext());

    }

    public static IRequestPremiumDAO getRequestPremiumDAO(){
        // The locale is turned into a string now, and the user ID is read from the auth manager
        // now, so the DAO holds the ID of whoever was signed in when it was created.
        String lang = StringUtils.localeToString(Lab4BCv2.getInstance().getLocale());
        String idUser = Lab4BC.getAuthManager().getID();

        ConfigLoader configLoader = Lab4BC.getConfigLoader();
        String authV1 = configLoader.getBackendUrlAuthenticationV1();
        String xZumoApplication = configLoader.getBackendV2HeaderXZumoApplication();

        return new RequestPremiumCloudDAO(idUser, lang, authV1, xZumoApplication);
    }

    /**
     * Always returns a cloud DAO; callers must handle the checked ErrorApiGson that this signature
     * declares.
     */
    public static IAuthenticationDAO getAuthenticationDAO() throws ErrorApiGson {
        Locale loc = Lab4BCv2.getInstance().getLocale();

        ConfigLoader configLoader = Lab4BC.getConfigLoader();
        String authV1 = configLoader.getBackendUrlAuthenticationV1();
        String xZumoApplication = configLoader.getBackendV2HeaderXZumoApplication();

        return new AuthenticationCloudDAO(StringUtils.localeToString(loc), authV1, xZumoApplication);
    }

    /**
     * Reports the same Lab4BCv2 flag the getters use to pick cloud or local.
     */
    public static boolean isOnline() {
        return Lab4BCv2.getInstance().getOnline();
    }

    /**
     * Returns the flag last stored by setLogged.
     */
    public static boolean isLogged() {
        return isLogged;
    }

    public static IAccountDAO getAccountDAO() {
        return new AccountLocalDAO(Lab4BC.getAuthManager());
    }

    /**
     * Experiments are served only locally; the interface type hides the concrete
     * ExperimentLocalDAO that getExperimentLocalDAO exposes.
     */
    public static IExperimentDAO getExperimentDAO() {
        return getExperimentLocalDAO();
    }

    public static ExperimentLocalDAO getExperimentLocalDAO() { return new ExperimentLocalDAO(); }

    public static IOfflineDAO getOfflineDAO() {
        return new OfflineLocalDAO();
    }

}
