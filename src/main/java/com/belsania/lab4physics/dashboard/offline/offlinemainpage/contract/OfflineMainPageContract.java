/*
 * Pairs the offline main page's view and presenter: button clicks reach the presenter, which asks
 * the view to navigate.
 */
package com.belsania.lab4physics.dashboard.offline.offlinemainpage.contract;

public interface OfflineMainPageContract {

    interface View extends android.view.View.OnClickListener{
        void navigateToDownloadExp();
        void navigateToToolsOffline();
    }

    interface Presenter{
        void clickGoToDownloadExp();
        void clickGoToToolsOffline();
    }
}
