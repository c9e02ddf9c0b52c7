package com.belsania.lab4physics.common.service;

import android.os.Handler;

/**
 * Interface operable of the profile fragment.
 *
 * Utilized for de servicio/presentador for comunicate the fragment of profile.
 */
public interface IOperationProfileFragment {
    int MESSAGE_SUCCESS_EXPERIMENT = 0;
    int MESSAGE_ERROR_EXPERIMENT = 1;
    int MESSAGE_SUCCESS_DELETE = 2;
    int MESSAGE_ERROR_DELETE = 3;
    int MESSAGE_CURRENT_DOWNLOAD = 4;
    int MESSAGE_CURRENT_DELETE = 5;

    /**
     * Empty implementation operator fragment, see {@link com.belsania.lab4physics.dashboard.service.presenter.Lab4PhysicsServicePresentation#getOperationProfileFragment}
     *
     * Void implementation, at the call method of this interface do nothing.
     *
     */
    public IOperationProfileFragment EMPTY = new IOperationProfileFragment() {
        @Override
        public void setHandle(Handler handle) {}
    };

    /**
     * Method of communication for all the fragment profile operation.
     *
     * @param handleProfile handler receiving the profile messages.
     */
    void setHandle(Handler handleProfile);

}
