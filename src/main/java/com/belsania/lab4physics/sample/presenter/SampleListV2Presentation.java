/*
 * Loads the sample list for one element and hands it to a view through the ISampleListV2Contract
 * callbacks. The caller sets the id and the view, then calls start. start reports showLoading and
 * passes a task to the MultiAsyncTaskLoader. That task queries the sample DAO, then either hides
 * loading and renders the list, or reports errorLoading followed by both showError overloads. The
 * view begins as ISampleListV2Contract.EMPTY and can be swapped back to it, so the callbacks
 * always have a non-null target.
 */
package com.belsania.lab4physics.sample.presenter;

import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.dashboard.contracts.ISampleListV2Contract;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.vo.EToolType;

import java.util.ArrayList;

public class SampleListV2Presentation {

    // Id of the associated element
    private String id;

    // View
    private ISampleListV2Contract mView = ISampleListV2Contract.EMPTY;

    // Threading
    private MultiAsyncTaskLoader mThread;


    public SampleListV2Presentation() {
        // One loader is built per presenter and reused by every start call.
        mThread = MultiAsyncTaskLoader.Build();
    }

    public void setId(String idSciences) {
        this.id = idSciences;
    }

    /**
     * Callbacks read mView when they fire, not when start is called, so a view swapped in mid-load
     * is the one that receives the result.
     */
    public void setView(ISampleListV2Contract mView) {
        this.mView = mView;
    }

    public void start() {

        // Notify view
        mView.showLoading();


        // The task's run supplies the data, and its completed or exception method delivers the
        // outcome to the view.
        mThread.execute(new MultiAsyncTaskLoader.IExecute<ArrayList<ISample>>() {

            @Override
            public void completed(ArrayList<ISample> obj) {
                // Loading is hidden before the rows are rendered, so the view never shows the
                // indicator over fresh data.
                mView.hideLoading();
                mView.renderData(obj);
            }

            // The id is read when run executes, so it must be set before start. The same id picks
            // the tool subtype, whose sample class tells the DAO which kind of samples to load for
            // that element.
            @Override
            public ArrayList<ISample> run() throws Exception {

                // Load and return data
                return DAOFactory.getSampleDAO().getSampleListOfAsociateObject(id,
                        EToolType.solveSubTypeFromId(id).getClassSample());

            }

            // On failure the view gets errorLoading, then a string error, then an int error, in
            // that order.
            @Override
            public void exception(Exception e) {
                // Show error notification
                mView.errorLoading();
                mView.showError("");
                mView.showError(1);
            }

        });

    }

    public void stop() {

    }

}
