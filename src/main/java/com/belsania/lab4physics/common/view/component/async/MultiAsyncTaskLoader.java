package com.belsania.lab4physics.common.view.component.async;

import android.util.Log;

import com.belsania.lab4physics.common.view.component.loaders.BelsaniaLoaderHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Runs several works in background. Each result (or exception) is delivered on the main thread, unless
 * {@link #cancel()} was called before: cancel() drops every work in flight, and the loader stays usable.
 */
public class MultiAsyncTaskLoader {

    private static final String TAG = "MultiAsyncTaskLoader";

    public interface IExecute<T> {
        T run() throws Exception;

        void completed(T result);

        void exception(Exception e);
    }

    public static MultiAsyncTaskLoader Build() {
        return new MultiAsyncTaskLoader();
    }

    private final List<Task> mTasks = new ArrayList<>();

    private MultiAsyncTaskLoader() {
        //Empty
    }

    public <T> void execute(final IExecute<T> execute) {
        final Task task = new Task();
        synchronized (mTasks) {
            mTasks.add(task);
            task.future = BackgroundExecutor.EXECUTOR.submit(new Runnable() {
                @Override
                public void run() {
                    T result = null;
                    Exception error = null;
                    try {
                        result = execute.run();
                    } catch (Exception e) {
                        error = e;
                    }
                    final T value = result;
                    final Exception exception = error;
                    BackgroundExecutor.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            if (!finish(task)) {
                                return;
                            }
                            if (exception != null) {
                                execute.exception(exception);
                            } else {
                                execute.completed(value);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Runs the work in background and gives its result to complete on the main thread; null when it failed.
     */
    public <T> void execute(final OnCompleted<T> complete, final BelsaniaLoaderHelper.IExecuteGeneric<T> execute) {
        execute(new IExecute<T>() {
            @Override
            public T run() {
                return execute.run();
            }

            @Override
            public void completed(T result) {
                complete.completed(result);
            }

            @Override
            public void exception(Exception e) {
                Log.e(TAG, "Background work failed", e);
                complete.completed(null);
            }
        });
    }

    /**
     * Drops every work in flight: their results are not delivered.
     */
    public void cancel() {
        synchronized (mTasks) {
            for (Task task : mTasks) {
                task.cancelled = true;
                if (task.future != null) {
                    task.future.cancel(true);
                }
            }
            mTasks.clear();
        }
    }

    /** @return false when the task was cancelled */
    private boolean finish(Task task) {
        synchronized (mTasks) {
            mTasks.remove(task);
            return !task.cancelled;
        }
    }

    private static class Task {
        volatile boolean cancelled = false;
        Future<?> future;
    }
}
