/*
 * Declares the method that supplies a TeamworkMain instance with its dependencies.
 */
package com.belsania.lab4physics.mvvm.ui.controller.teamwork;

public interface TeamworkMain_GeneratedInjector {
  void injectTeamworkMain(TeamworkMain teamworkMain);
}
