/*
 * Declares the view callbacks of an experiment profile screen: load states, rendering a profile,
 * going to offline experiments, a used-token notice, the next screen and download or delete
 * notices. EMPTY gives each an empty body.
 */
package com.belsania.lab4physics.dashboard.contracts;

import com.belsania.lab4physics.integration.model.vo2.ProfileVO2;

import java.util.List;

public interface IProfileExperimentContract {

    IProfileExperimentContract EMPTY = new IProfileExperimentContract() {
        @Override
        public void startLoadData() {

        }

        @Override
        public void renderData(ProfileVO2 profileElement) {

        }

        @Override
        public void successLoadData() {

        }

        @Override
        public void errorLoadData(short code) {

        }

        @Override
        public void navigateToExperimentsOffline() {

        }

        @Override
        public void showUsedToken() {

        }

        // nextScreen receives a subject id and name plus a list of String element entries; EMPTY
        // drops all three.
        @Override
        public void nextScreen(String idSubject, String nameSubject, List<String> newElement) {

        }

        @Override
        public void notifyDownloadSuccess() {

        }

        @Override
        public void notifyDeletedSuccess() {

        }
    };

    void startLoadData();

    void renderData(ProfileVO2 profileElement);

    void successLoadData();

    /**
     * Load errors arrive as a short code, like the other load-error callbacks in these contracts.
     */
    void errorLoadData(short code);

    void navigateToExperimentsOffline();

    void showUsedToken();

    void nextScreen(String idSubject, String nameSubject, List<String> newElement);

    void notifyDownloadSuccess();

    void notifyDeletedSuccess();
}
