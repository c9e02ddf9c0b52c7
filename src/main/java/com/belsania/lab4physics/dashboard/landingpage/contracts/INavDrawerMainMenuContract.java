package com.belsania.lab4physics.dashboard.landingpage.contracts;

/**
 * Contract between the navigation drawer of the main menu and its presenter.
 */
public interface INavDrawerMainMenuContract {

    interface View {
    }

    interface Presenter {
    }
}
