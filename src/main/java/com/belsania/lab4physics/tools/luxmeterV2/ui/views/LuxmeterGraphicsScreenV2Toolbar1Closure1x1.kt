/*
 * Callback that opens the MainLuxmeterV2 activity, using the captured Context both to build the
 * explicit Intent and to start it.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

import android.content.Context
import android.content.Intent
import com.belsania.lab4physics.tools.luxmeterV2.MainLuxmeterV2

internal class LuxmeterGraphicsScreenV2Toolbar1Closure1x1(
        private val context: Context
) : Function0<Unit> {
  override operator fun invoke() {
    context.startActivity(Intent(context, MainLuxmeterV2::class.java))
  }
}
