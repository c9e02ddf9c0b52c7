/*
 * Holds version-2 UI and session state: the current ElementVO2, locale, user, teamwork data, tool
 * list and the colour and navbar resources of the chosen science. The instance is reached through
 * the application's getControllerVersion2, and the application itself is kept in a static field
 * set by the constructor. Lab4BC forwards its language and element calls here. The visitor helpers
 * pull a typed experiment or tool out of an ElementVO2.
 */
package com.belsania.lab4physics.common.bussines;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.app.BelsaniaApplication;
import com.belsania.lab4physics.common.view.component.auth.BelsaNiaAccountManager;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.interfaces.IVisitorElementV2;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.integration.model.vo2.ExperimentVO2;
import com.belsania.lab4physics.integration.model.vo2.LandingPageVO2;
import com.belsania.lab4physics.integration.model.vo2.ToolVO2;
import com.belsania.lab4physics.mvvm.data.repository.ToolRepository;
import com.belsania.lab4physics.mvvm.domain.teamwork.model.TeamworkDataModel;
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel;
import com.belsania.lab4physics.mvvm.utils.Utils;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class Lab4BCv2 {

    private static BelsaniaApplication mApplication = null;
    private Locale mCurrentLocale = null;

    private String mNameCurrentScience = "";
    /**
     * Biology resources are the defaults until setNameCurrentScience picks another science.
     */
    private Integer mIdColorCurrentScience = R.color.color_lab4biology;
    private Integer mIdDrawableNavBarCurrentScience = R.drawable.navbar_lab4biology;

    private LandingPageVO2 mLandingPage = null;

    public Lab4BCv2(BelsaniaApplication application) {
        mCurrentLocale = Locale.getDefault();
        mNameCurrentScience = "";
        mIdColorCurrentScience = R.color.color_lab4biology;
        mIdDrawableNavBarCurrentScience = R.drawable.navbar_lab4biology;
        mApplication = application;
    }
    
    private List<ElementVO2> tools;

    public List<ElementVO2> getTools() {
        return tools;
    }

    public void setTools(List<ElementVO2> tools) {
        this.tools = tools;
    }

    /**
     * Builds a new Utils each call and checks connectivity now; nothing is cached.
     */
    public Boolean getOnline(){ return new Utils().isOnline(getApplicationContext()); }

    private UserModel user = new UserModel();

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public static BelsaniaApplication getApplicationContext()
    {
        return mApplication;
    }

    /**
     * Depends on the constructor having stored the application, and on the application returning
     * this controller.
     */
    public static Lab4BCv2 getInstance()
    {
        return getApplicationContext().getControllerVersion2();
    }

    public BelsaNiaAccountManager getAccountManager() {
        return getApplicationContext().getController().getAuthManager();
    }

    public void setCurrentElement(ElementVO2 mCurrentElement) {
        this.mCurrentElement = mCurrentElement;
    }
    
    public ElementVO2 getCurrentElement() {
        // Throws NullPointerException when no element has been set, instead of returning null.
        return Objects.requireNonNull(this.mCurrentElement);
    }

    private ElementVO2 mCurrentElement;

    public ExperimentVO2 getExperimentFromElement(ElementVO2 elementVO2) {
        // A one-slot array lets the anonymous visitor write the result back. Only
        // executeExperiment is overridden, so the method returns null unless the element reports
        // itself as an experiment.
        final ExperimentVO2[] experimentVO2 = {null};

        elementVO2.accept(new IVisitorElementV2.EmptyVisitorElementV2() {
            @Override
            public void executeExperiment(ExperimentVO2 element) {
                experimentVO2[0] = element;
            }
        });

        return experimentVO2[0];
    }

    /**
     * Same pattern as getExperimentFromElement, except that only tool elements fill the slot.
     */
    public ToolVO2 getToolFromElement(ElementVO2 elementVO2) {
        final ToolVO2[] toolVO2 = {null};
        elementVO2.accept(new IVisitorElementV2.EmptyVisitorElementV2() {
            @Override
            public void executeTool(ToolVO2 element) {
                toolVO2[0] = element;
            }
        });

        return toolVO2[0];
    }

    public void deleteLandingPage(){
        mLandingPage = null;
        // Besides dropping the cached landing page, it resets the DAO factory so data is fetched
        // again.
        DAOFactory.reset();
    }

    public void setLocale(Locale mLocale){
        this.mCurrentLocale = mLocale;
    }

    /**
     * A substring check on the language code: "es" gives "es-la", and any other code, such as
     * "fr", falls back to "en-us".
     */
    public String getLanguage()
    {
        String value = "en-us";

        if(mCurrentLocale.getLanguage().contains("es"))
        {
            value = "es-la";
        }

        return value;
    }

    public Locale getLocale()
    {
        // Returns a clone of the stored Locale.
        return (Locale) mCurrentLocale.clone();
    }

    public String getNameCurrentScience() {
        return mNameCurrentScience;
    }

    /**
     * Matches the name case-insensitively but stores it with its original casing. An unknown name
     * gets the offline colour and keeps the biology navbar; a null name throws on toLowerCase.
     */
    public void setNameCurrentScience(String nameMusa) {
        switch(nameMusa.toLowerCase())
        {
            case "lab4physics":
                mIdColorCurrentScience = R.color.color_lab4physics;
                mIdDrawableNavBarCurrentScience = R.drawable.navbar_lab4physics;
                break;
            case "lab4chemistry":
                mIdColorCurrentScience = R.color.color_lab4chemistry;
                mIdDrawableNavBarCurrentScience = R.drawable.navbar_lab4chemistry;
                break;
            case "lab4biology":
                mIdColorCurrentScience = R.color.color_lab4biology;
                mIdDrawableNavBarCurrentScience = R.drawable.navbar_lab4biology;

                break;
            default:
                mIdColorCurrentScience = R.color.offline;
                mIdDrawableNavBarCurrentScience = R.drawable.navbar_lab4biology;

        }
        this.mNameCurrentScience = nameMusa;
    }

    public Integer getIdColorCurrentScience() {
        return mIdColorCurrentScience;
    }

    public Integer getmIdDrawableNavBarCurrentScience() {
        return mIdDrawableNavBarCurrentScience;
    }

    private TeamworkDataModel dataTeamWork = new TeamworkDataModel();

    public TeamworkDataModel getDataTeamWork() {
        return dataTeamWork;
    }

    public void setDataTeamWork(TeamworkDataModel dataTeamWork) {
        this.dataTeamWork = dataTeamWork;
    }

    public ToolRepository getRepository() {
        return null;
    }
    
}
