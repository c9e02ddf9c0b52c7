/*
 * Loads, downloads and deletes one experiment's profile for a screen, sending the results to a
 * view contract. The caller sets the view and the experiment id, then lifecycle and click methods
 * start work on one shared MultiAsyncTaskLoader. Each task's run step reads or writes through
 * DAOFactory, and its completed step updates the view and sends a tracker event. Each task's
 * exception step turns the failure into a short code for errorLoadData. The last loaded profile is
 * kept in a shared ProfileExperimentModel, which onClickNext and the delete tracking read later.
 */
package com.belsania.lab4physics.experiment.profileexperiment.presenter;

import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.common.bussines.ErrorBelsaNia;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.dashboard.contracts.IProfileExperimentContract;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.screen.ProfileExperimentModel;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.integration.model.vo2.ExperimentVO2;
import com.belsania.lab4physics.integration.model.vo2.ProfileVO2;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;

public class ProfileExperimentPresentation {

    /**
     * Starts as the EMPTY contract, so view calls made before setView go to that placeholder
     * rather than to a null reference.
     */
    private IProfileExperimentContract mView = IProfileExperimentContract.EMPTY;
    private ProfileExperimentModel mModel = new ProfileExperimentModel();
    /**
     * One loader is shared by the initial load, the download and the delete, so onPause cancels
     * whichever of them it is running.
     */
    private final MultiAsyncTaskLoader mThread = MultiAsyncTaskLoader.Build();
    /**
     * Must be set through setIdExperiment before onStart or either click handler, because every
     * task reads it through getIdExperiment.
     */
    private String idExperiment;

    public void setView(IProfileExperimentContract view) {
        this.mView = view;
    }

    public void onDestroy() {

    }

    public void onPause() {
        // Cancels the shared loader, so a task started before the pause does not reach the view
        // through its callbacks.
        mThread.cancel();
    }

    public void onStart() {

        // The view shows loading before the task starts. Each outcome then ends in successLoadData
        // or errorLoadData.
        mView.startLoadData();

        mThread.execute(new MultiAsyncTaskLoader.IExecute<ProfileVO2>(){

            @Override
            public void completed(ProfileVO2 o) {

                mModel.setProfile(o);

                mView.successLoadData();
                mView.renderData(o);

            }

            @Override
            public ProfileVO2 run() throws Exception {

                // Looks for a copy of the experiment stored offline first.
                ElementVO2 experiment = DAOFactory.getOfflineDAO().findLocalElement(getIdExperiment());
                ProfileVO2 profileVO2;

                // A stored copy means the profile is read from local data. Otherwise the id is
                // passed to the profile DAO, so the first load works both with and without a
                // download.
                if (experiment != null) {

                    profileVO2 = DAOFactory.getExperimentDAO().findLocalExpProfile(experiment);

                } else {

                    profileVO2 = DAOFactory.getProfileDAO().getProfile(getIdExperiment());

                }

                return profileVO2;

            }

            @Override
            public void exception(Exception e) {

                // Maps failures to view codes: NullPointerException gives 2, NoFoundException
                // gives 3, and a RetrofitError or any other exception gives 0.
                if (e instanceof NullPointerException){

                    mView.errorLoadData((short) 2);

                }else{

                    if(e instanceof RetrofitError) {

                        mView.errorLoadData((short) 0);

                    }else {

                        if (e instanceof ErrorBelsaNia.NoFoundException) {

                            mView.errorLoadData((short) 3);

                        } else {

                            mView.errorLoadData((short) 0);

                        }

                    }
                }
            };
        });
    }

    private String getIdExperiment() {
        return idExperiment;
    }

    /**
     * Stores a profile in the model without touching the view, so onClickNext can proceed even if
     * onStart has not completed.
     */
    public void setData(ProfileVO2 profile) {
        this.mModel.setProfile(profile);
    }

    public void setIdExperiment(String idExperiment) {
        this.idExperiment = idExperiment;
    }

    public void onClickNext() {

        ProfileVO2 profile = this.mModel.getProfile();

        // Does nothing until a profile exists in the model, whether from onStart, setData or a
        // download.
        if (profile != null)
            mView.nextScreen(idExperiment, profile.getName(), profile.getStepsId());

    }

