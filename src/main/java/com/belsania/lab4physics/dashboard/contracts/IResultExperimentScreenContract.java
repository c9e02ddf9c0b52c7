/*
 * Declares the view callbacks of an experiment result screen: navigation to a tool or activity,
 * load states, delivery of loaded experiments with their category id, and a list of strings for a
 * conclusions table. EMPTY does nothing for each.
 */
package com.belsania.lab4physics.dashboard.contracts;

import com.belsania.lab4physics.integration.model.vo2.ElementVO2;

import java.util.List;

public interface IResultExperimentScreenContract {
    IResultExperimentScreenContract EMPTY = new IResultExperimentScreenContract() {
        @Override
        public void callNextActivityTool() {

        }

        @Override
        public void callNextActivity() {

        }

        @Override
        public void initLoadData() {

        }

        @Override
        public void errorLoadData(short code) {

        }

        // Success carries both the loaded elements and the id of their category in one call.
        @Override
        public void successLoadData(List<ElementVO2> experiments, String idCategory) {

        }

        @Override
        public void prepareTableConclusions(List<String> data) {

        }
    };

    void callNextActivityTool();

    void callNextActivity();

    void initLoadData();

    void errorLoadData(short code);

    void successLoadData(List<ElementVO2> experiments, String idCategory);

    void prepareTableConclusions(List<String> data);
}
