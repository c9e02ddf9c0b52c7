/*
 * Records sound through a presenter and, while recording, shows the elapsed time, the latest
 * frequency and a live line chart of intensity. A tap on the play/stop button checks isPlayMode.
 * To start, it creates a Timer, has the presenter prepare and start recording, and schedules a 100
 * ms task. That task posts to the main-thread Handler, which reads the presenter's clock and last
 * sample element into the views and chart. Stopping cancels the timer, stops recording, zeroes the
 * clock and chart, saves the sample locally and opens the result tab. The RECORD_AUDIO permission
 * is requested on creation, and the host activity is finished if it is refused.
 */
package com.belsania.lab4physics.tools.sound.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.utils.Utils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.graph.Lab4Charts;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.BelsaniaTimeVO;
import com.belsania.lab4physics.integration.model.vo.sonometer.SampleSoundTool;
import com.belsania.lab4physics.mvvm.domain.teamwork.model.TeamworkDataModel;
import com.belsania.lab4physics.sample.view.SampleListV2Fragment;
import com.belsania.lab4physics.tools.sound.presenter.SoundToolTimerPresenter;
import com.belsania.lab4physics.tools.sound.presenter.contracts.ISoundToolGraphContract;
import com.belsania.lab4physics.tools.sound.presenter.contracts.ISoundToolTimerContract;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both the timer view contract and the graph contract, but most graph-contract
 * callbacks are empty; getSample only forwards to the presenter.
 */
