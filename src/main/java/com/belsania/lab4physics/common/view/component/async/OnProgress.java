package com.belsania.lab4physics.common.view.component.async;

/**
 * A work to run in background; its result goes to an {@link OnCompleted}.
 */
public interface OnProgress<T> {

    T progress();
}
