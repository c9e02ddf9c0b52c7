package com.belsania.lab4physics.common.service;

import android.os.Binder;

import com.belsania.lab4physics.dashboard.service.presenter.Lab4PhysicsServicePresentation;

/**
 * Class bind between input process and service, entity utilized for communication with the
 * service for get the interface operation of the profile fragment.
 */
public class Lab4PhysicsServiceBind extends Binder {

    /**
     * Presentation/controller of service for application.
     */
    private final Lab4PhysicsServicePresentation mPresentation;

    /**
     * Instance the bind.
     *
     * @param presentation interface utilized for communication between method/entities of the system.
     */
    public Lab4PhysicsServiceBind(Lab4PhysicsServicePresentation presentation) {

        this.mPresentation = presentation;
    }

    public IOperationProfileFragment getOperationProfileFragment() {
        return mPresentation.getOperationProfileFragment();
    }
}
