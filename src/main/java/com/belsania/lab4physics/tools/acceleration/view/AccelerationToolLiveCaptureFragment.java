/*
 * Runs a live accelerometer capture screen. It reads sensor samples through an
 * AccelerationSensorEventMngr and plots X, Y and Z against elapsed time on a line chart, while a
 * chronometer text shows the current time. onCurrentArguments stores the sample id, which onCreate
 * uses to load the sample and build the event manager; onCreateView wires the play/stop, pause and
 * reset buttons. Play registers a sensor listener, and the manager calls back onSensorChangedA or
 * onSensorChangedLA, which append chart entries only while aboolPlayStop is false. Stop sends a
 * tracker event, resets the screen and opens a result tab with the sample identifier.
 */
package com.belsania.lab4physics.tools.acceleration.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.graph.Lab4Charts;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.BelsaniaTimeVO;
import com.belsania.lab4physics.integration.model.vo.accelerometer.SampleAccelerometerToolV2;
import com.belsania.lab4physics.integration.model.vo2.ValueAccelerometerVO2;
import com.belsania.lab4physics.mvvm.domain.teamwork.model.TeamworkDataModel;
import com.belsania.lab4physics.tools.acceleration.presenter.AccelerationToolController;
import com.belsania.lab4physics.tools.acceleration.view.sensormngr.AccelerationSensorEventMngr;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AccelerationToolLiveCaptureFragment extends AccelerationToolController implements AccelerationSensorEventMngr.ASEMListener {

    /**
     * Play/stop, reset and pause buttons; renderViewStop and renderViewPlay swap their icons
     * between the recording and idle sets.
     */
    private ImageView btnPlayStop = null;
    private ImageView btnReset = null;
    private ImageView btnPause = null;
    private Toolbar toolbar;

    /**
     * True whenever nothing is being recorded: at start, after pause and after stop. The play/stop
     * click uses it to choose between starting and stopping, and the sensor callbacks plot only
     * while it is false.
     */
    private Boolean aboolPlayStop = true;
    private TextView textChronometer;

    private Lab4Charts mChart;
    /**
     * Timestamp of the latest sensor value; it is passed through Utils.convertMilliSeconds before
     * it becomes a chart X value.
     */
    private Long time = 0l;
    private SensorManager mSensorManager;

    /**
     * Backing lists for the three chart data sets. createSet, createSetY and createSetZ wrap them,
     * and resetFragment swaps in new lists so later data sets start empty.
     */
    private ArrayList<Entry> xVals = null;
    private ArrayList<Entry> yVals = null;
    private ArrayList<Entry> zVals = null;
    /**
     * Receives the converted time text of each plotted sample; resetFragment clears it.
     */
    private ArrayList<String> xValues = null;
    /**
     * Set by the pause button. While it is true, pressing play keeps the sample's point list
     * instead of clearing it, so capture continues after a pause.
     */
    private boolean mPauseBoolean;

    private boolean mSwBlockScreen = false;
    private String mIdSample;
    /**
     * False selects linear acceleration, with gravity removed; true selects the raw accelerometer.
     * The value also decides which gravity menu item is visible.
     */
    private boolean activateGravity = false;

    private SampleAccelerometerToolV2 mSample;

    /**
     * Time holder that formats the chronometer text; the shown text is its formatted string minus
     * the last character.
     */
    private BelsaniaTimeVO timetmp = null;
    AccelerationSensorEventMngr asem;

    private ValueFormatter valueFormatter;

    private static final String FORMAT_TIME = "mm:ss:SSS";
    /**
     * Argument key under which onCurrentArguments reads the sample id.
     */
    private static final String TAG_ID_SAMPLE = "TG_S";
    /**
     * Created lazily on the first entry for each axis. Each sensor event adds X, then Y, then Z,
     * so the sets land at LineData indexes 0, 1 and 2, which are the indexes addEntry uses.
     */
    LineDataSet setX = null;
    LineDataSet setY = null;
    LineDataSet setZ = null;
    Entry finishEntry;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        setShowInformation(true);
        super.onCreate(savedInstanceState);

        // The same sample instance goes to the event manager and is returned by getSample, so the
        // sensor side and this fragment share it.
        mSample = (SampleAccelerometerToolV2) DAOFactory.getSampleDAO().getSample(mIdSample, SampleAccelerometerToolV2.class);

        asem = new AccelerationSensorEventMngr(mSample, this);
        // Read once here; onPrepareOptionsMenu and startSensor use this cached value.
        activateGravity = getActivateGravity();

        timetmp = new BelsaniaTimeVO(0l);
        mSensorManager = (SensorManager) getBelsaniaActivity().getSystemService(Context.SENSOR_SERVICE);
        xVals = new ArrayList<>();
        yVals = new ArrayList<>();
        zVals = new ArrayList<>();
        xValues = new ArrayList<>();

        valueFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value == 0f) {
                    return "0.0";
                } else {
                    Utils.round(value, 2);
                    return Float.toString(value);
                }
            }
        };
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Both gravity items get black titles, and exactly one is visible. When gravity is active,
        // the disable option shows; otherwise the enable option shows.
        MenuItem menuEnableGravity = menu.findItem(R.id.action_enable_gravity);
        MenuItem menuDisableGravity = menu.findItem(R.id.action_disable_gravity);
        setMenuItemTextColor(menuDisableGravity, Color.BLACK);
        setMenuItemTextColor(menuEnableGravity, Color.BLACK);

        if (activateGravity) {
            menuDisableGravity.setVisible(true);
            menuEnableGravity.setVisible(false);
        } else {
            menuDisableGravity.setVisible(false);
            menuEnableGravity.setVisible(true);
        }
    }

    /**
     * Wraps the whole title text in a ForegroundColorSpan and sets it back as the item title.
     */
    private void setMenuItemTextColor(MenuItem item, int color1) {
        SpannableString s = new SpannableString(item.getTitle().toString());
        s.setSpan(new ForegroundColorSpan(color1), 0, s.length(), 0);
        item.setTitle(s);
    }

    @Override
    public void onCurrentArguments(Bundle argument) {
        // Bundle.getString gives null when the key is absent, and that null is then used as the id
        // in onCreate.
        mIdSample = argument.getString(TAG_ID_SAMPLE);
    }

    @Override
    public void onRequestInformation(BelsaniaFragment.InformationFragment informationFragment) {
        super.onRequestInformation(informationFragment);
        // Supplies the action bar menu that holds the gravity enable and disable items.
        informationFragment.setActionBarResourceMenu(R.menu.menu_accelerometer_live);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View root = null;
        root = inflater.inflate(R.layout.fragment_acelerometer_live_capture, container, false);
        // Empties the sample's value list each time the view is built, so a rebuilt view starts
        // with no stored values.
        mSample.clearValueList();

        toolbar = (Toolbar) AndroidUtils.findViewById(root, R.id.toolbar);
        btnPlayStop = (ImageView) AndroidUtils.findViewById(root, R.id.button_play_stop);
        btnReset = (ImageView) AndroidUtils.findViewById(root, R.id.button_reset);
        btnPause = (ImageView) AndroidUtils.findViewById(root, R.id.button_pause);

        textChronometer = (TextView) AndroidUtils.findViewById(root, R.id.graph_chronometer);
        mChart = (Lab4Charts) AndroidUtils.findViewById(root, R.id.chartAccelerometer);
        // Starts the chronometer at time 0, with the same last-character trimming used by the
        // sensor callbacks.
        textChronometer.setText(timetmp.getsTime().substring(0, timetmp.getsTime().length() - 1));


        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFragment();

            }
        });
        btnPlayStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwBlockScreen = true;
                // Requests the orientation from getOrientation, which is portrait.
                getBelsaniaActivity().changeOrientation(AccelerationToolLiveCaptureFragment.this);
                // True means start recording; false means stop and show results.
                if (aboolPlayStop)
                {
                    // Tracker payload: source, upper-cased subject, and tool id and name.
                    // Experiment and team fields are added only when their ids are not the literal
                    // string "null".
                    ITracker tracker = TrackerFactory.getCurrentALL();
                    JSONObject body = new JSONObject();
                    try {
                        body.put(TrackerProperties.source_name.name(), "LAB4UAPP");
                        body.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());
                        body.put(TrackerProperties.tool_id.name(), EToolType.ACCELEROMETER_TOOL.getId());
                        body.put(TrackerProperties.tool_name.name(), EToolType.ACCELEROMETER_TOOL.name());
                        TeamworkDataModel data =  Lab4BCv2.getInstance().getDataTeamWork();

                        if(!Objects.equals(data.getIdExperiment(), "null")){
                            body.put(TrackerProperties.experiment_id.name(), data.getIdExperiment());
                            body.put(TrackerProperties.experiment_name.name(), data.getNameExperiment());
                        }
                        if(!Objects.equals(data.getIdTeam(), "null")){
                            body.put(TrackerProperties.team_id.name(), data.getIdTeam());
                            body.put(TrackerProperties.team_users_id.name(), data.getIdUsersTeam());
                        }
                        tracker.track(TrackerEvents.TOOL_START_MEASURING_SELECTED.name(), body);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The flag is cleared before the listener is registered, so the first sensor
                    // callbacks are already plotted.
                    aboolPlayStop = false;
                    renderViewStop();

                    startSensor();
                    asem.startT();

                    // A fresh start discards earlier points. After a pause, mPauseBoolean is true
                    // and the existing points are kept.
                    if (!mPauseBoolean) {
                        getSample().getPointList().clear();
                    }
                } else
                    {
                        ITracker tracker = TrackerFactory.getCurrentALL();
                        JSONObject body = new JSONObject();
                        try {
                            body.put(TrackerProperties.source_name.name(), "LAB4UAPP");
                            body.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());
                            body.put(TrackerProperties.tool_id.name(), EToolType.ACCELEROMETER_TOOL.getId());
                            body.put(TrackerProperties.tool_name.name(), EToolType.ACCELEROMETER_TOOL.name());
                            TeamworkDataModel data =  Lab4BCv2.getInstance().getDataTeamWork();

                            if(!Objects.equals(data.getIdExperiment(), "null")){
                                body.put(TrackerProperties.experiment_id.name(), data.getIdExperiment());
                                body.put(TrackerProperties.experiment_name.name(), data.getNameExperiment());
                            }
                            if(!Objects.equals(data.getIdTeam(), "null")){
                                body.put(TrackerProperties.team_id.name(), data.getIdTeam());
                                body.put(TrackerProperties.team_users_id.name(), data.getIdUsersTeam());
                            }
                            tracker.track(TrackerEvents.TOOL_END_MEASURING_SELECTED.name(), body);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Stop order: stop the timer, then reset the chart and unregister the
                        // listener. Next, run onPause, which zeroes timetmp and unregisters again.
                        // Last, open AccelerationResultTabFragment with the sample id under "TID"
                        // and the tool id under "TTO".
                        asem.stopT();
                        resetFragment();
                        AccelerationToolLiveCaptureFragment.this.onPause();

                        Bundle bundle=new Bundle();
                        bundle.putString("TID",mSample.getIdentifier());
                        bundle.putString("TTO",EToolType.ACCELEROMETER_TOOL.getId());

                        AccelerationResultTabFragment acrtf=new AccelerationResultTabFragment();
                        changeFragment(acrtf,bundle);
                        // Already true after resetFragment; set again so the next press starts a
                        // new capture.
                        aboolPlayStop = true;
                    }
            }
        });

        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
                {
                    // Pause stops the timer and unregisters the listener through onPauseV2. The
                    // chart, the lists and timetmp stay as they are, so the next play appends to
                    // the same plot.
                    asem.pauseT();
                    aboolPlayStop = true;
                    mPauseBoolean = true;
                   AccelerationToolLiveCaptureFragment.this.onPauseV2();
                    renderViewPlay();
                }
        });
        // Installs an empty LineData so the addData methods find non-null chart data when samples
        // arrive.
        addEmptyData();
        mChart.invalidate();

        renderViewPlay();
        setSupportActionBar(toolbar);
        return root;
    }

    /**
     * Recording look: stop icon plus active pause and reload icons.
     */
    private void renderViewStop() {
        btnPlayStop.setImageResource(R.drawable.stop_small_btn);
        btnPause.setImageResource(R.mipmap.ic_pause_active);
        btnReset.setImageResource(R.mipmap.ic_reload_active);
        textChronometer.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Idle look: go icon plus inactive pause and reload icons.
     */
    private void renderViewPlay() {
        btnPlayStop.setImageResource(R.drawable.go_small_btn);
        btnPause.setImageResource(R.mipmap.ic_pause);
        btnReset.setImageResource(R.mipmap.ic_reload);
        textChronometer.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onResume() {
        super.onResume();
        getBelsaniaActivity().changeOrientation(this);
        // A resumed fragment has its timer stopped; no listener is registered until play is
        // pressed.
        asem.stopT();
    }

    @Override
    public int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Clears the chart, unregisters the listener and replaces the lists. It nulls the three sets
     * so the next samples recreate them against the new lists, then installs fresh LineData, shows
     * idle icons and resets the timer.
     */
    private void resetFragment() {
        textChronometer.setText("00:00:00");
        mChart.clear();

        asem.unregisterListener(mSensorManager);
        xVals.clear();
        yVals.clear();
        zVals.clear();
        xValues.clear();
        xVals = new ArrayList<>();
        yVals = new ArrayList<>();
        zVals = new ArrayList<>();
        xValues = new ArrayList<>();
        aboolPlayStop = true;
        setX = null;
        setY = null;
        setZ = null;
        addEmptyData();
        renderViewPlay();
        asem.resetT();
    }

    /**
     * Adds one X point at the given time; the time string is parsed back to a float for the
     * entry's X coordinate. With no chart data the value is dropped. Each axis call refreshes and
     * redraws the chart, so every sensor event redraws it three times.
     */
    private void addDataAccelerometerX(Float x, String time) {

        LineData data = mChart.getData();
        if (data != null) {
            if (setX == null) {
                setX = createSet();
                data.addDataSet(setX);
            }
            data.addEntry(new Entry(Float.valueOf(time), x), 0);
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        }
    }

    private void addDataAccelerometerY(Float y, String time) {

        LineData data = mChart.getData();
        if (data != null) {
            if (setY == null) {
                setY = createSetY();
                data.addDataSet(setY);
            }
            data.addEntry(new Entry(Float.valueOf(time), y), 1);
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        }
    }

    private void addDataAccelerometerZ(Float z, String time) {

        LineData data = mChart.getData();
        if (data != null) {
            if (setZ == null) {
                setZ = createSetZ();
                data.addDataSet(setZ);
            }
            data.addEntry(new Entry(Float.valueOf(time), z), 2);
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        }
    }

    /**
     * X-axis set over xVals: line color COLOR_LINE, circles in ejeX and values hidden. createSetY
     * and createSetZ differ only in list and circle color.
     */
    private LineDataSet createSet() {

        LineDataSet set = new LineDataSet(xVals, "");
        set.setLineWidth(2.5f);
        set.setCircleRadius(4.5f);
        set.setColor(COLOR_LINE);
        set.setCircleColor(getResources().getColor(R.color.ejeX));
        set.setHighLightColor(getResources().getColor(R.color.white));
        set.setDrawValues(false);

        return set;
    }

    /**
     * Y-axis set over yVals with ejeY circles.
     */
    private LineDataSet createSetY() {

        LineDataSet set = new LineDataSet(yVals, "");
        set.setLineWidth(2.5f);
        set.setCircleRadius(4.5f);
        set.setColor(COLOR_LINE);
        set.setCircleColor(getResources().getColor(R.color.ejeY));
        set.setHighLightColor(getResources().getColor(R.color.white));
        set.setDrawValues(false);

        return set;
    }

    /**
     * Z-axis set over zVals with ejeZ circles.
     */
    private LineDataSet createSetZ() {

        LineDataSet set = new LineDataSet(zVals, "");
        set.setLineWidth(2.5f);
        set.setCircleRadius(4.5f);
        set.setColor(COLOR_LINE);
        set.setCircleColor(getResources().getColor(R.color.ejeZ));
        set.setHighLightColor(getResources().getColor(R.color.white));
        set.setDrawValues(false);

        return set;
    }

    /**
     * Builds a new empty LineData, adds a white zero line to the left axis and installs the label
     * formatter on it.
     */
    private void addEmptyData() {

        LineData data = new LineData();
        YAxis leftAxis = mChart.getAxisLeft();

        LimitLine zeroline = new LimitLine(0f);
        zeroline.setLineColor(Color.WHITE);
        zeroline.setLineWidth(2f);
        leftAxis.addLimitLine(zeroline);

        mChart.setData(data);
        mChart.invalidate();
        mChart.getAxisLeft().setValueFormatter(valueFormatter);
    }

    /**
     * Gravity off: registers the manager's LinearAcceleration listener on
     * TYPE_LINEAR_ACCELERATION, or on TYPE_ACCELEROMETER when the device has no linear sensor.
     * Gravity on: registers the Acceleration listener on TYPE_ACCELEROMETER. Both use the
     * SENSOR_DELAY_GAME rate.
     */
    private void startSensor() {

        if (!activateGravity) {
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);

            // Fall back to the raw accelerometer when there is no linear acceleration sensor
            if (sensor == null) {
                sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            }
            mSensorManager.registerListener(asem.LinearAcceleration(),
                    sensor,
                    SensorManager.SENSOR_DELAY_GAME);
        } else {
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

            mSensorManager.registerListener(asem.Acceleration(), sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onSensorChangedA(ValueAccelerometerVO2 valueAccelerometer) {
        // Logs the previous timestamp, because time is updated on the next line.
        Log.d("onSensorChangedA", String.valueOf(Utils.convertMilliSeconds(time)));
        // The time updates even when not recording; only plotting is gated by the flag.
        time = valueAccelerometer.getTime();


        if (!aboolPlayStop) {
            timetmp.setTime(time);
            textChronometer.setText(timetmp.getsTime().substring(0, timetmp.getsTime().length() - 1));
            // The converted time becomes a string here and is parsed again with Float.valueOf in
            // the addData methods, so its text must be a number Float accepts.
            xValues.add(String.valueOf(Utils.convertMilliSeconds(time)));

            addDataAccelerometerX(valueAccelerometer.getX(), String.valueOf(Utils.convertMilliSeconds(time)));
            addDataAccelerometerY(valueAccelerometer.getY(), String.valueOf(Utils.convertMilliSeconds(time)));
            addDataAccelerometerZ(valueAccelerometer.getZ(), String.valueOf(Utils.convertMilliSeconds(time)));
        }
    }

    @Override
    public void onSensorChangedLA(ValueAccelerometerVO2 valueAccelerometer) {
        // Handles events from the LinearAcceleration listener; the time and plot steps match
        // onSensorChangedA.
        Log.d("onSensorChangedLA", String.valueOf(Utils.convertMilliSeconds(time)));
        time = valueAccelerometer.getTime();
        if (!aboolPlayStop) {
            timetmp.setTime(time);
            textChronometer.setText(timetmp.getsTime().substring(0, timetmp.getsTime().length() - 1));
            xValues.add(String.valueOf(Utils.convertMilliSeconds(time)));
            addDataAccelerometerX(valueAccelerometer.getX(), String.valueOf(Utils.convertMilliSeconds(time)));
            addDataAccelerometerY(valueAccelerometer.getY(), String.valueOf(Utils.convertMilliSeconds(time)));
            addDataAccelerometerZ(valueAccelerometer.getZ(), String.valueOf(Utils.convertMilliSeconds(time)));
        }
    }

    @Override
    public void onSensorChangedG(ValueAccelerometerVO2 valueGravity) {
        // Gravity values are logged only, never plotted.
        Log.d("onSensorChangedG", String.valueOf(Utils.convertMilliSeconds(valueGravity.getFTime())));
    }


    @Override
    public SampleAccelerometerToolV2 getSample() {
        // Returns the sample loaded in onCreate, which the start branch clears through
        // getPointList.
        return mSample;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Zeroes the chronometer time holder and unregisters the listener, so no events arrive
        // while the screen is paused.
        timetmp.setTime(0l);
        asem.unregisterListener(mSensorManager);
    }

    /**
     * Used by the pause button. Unlike onPause, it only unregisters the listener and keeps
     * timetmp.
     */
    public void onPauseV2() {
        asem.unregisterListener(mSensorManager);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters again when the fragment stops, in case onPause did not already.
        asem.unregisterListener(mSensorManager);
    }
}
