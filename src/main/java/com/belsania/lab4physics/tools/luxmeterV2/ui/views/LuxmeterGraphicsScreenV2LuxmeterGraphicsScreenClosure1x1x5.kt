/*
 * One shared object serves every use, so none is allocated per call.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

// No-op action.
internal object LuxmeterGraphicsScreenV2LuxmeterGraphicsScreenClosure1x1x5 : Function0<Unit> {
  override operator fun invoke() {
  }
}
