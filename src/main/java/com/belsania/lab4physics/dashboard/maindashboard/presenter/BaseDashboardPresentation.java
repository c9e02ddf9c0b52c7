/*
 * Runs the dashboard's presenter logic. start() checks connectivity and login, applies account
 * rules and begins loading the landing page, while the click handlers update the model's element
 * counter and ask the view to navigate. Each remote call is wrapped in a
 * MultiAsyncTaskLoader.IExecute: run() fetches the data, and completed() or exception() then
 * update the view. All of these tasks go through the single mThread held by the instance. The
 * model is chosen once, in the constructor, and the subclasses add only onClickCategory.
 */
package com.belsania.lab4physics.dashboard.maindashboard.presenter;

import android.view.View;

import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.dashboard.authentication.presenter.AuthenticationLogInPresentation;
import com.belsania.lab4physics.dashboard.contracts.IDashboardViewContract;
import com.belsania.lab4physics.integration.dao.common.ResponseMessage;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.interfaces.ILandingPageDAO;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.screen.DashboardGuestModel;
import com.belsania.lab4physics.integration.model.screen.DashboardLoginModel;
import com.belsania.lab4physics.integration.model.screen.IDashboardModel;
import com.belsania.lab4physics.integration.model.vo.User;
import com.belsania.lab4physics.integration.model.vo2.CategoryVO2;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.integration.model.vo2.LandingPageVO2;

import java.util.List;

import retrofit.RetrofitError;

public abstract class BaseDashboardPresentation implements IDashboardPresentation {

    private boolean trial;
    /**
     * Starts as the EMPTY contract; the completed callback of the upgrade check compares mView
     * against EMPTY and skips its work when no real view was supplied.
     */
    protected IDashboardViewContract mView = IDashboardViewContract.EMPTY;
    protected IDashboardModel mModel;
    protected MultiAsyncTaskLoader mThread;

    public BaseDashboardPresentation(IDashboardViewContract aView) {
        // The model type is fixed here from the login state at construction time, and
        // findUserInfoAndExecuteSomeRulesBaseOnUser later branches on this exact class; this class
        // never replaces the model after a later login change.
        mModel = Lab4BC.getAuthManager().isLogin() ? new DashboardLoginModel() : new DashboardGuestModel();
        mThread = MultiAsyncTaskLoader.Build();
        mView = aView;
    }

    @Override
    public void start() {

        // Offline, only the offline experiment list is shown, and no account rules or landing-page
        // request run; online, the loading indicator is shown before any async work is queued.
        if (DAOFactory.isOnline()) {
            mView.showLoadingLandingPage();

            // When DAOFactory reports no login, the user-id check and the account rules run;
            // otherwise only the token refresh starts. The landing page loads in both cases.
            if (!DAOFactory.isLogged()) {
                checkIfNavigateToAuthenticationView();
                findUserInfoAndExecuteSomeRulesBaseOnUser();
            } else
                refreshToken();
            loadLandingPageAsync();
        } else {
            mView.showOfflineExperimentList();
        }
        // Runs on both the online and offline paths; the hook is empty here, and subclasses can
        // override it.
        trackInitOfLandingPageEvent();
    }

    /**
     * Recupera el LandingPage de forma asincrona
     */
    public void loadLandingPageAsync() {
        // run() fetches and persists the landing page, and the value it returns is the one
        // completed() hands to the model and the view.
        mThread.execute(new MultiAsyncTaskLoader.IExecute<LandingPageVO2>() {
            @Override
            public void completed(LandingPageVO2 landing) {
                mModel.setLandingPage(landing);
                mView.drawLandingPage(landing);
                mView.successLoadingLandingPage();
            }

            @Override
            public LandingPageVO2 run() throws Exception {
                ILandingPageDAO dao = DAOFactory.getLandingPageDAO();
                LandingPageVO2 landing = dao.getLandingPage();
                // Saved before returning, so the stored copy is the same object that completed()
                // then draws.
                dao.saveLastLandingPage(landing);
                return landing;
            }

            @Override
            public void exception(Exception ex) {
                // The view is always told that loading failed; the generic error code 1 is added
                // only for non-Retrofit failures, so network errors show no error message from
                // here.
                ex.printStackTrace();
                mView.errorLoadingLandingPage();
                if (!(ex instanceof RetrofitError))
                    mView.showError((short) 1);
            }
        });
    }

    public void checkIfNavigateToAuthenticationView() {
        // A null stored user id is the only case that sends the user to authentication.
        if (DAOFactory.getAccountDAO().getUserId() == null)
            mView.navigateToAuthenticationView();
    }

    public void refreshToken() {
        // A fresh AuthenticationLogInPresentation is created on every call.
        new AuthenticationLogInPresentation().actionStartUserLoginWithToken();
    }

