/*
 * Acts as the app-wide controller: the application builds one instance, and static and instance
 * methods reach shared services through the application stored in a static field. Services are
 * created lazily and cached in fields on first use: config, analytics, the local-zip data access
 * object, the Couchbase Lite manager and database, the cache and the account manager. Language and
 * version-2 element state are delegated to Lab4BCv2. It also works out the app's private and
 * public directory layout, keeps the current element and vectors for screens to share, and stores
 * the login flag and settings JSON in one private SharedPreferences file.
 */
package com.belsania.lab4physics.common.bussines;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.Manager;
import com.couchbase.lite.android.AndroidContext;
import com.google.gson.Gson;
import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerTypes;
import com.belsania.lab4physics.app.IOnChangeStateNetwork;
import com.belsania.lab4physics.app.BelsaniaApplication;
import com.belsania.lab4physics.common.analytics.BelsaniaAnalytics;
import com.belsania.lab4physics.common.cache.BelsaniaCache;
import com.belsania.lab4physics.common.view.component.async.AsyncTaskLoader;
import com.belsania.lab4physics.common.view.component.async.OnCompleted;
import com.belsania.lab4physics.common.view.component.async.OnProgress;
import com.belsania.lab4physics.common.view.component.auth.BelsaNiaAccountManager;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.trial.TrialEngine;
import com.belsania.lab4physics.integration.dao.common.DataAccessObjectLocalZip;
import com.belsania.lab4physics.integration.dao.common.IDAO;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.vo.EVisitorReturnCommercial;
import com.belsania.lab4physics.integration.model.vo.EVisitorReturnExperiment;
import com.belsania.lab4physics.integration.model.vo.Element;
import com.belsania.lab4physics.integration.model.vo.ElementCommercial;
import com.belsania.lab4physics.integration.model.vo.ElementExperiment;
import com.belsania.lab4physics.integration.model.vo.LandingPage;
import com.belsania.lab4physics.integration.model.vo.SettingsListVO;
import com.belsania.lab4physics.integration.model.vo.ValueVector;
import com.belsania.lab4physics.integration.model.vo.accelerometer.SampleAccelerometerTool;
import com.belsania.lab4physics.integration.model.vo.speedometer.SampleVelocityTool;
import com.belsania.lab4physics.integration.model.vo2.EDensity;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.integration.model.vo2.ExperimentVO2;
import com.belsania.lab4physics.integration.model.vo2.ToolVO2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class Lab4BC {

    /**
     * Bit flags combined by checkStatusSDCard and tested with assertionBits; each occupies a
     * distinct bit so they can be OR-ed together.
     */
    public static final byte FLAG_AVAILABLE = 0x01;
    public static final byte FLAG_READ = 0x02;
    public static final byte FLAG_WRITE = 0x04;

    /**
     * Key names for SharedPreferences files and for the entries stored in them, grouped by
     * feature.
     */
    public static class StorageTAG
    {
        public static final String TAG_GENERAL_PREFERENCE  = "TG_GPG";
        public static final String TAG_PREFERENCE_APP_INTRO  = "TG_PAI";
        public static final String TAG_PREFERENCE_SHOWCASE  = "material_showcaseview_prefs";

        public static final class TAGS_SHOWCASE
        {
            public static final String STEP_TO_STEP  = "STStp";
            public static final String VELOCITY_CHRONOMETER = "VLCho";
            public static final String VELOCITY_LISTMARK = "VLMa";
            public static final String VELOCITY_LISTMARK_DELETE ="VLMDe";
            public static final String VELOCITY_GRAPH = "VLGrap";
            public static final String LANDINGPAGE_HOME = "LPHo";
        }

        public static final class TAG_DIALOG
        {
            public static final String SAVESAMPLE = "TDss";
        }

        public static final class TAGS_BELSANIA
        {
            public static final String REGISTER_OR_LOGIN = "TLSORL";
            public static final String SETTINGS_VALUES = "L4U_SETTINGS";

        }
    }

    private static final String TAG_MANAGER_DB = "TAG_MANAGER_DB";

    private static final String NAME_DB = "lab4_physics";

    /**
     * Static so the static helpers can reach the application; it stays null until the constructor
     * runs, and every static accessor here depends on it.
     */
    private static BelsaniaApplication mApplication = null;
    private static BelsaNiaAccountManager mAuthManager = null;

    private static ConfigLoader configLoader = null;

    /**
     * Needs the constructor to have run first, because the config loader and trackers read the
     * static application.
     */
    public static void onCreate() {
        TrialEngine.Build(getConfigLoader());

        // Registers three trackers on one factory chain; the GA and TTLogger entries both use the
        // analytics tracker id from config, while Mixpanel uses its own token.
        TrackerFactory
                .build()
                .addingTracker(mApplication, TrackerTypes.GA, getConfigLoader().getAnalyticsTracker())
                .addingTracker(mApplication, TrackerTypes.MIX, getConfigLoader().getMixpanelToken())
                .addingTracker(mApplication, TrackerTypes.TTLogger, getConfigLoader().getAnalyticsTracker());

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        builder.detectFileUriExposure();
    }

    /**
     * Does not return a singleton of its own; it returns whatever controller the application
     * holds.
     */
    public static Lab4BC getInstance()
    {
        return mApplication.getController();
    }

    /**
     * Parses the config once on first call and reuses the result afterwards; not synchronized, so
     * the first call should come from a single thread.
     */
    public static ConfigLoader getConfigLoader() {
        if(configLoader == null) {
            configLoader = ConfigLoader.parse(getApplicationContext());
        }
        return configLoader;        
    }
    
    public static EDensity getDensity() {
        return EDensity.resolve(getApplicationContext().getResources().getDisplayMetrics());         
    }
    
    public static Lab4BCv2 getLab4UBCversion2() {
        return Lab4BCv2.getInstance();
    }

    private BelsaniaAnalytics mAnalytics = null;

    /**
     * Built lazily on first request and then reused for the life of this controller.
     */
    public BelsaniaAnalytics getManagerAnalytics() {
        if(mAnalytics == null) {
            mAnalytics =  new BelsaniaAnalytics(mApplication, getConfigLoader().getAnalyticsTracker());
        }

        return mAnalytics;
    }

    /**
     * Stores the application in the static field, so creating a second controller would replace
     * the context that every static method sees.
     */
    public Lab4BC(BelsaniaApplication application) {
        mApplication = application;
    }

    /**
     * Reads the cached package name only, so it returns false until getPackageName has been called
     * once; for example, a name ending in ".debug" counts as debug.
     */
    public boolean isDebug()
    {
        return mPackageName!=null && mPackageName.endsWith(".debug");
    }

    private IDAO mDataAccessObject = null;

    @Deprecated
    public IDAO getResourceManager(Context context) { return getResourceManager(); }

    /**
     * The language is set only when the object is first built, so a later locale change does not
     * reach this cached DAO.
     */
    public IDAO getResourceManager() {
        if(mDataAccessObject == null) {
            mDataAccessObject = new DataAccessObjectLocalZip(getApplicationContext(), isDebug());
            mDataAccessObject.setUriApi(getConfigLoader().getBackendUrlApi());
            mDataAccessObject.setLanguage(getLanguageGlobal());
        }
        return mDataAccessObject;
    }

    private LandingPage mLandingPage = null;

    /**
     * Unlike the DAO, the landing page gets the current global language on every call, so a locale
     * change is reflected here.
     */
    @Deprecated
    public LandingPage getAllLandingPage() {
        if(mLandingPage == null) {
            mLandingPage = new LandingPage(getResourceManager(getApplicationContext()), getConfigLoader().getBackendUrlAsset(), getLanguageGlobal());
        }
        mLandingPage.setLanguage(getLanguageGlobal());
        return mLandingPage;
    }

    /**
     * Gives "es-la" or "en-us", worked out by Lab4BCv2 from its current locale.
     */
    public String getLanguageGlobal() {
        return Lab4BCv2.getInstance().getLanguage();
    }

    private File mPublicDirectory = null;
    private File mPublicExportDirectory = null;
    private File mPublicExportCsvDirectory = null;
    private File mPublicExportImageDirectory = null;
    private File mPublicExportSoundDirectory = null;
    private File mPublicExportVideoDirectory = null;

    private File mCacheDirectory = null;
    private File mDataDirectory = null;
    private File mRootDirectory = null;

    private String mPackageName = null;


    /**
     * Each directory getter builds its File once and caches it; nothing is created on disk here,
     * see createWorkingDirectory.
     */
    public File getPublicDirectory() {
        if(mPublicDirectory == null)
            mPublicDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsoluteFile() + "/belsania");
        return mPublicDirectory;
    }

    /**
     * Sits at the public root plus "/export"; the csv, sound and video directories nest below it.
     */
    public File getPublicExportDirectory() {
        if(mPublicExportDirectory == null)
            mPublicExportDirectory = new File(getPublicDirectory() + "/export");
        return mPublicExportDirectory;
    }

    public File getPublicExportCsvDirectory() {
        if(mPublicExportCsvDirectory == null)
            mPublicExportCsvDirectory = new File(getPublicExportDirectory() + "/csv");
        return mPublicExportCsvDirectory;
    }

    /**
     * Built under the public Documents directory plus "/DCIM/BelsaNia", not under the export tree
     * like the other export getters.
     */
    public File getPublicExportImageDirectory() {

        if (mPublicExportImageDirectory == null) {
                mPublicExportImageDirectory = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsoluteFile(),
                        "/DCIM/BelsaNia");
        }
        return mPublicExportImageDirectory;
    }

    public File getPublicExportSoundDirectory() {
        if(mPublicExportSoundDirectory == null)
            mPublicExportSoundDirectory = new File(getPublicExportDirectory() + "/sound");
        return mPublicExportSoundDirectory;
    }

    public File getPublicExportVideoDirectory() {
        if(mPublicExportVideoDirectory == null)
            mPublicExportVideoDirectory = new File(getPublicExportDirectory() + "/video");
        return mPublicExportVideoDirectory;
    }

    public File getCacheDirectory() {       
        if(mCacheDirectory == null)
            mCacheDirectory = new File(getRootDirectory() + "/cache/" );
        return mCacheDirectory;
    }

    /**
     * Computed from the app's internal files directory plus "/Android/data/" and the package name;
     * cache and data directories live below it.
     */
    public File getRootDirectory()
    {
        if(mRootDirectory == null)
            mRootDirectory = new File(mApplication.getBaseContext().getFilesDir()+"/Android/data/" + getPackageName());
        return mRootDirectory;
    }

    public File getDataDirectory() {
        if(mDataDirectory == null)
            mDataDirectory = new File(getRootDirectory() + "/data/");
        return mDataDirectory;
    }

    /**
     * Calls mkdirs on each path and ignores the results, so a directory that cannot be created
     * fails silently; the video directory is not among those created.
     */
    public void createWorkingDirectory() {
        getCacheDirectory().mkdirs();
        getDataDirectory().mkdirs();
        getPublicDirectory().mkdirs();
        getPublicExportDirectory().mkdirs();
        getPublicExportCsvDirectory().mkdirs();
        getPublicExportImageDirectory().mkdirs();
        getPublicExportSoundDirectory().mkdirs();
    }

    /**
     * Works only when checkStatusSDCard reports the available bit; it empties and recreates the
     * cache directory in that case. Otherwise mPrueba stays null, so mCacheDirectory is cleared
     * and the next getCacheDirectory call rebuilds the path.
     */
    public void cleanCacheDirectory()
    {
        File mPrueba =null;
        if(assertionBits(checkStatusSDCard(), FLAG_AVAILABLE)) {

                mPrueba = getCacheDirectory();
                if(mPrueba.exists()){
                    deleteChildren(mPrueba);
                    Log.d("getCacheDirectory", "Existe Directorio" + mPrueba.getAbsolutePath());
                }
                mPrueba.mkdirs();
                Log.d("getCacheDirectory", "Creando Directorio" + mPrueba.getAbsolutePath());
        }
        mCacheDirectory = mPrueba;
    }

    /**
     * Deletes everything under the given directory depth-first but leaves the directory itself in
     * place. It returns true only if every delete succeeded.
     */
    private boolean deleteChildren(File object)
    {
        boolean mValue = true;

        File[] files = object.listFiles();
        File mPrueva;

        for(int i = 0; files != null && i < files.length;i++)
        {
            mPrueva = files[i];

            if(mPrueva.isDirectory())
            {
                // The recursive call sits on the left of && so it always runs; after an earlier
                // failure, the remaining files are still deleted rather than skipped.
                mValue = deleteChildren(mPrueva) && mValue;
            }

            if(mPrueva.exists())
            {
                mValue = mPrueva.delete() && mValue;
            }
        }
        return mValue;
    }

    public String getPackageName() {
        if(mPackageName == null)
            mPackageName = getApplicationContext().getPackageName();
        return mPackageName;
    }

    public static BelsaniaApplication getApplicationContext()
    {
        return mApplication;
    }

    private Manager mManager = null;
    private Database mDatabase = null;

    /**
     * On IOException the error is only logged and null is returned, and the next call tries again.
     */
    public Manager getDataBaseManager()
    {
        if(mManager == null) {
            try {
                mManager = new Manager(
                        new AndroidContext(getApplicationContext()), Manager.DEFAULT_OPTIONS);
                Log.d(TAG_MANAGER_DB, "Manager created");
            } catch (IOException e) {
                Log.e(TAG_MANAGER_DB, "Cannot create manager object");
            }
        }
        return mManager;
    }

    /**
     * Returns null when the name is rejected or the database cannot be opened; callers must check
     * for null. Success is cached, failure is not.
     */
    public Database getDataBase()
    {
        if(mDatabase == null) {

            if (!Manager.isValidDatabaseName(NAME_DB)) {
                Log.e(TAG_MANAGER_DB, "Bad database name");
                return null;
            }

            try {
                mDatabase = getDataBaseManager().getDatabase(NAME_DB);
                Log.e(TAG_MANAGER_DB, "Database created");
            } catch (CouchbaseLiteException e) {
                Log.e(TAG_MANAGER_DB, "Cannot get database");
                return null;
            }
        }
        return mDatabase;
    }

    private Element currentElement = null;

    /**
     * Precondition: setCurrentElement must have been called, otherwise accept runs on null and
     * throws a NullPointerException. The visitor converts the element to its commercial form, and
     * that result replaces currentElement, so later calls find it already converted.
     */
    public ElementCommercial getCurrentCommercial() {
        EVisitorReturnCommercial visitor = new EVisitorReturnCommercial();
        currentElement.accept(visitor);
        currentElement = visitor.getCommercial();
        return visitor.getCommercial();
    }

    public void getCurrentCommercialAsync(OnCompleted<ElementCommercial> onCompleted) {
        // An exact class check: a current element that is not yet an ElementCommercial is
        // converted on the AsyncTaskLoader, while one already converted is reported straight away
        // on the calling thread.
        if (currentElement.getClass() != ElementCommercial.class) {
            AsyncTaskLoader<ElementCommercial> asyncTaskLoader = new AsyncTaskLoader<>(onCompleted);
            asyncTaskLoader.execute(new OnProgress<ElementCommercial>() {
                @Override
                public ElementCommercial progress() {
                    return getCurrentCommercial();
                }
            });
        } else {
            onCompleted.completed(getCurrentCommercial());
        }
    }

    /**
     * Same as getCurrentCommercial but for the experiment form: the converted experiment replaces
     * currentElement. A later getCurrentCommercial call then starts from that experiment.
     */
    public ElementExperiment getCurrentExperiment() {
        EVisitorReturnExperiment visitor = new EVisitorReturnExperiment();
        currentElement.accept(visitor);
        currentElement = visitor.getExperiment();
        return visitor.getExperiment();
    }

    /**
     * The same split as getCurrentCommercialAsync: the loader is used only when a conversion is
     * still needed.
     */
    public void getCurrentExperimentAsync(OnCompleted<ElementExperiment> onCompleted) {
        if (currentElement.getClass() != ElementExperiment.class) {
            AsyncTaskLoader<ElementExperiment> asyncTaskLoader = new AsyncTaskLoader<>(onCompleted);
            asyncTaskLoader.execute(new OnProgress<ElementExperiment>() {
                @Override
                public ElementExperiment progress() {
                    return getCurrentExperiment();
                }
            });
        } else {
            onCompleted.completed(getCurrentExperiment());
        }
    }

    private BelsaniaFragment currentFragmentSwipe = null;

    private SampleVelocityTool mSampleVelocityTool = null;

    private SampleAccelerometerTool mSample = null;

    public SampleAccelerometerTool getmSample() {
        return mSample;
    }

    public void setmSample(SampleAccelerometerTool mSample) {
        this.mSample = mSample;
    }

    /**
     * Maps a stored code to a display name; "es" in any case gives "Español", and every other
     * value, including "en" or "fr", gives "English".
     */
    public String verifyLanguageSystem(String pLanguageSave)
    {
        String value = "";
        value = pLanguageSave.equalsIgnoreCase("es")?"Español":"English";
        value = pLanguageSave.equalsIgnoreCase("en")?"English":value;
        return value;
    }

    /**
     * The reverse of verifyLanguageSystem: "Español" in any case gives "es", and any other text
     * gives "en".
     */
    public String verifyLanguageSave(String pLanguageSystem)
    {
        String value = "";
        value = pLanguageSystem.equalsIgnoreCase("Español")?"es":"en";
        value = pLanguageSystem.equalsIgnoreCase("English")?"en":value;
        return value;
    }

    private String url = null;

    public String getUrl(){
        return this.url;
    }

    public void setUrl(String url){
        this.url = url;
    }

    /**
     * Has no setter, so it stays null.
     */
    private String urlYouTube = null;

    public String getUrlYouTube(){
        return this.urlYouTube;
    }

    private List<ValueVector> currentVectorList;

    public void setCurrentVectorList(List<ValueVector> valueVectors){
        this.currentVectorList = valueVectors;
    }

    public List<ValueVector> getCurrentVectorList(){
        return this.currentVectorList;
    }

    private ValueVector currentValueVector;

    public void setCurrentValueVector(ValueVector valueVector){
        this.currentValueVector = valueVector;
    }

    public ValueVector getCurrentValueVector(){
        return this.currentValueVector;
    }

    /**
     * Static and lazily built; it needs getInstance, so the application must already hold a
     * controller.
     */
    public static BelsaNiaAccountManager getAuthManager() {
        if(mAuthManager == null) {
            mAuthManager = new BelsaNiaAccountManager(getApplicationContext(), getInstance().getResourceManager());
        }
        return mAuthManager;
    }

    /**
     * The version-2 element methods delegate to Lab4BCv2 and keep no state here;
     * getCurrentElementV2 throws if no element was set there.
     */
    public ElementVO2 getCurrentElementV2() {        
        return Lab4BCv2.getInstance().getCurrentElement();
    }

    public void setCurrentElementV2(ElementVO2 elementVO2) {
        Lab4BCv2.getInstance().setCurrentElement(elementVO2);
    }

    public ExperimentVO2 getExperimentFromElement(ElementVO2 elementVO2) {        
        return Lab4BCv2.getInstance().getExperimentFromElement(elementVO2);
    }

    public ToolVO2 getToolFromElement(ElementVO2 elementVO2) {
        return Lab4BCv2.getInstance().getToolFromElement(elementVO2);
    }

    public void getDeleteLandingPage(){
        Lab4BCv2.getInstance().deleteLandingPage();
    }

    public void setLocale(Locale mLocale){
        Lab4BCv2.getInstance().setLocale(mLocale);
    }

    /**
     * commit writes synchronously and blocks the caller until the flag is on disk.
     */
    public static void successRegisterOrLogin()
    {
        SharedPreferences sharedPreferences =
                getApplicationContext().getSharedPreferences(StorageTAG.TAG_GENERAL_PREFERENCE,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(StorageTAG.TAGS_BELSANIA.REGISTER_OR_LOGIN,true);
        editor.commit();
    }

    /**
     * Save settings into preferences as JSON.
     *
     * @param settings The settings to store
     */
    public static void saveSettings(SettingsListVO settings) {

        // Uses the same preferences file as the login flag, under its own key.
        SharedPreferences storage =
                getApplicationContext().getSharedPreferences(StorageTAG.TAG_GENERAL_PREFERENCE, Context.MODE_PRIVATE);

        SharedPreferences.Editor mEditor = storage.edit();


        Gson gson = new Gson();


        mEditor.putString(StorageTAG.TAGS_BELSANIA.SETTINGS_VALUES,
                gson.toJson(settings));

        mEditor.commit();
    }

    /**
     * Get settings from the shared preferences and deserialize them.
     * When none are stored, they are loaded from the settings DAO (or left empty
     * if that fails) and saved.
     */
    public static SettingsListVO loadSettings() {

        SharedPreferences storage =
                getApplicationContext().getSharedPreferences(StorageTAG.TAG_GENERAL_PREFERENCE, Context.MODE_PRIVATE);


        // When no settings have been stored, getString returns the default "", and that case is
        // handled below.
        String tmp = storage.getString(StorageTAG.TAGS_BELSANIA.SETTINGS_VALUES, "");

        // First run: fetch from the settings DAO, or use an empty settings list if that fails.
        // Either result is saved, so later calls read the JSON instead of calling the DAO again.
        if("".compareTo(tmp) == 0) {
            SettingsListVO settingsListVO = null;
            try {
                settingsListVO = DAOFactory.getSettingsDAO().loadSettings();
            } catch (ErrorApiGson e) {
                e.printStackTrace();
                settingsListVO = new SettingsListVO();
                settingsListVO.setSettings(new ArrayList<>());
            }
            saveSettings(settingsListVO);
            return settingsListVO;
        }

        Gson gson = new Gson();

        return gson.fromJson(tmp, SettingsListVO.class);
    }

    /**
     * Gives false until successRegisterOrLogin has stored the flag.
     */
    public static boolean getSuccessRegisterOrLogint()
    {
        SharedPreferences sharedPreferences =
                getApplicationContext().getSharedPreferences(StorageTAG.TAG_GENERAL_PREFERENCE,
                        Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(StorageTAG.TAGS_BELSANIA.REGISTER_OR_LOGIN,false);
    }

    /**
     * A HashSet, so registering the same listener twice keeps one entry and notifications have no
     * set order.
     */
    private Set<IOnChangeStateNetwork> mHashListenerNetwork = new HashSet<>();

    public void registerListenerChangeStateNetwork(IOnChangeStateNetwork changeStateNetwork)
    {
        mHashListenerNetwork.add(changeStateNetwork);
    }

    public void unregisterListenerChangeStateNetwork(IOnChangeStateNetwork changeStateNetwork)
    {
        mHashListenerNetwork.remove(changeStateNetwork);
    }

    /**
     * Returns a live iterator over the set; registering or unregistering while it is in use can
     * make it throw a ConcurrentModificationException.
     */
    public Iterator<IOnChangeStateNetwork> getIteratorListenerChangeStateNetwork()
    {
        return mHashListenerNetwork.iterator();
    }

    /**
     * Mounted gives 0x07 (available, read, write), read-only gives 0x03, and any other state gives
     * 0.
     */
    public static byte checkStatusSDCard()
    {
        byte mRes =0;
        String state = Environment.getExternalStorageState();
        if(Environment.MEDIA_MOUNTED.equals(state))
        {
            mRes |= (FLAG_AVAILABLE|FLAG_READ|FLAG_WRITE);
        }else if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
        {
            mRes |= (FLAG_AVAILABLE|FLAG_READ);
        }
        return mRes;
    }

    private BelsaniaCache mBelsaniaCache = null;

    public BelsaniaCache getCache()
    {
        if(mBelsaniaCache == null)
            mBelsaniaCache =BelsaniaCache.build();
        return mBelsaniaCache;
    }

    public void setCurrentElement(Element mCurrentElement)
    {
        this.currentElement = mCurrentElement;
    }

    /**
     * True only when every bit of mFlag is set in mOrigin; for example origin 0x03 with flag 0x04
     * gives 0x00 != 0x04, so false.
     */
    public static boolean assertionBits(byte mOrigin, byte mFlag)
    {
        return mFlag == (mOrigin & mFlag);
    }
}
