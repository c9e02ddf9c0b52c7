/*
 * Declares the single method through which a SecondPaywall instance receives its injected
 * dependencies.
 */
package com.belsania.lab4physics.mvvm.ui.controller.premium;

public interface SecondPaywall_GeneratedInjector {
    public void injectSecondPaywall(SecondPaywall secondPaywall);
}
