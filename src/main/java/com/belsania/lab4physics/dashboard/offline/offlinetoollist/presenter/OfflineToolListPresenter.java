/*
 * Loads the tool list through a MultiAsyncTaskLoader and reports the outcome to the view. start
 * shows the loader and then runs getTools through the loader built once in the constructor. On
 * success the presenter hides the loader and hands the list to the view; on any exception it
 * switches the loader to its error state instead. Element clicks are filtered by their enabled
 * state before the view opens the tool.
 */
package com.belsania.lab4physics.dashboard.offline.offlinetoollist.presenter;

import android.view.View;

import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.dashboard.offline.offlinetoollist.contract.OfflineToolListContract;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;

import java.util.List;

public class OfflineToolListPresenter implements OfflineToolListContract.Presenter{

    private OfflineToolListContract.View mView;
    private MultiAsyncTaskLoader mThread;

    public OfflineToolListPresenter(OfflineToolListContract.View view) {
        mView = view;
        mThread = MultiAsyncTaskLoader.Build();
    }

    @Override
    public void start() {
        this.mView.showLoading();

        mThread.execute(new MultiAsyncTaskLoader.IExecute<List<ElementVO2>>() {
            @Override
            public void completed(List<ElementVO2> data) {
                mView.hideLoading();
                mView.configureNewElementAdapters(data);
            }

            @Override
            public List<ElementVO2> run() throws Exception {
                return Lab4BCv2.getInstance().getTools();
            }

            @Override
            public void exception(Exception e) {
                // Only the loader's error state is shown here. configureNewElementAdapters is not
                // called, so any list already on screen is left as it was.
                mView.errorLoading();
            }
        });
    }


    @Override
    public void onClickElement(View v, ElementVO2 element) {
        // Disabled elements are ignored silently; for example, tapping an element whose
        // getEnabled() is false opens nothing.
        if (element.getEnabled())
            mView.callNextActivityTool(v, element);
    }

}
