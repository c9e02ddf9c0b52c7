/*
 * Runs a task through AsyncTaskLoader while a BelsaniaLoaderHelper shows progress. The result goes
 * to mOnComplete: null counts as a failure and shows the reload button, and any other value
 * removes the loader views and goes to the callback given to setOnComplete. mOnComplete is read
 * each time the task starts, so setOnComplete must come before execute, and a later change applies
 * to retries.
 */
package com.belsania.lab4physics.common.view.component.loaders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.belsania.lab4physics.common.view.component.async.AsyncTaskLoader;
import com.belsania.lab4physics.common.view.component.async.OnCompleted;
import com.belsania.lab4physics.common.view.component.async.OnProgress;

public class BelsaniaLoaderHelperAsync<T> {

    private BelsaniaLoaderHelper mLoaderHelperCategories;
    private OnCompleted<T> mOnComplete;

    public BelsaniaLoaderHelperAsync(@LayoutRes int layoutRes, LayoutInflater inflater, ViewGroup parent)
    {
        mLoaderHelperCategories = new BelsaniaLoaderHelper(layoutRes, inflater, parent);
        // The field starts as a wrapper around OnCompleted.EMPTY, so the views still change even
        // if setOnComplete is never called.
        setOnComplete(OnCompleted.EMPTY);
    }

    public void setOnComplete(final OnCompleted<T> complete)
    {
        mOnComplete = new OnCompleted<T>() {
            @Override
            public void completed(T result) {

                // A null result is treated as an error, and the callback is not called.
                if(result == null)
                {
                    mLoaderHelperCategories.error();
                    return;
                }

                mLoaderHelperCategories.complete();

                complete.completed(result);
            }
        };
    }

    public void execute(final BelsaniaLoaderHelper.IExecuteGeneric<T> execute)
    {
        // Each reload click runs this block again and starts a new AsyncTaskLoader.
        mLoaderHelperCategories.execute(new BelsaniaLoaderHelper.IExecute() {
            @Override
            public void run() {
                new AsyncTaskLoader<>(mOnComplete)
                        .execute(new OnProgress<T>() {
                            @Override
                            public T progress() {
                                return execute.run();
                            }
                        });
            }
        });
    }
}
