/*
 * Drives a step-by-step experiment screen: the presenter keeps a view contract and a view model
 * holding the step list, the current position and each step's load state. The navigation methods
 * first send an analytics event, then move the position and call loadCurrentStep. That method
 * either renders a step already in the view model or fetches it in the background from a local or
 * remote DAO. setData must run before onStart or any navigation, because the view model is null
 * until then; setView swaps out the EMPTY default view.
 */
package com.belsania.lab4physics.steppers.presenter;

import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.common.bussines.ErrorBelsaNia;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.dashboard.contracts.ISteppersContract;
import com.belsania.lab4physics.experiment.stepexperiment.presenter.SteppersVM;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.Sample;
import com.belsania.lab4physics.integration.model.vo.Step;
import com.belsania.lab4physics.integration.model.vo2.ProfileVO2;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;

public class SteppersPresentation {

    // Objects
    private ISteppersContract mView = ISteppersContract.EMPTY;
    /**
     * Null until setData is called; nearly every other method dereferences it.
     */
    private SteppersVM mViewModel;

    /**
     * Created once in the constructor and cancelled in onStop, so a pending step fetch stops with
     * the screen.
     */
    private MultiAsyncTaskLoader mThread;



    public SteppersPresentation() {
        mThread = MultiAsyncTaskLoader.Build();
    }



    /**********************************************************************************************
     *
     * Step navigation methods
     *
     */


    /**
     * Move to next step
     */

    public void nextStep() {

        // ---- analytics start
        if (mViewModel.getSize() > mViewModel.getCurrentPosition()) {

            // Copies the team user ids into a JSON array for the team_users_id property.
            JSONArray jsonArrayUsers = new JSONArray();
            String[] arr = mViewModel.getIdUsersTeam().toArray(new String[0]);
            for (int i = 0; i < arr.length; i++) {
                jsonArrayUsers.put(arr[i]);
            }

            JSONObject extraProperties = new JSONObject();
            ITracker tracker = TrackerFactory.getCurrentMix();
            try {
                extraProperties.put(TrackerProperties.source_name.name(), "LAB4UAPP");
                extraProperties.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());
                extraProperties.put(TrackerProperties.experiment_id.name(), mViewModel.getIdExperiment());
                extraProperties.put(TrackerProperties.experiment_name.name(), mViewModel.getNameExp().toUpperCase());
                extraProperties.put(TrackerProperties.step_number.name(), mViewModel.getCurrentPosition());

                // Compares against the literal string "null", so team fields are skipped only when
                // the id holds that text.
                if (!Objects.equals(mViewModel.getIdTeam(), "null")) {
                    extraProperties.put(TrackerProperties.team_id.name(), mViewModel.getIdTeam());
                    extraProperties.put(TrackerProperties.team_users_id.name(), jsonArrayUsers);
                }

                tracker.track(TrackerEvents.EXPERIMENT_STEP_SELECTED.name(), extraProperties);

            } catch (JSONException e) {

                e.printStackTrace();
            }
        }

        // ---- analytics end

        // Lock if there is a opened tool
        if( mView.isToolOpen() ) {
            // The selection event above has already been sent, so a move blocked by an open tool
            // is still tracked.
            return;
        }

        // Advanced step
        mViewModel.nextStep();

