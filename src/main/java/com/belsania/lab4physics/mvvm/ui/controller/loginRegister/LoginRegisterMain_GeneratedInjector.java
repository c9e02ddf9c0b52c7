/*
 * Declares the single method through which a LoginRegisterMain instance receives its injected
 * dependencies.
 */
package com.belsania.lab4physics.mvvm.ui.controller.loginRegister;

public interface LoginRegisterMain_GeneratedInjector {
    public void injectLoginRegisterMain(LoginRegisterMain loginRegisterMain);
}
