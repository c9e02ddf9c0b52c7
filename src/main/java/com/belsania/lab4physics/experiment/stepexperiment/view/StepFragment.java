/*
 * Inflates the capture-options layout as this fragment's view and leaves both the information and
 * the argument callbacks empty, so they accept any input and do nothing.
 */
package com.belsania.lab4physics.experiment.stepexperiment.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;

public class StepFragment extends BelsaniaFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_capture_options, container, false);
    }

    @Override
    public void onRequestInformation(InformationFragment pInfo) {

    }

    @Override
    public void onCurrentArguments(Bundle pBundle) {

    }
}
