/*
 * Builds Android sensor listeners that stamp each reading with one shared chronometer, hand it to
 * the sample through addValueA or addValueG, and pass the returned point to the ASEMListener
 * callback for that listener's kind. Each factory method also stores its listener in a map under a
 * fixed key, so unregisterListener can detach them all from a SensorManager later. The chronometer
 * is driven separately through startSensor or the start, stop, pause and reset methods.
 */
package com.belsania.lab4physics.tools.acceleration.view.sensormngr;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.belsania.lab4physics.integration.model.vo.BelsaniaTimerChronometer;
import com.belsania.lab4physics.integration.model.vo.accelerometer.SampleAccelerometerToolV2;
import com.belsania.lab4physics.integration.model.vo2.ValueAccelerometerVO2;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Organising all SensorEventListener (linear acceleration, gyroscope and other sets).
 */
public class AccelerationSensorEventMngr {


    SampleAccelerometerToolV2 mSample;
    ASEMListener mListener;
    BelsaniaTimerChronometer lab4Timer = new BelsaniaTimerChronometer();

    /**
     * Keys 0, 1 and 2 belong to LinearAcceleration, Acceleration and Gyroscope; calling a factory
     * again replaces the earlier listener under its key, so only the latest one per key gets
     * unregistered.
     */
    Map<Integer,SensorEventListener> listeners = new HashMap<>();
    public Collection<SensorEventListener> getListeners() {
        return listeners.values();
    }

    public AccelerationSensorEventMngr(SampleAccelerometerToolV2 sampleATool, ASEMListener listener){
        mSample = sampleATool;
        mListener = listener;
    }

    /**
     * Starting chronometer timer.
     */
    public void startSensor(){
        this.lab4Timer.start();
    }

    /**
     * Method listener for event Linear-acceleration;
     *
     * @return SensorEventListener listener.
     */
    public SensorEventListener LinearAcceleration() {
        SensorEventListener listener = new SensorEventListener() {
            // Smoothing factor: each new gravity estimate keeps 80 percent of the previous
            // estimate and takes 20 percent of the new reading.
            final float alpha = 0.8f;
            // Gravity estimate carried between events of this listener instance, starting at zero
            // on every axis.
            float[] g = {0f, 0f, 0f};

            public void onSensorChanged(SensorEvent event) {
                float[] accel = event.values.clone();

                // Low-pass filter isolating gravity from raw accelerometer readings
                if (1  == event.sensor.getType()) {
                    g[0] = (alpha * g[0] + (1 - alpha) * accel[0]);
                    g[1] = (alpha * g[1] + (1 - alpha) * accel[1]);
                    g[2] = (alpha * g[2] + (1 - alpha) * accel[2]);
                    accel[0] = accel[0] - g[0];
                    accel[1] = accel[1] - g[1];
                    accel[2] = accel[2] - g[2];
                    // The filtered values are written back into the event because addValueA is
                    // given the event, not the local copy.
                    System.arraycopy(accel, 0, event.values, 0, 3);
                }

                // The timestamp comes from the shared chronometer, so points from all three
                // listeners share one time base.
                ValueAccelerometerVO2 currentPoint = mSample.addValueA(lab4Timer.getTime(), event);
                mListener.onSensorChangedLA(currentPoint);
            }
            public void onAccuracyChanged(Sensor sensor, int accuracy) { }

        };
        listeners.put(0 ,listener);
        return listener;
    }

    /**
     * Method listener for event over the Acceleration Sensor.
     *
     * @return SensorEventListener listener.
     */
    public SensorEventListener  Acceleration() {

        SensorEventListener listener= new SensorEventListener() {
            public void onSensorChanged(SensorEvent event) {

                ValueAccelerometerVO2 currentPoint =
                        mSample.addValueA(lab4Timer.getTime(),event);

                mListener.onSensorChangedA(currentPoint);
            }

            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        listeners.put(1,listener);
        return listener;
    }

    /**
     * Method listener for event over the Gyroscope sensor.
     *
     * @return SensorEventListener listener.
     */
    public SensorEventListener Gyroscope(){

        SensorEventListener listener= new SensorEventListener() {
            public void onSensorChanged(SensorEvent event) {

                // Gyroscope readings go through addValueG and onSensorChangedG instead of the
                // acceleration variants.
                ValueAccelerometerVO2 currentPoint =
                        mSample.addValueG(lab4Timer.getTime(), event);

                mListener.onSensorChangedG(currentPoint);
            }

            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
        listeners.put(2,listener);
        return listener;
    }

    /**
     * Only listeners created through the factory methods are in the map, so only those are
     * unregistered here.
     */
    public void unregisterListener(final SensorManager mSensorManager) {
        for (SensorEventListener sensorEventListener :  listeners.values()) {
            mSensorManager.unregisterListener(sensorEventListener);
        }
    }

    /**
     * Same effect as startSensor.
     */
    public void startT() { lab4Timer.start(); }

    public void stopT(){ lab4Timer.stop(); }

    public void pauseT() { lab4Timer.pause(); }

    public void resetT(){ lab4Timer.reset(); }

    public Long getTime(){ return lab4Timer.getTime(); }





    /**
     * For callback different sets.
     */

    public static interface ASEMListener{
        /**
         * Each callback receives the point the sample returned for the reading.
         */
        void onSensorChangedLA(ValueAccelerometerVO2 point);
        void onSensorChangedG(ValueAccelerometerVO2 point);
        void onSensorChangedA(ValueAccelerometerVO2 point);

    }


}
