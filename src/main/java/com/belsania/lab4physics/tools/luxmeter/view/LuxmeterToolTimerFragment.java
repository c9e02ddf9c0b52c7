/*
 * Records ambient light over time and plots it live. Pressing play starts the chronometer and
 * posts a handler loop that, every 10 ms, refreshes the time label, redraws the chart and stores a
 * lux point, while the sensor listener only updates the shared lux field during recording.
 * Pressing stop halts the loop, hands the collected points to the presenter and the loaded sample,
 * and opens the result fragment. Lifecycle callbacks register or unregister the sensor and pause
 * or restart the loop, and reset clears chart, points and state together.
 */
package com.belsania.lab4physics.tools.luxmeter.view;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentTool;
import com.belsania.lab4physics.common.view.component.graph.Lab4Charts;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.BelsaniaTimeVO;
import com.belsania.lab4physics.integration.model.vo.BelsaniaTimerChronometer;
import com.belsania.lab4physics.integration.model.vo.luxmeter.SampleLuxmeterTool;
import com.belsania.lab4physics.integration.model.vo.tool.converter.ValueLuxmeter;
import com.belsania.lab4physics.tools.luxmeter.contracts.ILuxmeterToolTimerContract;
import com.belsania.lab4physics.tools.luxmeter.presenter.LuxmeterToolTimerPresenter;

import java.util.ArrayList;
import java.util.List;

public class LuxmeterToolTimerFragment extends BelsaniaFragmentTool implements ILuxmeterToolTimerContract, SensorEventListener {

  /**
   * Argument key under which onCurrentArguments reads the sample identifier.
   */
  private final static String TAG_ID_SAMPLE = "TG_S";
  protected static final int COLOR_LINE = Color.rgb(107, 174, 173);
  // Menu item with options
  private Toolbar toolbar;

  // Buttons as accions in fragment
  private ImageView btnPlayStop = null;
  private ImageView btnReset;
  private ImageView btnPause;

  // Chronometer
  private TextView chronometerText;
  /**
   * True while recording; it gates both sensor updates and which branch the play/stop button
   * takes.
   */
  private boolean playState = false;

  // Chart
  private ArrayList<Entry> xVals = null;
  private Lab4Charts mChart;

  // BelsaniaTimeVO
  private BelsaniaTimeVO timetmp = null;

  private String mIdSample;

  private BelsaniaTimerChronometer chronometer = new BelsaniaTimerChronometer();

  // Light sensor
  private Sensor light;
  private SensorManager mSensorManager;

  /**
   * Sample loaded in onCreate; its points are filled on stop and its identifier is passed to the
   * result fragment.
   */
  private SampleLuxmeterTool mSample;

  /**
   * Kept the same length as xVals, since addPoint appends to both together and resetFragment
   * replaces both.
   */
  private List<ValueLuxmeter> points = new ArrayList<>();

  private LuxmeterToolTimerPresenter mPresenter;

  /**
   * Incremented on every 10 ms tick, not only when a point is stored, so stored positions jump by
   * the number of ticks that fall in one time bucket.
   */
  private int position;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    setShowInformation(true);
    super.onCreate(savedInstanceState);
    // Relies on mIdSample having been set through onCurrentArguments before this runs.
    mSample = (SampleLuxmeterTool) DAOFactory.getSampleDAO().getSample(this.mIdSample, SampleLuxmeterTool.class);
    timetmp = new BelsaniaTimeVO(0L);

