/*
 * Runs experiment downloads on a MultiAsyncTaskLoader and reports each result or failure to one
 * listener, which defaults to a do-nothing listener. A set of experiment ids tracks the downloads
 * in flight. downloadExperiment adds an id before queuing its task, and the task's completed or
 * exception callback removes it again, so a second request for an id that is still pending is
 * skipped. cancel puts back the do-nothing listener, forgets every pending id and cancels the
 * loader. simpleDownloadExperiment fetches a profile through the same loader and listener but
 * never adds its id to the set.
 */
package com.belsania.lab4physics.dashboard.service.presenter;

import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo2.ExperimentVO2;
import com.belsania.lab4physics.integration.model.vo2.ProfileVO2;

import java.util.HashSet;

public class DownloadFullExperiment {

    /**
     * Receives the outcome of each task started by this class; both methods are called from the
     * loader's callbacks.
     */
    public interface IDownloadFullExperimentListener {

        /**
         * Do-nothing listener used as the default and after cancel, so mListener is never null and
         * late callbacks are dropped.
         */
        IDownloadFullExperimentListener EMPTY = new IDownloadFullExperimentListener() {
            @Override
            public void finishDownloadExperiment(String idExperiment, Object experimentVO2) {

            }

            @Override
            public void errorDownloadExperiment(String idExperiment, Exception e) {

            }
        };

        /**
         * The payload is typed Object because it carries an ExperimentVO2 from downloadExperiment
         * or a ProfileVO2 from simpleDownloadExperiment; in the profile case idExperiment is null.
         */
        void finishDownloadExperiment(String idExperiment, Object experimentVO2);

        void errorDownloadExperiment(String idExperiment, Exception e);

    }

    private IDownloadFullExperimentListener mListener;
    /**
     * Ids of experiment downloads not yet finished or failed; its size drives
     * sizeExperimentDownload and isExecute.
     */
    private HashSet<String> mExperimentDownload;
    private final MultiAsyncTaskLoader mThread;

    public DownloadFullExperiment() {
        mListener = IDownloadFullExperimentListener.EMPTY;
        mExperimentDownload = new HashSet<>();
        mThread = MultiAsyncTaskLoader.Build();
    }

    public void setListener(IDownloadFullExperimentListener listener) {
        mListener = listener;
    }

    public void downloadExperiment(final String idExperiment) {
        // A null id or an id already in the set queues nothing. For example, two calls with "a"
        // before the first finishes start one task.
        if (idExperiment != null && !mExperimentDownload.contains(idExperiment)) {
            mExperimentDownload.add(idExperiment);
            mThread.execute(new MultiAsyncTaskLoader.IExecute<ExperimentVO2>() {
                @Override
                public void completed(ExperimentVO2 experimentVO2) {

                    // The id reported here comes from the downloaded object, not from the
                    // requested idExperiment.
                    mListener.finishDownloadExperiment(experimentVO2.getId(), experimentVO2);
                    mExperimentDownload.remove(idExperiment);
                }

                @Override
                public ExperimentVO2 run() throws Exception {
                    // Performs the DAO fetch inside the loader's run step, using the id captured
                    // from the enclosing call.
                    return DAOFactory.getExperimentDAO().downloadFullExperiment(idExperiment);
                }

                @Override
                public void exception(Exception e) {
                    mExperimentDownload.remove(idExperiment);
                    mListener.errorDownloadExperiment(idExperiment, e);
                }

            });
        }
    }

    /**
     * The listener is reset first, so a task that still completes afterwards reports only to the
     * do-nothing listener.
     */
    public void cancel() {
        mListener = IDownloadFullExperimentListener.EMPTY;
        mExperimentDownload.clear();
        mThread.cancel();
    }

    public int sizeExperimentDownload() {
        return mExperimentDownload.size();
    }

    /**
     * The id is not added to the pending set, so this request neither blocks duplicates nor counts
     * in isExecute; the remove calls below only affect an identical id queued by
     * downloadExperiment.
     */
    public void simpleDownloadExperiment(final String idExperiment) {

        mThread.execute(new MultiAsyncTaskLoader.IExecute<ProfileVO2>() {
            @Override
            public void completed(ProfileVO2 profileVO2) {
                mListener.finishDownloadExperiment(null, profileVO2);
                mExperimentDownload.remove(idExperiment);
            }

            @Override
            public ProfileVO2 run() throws Exception {
                return DAOFactory.getProfileDAO().getProfile(idExperiment);
            }

            @Override
            public void exception(Exception e) {
                mExperimentDownload.remove(idExperiment);
                mListener.errorDownloadExperiment(idExperiment, e);
            }

        });

    }

    /**
     * True while at least one downloadExperiment id is pending; profile requests are not counted.
     */
    public boolean isExecute() {
        return mExperimentDownload.size() > 0;
    }

}