    public void findUserInfoAndExecuteSomeRulesBaseOnUser() {
        // Three outcomes. A guest who has reached the limit gets the register invitation. A
        // logged-in online user who has reached the limit has their account fetched, to decide
        // between hiding the dialog and asking them to confirm the account. A logged-in online
        // user under the limit whose upgrade notice is not yet flagged gets a silent user refresh.
        // The class checks use equals on getClass(), so a subclass of either model matches neither
        // branch.
        if (mModel.isLimitElement()) {
            if (mModel.getClass().equals(DashboardGuestModel.class)) {
                mView.showDialogInvitedRegister();
            } else if (mModel.getClass().equals(DashboardLoginModel.class) && DAOFactory.isOnline()) {
                mView.showDialogLoading();
                mThread.execute(new MultiAsyncTaskLoader.IExecute<ResponseMessage<User>>() {
                    @Override
                    public void completed(ResponseMessage<User> result) {
                        // A confirmed account just closes the loading dialog; otherwise the
                        // confirm-account dialog replaces it.
                        if (result.getObjectT().isConfirmation())
                            mView.hideDialog();
                        else
                            mView.showDialogInvitedConfirmAccount();
                    }

                    @Override
                    public ResponseMessage<User> run() throws Exception {
                        // Fetches the user with the stored id and token and writes it back to the
                        // account store before completed() inspects it.
                        ResponseMessage<User> result = DAOFactory.getAuthenticationDAO().getUser(DAOFactory.getAccountDAO().getUserId(), DAOFactory.getAccountDAO().getUniqueToken());
                        DAOFactory.getAccountDAO().updateUser(result.getObjectT());
                        return result;
                    }

                    @Override
                    public void exception(Exception e) {
                        // API errors show their message; any other failure only closes the loading
                        // dialog.
                        if (e instanceof ErrorApiGson) {
                            mView.showError(e.getMessage());
                        } else
                            mView.hideDialog();
                    }
                });
            }
        } else if (mModel.getClass().equals(DashboardLoginModel.class) && DAOFactory.isOnline() && !DAOFactory.getAccountDAO().isShowUpgrate()) {
            mThread.execute(new MultiAsyncTaskLoader.IExecute<ResponseMessage<User>>() {
                @Override
                public void completed(ResponseMessage<User> object) {
                    if (!IDashboardViewContract.EMPTY.equals(mView)) {
                        User.USER_GROUP group = object.getObjectT().getUserGroup();
                        // Only the PREMIUM_6_MONTHS group clears the cached landing page and sets
                        // the upgrade flag, and once set, that flag keeps this branch from running
                        // again.
                        if (User.USER_GROUP.PREMIUM_6_MONTHS.equals(group)) {
                            Lab4BC.getLab4UBCversion2().deleteLandingPage();
                            DAOFactory.getAccountDAO().setShowUpgrate();
                        }
                    }
                }

                @Override
                public ResponseMessage<User> run() throws Exception {
                    ResponseMessage<User> result = DAOFactory.getAuthenticationDAO().getUser(DAOFactory.getAccountDAO().getUserId(), DAOFactory.getAccountDAO().getUniqueToken());
                    DAOFactory.getAccountDAO().updateUser(result.getObjectT());
                    return result;
                }

                @Override
                public void exception(Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    public void trackInitOfLandingPageEvent() {

    }

    @Override
    public void onClickConfirmAccount() {
        mThread.execute(new MultiAsyncTaskLoader.IExecute<String>() {
            @Override
            public void completed(String result) {
                // The reply string from the confirmation request is shown as it is.
                mView.showMessage(result);
            }

            @Override
            public String run() throws Exception {
                return DAOFactory.getAuthenticationDAO().confirmAccountRequest(DAOFactory.getAccountDAO().getUserId());
            }

            @Override
            public void exception(Exception e) {
                if (e instanceof ErrorApiGson) {
                    // An ErrorApiGson whose isError() is false shows its message; one whose
                    // isError() is true, like any other exception, only hides the dialog.
                    if (!((ErrorApiGson) e).isError())
                        mView.showError(e.getMessage());
                    else
                        mView.hideDialog();
                } else
                    mView.hideDialog();
            }
        });
    }

    @Override
    public void stop() {
        // Cancels the shared loader that every async task in this class was queued on.
        if (mThread != null) mThread.cancel();
    }


    @Override
    public void deleteLandingPage() {
        // Delegates to Lab4BC's getDeleteLandingPage, which is a different call from the
        // Lab4UBCversion2 deleteLandingPage used in the upgrade check.
        Lab4BC.getInstance().getDeleteLandingPage();
    }

    @Override
    public void onClickElement(View view, ElementVO2 element) {
        // The counter goes up before the enabled check, so clicks on disabled elements count too.
        mModel.incrementCountElement();
        if (element.getEnabled()) {
            switch (element.getType()) {
                case EXPERIMENT:
                    // An experiment is stored as the current element before the view navigates;
                    // tools are not stored, and other element types are ignored.
                    Lab4BC.getInstance().setCurrentElementV2(element);
                    mView.callNextExperiment(view, element);
                    break;
                case TOOL:
                    mView.callNextActivityTool(view, element);
                    break;
                default:
                    break;
            }
        } else {
            // A disabled element shows the online dialog to logged-in users and the register
            // invitation to guests.
            if (Lab4BC.getAuthManager().isLogin())
                mView.showDialogOnline();
            else
                mView.showDialogInvitedRegister();
        }
    }

    @Override
    public void showError(short error) {
        mView.showError(error);
    }

    @Override
    public void loadExperimentAsync(final CategoryVO2 category) {
        // Skips a category that is already loading, so repeated taps queue only one request;
        // readyLoad marks the category before the task is queued.
        if (!mModel.isCurrentLoading(category)) {
            mModel.readyLoad(category);
            mThread.execute(new MultiAsyncTaskLoader.IExecute<List<ElementVO2>>() {
                @Override
                public void completed(List<ElementVO2> result) {
                    // The view receives positionCategory minus one; for example, a returned
                    // position of 3 refreshes index 2.
                    mView.successLoadElementsToCategory(mModel.positionCategory(category) - 1);
                }

                @Override
                public List<ElementVO2> run() throws Exception {
                    // The elements are obtained through category.getElements() inside run(), and
                    // the list itself is never passed to the view.
                    return category.getElements();
                }

                @Override
                public void exception(Exception ex) {
                    mView.errorLoadElementsToCategory(category);
                    // After the category's error state is shown, Retrofit failures map to error
                    // code 0 and everything else to 1.
                    if (ex instanceof RetrofitError)
                        mView.showError((short) 0);
                    else
                        mView.showError((short) 1);
                }
            });
        }
    }
}