    mSensorManager = (SensorManager) getBelsaniaActivity().getSystemService(Context.SENSOR_SERVICE);
    light = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
    xVals = new ArrayList<Entry>();
    mPresenter = new LuxmeterToolTimerPresenter();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_luxmeter_live_capture, container, false);

    toolbar = AndroidUtils.findViewById(view, R.id.toolbar);
    btnPlayStop = (ImageView) AndroidUtils.findViewById(view, R.id.button_play_stop);
    btnReset = (ImageView) AndroidUtils.findViewById(view, R.id.button_reset);
    btnPause = (ImageView) AndroidUtils.findViewById(view, R.id.button_pause);
    chronometerText = (TextView) AndroidUtils.findViewById(view, R.id.graph_chronometer);
    mChart = AndroidUtils.findViewById(view, R.id.chartAccelerometer);


    // Runs only after the views and the chart are found, because it clears the chart and sets the
    // label and button images.
    resetFragment();

    btnPlayStop.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        try {
          if (playState) {
            playState = false;
            chronometer.stop();
            // Stop order matters: the loop is halted before callFragment, so no further points are
            // added to the list the sample receives.
            mPresenter.setSample(points, "SampleLux");
            stopExecution();
            callFragment();
          } else {
            playState = true;
            chronometer.start();
            startExecution();
            renderViewStop();
          }
        } catch (Exception exc) {
          Log.i("ERROR!", exc.getMessage());
        }

      }
    });

    btnReset.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        resetFragment();
      }
    });

    // Colors the toolbar with the color of the science currently selected in Lab4BCv2.
    Integer scienceColor = getResources().getColor(Lab4BCv2.getInstance().getIdColorCurrentScience());
    toolbar.setBackgroundColor(scienceColor);
    setSupportActionBar(toolbar);

    Log.i("Version code", String.valueOf(633));
    Log.i("Version name", "3.2.17");

    return view;
  }

  private void renderViewStop() {
    btnPlayStop.setImageResource(R.drawable.stop_small_btn);
    btnPause.setVisibility(View.INVISIBLE);
    btnReset.setImageResource(R.mipmap.ic_reload_active);
  }

  private void renderViewPlay() {
    btnPlayStop.setImageResource(R.drawable.go_small_btn);
    btnPause.setVisibility(View.INVISIBLE);
    btnReset.setImageResource(R.mipmap.ic_reload);
  }

  @Override public void onResume() {
    super.onResume();
    getBelsaniaActivity().changeOrientation(this);
    mSensorManager.registerListener(this, this.light, SensorManager.SENSOR_DELAY_FASTEST);
    // Removing callbacks before posting again keeps only one copy of the loop queued if recording
    // was active when the fragment paused.
    if (playState) {
      stopExecution();
      startExecution();
    }
  }

  @Override public void onPause() {
    super.onPause();
    // The loop is stopped here, so the chart and time label freeze while the fragment is not
    // visible.
    timetmp.setTime(0L);
    stopExecution();
    mSensorManager.unregisterListener(this);
  }

  @Override public void onStop() {
    super.onStop();
    // Unregisters again, even though onPause already did so.
    mSensorManager.unregisterListener(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    stopExecution();
  }

  @Override public void onRequestInformation(BelsaniaFragment.InformationFragment information) {
    information.setActionBarResourceTitle(R.string.luxmeter);
  }

  @Override public String getTagSaveSample() {
    return null;
  }

  @Override public void onCurrentArguments(Bundle arguments) {
    this.mIdSample = arguments.getString(TAG_ID_SAMPLE);
  }

  @Override public void onSensorChanged(SensorEvent sensorEvent) {
    if (playState) {
      // Stores only the first value of the event, which for a light sensor is the illuminance in
      // lux; readings outside recording are ignored.
      lux = sensorEvent.values[0];
    }
  }

  @Override public void onAccuracyChanged(Sensor sensor, int i) {

  }

  private LineDataSet createSet() {
    // Built over the live xVals list, so each repaint shows every point gathered so far.
    LineDataSet set1 = new LineDataSet(xVals, "Luxmeter");
    set1.setLineWidth(2.5f);
    set1.setCircleRadius(4.5f);
    set1.setColor(COLOR_LINE);
    set1.setCircleColor(getResources().getColor(R.color.ejeX));
    set1.setHighLightColor(getResources().getColor(R.color.white));
    set1.setDrawValues(false);
    return set1;
  }

  public void generateBlankChart() {
    mChart.clear();
    LineDataSet set1 = createSet();
    // Gives the chart an empty data set so it shows axes rather than a no-data state.
    mChart.setData(new LineData(set1));
  }

  @Override public SampleLuxmeterTool getSample() {
    return this.mSample;
  }

  private void resetFragment() {
    mChart.clear();
    xVals.clear();

    chronometerText.setText("00:00:00");
    chronometer.stop();
    stopExecution();
    // The old lists are cleared and then replaced, which drops any previous references to the
    // recorded data.
    xVals = new ArrayList<>();
    points = new ArrayList<ValueLuxmeter>();

    if (playState) {
      playState = false;
    }

    generateBlankChart();
    renderViewPlay();
  }

  public void callFragment() {
    mSample.setmLuxPoints(points);
    Bundle bundle = new Bundle();
    bundle.putString("SampleLux", mSample.getIdentifier());
    // The tool type id is passed so the result fragment knows which tool produced the sample.
    bundle.putString("2194ee03-9afa-4d63-aac3-881e4d6af4af", EToolType.LUX_TOOL.getId());
    changeFragment(new LuxmeterToolResultTabFragment(), bundle);
  }

  public void stopExecution() {
    handler.removeCallbacks(runnable);
  }

  public void startExecution() {
    handler.postDelayed(runnable, 0);
  }

  /**
   * Created without a looper argument, it binds to the thread that builds the fragment, so the
   * runnable runs there and can update views.
   */
  final Handler handler = new Handler();
  /**
   * Latest sensor reading, written by onSensorChanged and read by addPoint on each tick.
   */
  float lux = 0;
  // Samples the light value and redraws the chart every 10 ms while recording
  final Runnable runnable = new Runnable() {
    public void run() {
      changeStopWatchTime();
      paintChart();
      addPoint();
      position += 1;
      handler.postDelayed(this, 10);
    }
  };

  // Adds at most one point per tenth of a second
  private void addPoint() {
    // Chronometer milliseconds are bucketed by integer division, so 1234 and 1299 both give 12
    // while 1300 gives 13.
    long timeTmpDuplicate = (long) (chronometer.getTime() / 100);

    Entry entry = new Entry(timeTmpDuplicate, lux);
    long xValue = timeTmpDuplicate;
    int pointsRegisters = points.size();

    // The size is read before any add, so on an empty list only this branch runs and the first
    // reading is always stored.
    if (pointsRegisters == 0) {
      xVals.add(entry);
      ValueLuxmeter point = new ValueLuxmeter(position, lux, xValue);
      points.add(point);
    }

    if (pointsRegisters > 0) {
      // Compares against the last stored x only; with the example above, the tick at 1299 is
      // skipped and the one at 1300 adds a point.
      if (xVals.get(pointsRegisters - 1).getX() != timeTmpDuplicate) {
        xVals.add(entry);
        ValueLuxmeter point = new ValueLuxmeter(position, lux, xValue);
        points.add(point);
      }
    }
  }

  private void paintChart() {
    // A new data set is built every tick from the same entries, then invalidate forces the redraw.
    LineDataSet set1 = createSet();
    mChart.setData(new LineData(set1));
    mChart.invalidate();
  }

  private void changeStopWatchTime() {
    long time = chronometer.getTime();
    // Formats the elapsed time as minutes, seconds and hundredths for the label.
    timetmp = new BelsaniaTimeVO(time, "mm:ss:SS");
    chronometerText.setText(timetmp.getsTime());
  }
}
