/*
 * Loads the elements stored locally through the offline DAO and hands them to the view, and
 * decides what a tap on an element does. start() and cleanAllExperiments() follow the same path:
 * show the loading state, run a DAO call through the shared MultiAsyncTaskLoader, then either hide
 * the loading state and pass the list to configureNewElementAdapters, or report errorLoading.
 * clickExperiment sends the user to the next screen, the premium screen or a register invitation,
 * depending on the block flag and login state.
 */
package com.belsania.lab4physics.dashboard.offline.offlineexplist.presenter;

import android.view.View;

import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.view.animators.BelsaNiaAnimator;
import com.belsania.lab4physics.common.view.animators.BelsaniaAnimatorFactory;
import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.dashboard.contracts.IOfflineExperimentListContract;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;

import java.util.List;

public class OfflineExperimentListPresenter implements IOfflineExperimentListContract.Presenter {

    private IOfflineExperimentListContract.View mView;
    private String idElement;
    private BelsaNiaAnimator mAnimator;
    private MultiAsyncTaskLoader mThread;

    public OfflineExperimentListPresenter(IOfflineExperimentListContract.View view) {
        mView = view;
        // One loader is built per presenter and reused for both the initial load and the clean-all
        // request.
        mThread = MultiAsyncTaskLoader.Build();
        mAnimator = BelsaniaAnimatorFactory.getAnimator();
    }

    @Override
    public void start() {
        // Every start() reloads the full list, so the view is refreshed each time it becomes
        // visible again.
        loadExperimentAsync();
    }

    @Override
    public void stop() {
    }

    @Override
    public void setIdElement(String idElement) {
        this.idElement = idElement;
    }

    private String getIdElement() {
        return this.idElement;
    }

    /**
     * showLoading runs before execute so the indicator covers the whole DAO call. On failure only
     * errorLoading is called; hideLoading is not called on that path.
     */
    public void loadExperimentAsync() {
        mView.showLoading();
        mThread.execute(new MultiAsyncTaskLoader.IExecute<List<ElementVO2>>() {

            @Override
            public void completed(final List<ElementVO2> data) {
                mView.hideLoading();
                mView.configureNewElementAdapters(data);
            }

            @Override
            public List<ElementVO2> run() throws Exception {
                // The loader hands the list returned here to completed(); an exception thrown here
                // goes to exception() instead.
                final List<ElementVO2> lst = DAOFactory.getOfflineDAO().findLocalElements();
                return lst;
            }

            @Override
            public void exception(Exception e) {
                mView.errorLoading();
            }
        });
    }


    @Override
    public void clickExperiment(final Boolean block, final View v, final String idExperiment, final String nameExperiement) {
        // The branches follow the flag as given. With block true, nextScreen opens the experiment.
        // With block false, a logged-in user is sent to the premium screen and a guest gets the
        // register invitation.
        if (!block) {
            if (Lab4BC.getAuthManager().isLogin())
                mView.showBlockDialog();
            else
                mView.showDialogInvitedRegister();
        } else
            mView.nextScreen(v, idExperiment, nameExperiement);
    }


    @Override
    public void cleanAllExperiments() {
        mView.showLoading();
        mThread.execute(new MultiAsyncTaskLoader.IExecute<List<ElementVO2>>() {

            @Override
            public void completed(final List<ElementVO2> data) {
                mView.hideLoading();
                mView.configureNewElementAdapters(data);
            }

            @Override
            public List<ElementVO2> run() throws Exception {
                // The list returned by the clean call replaces the displayed one, just like a
                // normal load.
                final List<ElementVO2> lst = DAOFactory.getOfflineDAO().cleanAllExperiments();
                return lst;
            }

            @Override
            public void exception(Exception e) {
                mView.errorLoading();
            }
        });

    }

}
