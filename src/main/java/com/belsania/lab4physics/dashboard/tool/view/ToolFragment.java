/*
 * Tool screen built on ExperimentFragment, using its own layout and a toolbar tinted with the
 * current science colour.
 */
package com.belsania.lab4physics.dashboard.tool.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.experiment.mainexperiment.view.ExperimentFragment;

public class ToolFragment extends ExperimentFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Writes the inflated layout into the inherited mView field instead of a local variable.
        mView = inflater.inflate(R.layout.activity_tool, null, false);
        Toolbar toolbar = (Toolbar) AndroidUtils.findViewById(mView, R.id.appbar);
        // Takes its colour from the resource id that Lab4BCv2 reports for the current science,
        // then makes this toolbar the action bar.
        toolbar.setBackgroundColor(getResources().getColor(Lab4BCv2.getInstance().getIdColorCurrentScience()));

        setSupportActionBar(toolbar);
        return mView;
    }

}
