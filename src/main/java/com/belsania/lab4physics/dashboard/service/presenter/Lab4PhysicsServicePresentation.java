/*
 * Presenter behind the background service. It holds the view contract, which starts as the EMPTY
 * contract until setView supplies the service, and it holds a DownloadFullExperiment. It also
 * creates OperationProfileFragment objects. Each one forwards download results to a Handler as
 * Messages and, when its isUnbind flag is set, also asks the view to post a notification.
 */
package com.belsania.lab4physics.dashboard.service.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.belsania.lab4physics.common.service.IOperationProfileFragment;
import com.belsania.lab4physics.dashboard.contracts.ILab4PhysicsServiceContract;
import com.belsania.lab4physics.dashboard.service.view.Lab4PhysicsService;

public class Lab4PhysicsServicePresentation {

    /**
     * Listener and handler holder; setHandle must be called before any callback arrives, because
     * both callbacks use mHandle without a null check.
     */
    private class OperationProfileFragment implements DownloadFullExperiment.IDownloadFullExperimentListener,
            IOperationProfileFragment {

        private boolean isUnbind = false;
        private Handler mHandle;
        private int keyOne;
        private int keyTwo;
        private int keyThree;


        @Override
        public void finishDownloadExperiment(String idExperiment, Object experimentVO2) {
            // keyOne serves as the Message's what code and as the op passed to
            // notifySuccessExperiment, where op 0 selects the download texts.
            Message msg = mHandle.obtainMessage(keyOne, experimentVO2);
            mHandle.sendMessage(msg);
            if (isUnbind) {
                mView.notifySuccessExperiment(keyOne);
            }
        }

        @Override
        public void errorDownloadExperiment(String idExperiment, Exception e) {
            // The exception itself travels as the Message object; keyTwo is reused as the error
            // notification's op.
            Message msg = mHandle.obtainMessage(keyTwo, e);
            mHandle.sendMessage(msg);
            if (isUnbind) {
                mView.notifyErrorDownloadExperiment(keyTwo);
            }
        }

        @Override
        public void setHandle(final Handler handler) {

            mHandle = handler;
        }

    }

    private ILab4PhysicsServiceContract mView;
    private DownloadFullExperiment mDownloadFullExperiment;

    public Lab4PhysicsServicePresentation() {
        mView = ILab4PhysicsServiceContract.EMPTY;
        mDownloadFullExperiment = new DownloadFullExperiment();
    }

    public void addIntent(Intent intent) {
        if (intent != null) {
            switch (intent.getAction()) {
                case Lab4PhysicsService.ACTION_START_LAB4PHYSICS:
                    break;

            }
        }
    }

    public void onDestroy() {
    }

    public void onUnbind() {
    }

    public void setView(ILab4PhysicsServiceContract view) {
        mView = view;
    }

    /**
     * Each call returns a new instance with its own handler and flag, so callers must keep the
     * instance they configure.
     */
    public IOperationProfileFragment getOperationProfileFragment() {
        return new OperationProfileFragment();
    }

}
