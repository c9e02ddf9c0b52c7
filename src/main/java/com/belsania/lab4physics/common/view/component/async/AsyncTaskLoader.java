package com.belsania.lab4physics.common.view.component.async;

import android.util.Log;

/**
 * Runs an {@link OnProgress} in background and gives its result to an {@link OnCompleted} on the main thread.
 * When the work fails the result given is null.
 */
public class AsyncTaskLoader<T> {

    private static final String TAG = "AsyncTaskLoader";

    private final OnCompleted<T> mOnCompleted;

    public AsyncTaskLoader(OnCompleted<T> onCompleted) {
        mOnCompleted = onCompleted;
    }

    public void execute(final OnProgress<T> progress) {
        BackgroundExecutor.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                try {
                    result = progress.progress();
                } catch (RuntimeException e) {
                    Log.e(TAG, "Background work failed", e);
                }
                final T value = result;
                BackgroundExecutor.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        mOnCompleted.completed(value);
                    }
                });
            }
        });
    }
}
