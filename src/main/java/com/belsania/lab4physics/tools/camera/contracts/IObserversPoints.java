package com.belsania.lab4physics.tools.camera.contracts;

/**
 * Observer notified when three points are set or when fewer remain.
 */
public interface IObserversPoints {
    void on3points();
    void onLess3points();

    IObserversPoints EMPTY = new IObserversPoints() {
        @Override
        public void on3points() {

        }

        @Override
        public void onLess3points() {

        }
    };
}
