package com.belsania.lab4physics.dashboard.contracts;

import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.vo.Step;

/**
 * Contract of the guided experiment screen (SteppersActivity) driven by SteppersPresentation.
 */
public interface ISteppersContract {

    /** Step position (1-based) and number of steps, before the step is loaded. */
    void preLoadScreen(int currentPosition, int size);

    void show(Step step);

    void showLoader();

    void successLoadStep();

    void errorLoadData(short code);

    void showUsedToken();

    void enableButtonNext();

    void disableButtonNext();

    /** True while the tool of a step is open over the steps. */
    boolean isToolOpen();

    void showTool(Class fragmentClass, ISample sample);

    /** The last step was passed. */
    void nextScreen();

    /** Leave the steps. */
    void removeScreen();

    ISteppersContract EMPTY = new ISteppersContract() {
        @Override
        public void preLoadScreen(int currentPosition, int size) {

        }

        @Override
        public void show(Step step) {

        }

        @Override
        public void showLoader() {

        }

        @Override
        public void successLoadStep() {

        }

        @Override
        public void errorLoadData(short code) {

        }

        @Override
        public void showUsedToken() {

        }

        @Override
        public void enableButtonNext() {

        }

        @Override
        public void disableButtonNext() {

        }

        @Override
        public boolean isToolOpen() {
            return false;
        }

        @Override
        public void showTool(Class fragmentClass, ISample sample) {

        }

        @Override
        public void nextScreen() {

        }

        @Override
        public void removeScreen() {

        }
    };
}
