package com.belsania.lab4physics.common.view.component.async;

/**
 * Receives, on the main thread, the result of a work done in background.
 */
public interface OnCompleted<T> {

    /** Does nothing with the result. */
    OnCompleted EMPTY = new OnCompleted() {
        @Override
        public void completed(Object result) {
        }
    };

    void completed(T result);
}
