/*
 * Declares the callbacks of the velocity chronometer screen: play and stop states, progress and
 * elapsed-time reporting as int and String values, a position notice, and handing a
 * SampleVelocityTool on to the next screen. EMPTY gives a no-op implementation of each method, so
 * callers can hold it instead of null.
 */
package com.belsania.lab4physics.tools.speedometer.presenter.contracts;

import com.belsania.lab4physics.integration.model.vo.speedometer.SampleVelocityTool;

public interface IVelocityToolChronometerContract {
    void setProgress(int isPlaying);

    void showStop();

    void showPlay();

    void reportProgress(int isPlaying);

    void reportTime(String time);

    void notifyPosition(String s);

    void callNextScreen(SampleVelocityTool sampleVelocityTool);

    /**
     * The parameter names here differ from the interface's, but each body is empty, so the values
     * are never read.
     */
    IVelocityToolChronometerContract EMPTY = new IVelocityToolChronometerContract() {
        @Override
        public void setProgress(int size) {

        }

        @Override
        public void showStop() {

        }

        @Override
        public void showPlay() {

        }

        @Override
        public void reportProgress(int count) {

        }

        @Override
        public void reportTime(String time) {

        }

        @Override
        public void notifyPosition(String nextPosition) {

        }

        @Override
        public void callNextScreen(SampleVelocityTool sampleVelocityTool) {

        }
    };
}
