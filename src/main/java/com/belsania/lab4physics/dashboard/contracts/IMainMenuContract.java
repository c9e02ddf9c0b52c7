/*
 * Groups a nested view interface whose only method asks to show offline options.
 */
package com.belsania.lab4physics.dashboard.contracts;

public interface IMainMenuContract {

    interface view {

        void showOfflineOptions();

    }



}
