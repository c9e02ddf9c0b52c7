/*
 * Declares the method through which a MainColorimeterV2 instance receives its injected
 * dependencies.
 */
package com.belsania.lab4physics.tools.colorimeterV2;

public interface MainColorimeterV2_GeneratedInjector {
  void injectMainColorimeterV2(MainColorimeterV2 mainColorimeterV2Fragment);
}
