/*
 * Shows the acceleration tool's capture options screen: a layout with two tap targets, where one
 * hands a new chronometer fragment to the inherited changeFragment and the other a new live
 * capture fragment. When the host asks for screen information, it adds the action bar menu.
 */
package com.belsania.lab4physics.tools.acceleration.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.tools.acceleration.presenter.AccelerationToolController;

public class AccelerationToolCaptureOptionsFragment extends AccelerationToolController {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment framework, which adds the
        // returned view to the container itself.
        View layout = inflater.inflate(R.layout.fragment_capture_options, container, false);
        layout.findViewById(R.id.container_only_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh fragment instance.
                changeFragment(new AccelerationToolChronometerFragment());
            }
        });

        layout.findViewById(R.id.container_live_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFragment(new AccelerationToolLiveCaptureFragment());
            }
        });
        return layout;
    }

    @Override
    public void onRequestInformation(BelsaniaFragment.InformationFragment information) {
        // The inherited handler fills its own information first; only the menu resource is set
        // here.
        super.onRequestInformation(information);
        information.setActionBarResourceMenu(R.menu.menu_accelerometer_live);
    }
}
