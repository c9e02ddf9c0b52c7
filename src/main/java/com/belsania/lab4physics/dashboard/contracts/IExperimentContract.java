/*
 * Declares the callbacks of a screen hosting experiment fragments: data loading states, changing
 * to a given fragment and reading back the latest fragment.
 */
package com.belsania.lab4physics.dashboard.contracts;

import androidx.fragment.app.Fragment;

import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;

public interface IExperimentContract {

    IExperimentContract EMPTY = new IExperimentContract(){

        @Override
        public void startLoadData() {

        }

        @Override
        public void successLoadData() {

        }

        @Override
        public void errorLoadData(short code) {

        }

        @Override
        public void changeFragment(BelsaniaFragment lastFragment) {

        }

        // The no-op instance returns null, so callers of getLastestFragment must handle null while
        // EMPTY is in place.
        @Override
        public Fragment getLastestFragment() {
            return null;
        }

    };

    void startLoadData();

    void successLoadData();

    void errorLoadData(short code);

    void changeFragment(BelsaniaFragment lastFragment);

    Fragment getLastestFragment();

}
