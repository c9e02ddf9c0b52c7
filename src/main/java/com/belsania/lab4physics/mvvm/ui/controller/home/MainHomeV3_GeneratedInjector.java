/*
 * Declares the single method through which a MainHomeV3 instance receives its injected
 * dependencies.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home;

public interface MainHomeV3_GeneratedInjector {
    public void injectMainHomeV3(MainHomeV3 mainHomeV3);
}
