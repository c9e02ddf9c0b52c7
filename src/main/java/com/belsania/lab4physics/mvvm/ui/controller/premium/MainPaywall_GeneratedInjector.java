/*
 * Declares the single method through which a MainPaywall instance receives its injected
 * dependencies.
 */
package com.belsania.lab4physics.mvvm.ui.controller.premium;

public interface MainPaywall_GeneratedInjector {
    public void injectMainPaywall(MainPaywall mainPaywall);
}
