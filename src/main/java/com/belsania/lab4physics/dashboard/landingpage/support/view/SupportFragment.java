/*
 * Builds the support page: it shows the device's API level and a fixed app version, sets a
 * description and wires three buttons. Two of them open in-app support activities; the third opens
 * the privacy policy address from string resources in whichever app handles ACTION_VIEW.
 * onRequestInformation gives the host its action bar title.
 */
package com.belsania.lab4physics.dashboard.landingpage.support.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.dashboard.support.presenter.L4UContactZendeskActivity;
import com.belsania.lab4physics.dashboard.support.presenter.L4USupportActivity;

/**
 * Support page of the legacy drawer (nav_help): help center, contact, privacy policy and versions.
 */
public class SupportFragment extends BelsaniaFragment {

    /** Version shown by the help screens of the app (see Ayuda.kt). */
    private static final String APP_VERSION = "3.2.17 633";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_support, container, false);

        TextView androidVersion = AndroidUtils.findViewById(view, R.id.android_version_tv);
        TextView appVersion = AndroidUtils.findViewById(view, R.id.app_version_tv);
        TextView description = AndroidUtils.findViewById(view, R.id.text_description);
        // SDK_INT is the API level number, for example 33, not the release name.
        androidVersion.setText(getString(R.string.help_version_android) + " " + Build.VERSION.SDK_INT);
        // The version text comes from the constant APP_VERSION, not from the installed package, so
        // it shows whatever that constant holds.
        appVersion.setText(getString(R.string.help_version_app) + " " + APP_VERSION);
        description.setText(R.string.biology_support_description_text);

        AndroidUtils.findViewById(view, R.id.main_btn_help_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), L4USupportActivity.class));
            }
        });
        AndroidUtils.findViewById(view, R.id.main_btn_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), L4UContactZendeskActivity.class));
            }
        });
        AndroidUtils.findViewById(view, R.id.main_btn_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // view intent.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_privacy_policy))));
            }
        });
        return view;
    }

    @Override
    public void onCurrentArguments(Bundle arguments) {

    }

    @Override
    public void onRequestInformation(InformationFragment information) {
        // Lets the host show the support title in the action bar.
        information.setActionBarResourceTitle(R.string.home_support);
    }
}