public class SoundToolTimerFragment extends SoundToolAbstractFragment implements ISoundToolTimerContract.VIEW,
    ISoundToolGraphContract {

  /**
   * Cache key under which onSaveInstanceState stores mIsFinishRecord in the shared Lab4BC cache
   * rather than in the Bundle.
   */
  private final static String TAG_SAMPLE_SOUND_BOOL = "TAG_SAMPLE_SOUND_BOOL";

  private Toolbar mToolbar;

  /**
   * Argument key read by onCurrentArguments to hand a sample id to the presenter.
   */
  private static final String TAG_ID_SAMPLE = "TAG_SI";

  /**
   * Latest value of the presenter's clock, refreshed on each timer tick and set back to 0 by
   * resetView; divided by 1000 for the per-tick label.
   */
  private Long time = 0L;

  /**
   * Created anew in each start and cancelled and nulled in stop, so a non-null value means a
   * refresh task is scheduled.
   */
  Timer timer;

  ISoundToolTimerContract.PRESENTER mPresenter;

  /**
   * Created in onCreate, so it posts to the main thread; timer ticks go through it because views
   * may only be touched there.
   */
  private Handler mHandler;

  /**
   * Reused on each tick to format the clock value; the last character of its formatted string is
   * cut off before display.
   */
  private BelsaniaTimeVO timetmp = null;
  private Lab4Charts mChart;
  /**
   * Null until the first point arrives; start and resetFragment set it back to null so the next
   * point creates a fresh data set.
   */
  LineDataSet setX;
  /**
   * Backing list handed to createSet; resetView replaces it with a new empty list.
   */
  private ArrayList<Entry> xVals = null;
  private ArrayList<String> xValues = null;
  private ImageView btnPlayStop = null;
  private ImageView btnReset = null;
  /**
   * True when the next tap starts a recording, false while one is running.
   */
  private Boolean isPlayMode = true;
  /**
   * Set to true when start is reached during a recording and cleared by callFragment;
   * onSaveInstanceState copies it into the cache.
   */
  private boolean mIsFinishRecord = false;
  private TextView soundToolHz;

  /**
   * Passed under TAG_ELEMENT when the load-mark menu item opens the sample list.
   */
  private static final String TOOL_ID = "C9CA5BF6-698C-4BAF-BCFC-3BD5AE5158AF";

  private ValueFormatter valueFormatter;

  /**
   * Request code that onRequestPermissionsResult compares against.
   */
  private static final int REQUEST_RECORD_AUDIO_PERMISSION = 200;
  private boolean permissionToRecordAccepted = false;
  private String [] permissions = {Manifest.permission.RECORD_AUDIO};

  @Override
  public void onCreate(Bundle savedInstanceState) {
    setShowInformation(true);
    super.onCreate(savedInstanceState);
    mHandler = new Handler();
    timetmp = new BelsaniaTimeVO(0l);
    mPresenter = new SoundToolTimerPresenter(this);
    valueFormatter = new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        String tmpValue = "";
        if (value == 0) {
          tmpValue = "0";
        } else {
          Utils.round(value, 2);
          tmpValue = Float.toString(value);
        }
        return tmpValue;
      }
    };
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View parentView = inflater.inflate(R.layout.fragment_sonometer_timer, container, false);
    // We need to request permission
    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) !=
        PackageManager.PERMISSION_GRANTED) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
      builder.setTitle(R.string.dialog_permission_title).setMessage(R.string.dialog_microphone_permission_message)
          .setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_RECORD_AUDIO_PERMISSION);
            }
          }).show();
    }

    mToolbar = AndroidUtils.findViewById(parentView, R.id.toolbar);
    chronometerTextView = AndroidUtils.findViewById(parentView, R.id.soundtool_chronometer);
    btnPlayStop = AndroidUtils.findViewById(parentView, R.id.button_play_stop_sonometer);
    btnReset = AndroidUtils.findViewById(parentView, R.id.btn_reset);
    soundToolHz = AndroidUtils.findViewById(parentView, R.id.soundtool_hz_graph);

    mChart = AndroidUtils.findViewById(parentView, R.id.chartSonometer);
    mChart.resetZoom();
    mChart.setClickable(false);
    xVals = new ArrayList<>();
    xValues = new ArrayList<>();

    // Clears any earlier sample before the listeners are attached and the chart is prepared.
    mPresenter.cleanSample();

    btnPlayStop.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onClickPlayOrStop();
      }
    });

    // Reset stops any running recording and timer, clears the chart, and then dims the button.
    btnReset.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        stop();
        btnReset.setAlpha(0.5f);
      }
    });
    // Gives the chart an empty LineData, because addDataSonometerX does nothing while the chart
    // data is null.
    addEmptyData();
    mChart.invalidate();
    renderViewPlay();
    // Toolbar colour follows the colour id of the current science held by Lab4BCv2.
    Integer color = getResources().getColor(Lab4BCv2.getInstance().getIdColorCurrentScience());
    mToolbar.setBackgroundColor(color);
    setSupportActionBar(mToolbar);
    return parentView;
  }

  /**
   * Both branches send a tracking event with the same properties and differ only in the event
   * name. Experiment and team fields are added only when their ids are not the literal string
   * "null". A JSONException is only printed and does not stop the recording from starting or
   * stopping.
   */
  private void onClickPlayOrStop() {
    if (isPlayMode) {

      ITracker tracker = TrackerFactory.getCurrentMix();
      JSONObject properties = new JSONObject();
      try {
        properties.put(TrackerProperties.source_name.name(), "LAB4UAPP");
        properties.put(TrackerProperties.subject_name.name(),
            Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());

        properties.put(TrackerProperties.tool_id.name(), EToolType.SOUND_TOOL.getId());
        properties.put(TrackerProperties.tool_name.name(), EToolType.SOUND_TOOL.name());

        TeamworkDataModel dataTeamWork = Lab4BCv2.getInstance().getDataTeamWork();

        if (!Objects.equals(dataTeamWork.getIdExperiment(), "null")) {
          properties.put(TrackerProperties.experiment_id.name(), dataTeamWork.getIdExperiment());
          properties.put(TrackerProperties.experiment_name.name(), dataTeamWork.getNameExperiment());
        }

        if (!Objects.equals(dataTeamWork.getIdTeam(), "null")) {
          properties.put(TrackerProperties.team_id.name(), dataTeamWork.getIdTeam());
          properties.put(TrackerProperties.team_users_id.name(), dataTeamWork.getIdUsersTeam());
        }

        tracker.track(TrackerEvents.TOOL_START_MEASURING_SELECTED.name(), properties);
      } catch (JSONException e) {
        e.printStackTrace();
      }

      initPlayModeActions();
    } else {
      ITracker tracker = TrackerFactory.getCurrentMix();
      JSONObject properties = new JSONObject();
      try {
        properties.put(TrackerProperties.source_name.name(), "LAB4UAPP");
        properties.put(TrackerProperties.subject_name.name(),
            Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());

        properties.put(TrackerProperties.tool_id.name(), EToolType.SOUND_TOOL.getId());
        properties.put(TrackerProperties.tool_name.name(), EToolType.SOUND_TOOL.name());

        TeamworkDataModel dataTeamWork = Lab4BCv2.getInstance().getDataTeamWork();

        if (!Objects.equals(dataTeamWork.getIdExperiment(), "null")) {
          properties.put(TrackerProperties.experiment_id.name(), dataTeamWork.getIdExperiment());
          properties.put(TrackerProperties.experiment_name.name(), dataTeamWork.getNameExperiment());
        }

        if (!Objects.equals(dataTeamWork.getIdTeam(), "null")) {
          properties.put(TrackerProperties.team_id.name(), dataTeamWork.getIdTeam());
          properties.put(TrackerProperties.team_users_id.name(), dataTeamWork.getIdUsersTeam());
        }

        tracker.track(TrackerEvents.TOOL_END_MEASURING_SELECTED.name(), properties);
      } catch (JSONException e) {
        e.printStackTrace();
      }

      stop();
      initStopModeActions();
    }
    // Either branch leaves the reset button fully opaque.
    btnReset.setAlpha(1f);
  }

  /**
   * start runs while isPlayMode is still true and sets it to false, so the check that follows
   * passes and cleanSample runs right after recording has begun.
   */
  private void initPlayModeActions() {
    renderViewStop();
    start();
    if (!isPlayMode) {
      mPresenter.cleanSample();
    }
  }

  /**
   * Runs after stop: it clears the chart and state again, saves the sample, and opens the result
   * tab with the sample identifier under "TID" and the tool id under "TTO". isPlayMode is set back
   * to true so the next tap starts a new recording.
   */
  private void initStopModeActions() {
    resetFragment();
    onPause();
    mPresenter.saveSampleLocally();
    Bundle mBundle = new Bundle();
    mBundle.putString("TID", mPresenter.getSampleIdentifier());
    mBundle.putString("TTO", EToolType.SOUND_TOOL.getId());
    SoundToolResultTabFragment mSct = new SoundToolResultTabFragment();
    changeFragment(mSct, mBundle);
    isPlayMode = true;
  }

  @Override
  public void onResume() {
    // The sample is cleared on every resume, including the first one after onCreateView.
    mPresenter.cleanSample();
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  /**
   * Drops the last character of the time string, the same trim the timer tick applies; an empty
   * string would make substring throw.
   */
  @Override
  public void reportTime(String strTime) {
    chronometerTextView.setText(strTime.substring(0, strTime.length() - 1));
  }

  TextView chronometerTextView;

  @Override
  public void onDestroyView() {
    // Stops only an active recording, so the timer and the recorder do not outlive the view; the
    // Handler is then emptied so posted ticks cannot touch views that have been destroyed.
    if (!isPlayMode) {
      stop();
    }
    mHandler.removeCallbacksAndMessages(null);
    super.onDestroyView();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Access counts as granted only if the first result is PERMISSION_GRANTED. For any other
    // request code the flag keeps its previous value, which starts as false, so the activity still
    // finishes.
    if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION) {
      permissionToRecordAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
    if (!permissionToRecordAccepted) {
      getActivity().finish();
    }
  }

  @Override
  public void onCurrentArguments(Bundle arguments) {
    // Assumes arguments is non-null; a missing key passes null as the sample id.
    mPresenter.setSampleId(arguments.getString(TAG_ID_SAMPLE));
  }

  @Override
  public void onRequestInformation(BelsaniaFragment.InformationFragment information) {
    information.setActionBarResourceTitle(R.string.sound).setIsSound(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Load mark opens the sample list with TOOL_ID under TAG_ELEMENT; other items go to the
    // superclass.
    switch (item.getItemId()) {
      case R.id.action_load_mark:
        Bundle bundle = new Bundle();
        bundle.putString("TAG_ELEMENT", TOOL_ID);
        changeFragment(new SampleListV2Fragment(), bundle);
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Recording look: stop icon, active reload icon, and an enabled reset button.
   */
  private void renderViewStop() {
    btnPlayStop.setImageResource(R.drawable.stop_small_btn);
    btnReset.setImageResource(R.mipmap.ic_reload_active);
    btnReset.setEnabled(true);
    chronometerTextView.setTextColor(getResources().getColor(R.color.white));
  }

  /**
   * Idle look: play icon, a disabled reset button, and the clock and Hz labels set back to zero
   * text.
   */
  private void renderViewPlay() {
    btnPlayStop.setImageResource(R.drawable.go_small_btn);
    btnReset.setImageResource(R.mipmap.ic_reload);
    btnReset.setEnabled(false);
    chronometerTextView.setTextColor(getResources().getColor(R.color.white));
    chronometerTextView.setText("00:00:00");
    soundToolHz.setText("0");
  }

  /**
   * Called while recording, it marks the record as finished and stops instead of starting.
   */
  private void start() {
    if (isPlayMode) {
      timer = new Timer();
      setX = null;
      mPresenter.prepareRecording();
      mPresenter.startRecording();
      renderViewStop();
      mPresenter.startSonometerTime();
      refreshTime();
      isPlayMode = false;
    } else {
      mIsFinishRecord = true;
      stop();
    }
  }

  private void refreshTime() {
    // First run after 1 ms, then every 100 ms on the Timer's thread. The Hz label changes only on
    // ticks where the clock is divisible by 9: 900 updates it, 1000 (remainder 1) does not. Each
    // tick appends one intensity point and one whole-second label.
    timer.scheduleAtFixedRate(new TimerTask() {

      @Override
      public void run() {
        mHandler.post(new Runnable() {

          @Override
          public void run() {
            time = mPresenter.getSonometerTime();

            timetmp.setTime(time);
            chronometerTextView.setText(timetmp.getsTime().substring(0, timetmp.getsTime().length() - 1));

            if (time.intValue() % 9 == 0) {
              soundToolHz.setText(String.format("%s", mPresenter.getSample().getLastElement().getFrequency()));
            }

            Float sensorY = (float) mPresenter.getSample().getLastElement().getIntensity();
            addDataSonometerX(sensorY);
            xValues.add(String.valueOf(time.intValue() / 1000));
          }
        });
      }
    }, 1L, 100L);
  }

  /**
   * Recording is stopped before the timer is cancelled. The timer is nulled so the next start
   * builds a new one, and resetView then zeroes the clock and the chart.
   */
  private void stop() {
    mPresenter.stopRecording();

    if (timer != null) {
      timer.cancel();
      timer.purge();
      timer = null;
    }
    resetView();
  }

  /**
   * Zeroes both the presenter clock and the local copies and swaps in new lists before clearing
   * the chart through resetFragment.
   */
  private void resetView() {
    mPresenter.resetSonometerTime();
    timetmp.setTime(0L);
    time = 0l;
    xVals = new ArrayList<>();
    xValues = new ArrayList<>();
    resetFragment();
  }

  /**
   * Clears the finish flag and opens the result tab with the same "TID"/"TTO" bundle keys as
   * initStopModeActions.
   */
  private void callFragment() {
    mIsFinishRecord = false;
    Bundle mBundle = new Bundle();
    mBundle.putString("TID", mPresenter.getSampleIdentifier());
    mBundle.putString("TTO", EToolType.SOUND_TOOL.getId());
    changeFragment(new SoundToolResultTabFragment(), mBundle);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    Lab4BC.getInstance().getCache().put(TAG_SAMPLE_SOUND_BOOL, mIsFinishRecord);
    super.onSaveInstanceState(outState);
  }

  @Override
  public SampleSoundTool getSample() {
    return mPresenter.getSample();
  }

  /**
   * Clears the chart and the presenter's values, returns to idle mode, drops setX, and installs
   * fresh empty chart data.
   */
  private void resetFragment() {
    mChart.clear();
    mPresenter.cleanValues();
    isPlayMode = true;
    setX = null;
    addEmptyData();
    renderViewPlay();
  }

  /**
   * Adds values in graph X
   */
  private void addDataSonometerX(Float sensorY) {
    // Each new point's x is the current entry count, so points land at 0, 1, 2…; after three ticks
    // the next point has x = 3. The index 0 is setX, the only data set added to the empty
    // LineData.
    LineData data = mChart.getData();
    if (data != null) {

      if (setX == null) {
        setX = createSet();
        data.addDataSet(setX);
      }
      data.addEntry(new Entry(setX.getEntryCount(), sensorY), 0);
      mChart.notifyDataSetChanged();
      mChart.invalidate();
    }
  }

  private LineDataSet createSet() {
    // Uses xVals as the set's initial entries; afterwards entries are added through LineData.
    LineDataSet set1 = new LineDataSet(xVals, "");
    set1.setLineWidth(2.5f);
    set1.setCircleRadius(4.5f);
    set1.setColor(COLOR_LINE);
    set1.setCircleColor(getResources().getColor(R.color.ejeX));
    set1.setHighLightColor(getResources().getColor(R.color.white));
    set1.setDrawValues(false);
    return set1;
  }

  /**
   * Draws a white line at y = 0 on the left axis as a visible x-axis, sets empty data, and
   * installs the zero-aware label formatter.
   */
  private void addEmptyData() {
    LineData data = new LineData();
    YAxis leftAxis = mChart.getAxisLeft();
    LimitLine mLimitLine = new LimitLine(0); // equivalent to Xaxis
    mLimitLine.setLineColor(Color.WHITE);
    mLimitLine.setLineWidth(2f);
    leftAxis.addLimitLine(mLimitLine);
    mChart.setData(data);
    mChart.invalidate();
    mChart.getAxisLeft().setValueFormatter(valueFormatter);
  }

  /**
   * This and the following graph-contract callbacks have empty bodies, so presenter calls to them
   * change nothing on this screen.
   */
  @Override
  public void renderData(ArrayList<String> xData, SampleSoundTool sample) {

  }

  @Override
  public void setLoadMode() {

  }

  @Override
  public void clear() {

  }

  @Override
  public void lastScreen() {

  }

  @Override
  public void drawChart(LineData data, byte currentGraph) {

  }

  @Override
  public void refreshChart() {

  }

  @Override
  public void drawCoordinates(int origenXId, String origenX, int origenYId, int finalXId, String finalX, int finalYId) {

  }

  /**
   * Audio playback and the save, image and CSV dialog callbacks are empty here as well.
   */
  @Override
  public void playAudio() {

  }

  @Override
  public void audioFinished() {

  }

  @Override
  public void showSaveDialog() {

  }

  @Override
  public void showSaveImageDialog(String path) {

  }

  @Override
  public void showExportCsvDialog() {

  }

  @Override
  public void showSaveSampleDialog() {

  }
}
