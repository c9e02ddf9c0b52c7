/*
 * Declares one method that receives a MainThematicsAlter instance for injection.
 */
package com.belsania.lab4physics.mvvm.ui.controller.thematics;

public interface MainThematicsAlter_GeneratedInjector {
  void injectMainThematicsAlter(MainThematicsAlter mainThematicsAlter);
}