        // Check
        if(mViewModel.getCurrentPosition() > mViewModel.getSize()) {
            // Moving past the last step is undone before leaving. For example, with size 5 and
            // position 5, nextStep makes it 6, which is greater than 5, so it goes back to 5 and
            // the view is asked for the next screen.
            mViewModel.backStep();

            // Out from steppers
            mView.nextScreen();

        } else {
            loadCurrentStep();
        }

    }

    /**
     * Back to previous step
     */

    public void backStep() {

        // Unlike nextStep, back navigation tracks with no position check and no open-tool lock.
        JSONArray jsonArrayUsers = new JSONArray();
        String[] arr = mViewModel.getIdUsersTeam().toArray(new String[0]);
        for (int i = 0; i < arr.length; i++) {
            jsonArrayUsers.put(arr[i]);
        }

        // ---- analytics start
        JSONObject extraProperties = new JSONObject();
        ITracker tracker = TrackerFactory.getCurrentMix();
        try {
            extraProperties.put(TrackerProperties.source_name.name(), "LAB4UAPP");
            extraProperties.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());
            extraProperties.put(TrackerProperties.experiment_id.name(), mViewModel.getIdExperiment());
            extraProperties.put(TrackerProperties.experiment_name.name(), mViewModel.getNameExp().toUpperCase());
            extraProperties.put(TrackerProperties.step_number.name(), mViewModel.getCurrentPosition());

            if (!Objects.equals(mViewModel.getIdTeam(), "null")) {
                extraProperties.put(TrackerProperties.team_id.name(), mViewModel.getIdTeam());
                extraProperties.put(TrackerProperties.team_users_id.name(), jsonArrayUsers);
            }

            // step_number here is the position before moving back.
            tracker.track(TrackerEvents.EXPERIMENT_BACK_SELECTED.name(), extraProperties);

        } catch (JSONException e) {

            e.printStackTrace();
        }
        // ---- analytics end


        // Move back step
        mViewModel.backStep();

        // Reload current step
        loadCurrentStep();
    }

    /**********************************************************************************************
     *
     * View state manage
     *
     */

    public void setView(ISteppersContract view) {
        // Replaces the EMPTY placeholder so later view calls reach a real screen.
        mView = view;
    }

    /**
     * Each start renders or refetches the current step, so a returning screen shows the step it
     * left on.
     */
    public void onStart() {

        // Update
        loadCurrentStep();
    }


    /**
     * Tells the view the position first, then shows a cached step at once, or disables Next and
     * starts a fetch.
     */
    private void loadCurrentStep() {

        // Notify position
        mView.preLoadScreen(mViewModel.getCurrentPosition(), mViewModel.getSize());

        // Check if the current step is already loaded
        if( mViewModel.isCompleteLoadCurrentStep() ) {

            // Success complete basic data of step
            mView.enableButtonNext();
            mView.successLoadStep();

            // Render current step
            renderView(mViewModel.getCurrentStep());


        } else {

            // Next stays disabled until the fetch's completed callback enables it again.
            mView.disableButtonNext();

            // Show loading
            mView.showLoader();

            // Skips a second fetch while one for this step is already running, since readyStep
            // marks it as in progress. Position and id are captured as finals because the
            // callbacks run later, after the user may have moved.
            if (!mViewModel.isLoadCurrentStep()) {
                final int position = mViewModel.getCurrentPositionRaw();
                final String idStep = mViewModel.getIdCurrentStep();

                // Load step content
                mViewModel.readyStep(position);
                // run executes off the caller's thread; completed or exception then receives its
                // result.
                mThread.execute(new MultiAsyncTaskLoader.IExecute<Step>() {

                    @Override
                    public void completed(Step step) {

                        // Successfull load
                        mView.enableButtonNext();
                        mView.successLoadStep();

                        // Generate structure
                        mViewModel.successLoadStep(position, step);

                        // Check
                        if( mViewModel.getCurrentPositionRaw() == position ) {
                                // Renders only if the user is still on the fetched position. If
                                // position 2 was requested and the user moved to 3, the step is
                                // stored but not shown.
                                renderView(step);
                        }

                    }

                    @Override
                    public Step run() throws Exception {
                        // Offline profiles read the step from local storage using the same step
                        // and experiment ids.
                        if(mViewModel.getExpProfile().isOffline()){
                           return  DAOFactory.getStepLocalDAO().getStepFromExpOffL(idStep,mViewModel.getIdExperiment());

                        }
                        return DAOFactory.getStepDAO().getStep(idStep, mViewModel.getIdExperiment());
                    }

                    // Marks the captured position as failed, then maps the error to a code:
                    // NullPointerException gives 2, NoFoundException gives 3, anything else gives
                    // 0. A RetrofitError with status 454 also shows the used-token message before
                    // code 0.
                    @Override
                    public void exception(Exception e) {

                        // Notify
                        mViewModel.badStep(position);
                        //NullPointer
                        if (e instanceof NullPointerException){
                            mView.errorLoadData((short)2);
                            return;
                        }

                        if( e instanceof RetrofitError ) {

                            // 454: token already used

                            if(((RetrofitError) e).getResponse() == null
                                    || ((RetrofitError) e).getResponse().getStatus()!=454){
                                // Covers errors with no HTTP response as well as any status other
                                // than 454.
                                mView.errorLoadData((short)0);
                            }
                            else {
                                mView.showUsedToken();
                                mView.errorLoadData((short)0);
                            }
                        }
                        else if(e instanceof ErrorBelsaNia.NoFoundException){
                            //contemplates other 404 response

                            mView.errorLoadData((short)3);
                            return;
                        }else{
                            mView.errorLoadData((short)0);
                        }

                    }

                });

            }

        }
    }

    private void renderView(Step step) {

        // Stamps the current position and size onto the step so the view can show progress, for
        // both cached and freshly fetched steps.
        step.setCurrentPos(mViewModel.getCurrentPosition());
        step.setSize(mViewModel.getSize());
        mView.show(step);
    }

    /**
     * Requires a loaded current step; its subtype supplies both the tool fragment class and the
     * sample to build.
     */
    public void showTool() {

        // Get current step
        Step step = mViewModel.getCurrentStep();

        // Get tool data
        EToolType toolType = step.getSubType();

        // Show tool
        mView.showTool(toolType.getClassFragmentInitial(), Sample.buildSample(toolType.getClassSample()));
    }

    public void homeButton() {

        // Out from steppers
        mView.removeScreen();
    }


    public void onCloseTool() {

    }

    /**
     * Cancels any running step fetch, so its callbacks should not touch the view afterwards.
     */
    public void onStop() {

        // End thread
        mThread.cancel();
    }

    public void onOpenTool() {

    }

    /**
     * Builds a new view model on each call, so earlier position and load state are dropped.
     */
    public void setData(String id, String name, ArrayList<String> idList, ProfileVO2 profile, String idTeam, ArrayList<String> idUsersTeam) {
        mViewModel = new SteppersVM( id, name,idList, profile);
        mViewModel.setTeamworkData(idTeam, idUsersTeam);
    }

    public String getName() {
        return mViewModel.getName();
    }

    public String getIdExp() {
        return mViewModel.getIdExperiment();
    }
    public String getIdTeam() { return mViewModel.getIdTeam(); }

    public ArrayList<String> getIdUsersTeam() { return mViewModel.getIdUsersTeam(); }

    /**
     * Returns the view-model position as-is.
     */
    public Integer getCurrentPpsition() { return mViewModel.getCurrentPosition(); }


    public String getNameExp() {
        return mViewModel.getNameExp();
    }

    public EToolType getTool() { return mViewModel.getCurrentStep().getSubType(); }

    /**
     * Only resets the position; nothing is loaded or shown until loadCurrentStep runs, for example
     * via onStart.
     */
    public void resetSteps() { mViewModel.setmCurrentPosition(0); }
}
