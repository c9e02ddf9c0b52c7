package com.belsania.lab4physics.dashboard.contracts;

/**
 * Basicamente el presentador le pide a la vista
 * que actualice su rendering.
 */
public interface ISplashViewContract {

    ISplashViewContract EMPTY = new ISplashViewContract() {
        @Override
        public void nextActivity(Class next) {

        }

        @Override
        public void authActivity(Class next) {

        }
    };


    void nextActivity(Class next);
    void authActivity(Class next);
}
