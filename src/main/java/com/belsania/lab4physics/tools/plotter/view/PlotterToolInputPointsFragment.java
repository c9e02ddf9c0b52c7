/*
 * Shows the list of data points for a plotter sample, lets the user append rows, and moves to the
 * result screen once at least two points exist. A presentation object receives the sample id from
 * the arguments and supplies the sample, while a separate adapter presentation holds the points
 * and backs the ListView. Opening this screen and leaving it each send a tracking event. The event
 * carries the current science and the tool identity, plus the team-work experiment and team when
 * those are set. The Next button asks the presentation to proceed, and the presentation gets this
 * fragment as its view in onResume. callNextScreen is the contract method that checks the point
 * count and navigates.
 */
package com.belsania.lab4physics.tools.plotter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentTool;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.plotter.SamplePlotterTool;
import com.belsania.lab4physics.mvvm.domain.teamwork.model.TeamworkDataModel;
import com.belsania.lab4physics.tools.plotter.contracts.IPlotterToolInputPointContract;
import com.belsania.lab4physics.tools.plotter.presenter.PlotterPointPresentation;
import com.belsania.lab4physics.tools.plotter.presenter.PlotterToolInputPointsPresentation;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PlotterToolInputPointsFragment extends BelsaniaFragmentTool implements IPlotterToolInputPointContract {
    public static final String TAG_ID_SAMPLE = "TIS";

    private String mIdSample;
    private SamplePlotterTool mSample;
    private PlotterToolInputPointsPresentation mPresentation;
    private TextView xTextViewTitle;
    private TextView yTextViewTitle;
    private TextView xTextViewUnit;
    private TextView yTextViewUnit;
    private Button nextButton;
    private  RelativeLayout addNewMark;
    private View rootView;
    private View footerView;
    private Toolbar toolbar;


    /**
     * Adapter for the ListView. It owns the point list that callNextScreen counts and that newMark
     * extends.
     */
    private PlotterPointPresentation plotterPointPresentation = null;

    ListView listMarks = null;

    /**
     * mPresentation is created before super.onCreate because onCurrentArguments calls
     * mPresentation.setId and would fail on a null presentation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setShowInformation(true);
        mPresentation = new PlotterToolInputPointsPresentation();
        super.onCreate(savedInstanceState);

        mSample = (SamplePlotterTool) DAOFactory.getSampleDAO().getSample(
                mIdSample, SamplePlotterTool.class);


        // Builds the start-measuring event. A JSONException while filling the object is printed
        // and skipped, so screen creation still goes on.
        ITracker tracker = TrackerFactory.getCurrentMix();
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put(TrackerProperties.source_name.name(), "LAB4UAPP");
            dataJson.put(TrackerProperties.subject_name.name(),Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());
            dataJson.put(TrackerProperties.tool_id.name(), EToolType.PLOTTER_TOOL.getId());
            dataJson.put(TrackerProperties.tool_name.name(), EToolType.PLOTTER_TOOL.name());
            final TeamworkDataModel dataTeamWork = Lab4BCv2.getInstance().getDataTeamWork();

            // The team-work ids are compared with the literal text "null", not with a null
            // reference. An experiment id of "null" leaves out both experiment fields, and the
            // same rule applies to the team fields.
            if(!Objects.equals(dataTeamWork.getIdExperiment(), "null")) {

                dataJson.put(TrackerProperties.experiment_id.name(),dataTeamWork.getIdExperiment());
                dataJson.put(TrackerProperties.experiment_name.name(),dataTeamWork.getNameExperiment());
            }

            if(!Objects.equals(dataTeamWork.getIdTeam(),"null")) {
                dataJson.put(TrackerProperties.team_id.name(),dataTeamWork.getIdTeam());
                dataJson.put(TrackerProperties.team_users_id.name(),dataTeamWork.getIdUsersTeam());
            }
            tracker.track(TrackerEvents.TOOL_START_MEASURING_SELECTED.name(), dataJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_plotter_points, container, false);
         toolbar = AndroidUtils.findViewById(rootView,R.id.toolbar);

        listMarks = AndroidUtils.findViewById(rootView,R.id.listSamplePlotterTool);
        // The footer holding the add-mark control is inflated without a parent and attached before
        // setAdapter. This keeps it as the last row of the list.
        footerView = inflater.inflate(R.layout.item_add_mark,null,false);
        addNewMark =  AndroidUtils.findViewById(footerView,R.id.addNewMark);
        plotterPointPresentation = new PlotterPointPresentation(getBelsaniaActivity(),getSample());

        listMarks.addFooterView(footerView);

        listMarks.setItemsCanFocus(true);


        listMarks.setAdapter(plotterPointPresentation);

        xTextViewTitle = AndroidUtils.findViewById(rootView,R.id.xAxisTitle);
        xTextViewTitle.setText(getSample().getxAxisName());
        yTextViewTitle = AndroidUtils.findViewById(rootView,R.id.yAxisTitle);
        yTextViewTitle.setText(getSample().getyAxisName());

        xTextViewUnit = AndroidUtils.findViewById(rootView,R.id.xAxisUnitTitle);
        xTextViewUnit.setText(getSample().getxAxisUnit());
        yTextViewUnit = AndroidUtils.findViewById(rootView,R.id.yAxisUnitTitle);
        yTextViewUnit.setText(getSample().getyAxisUnit());

        nextButton = AndroidUtils.findViewById(rootView,R.id.btnNext);


        addNewMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickAddNewMark();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresentation.callNextScreen();
            }
        });

        Integer colorToolbar = getResources().getColor( Lab4BCv2.getInstance().getIdColorCurrentScience());
        toolbar.setBackgroundColor(colorToolbar);
        setSupportActionBar(toolbar);


        return rootView;
    }

    /**
     * The selection is posted so that it runs after newMark has added its row and the list has
     * been laid out again. getCount includes the footer, so count minus one selects the footer.
     * For example, three marks plus the footer gives a count of 4 and selects row 3.
     */
    private void onClickAddNewMark(){
        listMarks.post(new Runnable() {
            @Override
            public void run() {
                listMarks.setSelection(listMarks.getCount() - 1);
            }
        });
        plotterPointPresentation.newMark();
    }





    /**
     * The presentation gets this fragment as its view on each resume, so it can call back into the
     * contract methods while the screen is visible.
     */
    @Override
    public void onResume() {
        super.onResume();

        mPresentation.setView(this);
    }

    @Override
    public void onCurrentArguments(Bundle arguments) {
        mPresentation.setId(arguments.getString(TAG_ID_SAMPLE));
    }

    @Override
    public void onRequestInformation(BelsaniaFragment.InformationFragment inflaterInfo) {
        // Put the title
        inflaterInfo.setActionBarResourceTitle(R.string.plotter_enter_data);
    }

    /**
     * The sample comes from the presentation, which is loaded from the id passed to setId, rather
     * than from the mSample field.
     */
    @Override
    public SamplePlotterTool getSample() {
        return mPresentation.getmSample();
    }


    /**
     * The end-measuring event is sent before the point count is checked, so it is recorded even
     * when navigation is refused. Fewer than two points, for example one, shows a toast and stays
     * on this screen. Otherwise the sample id goes under "TID" and the tool id under "TTO" to the
     * result tab screen.
     */
    @Override
    public void callNextScreen(SamplePlotterTool mSample) {
        ITracker tracker = TrackerFactory.getCurrentMix();
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put(TrackerProperties.source_name.name(), "LAB4UAPP");
            dataJson.put(TrackerProperties.subject_name.name(),Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());
            dataJson.put(TrackerProperties.tool_id.name(), EToolType.PLOTTER_TOOL.getId());
            dataJson.put(TrackerProperties.tool_name.name(), EToolType.PLOTTER_TOOL.name());
            final TeamworkDataModel dataTeamWork = Lab4BCv2.getInstance().getDataTeamWork();

            if(!Objects.equals(dataTeamWork.getIdExperiment(), "null")) {

                dataJson.put(TrackerProperties.experiment_id.name(),dataTeamWork.getIdExperiment());
                dataJson.put(TrackerProperties.experiment_name.name(),dataTeamWork.getNameExperiment());
            }

            if(!Objects.equals(dataTeamWork.getIdTeam(),"null")) {
                dataJson.put(TrackerProperties.team_id.name(),dataTeamWork.getIdTeam());
                dataJson.put(TrackerProperties.team_users_id.name(),dataTeamWork.getIdUsersTeam());
            }
            tracker.track(TrackerEvents.TOOL_END_MEASURING_SELECTED.name(), dataJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(plotterPointPresentation.getLista().getPointList().size() < 2){
            Toast.makeText(getBelsaniaActivity(), R.string.message_min_two_mark, Toast.LENGTH_SHORT).show();
        }else {
            Bundle data = new Bundle();
            data.putString("TID", mSample.getIdentifier());
            data.putString("TTO", EToolType.PLOTTER_TOOL.getId());
            changeFragment(new PlotterToolResultTabFragment(), data);
        }
    }


    @Override
    public String getTagSaveSample() {
        return null;
    }
}
