/*
 * Shows the trial screen: it inflates the get-trial layout, makes its toolbar the action bar and
 * sends pay-button clicks to this fragment. A click tracks the tap and runs the trial purchase for
 * the current user on a background loader. On success the DAO factory is reset and the upgrade is
 * tracked; on failure the error is tracked and a dialog explains it. The loader is built in
 * onCreate and cancelled in onStop.
 */
package com.belsania.lab4physics.dashboard.authentication.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;

public class BlockedFragment extends BelsaniaFragment implements View.OnClickListener {

    //Toolbar
    private Toolbar mToolbar;
    /**
     * Holds at most one error dialog, because showError dismisses the previous one before it
     * builds a new one.
     */
    private MaterialDialog mDialog;
    private View             mButton;
    /**
     * Runs the purchase request off the UI thread and delivers completed or exception back to this
     * fragment.
     */
    private MultiAsyncTaskLoader mThread;
    private LayoutInflater mInflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setShowInformation(true);
        super.onCreate(savedInstanceState);
        mThread = MultiAsyncTaskLoader.Build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        View                  view      = inflater.inflate(R.layout.fragment_get_trial, container, false);

        mToolbar = (Toolbar) AndroidUtils.findViewById(view, R.id.toolbar);

        // Looked up here, but the click listener is attached only in onViewCreated, after the base
        // class has handled the view.
        mButton=AndroidUtils.findViewById(view,R.id.btn_pay_premium );

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setSupportActionBar(mToolbar);

        mButton.setOnClickListener(this);
    }


    @Override
    public void onRequestInformation(InformationFragment information) {
        information.setActionBarResourceTitle(R.string.gettrial_title_screen);
    }

    @Override
    public void onCurrentArguments(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.btn_pay_premium:
                TrackerFactory.getCurrentALL().track(TrackerEvents.button_trial.name());
                mThread.execute(new MultiAsyncTaskLoader.IExecute    < String > () {

                    @Override
                    public String run() throws Exception{
                        // Asks the server to buy or renew the fixed plan "TRIAL" for the stored
                        // user id; a throw here reaches exception below.
                        return DAOFactory.getAuthenticationDAO().buyOrRenew(DAOFactory.getAccountDAO().getUserId(),"TRIAL");
                    }
                    @Override
                    public void completed(String result) {
                        // Runs before the upgrade is tracked, so later DAO calls are built afresh
                        // after the purchase.
                        DAOFactory.reset();
                        ITracker tracker = TrackerFactory.getCurrentALL();
                        JSONObject properties = new JSONObject();
                        try {
                            properties.put(TrackerProperties.store.name(), "Play Store");
                            properties.put(TrackerProperties.plan.name(), "TRIAL");
                            // The success code is the fixed text "200", not a value read from the
                            // result.
                            properties.put(TrackerProperties.code.name(), "200");
                            tracker.track(TrackerEvents.upgrade_trial.name(),properties);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void exception(Exception e) {
                        ITracker tracker = TrackerFactory.getCurrentALL();
                        JSONObject properties = new JSONObject();
                        try {
                            properties.put(TrackerProperties.store.name(), "Play Store");
                            properties.put(TrackerProperties.plan.name(), "TRIAL");
                            // The code is taken only from an ErrorApiGson; for other exceptions
                            // org.json's put with null removes the key, so no code is sent.
                            properties.put(TrackerProperties.code.name(), e instanceof ErrorApiGson ? ((ErrorApiGson) e).getCode() : null);
                            properties.put(TrackerProperties.message.name(), e.getMessage());
                            tracker.track(TrackerEvents.failed_payment_belsania.name(),properties);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        // Picks the dialog text. An ErrorApiGson whose isError is false shows its
                        // own message; when isError is true it maps to 0, which is the no-internet
                        // text. A NullPointerException maps to 2, a RetrofitError to 0, and
                        // anything else to 1.
                        if(e instanceof ErrorApiGson )
                        {
                            if(!((ErrorApiGson)e).isError())
                            {
                                showError(e.getMessage());
                            }else{
                                showError((short) 0);
                            }

                        }else if (e instanceof NullPointerException) {
                            showError((short) 2);
                        } else if (e instanceof RetrofitError) {
                            showError((short) 0);
                        } else {
                            showError((short) 1);
                        }
                    }
                });
                break;

            // Closes any open error dialog first, then finishes the host activity.
            case R.id.button_trial_premium:
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                finishActivity();
                break;
        }
    }
    private void showError(short code) {
        // Only code 0 gives the no-internet text, and every other code gives the internal-error
        // text. For example, 2 from a NullPointerException shows the internal error.
        showError(getString(code == 0 ? R.string.dialog_nointernet : R.string.dialog_error_internal));
    }
    public void showError(String course) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // The dialog shows the given text with one negative button labelled yes, and the field is
        // kept so the next call can dismiss it.
        mDialog = new MaterialDialog.Builder(getActivity())
                .negativeText(R.string.yes)
                .content(course)
                .show();


    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the loader so its callbacks do not run after the fragment has stopped.
        mThread.cancel();
    }
}
