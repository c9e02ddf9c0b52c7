/*
 * Declares the single method through which a MainPremium instance receives its injected
 * dependencies.
 */
package com.belsania.lab4physics.mvvm.ui.controller.premium;

public interface MainPremium_GeneratedInjector {
    public void injectMainPremium(MainPremium mainPremium);
}
