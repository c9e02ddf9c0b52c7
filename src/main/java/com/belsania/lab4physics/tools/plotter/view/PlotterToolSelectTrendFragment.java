package com.belsania.lab4physics.tools.plotter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.plotter.SamplePlotterTool;
import com.belsania.lab4physics.tools.plotter.presenter.graphconfig.PlotterToolSelectTrendPresentation;

public class PlotterToolSelectTrendFragment extends BelsaniaFragment {

    private PlotterToolSelectTrendPresentation mPresentation;
    /**
     * Argument key for the tool id that onCurrentArguments reads. backToGraph builds its bundle
     * with the result fragment's keys instead.
     */
    public static final String TAG_ID_TOOL = "TTO";
    public static final String TAG_ID_SAMPLE = "TIS";
    private View rootView;
    private Toolbar toolbar;
    private View trend1;
    private View trend2;
    private View trend3;
    private View trend4;
    private TextView linealTV;
    private TextView polyTV;
    private TextView logTV;
    private TextView noMarkTV;
    private ImageView linealMark;
    private ImageView polyMark;
    private ImageView logMark;
    private ImageView noMark;


    /**
     * The presentation is created before super.onCreate. It must exist before onCurrentArguments
     * or getSample run, because both call it without a null check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mPresentation = new PlotterToolSelectTrendPresentation();
        setShowInformation(true);

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The toolbar and row views are looked up once here and kept in fields, because the click
        // handlers and the marker switch in onViewCreated use them later.
        rootView = inflater.inflate(R.layout.fragment_plotter_select_trend, container, false);

        toolbar = AndroidUtils.findViewById(rootView, R.id.toolbar);
        trend1 = AndroidUtils.findViewById(rootView, R.id.trends1);
        linealTV = AndroidUtils.findViewById(rootView, R.id.linealTV);
        linealTV.setText(R.string.plotter_lineal_trend);
        linealMark = AndroidUtils.findViewById(rootView, R.id.linealMarker);
        trend2 = AndroidUtils.findViewById(rootView, R.id.trends2);
        polyTV = AndroidUtils.findViewById(rootView, R.id.poliTV);
        polyTV.setText(R.string.plotter_poly_trend);
        polyMark = AndroidUtils.findViewById(rootView, R.id.polyMarker);
        trend3 = AndroidUtils.findViewById(rootView, R.id.trends3);
        logTV = AndroidUtils.findViewById(rootView, R.id.logTV);
        logTV.setText(R.string.plotter_log_trend);
        logMark = AndroidUtils.findViewById(rootView, R.id.logMarker);
        trend4 = AndroidUtils.findViewById(rootView, R.id.trends4);
        noMarkTV = AndroidUtils.findViewById(rootView, R.id.noMarkTV);
        noMarkTV.setText(R.string.plotter_no_line);
        noMark = AndroidUtils.findViewById(rootView, R.id.noMarker);

        // This holds a colour resource id for the current science, not a colour.
        // getResources().getColor turns it into the ARGB value the toolbar needs.
        Integer colorCurrentScience = Lab4BCv2.getInstance().getIdColorCurrentScience();
        Integer colorCurrentScienceAppBar = getResources().getColor(colorCurrentScience);
        toolbar.setBackgroundColor(colorCurrentScienceAppBar);
        setSupportActionBar(toolbar);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first three rows send codes 1 to 3, while the fourth "no line" row sends 0. This
        // matches the codes tested in the switch below.
        trend1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToGraph(1);
            }
        });
        trend2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToGraph(2);
            }
        });
        trend3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToGraph(3);
            }
        });
        trend4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToGraph(0);
            }
        });
        // Only the marker for the stored code is made visible, and the other three are hidden. If
        // the code is not 0 to 3, no case matches and all four markers keep their layout
        // visibility.
        switch (getSample().getTrendSelected()) {
            case 0:
                noMark.setVisibility(View.VISIBLE);
                linealMark.setVisibility(View.GONE);
                polyMark.setVisibility(View.GONE);
                logMark.setVisibility(View.GONE);
                break;
            case 1:
                noMark.setVisibility(View.GONE);
                linealMark.setVisibility(View.VISIBLE);
                polyMark.setVisibility(View.GONE);
                logMark.setVisibility(View.GONE);
                break;
            case 2:
                noMark.setVisibility(View.GONE);
                linealMark.setVisibility(View.GONE);
                polyMark.setVisibility(View.VISIBLE);
                logMark.setVisibility(View.GONE);
                break;
            case 3:
                noMark.setVisibility(View.GONE);
                linealMark.setVisibility(View.GONE);
                polyMark.setVisibility(View.GONE);
                logMark.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onCurrentArguments(Bundle arguments) {
        mPresentation.setIdTool(arguments.getString(TAG_ID_TOOL));
        mPresentation.setIdSample(arguments.getString(TAG_ID_SAMPLE));
    }

    @Override
    public void onRequestInformation(InformationFragment informationFragment) {
        informationFragment.setActionBarResourceTitle(R.string.plotter_trend_line);
    }


    /**
     * Every call goes through the presentation, so the sample depends on the ids set in
     * onCurrentArguments.
     */
    public SamplePlotterTool getSample() {
        return mPresentation.getSample();
    }

    /**
     * For example, tapping the logarithmic row calls backToGraph(3): the sample's trend becomes 3,
     * two back-stack entries are popped, and a new PlotterToolResultTabFragment is opened for the
     * same sample. The trend is written before navigating so that the new screen is built after
     * the choice is stored.
     */
    public void backToGraph(int i) {
        getSample().setTrendSelected(i);
        // The stack is popped twice to remove this screen and the entry beneath it. The fresh
        // result fragment then takes their place rather than being stacked on top of an older
        // copy.
        getFragmentManager().popBackStack();
        getFragmentManager().popBackStack();
        Bundle bundle = new Bundle();
        // The sample id and the plotter tool id are put under the result fragment's own keys,
        // which that fragment uses to find the sample again.
        bundle.putString(PlotterToolResultTabFragment.TAG_ID_SAMPLE, getSample().getIdentifier());
        bundle.putString(PlotterToolResultTabFragment.TAG_ID_TOOL, EToolType.PLOTTER_TOOL.getId());
        PlotterToolResultTabFragment fragment = new PlotterToolResultTabFragment();
        changeFragment(fragment, bundle);
    }
}
