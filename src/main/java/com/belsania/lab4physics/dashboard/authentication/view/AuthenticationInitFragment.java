/*
 * Shows the first authentication screen with register, log-in and guest buttons, all routed
 * through one onClick that switches on the view id. Register and log-in replace this fragment
 * inside the host activity, while the guest path logs a guest_mode event, clears the stored
 * landing page, opens MainHomeV3 and finishes the current activity.
 */
package com.belsania.lab4physics.dashboard.authentication.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerTypes;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationInitFragment extends BelsaniaFragment implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable
            ViewGroup container,
            @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_authentication_init, null);
        View buttonRegister = AndroidUtils.findViewById(view, R.id.button_register);
        // All three buttons share this fragment as listener, so onClick must tell them apart by
        // id.
        buttonRegister.setOnClickListener(this);
        View buttonLogin = AndroidUtils.findViewById(view, R.id.button_login);
        buttonLogin.setOnClickListener(this);
        View buttonEnterGuest = AndroidUtils.findViewById(view, R.id.button_enter_a_guest);
        buttonEnterGuest.setOnClickListener(this);
        return view;
    }

    @Override
    public void onCurrentArguments(Bundle arguments) {

    }

    @Override
    public int getOrientation() {
        return Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public void onRequestInformation(InformationFragment informationFragment) {
        informationFragment.setHideActionBar(true);
    }

    public void onClickLogin() {
        // A new fragment is built on every tap and handed to the host activity to swap in.
        getBelsaniaActivity().changeFragment(new AuthenticationLogInFragment());
    }

    public void onClickRegister() {
        getBelsaniaActivity().changeFragment(new AuthenticationRegisterFragment());
    }

    public void onClickEnterAsAGuest() {
        ITracker tracker = TrackerFactory.getCurrentTracker(TrackerTypes.MIX);
        // The event payload is one key, the guest_mode enum name, set to true, and the same name
        // is used as the event name.
        JSONObject guestMode = new JSONObject();
        try {
            guestMode.put(TrackerEvents.guest_mode.name(), true);
            tracker.track(TrackerEvents.guest_mode.name(), guestMode);
        } catch (JSONException e) {
            // A JSONException is only printed; the steps after the try still clear the landing
            // page and navigate.
            e.printStackTrace();
        }
        Lab4BCv2 lab4BC = Lab4BCv2.getInstance();
        lab4BC.deleteLandingPage();
        startActivity(new Intent(getActivity(), MainHomeV3.class));
        // Finishing after startActivity takes this activity off the back stack, so back from home
        // does not return here.
        getActivity().finish();
    }

    @Override
    public void onClick(View view) {
        // Views with any other id fall through every branch and the tap does nothing.
        int idView = view.getId();
        if (idView == R.id.button_register) {
            onClickRegister();
        } else if (idView == R.id.button_login) {
            onClickLogin();
        } else if (idView == R.id.button_enter_a_guest) {
            onClickEnterAsAGuest();
        }
    }
}
