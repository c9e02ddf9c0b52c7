/*
 * Runs a timed acceleration capture. A play tap starts a chronometer and registers a sensor
 * listener; the next tap stops both and opens AccelerationResultTabFragment. onCreate picks linear
 * acceleration unless gravity is enabled, falling back to the raw accelerometer with a toast.
 * aBoolean tracks whether a run is in progress and timetmp holds the latest chronometer value.
 * aReturnToFragment makes onResume clear the capture after coming back from the results, including
 * the sample points reached through getSample().
 */
package com.belsania.lab4physics.tools.acceleration.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import at.markushi.ui.CircleButton;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.integration.model.interfaces.IBelsaniaTimerChronometerListener;
import com.belsania.lab4physics.integration.model.vo.BelsaniaTimeVO;
import com.belsania.lab4physics.integration.model.vo.BelsaniaTimerChronometer;
import com.belsania.lab4physics.tools.acceleration.presenter.AccelerationToolController;
import com.skyfishjy.library.RippleBackground;

public class AccelerationToolChronometerFragment extends AccelerationToolController implements SensorEventListener {

    /**
     * Each update is formatted this way and its last character is dropped. A value such as
     * 01:02:345 shows as 01:02:34, the same width as the 00:00:00 placeholder.
     */
    private static final String FORMAT_TIME = "mm:ss:SSS";
    private TextView chronometerTextView;
    private CircleButton mCircleButton;
    private RippleBackground rippleBackground;
    private String[] timeVals = null;
    private String sTime;
    private Long time = 0l;
    private Integer position = 5;
    /**
     * True while idle, so the next play tap starts a run; it is false while timing.
     */
    private Boolean aBoolean = true;
    /**
     * Set when the results screen opens, so the next onResume clears the finished capture.
     */
    private Boolean aReturnToFragment = false;
    private Boolean mSwBlockScreen = false;
    private BelsaniaTimerChronometer belsaniaT = null;
    private BelsaniaTimeVO timetmp = null;
    private IBelsaniaTimerChronometerListener timerListener = null;
    private boolean activateGravity = false;
    private View mContainerTimer;
    private SensorManager mSensorManager;
    private Sensor mSensorAcelerometer;
    private float[] gravity = null;
    private float[] linear_acceleration = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activateGravity = getActivateGravity();

        mSensorManager = (SensorManager) getBelsaniaActivity().getSystemService(Context.SENSOR_SERVICE);
        if (!activateGravity) {

            // Linear acceleration is tried first. The raw accelerometer is used when that sensor
            // is missing, or whenever gravity is enabled. The gravity and linear_acceleration
            // arrays are allocated only on the fallback path.
            mSensorAcelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);

            if (mSensorAcelerometer == null) {
                mSensorAcelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

                Toast.makeText(getBelsaniaActivity(), getResources().getString(R.string.message_without_sensor), Toast.LENGTH_LONG).show();
                gravity = new float[3];
                linear_acceleration = new float[3];
            }
        } else {
            mSensorAcelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Toast.makeText(getBelsaniaActivity(), R.string.enabled_gravity, Toast.LENGTH_SHORT).show();
        }

        belsaniaT = new BelsaniaTimerChronometer();
        timerListener = updateChronometer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_data_capture_chronometer, container, false);
        rippleBackground = (RippleBackground) layout.findViewById(R.id.button_ripple);
        chronometerTextView = (TextView) layout.findViewById(R.id.camera_text_timer);
        chronometerTextView.setText("00:00:00");
        mCircleButton = (CircleButton) layout.findViewById(R.id.button_play_stop);

        mContainerTimer = layout.findViewById(R.id.container_timer);
        mContainerTimer.setBackgroundResource(R.color.cyan_background);

        mCircleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap reapplies the orientation. From idle it saves the start time, starts
                // the timer with the shared listener and registers the sensor at game rate; while
                // running it stops and opens the results.
                mSwBlockScreen = true;
                getBelsaniaActivity().changeOrientation(AccelerationToolChronometerFragment.this);
                if (aBoolean) {
                    mCircleButton.setImageResource(R.drawable.btn_chronometer_stop);
                    rippleBackground.stopRippleAnimation();
                    aBoolean = false;
                    belsaniaT.saveTime();
                    belsaniaT.start(timerListener);
                    mContainerTimer.setBackgroundResource(R.color.other_background);
                    mSensorManager.registerListener(AccelerationToolChronometerFragment.this, mSensorAcelerometer, SensorManager.SENSOR_DELAY_GAME);
                } else {
                    stop();
                    callFragment();
                }
            }
        });

        layout.findViewById(R.id.button_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stop() halts the timer only once a value exists, so belsaniaT.stop is called
                // again here to cover a reset before the first tick.
                stop();
                reset();
                belsaniaT.stop();
                // no time value exists before the chronometer has ticked once
                if (timetmp != null) {
                    timetmp.setTime(0l);
                    chronometerTextView.setText(timetmp.getsTime().substring(0, timetmp.getsTime().length() - 1));
                }
            }
        });

        rippleBackground.startRippleAnimation();

        return layout;
    }

    @Override
    public void onResume() {

        // Coming back from the results clears the display, the timer and the sample points before
        // a new run.
        if (aReturnToFragment) {

            stop();
            reset();
            belsaniaT.stop();
            if (timetmp != null) {
                timetmp.setTime(0l);
                chronometerTextView.setText(timetmp.getsTime().substring(0, timetmp.getsTime().length() - 1));
            }
            aReturnToFragment = false;
        }

        getBelsaniaActivity().changeOrientation(this);

        super.onResume();
    }

    protected IBelsaniaTimerChronometerListener updateChronometer() {
        return new IBelsaniaTimerChronometerListener() {
            @Override
            public void update(BelsaniaTimeVO time) {
                // The listener is stored only after the text view exists, and the UI update is
                // skipped while no activity is attached. Text changes are posted through
                // runOnUiThread.
                time.setFormat(FORMAT_TIME);
                if (chronometerTextView != null) {
                    timetmp = time;
                    if (getBelsaniaActivity() != null) {
                        getBelsaniaActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                chronometerTextView.setText(timetmp.getsTime().substring(0, timetmp.getsTime().length() - 1));
                            }
                        });
                    }

                }
            }
        };
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // The event's readings are not used here; each event only checks time, and a negative
        // value stops the run and opens the results.
        if (time < 0) {
            stop();
            callFragment();


        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void stop() {
        // Unregisters the sensor and returns the button and ripple to idle. When a chronometer
        // value exists, the display is zeroed and the timer stopped.
        mSensorManager.unregisterListener(this);
        mCircleButton.setImageResource(R.drawable.btn_chronometer);
        rippleBackground.startRippleAnimation();
        aBoolean = true;

        if (timetmp != null) {
            time = 0l;
            timetmp.setTime(time);
            chronometerTextView.setText(timetmp.getsTime().substring(0, timetmp.getsTime().length() - 1));
            belsaniaT.stop();
        }
    }

    private void reset() {
        mContainerTimer.setBackgroundResource(R.color.cyan_background);
        // Clears the collected points and resets the timer, so a new run starts from an empty
        // sample.
        getSample().getPointList().clear();
        belsaniaT.reset();
    }

    @Override
    public int getOrientation() {
       return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    private void callFragment() {
        // The flag is set after navigating, so returning to this fragment triggers the reset in
        // onResume.
        changeFragment(new AccelerationResultTabFragment());
        aReturnToFragment = true;
    }
}
