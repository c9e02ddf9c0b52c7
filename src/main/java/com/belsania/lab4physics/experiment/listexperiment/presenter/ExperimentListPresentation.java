/*
 * Presents the experiments for one element. The owner sets an element id and a view contract, then
 * calls start, which either loads the elements through DAOFactory on the MultiAsyncTaskLoader or,
 * when the user is logged in, starts a token login instead. Loaded elements reach the view through
 * the animator. Failures become view error states, and HTTP 454 is shown as a used-token message.
 * Experiment clicks go to a block dialog, a registration invite or the next screen, depending on
 * payment and login state.
 */
package com.belsania.lab4physics.experiment.listexperiment.presenter;

import android.view.View;

import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.view.animators.IAnimateActions;
import com.belsania.lab4physics.common.view.animators.BelsaNiaAnimator;
import com.belsania.lab4physics.common.view.animators.BelsaniaAnimatorFactory;
import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.dashboard.authentication.presenter.AuthenticationLogInPresentation;
import com.belsania.lab4physics.dashboard.contracts.IExperimentListContract;
import com.belsania.lab4physics.experiment.mainexperiment.view.adapters.ExperimentAdapter;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;

import java.util.List;

import retrofit.RetrofitError;

public class ExperimentListPresentation {

    private String mIdElement;
    /**
     * Starts as IExperimentListContract.EMPTY, so view calls made before setView do not
     * dereference null.
     */
    private IExperimentListContract mView = IExperimentListContract.EMPTY;
    private MultiAsyncTaskLoader mThread = MultiAsyncTaskLoader.Build();
    private BelsaNiaAnimator mAnimator = BelsaniaAnimatorFactory.getAnimator();

    public void setIdElement(String idElement) {
        this.mIdElement = idElement;
    }

    public void setView(IExperimentListContract mView) {
        this.mView = mView;
    }

    /**
     * Without an id there is nothing to load, so the view is told loading failed. When DAOFactory
     * reports a login, no load starts here and refreshToken runs instead.
     */
    public void start() {
        if (this.getIdElement() != null) {
            if (!DAOFactory.isLogged())
                this.loadExperimentAsync();
            else
                refreshToken();
        } else this.mView.errorLoading();
    }

    public void stop() {

    }

    private String getIdElement() {
        return mIdElement;
    }

    /**
     * run reads the id when it executes, so a setIdElement call that lands between this method and
     * run changes which element is fetched.
     */
    public void loadExperimentAsync() {
        this.mView.showLoading();
        mThread.execute(new MultiAsyncTaskLoader.IExecute<List<ElementVO2>>() {

            @Override
            public void completed(final List<ElementVO2> lst) {
                ExperimentListPresentation.this.mView.hideLoading();
                mAnimator.animateAction(new IAnimateActions.OnlyDoAnimation() {
                    @Override
                    public boolean doAnimation() {
                        ExperimentListPresentation.this.mView.addElementAsync(lst);
                        return true;
                    }

                    // Without animation, elements are added one by one to a freshly configured
                    // adapter; a null adapter, a null or empty list, and null entries are all
                    // skipped.
                    @Override
                    public void doWithOutAnimation() {
                        ExperimentAdapter adapter = ExperimentListPresentation.this.mView.configureNewElementAdapters();
                        if (adapter != null) {
                            if (lst != null && lst.size() > 0) {
                                for (ElementVO2 vo : lst) {
                                    if (vo != null) adapter.add(vo);
                                }
                            }
                        }
                    }
                });

            }

            @Override
            public List<ElementVO2> run() throws Exception {
                return DAOFactory.getElementDAO().getElements(getIdElement());
            }

            // errorLoading is signalled first, and the status check then decides whether to add
            // the used-token message. Any exception raised while reading the status, such as from
            // a missing response, is caught and ends in errorLoading.
            @Override
            public void exception(Exception e) {
                ExperimentListPresentation.this.mView.errorLoading();
                try {
                    // HTTP 454 signals that the token has already been used
                    if (e instanceof RetrofitError) {
                        if (((RetrofitError) e).getResponse().getStatus() == 454) {
                            ExperimentListPresentation.this.mView.showUsedToken();
                        } else
                            ExperimentListPresentation.this.mView.errorLoading();
                    } else
                        ExperimentListPresentation.this.mView.errorLoading();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    ExperimentListPresentation.this.mView.errorLoading();
                }
            }

        });
    }

    /**
     * Unpaid experiments never open: logged-in users get the block dialog and everyone else the
     * registration invite. Only paid ones move on to the next screen, with the clicked view, id
     * and name.
     */
    public void clickExperiment(boolean isPaid, View v, String idExperiment, String nameExperiment) {
        if (!isPaid) {
            if (Lab4BC.getAuthManager().isLogin())
                this.mView.showBlockDialog();
            else
                this.mView.showDialogInvitedRegister();
        } else this.mView.nextScreen(v, idExperiment, nameExperiment);
    }

    /**
     * Builds a new login presentation on each call and starts a token-based login with it; nothing
     * here reloads the list afterwards.
     */
    public void refreshToken() {
        new AuthenticationLogInPresentation().actionStartUserLoginWithToken();
    }
}
