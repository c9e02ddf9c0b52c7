/*
 * Guest dashboard model whose limit check uses its own counter and skips the account-confirmation
 * check that DashboardLoginModel makes.
 */
package com.belsania.lab4physics.integration.model.screen;

public class DashboardGuestModel extends DashboardLoginModel {

    private byte countCallExperiment = 0;
    private static final byte LIMIT_CALL_EXPERIMENT = 3;

    @Override
    public boolean isLimitElement() {
        return countCallExperiment >= LIMIT_CALL_EXPERIMENT;
    }


    @Override
    public void incrementCountElement() {
        countCallExperiment += 1;
        // The counter cycles 1, 2, 3, 1, …, so the limit holds after every third call.
        if (countCallExperiment > LIMIT_CALL_EXPERIMENT) {
            countCallExperiment = 1;
        }
    }

}
