/*
 * Forwards each button action from the offline main page straight back to its view as a navigation
 * call, holding no state beyond the view reference given at construction.
 */
package com.belsania.lab4physics.dashboard.offline.offlinemainpage.presenter;

import com.belsania.lab4physics.dashboard.offline.offlinemainpage.contract.OfflineMainPageContract;

public class OfflineMainPagePresenter implements OfflineMainPageContract.Presenter {

    OfflineMainPageContract.View mView;

    public OfflineMainPagePresenter(OfflineMainPageContract.View view) {
        mView = view;
    }

    @Override
    public void clickGoToDownloadExp() {
        mView.navigateToDownloadExp();
    }

    @Override
    public void clickGoToToolsOffline() {
        mView.navigateToToolsOffline();
    }

}