    public void onclickDownloadExperiment() {

        mView.startLoadData();

        // Runs the download as a task on the shared loader, so a pause cancels it the same way.
        mThread.execute(new MultiAsyncTaskLoader.IExecute<ExperimentVO2>(){

            @Override
            public void completed(ExperimentVO2 o) {

                mView.successLoadData();
                mView.notifyDownloadSuccess();

                // registra la descarga del experimento
                ITracker tracker = TrackerFactory.getCurrentMix();
                JSONObject json = new JSONObject ();

                try
                {
                    json.put(TrackerProperties.source_name.name(), "LAB4UAPP");
                    json.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());
                    json.put(TrackerProperties.experiment_id.name(), o.id());
                    json.put(TrackerProperties.experiment_name.name(), o.getName().toUpperCase());
                    // Marks the event as a download ("ON"). The delete handler sends the same
                    // event name with "OFF".
                    json.put(TrackerProperties.status.name(), "ON");
                    tracker.track(TrackerEvents.EXPERIMENT_DOWNLOAD_SELECTED.name(), json);
                }
                catch(JSONException e)
                {
                    // A JSON failure is only logged. The view has already been told of success, so
                    // tracking never changes what the user sees.
                    e.printStackTrace();
                }
            }

            @Override
            public ExperimentVO2 run() throws Exception {

                // Downloads the experiment, saves it offline, and then rereads its profile from
                // the local store. The model therefore holds the stored copy, which is what
                // onStart would load next time.
                ExperimentVO2 experiment = DAOFactory.getExperimentDAO().downloadFullExperiment(getIdExperiment());

                DAOFactory.getOfflineDAO().saveElement(experiment);
                ProfileVO2 profileVO2 = DAOFactory.getExperimentDAO().findLocalExpProfile(experiment);
                mModel.setProfile(profileVO2);

                return experiment;
            }

            @Override
            public void exception(Exception e) {

                e.printStackTrace();

                if (e instanceof NullPointerException){

                    mView.errorLoadData((short) 2);

                }else{

                    if(e instanceof RetrofitError) {

                        // la respuesta puede faltar si no hubo conexión
                        try {

                            // The response can be missing when there was no connection.
                            // getResponse then fails, and the catch below reports code 0.
                            if(((RetrofitError)e).getResponse().getStatus() == 454){

                                // With status 454 the view is told the token was used, and
                                // execution falls through to errorLoadData with code 0. For
                                // example, 454 leads to showUsedToken and then code 0, while 500
                                // leads only to code 0 through the early return.
                                mView.showUsedToken();

                            }else{
                                mView.errorLoadData((short) 0);
                                return;
                            }

                        } catch (Exception e1) {

                            // Covers a missing response, or any other failure while reading the
                            // status.
                            e1.printStackTrace();
                            mView.errorLoadData((short) 0);
                            return;

                        }

                        mView.errorLoadData((short) 0);

                    }else {

                        if (e instanceof ErrorBelsaNia.NoFoundException) {

                            mView.errorLoadData((short) 3);

                        } else {

                            mView.errorLoadData((short) 0);

                        }

                    }
                }
            }
        });

    }

    public ProfileExperimentModel getmModel() {
        return mModel;
    }

    public void onclickDeleteExperiment() {
        mView.startLoadData();

        mThread.execute(new MultiAsyncTaskLoader.IExecute<ExperimentVO2>(){

            @Override
            public void completed(ExperimentVO2 o) {

                // Online, the user stays on the screen with a success notice. Offline, the view
                // moves to the offline experiments list.
                if (DAOFactory.isOnline()) {
                    mView.successLoadData();
                    mView.notifyDeletedSuccess();
                }else{
                    mView.navigateToExperimentsOffline();
                }


                // registra el borrado del experimento descargado
                ITracker tracker = TrackerFactory.getCurrentMix();
                JSONObject json = new JSONObject ();

                try
                {
                    json.put(TrackerProperties.source_name.name(), "LAB4UAPP");
                    json.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());
                    // The task returns null, so the id and name come from presenter state: the id
                    // field and the profile held in the model.
                    json.put(TrackerProperties.experiment_id.name(), getIdExperiment());
                    json.put(TrackerProperties.experiment_name.name(), mModel.getProfile().getName().toUpperCase());
                    json.put(TrackerProperties.status.name(), "OFF");
                    tracker.track(TrackerEvents.EXPERIMENT_DOWNLOAD_SELECTED.name(), json);
                }
                catch(JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public ExperimentVO2 run() throws Exception {

                // Only the offline copy is removed. The result is always null, so completed must
                // not use its argument.
                DAOFactory.getOfflineDAO().deleteElement(getIdExperiment());
                return null;

            }

            @Override
            public void exception(Exception e) {

                e.printStackTrace();

                // Uses the same failure-to-code mapping as onStart, after logging the stack trace.
                if (e instanceof NullPointerException){

                    mView.errorLoadData((short) 2);

                }else{

                    if(e instanceof RetrofitError) {

                        mView.errorLoadData((short) 0);

                    }else {

                        if (e instanceof ErrorBelsaNia.NoFoundException) {

                            mView.errorLoadData((short) 3);

                        } else {

                            mView.errorLoadData((short) 0);

                        }

                    }
                }
            }
        });

    }

}
