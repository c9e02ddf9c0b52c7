/*
 * Declares callbacks a service sends about experiment processes, each identified by an int id:
 * current progress, success and download error, plus exiting. EMPTY ignores all of them.
 */
package com.belsania.lab4physics.dashboard.contracts;

public interface ILab4PhysicsServiceContract {

    ILab4PhysicsServiceContract EMPTY = new ILab4PhysicsServiceContract() {
        @Override
        public void notifyCurrentProcess(int id) {

        }

        @Override
        public void notifySuccessExperiment(int id) {

        }

        @Override
        public void notifyErrorDownloadExperiment(int id) {

        }

        @Override
        public void exitService() {

        }
    };

    void notifyCurrentProcess(int id);

    void notifySuccessExperiment(int id);

    void notifyErrorDownloadExperiment(int id);

    void exitService();

}
