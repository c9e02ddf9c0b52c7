/*
 * Dashboard state for a logged-in user. It records which categories have started loading, keeps
 * the landing page so category positions can be looked up, and counts experiment calls against a
 * limit of three. The limit applies only while the account DAO reports the account as unconfirmed,
 * and that is queried on every check. setLandingPage must run before positionCategory, otherwise
 * mLandingPage is null.
 */
package com.belsania.lab4physics.integration.model.screen;

import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo2.CategoryVO2;
import com.belsania.lab4physics.integration.model.vo2.LandingPageVO2;

import java.util.HashMap;

public class DashboardLoginModel implements IDashboardModel {

    private HashMap<CategoryVO2, Boolean> mLoading = new HashMap<>();
    private LandingPageVO2 mLandingPage;
    private byte countCallExperiment = 0;
    private static final byte LIMIT_CALL_EXPERIMENT = 3;

    @Override
    public boolean isCurrentLoading(final CategoryVO2 category) {
        // A category that was never marked returns false, and nothing here clears a flag once it
        // is set.
        Boolean broadcastState = mLoading.get(category);
        return broadcastState != null && broadcastState;
    }


    @Override
    public void readyLoad(CategoryVO2 category) {
        mLoading.put(category, true);
    }

    @Override
    public void setLandingPage(LandingPageVO2 landingPager) {
        mLandingPage = landingPager;
    }

    @Override
    public int positionCategory(CategoryVO2 category) {
        // Matches by CategoryVO2 equality and returns -1 when the category is absent.
        return mLandingPage.getCategories().indexOf(category);
    }

    @Override
    public boolean isLimitElement() {
        final boolean isConfirmAccount = DAOFactory.getAccountDAO().isConfirmAccount();
        return !isConfirmAccount && countCallExperiment >= LIMIT_CALL_EXPERIMENT;
    }


    @Override
    public void incrementCountElement() {
        countCallExperiment += 1;
        // After 3 the next increment wraps to 1, so the limit holds again only after three more
        // calls.
        if (countCallExperiment > LIMIT_CALL_EXPERIMENT) {
            countCallExperiment = 1;
        }
    }

}
