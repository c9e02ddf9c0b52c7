/*
 * Dashboard model contract that combines per-category loading flags, lookup of category positions
 * on the landing page, and a call counter with a limit check.
 */
package com.belsania.lab4physics.integration.model.screen;

import com.belsania.lab4physics.integration.model.vo2.CategoryVO2;
import com.belsania.lab4physics.integration.model.vo2.LandingPageVO2;

public interface IDashboardModel {

    void readyLoad(CategoryVO2 category);
    void setLandingPage(LandingPageVO2 landingPager);
    int positionCategory(CategoryVO2 category);
    boolean isLimitElement();
    void incrementCountElement();
    boolean isCurrentLoading(CategoryVO2 category);
}
