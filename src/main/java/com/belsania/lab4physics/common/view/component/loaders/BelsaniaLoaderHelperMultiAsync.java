/*
 * Runs loads through one shared MultiAsyncTaskLoader, each load with its own BelsaniaLoaderHelper
 * and callback, and cancel is passed on to that loader. Each result goes through the same null
 * check as the single-task helper: null shows the reload button, and any other value removes the
 * loader views and calls the callback. Instances are created only through Build.
 */
package com.belsania.lab4physics.common.view.component.loaders;

import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.common.view.component.async.OnCompleted;

public class BelsaniaLoaderHelperMultiAsync {

    public static BelsaniaLoaderHelperMultiAsync Build()
    {
        return new BelsaniaLoaderHelperMultiAsync();
    }

    private MultiAsyncTaskLoader multiAsyncTaskLoader = MultiAsyncTaskLoader.Build();

    private BelsaniaLoaderHelperMultiAsync()
    {
        //Empty
    }

    /**
     * Wraps the callback for each call and binds it to the helper passed in, so several loads can
     * drive different views.
     */
    private <T> OnCompleted<T> setOnComplete(
            final OnCompleted<T> complete,
            final BelsaniaLoaderHelper mLoaderHelperCategories) {

        return new OnCompleted<T>() {
            @Override
            public void completed(T result) {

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

    public <T> void execute(
            final BelsaniaLoaderHelper mLoaderHelperCategories,
            final OnCompleted<T> complete,
            final BelsaniaLoaderHelper.IExecuteGeneric<T> execute) {

        mLoaderHelperCategories.execute(new BelsaniaLoaderHelper.IExecute() {
            @Override
            public void run() {

                // Retries from the reload button go through the same shared loader.
                multiAsyncTaskLoader.execute(
                        setOnComplete(complete, mLoaderHelperCategories),
                        new BelsaniaLoaderHelper.IExecuteGeneric<T>() {
                            @Override
                            public T run() {
                                return execute.run();
                            }
                        });
            }
        });
    }

    public void cancel()
    {
        multiAsyncTaskLoader.cancel();
    }

}
