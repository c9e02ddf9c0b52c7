/*
 * Stores the drawer view handed in at construction and implements the drawer presenter contract,
 * adding no behaviour beyond keeping that reference.
 */
package com.belsania.lab4physics.mainmenu.presenter;

import com.belsania.lab4physics.dashboard.landingpage.contracts.INavDrawerMainMenuContract;

/**
 * Navigation Drawer Presenter class
 */

public class NavigationDrawerMainMenuPresenter implements INavDrawerMainMenuContract.Presenter {

    private INavDrawerMainMenuContract.View mView;

    public NavigationDrawerMainMenuPresenter(INavDrawerMainMenuContract.View mView) {
        this.mView = mView;
    }

}
