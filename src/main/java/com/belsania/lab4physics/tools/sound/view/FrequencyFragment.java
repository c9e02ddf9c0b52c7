/*
 * Frequency tab of the sound results. It inflates its layout and, once the view exists, asks the
 * presenter set through setmPresenter to find the highest peak. The presenter must be set before
 * the view is created; otherwise no lookup runs.
 */
package com.belsania.lab4physics.tools.sound.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.tools.sound.presenter.FrequencyPresenter;

/**
 * Frequency tab of the sound results: the highest peak found by its FrequencyPresenter.
 */
public class FrequencyFragment extends Fragment {

    private FrequencyPresenter mPresenter;

    public void setmPresenter(FrequencyPresenter presenter) {
        mPresenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sonometer_tab_frequency, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a presenter the tab shows only its layout.
        if (mPresenter != null) {
            mPresenter.findHighestPeakValue();
        }
    }
}
