/*
 * Quit-dialog action that swaps the shared inspector model for a fresh one, starts MainInspectorV2
 * at the SelectSamples route, then asks the controller to go back.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import android.content.Context
import android.content.Intent
import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2
import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2GraphicsController
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2Model

private class DialogQuitToStartAction(
    private val context: Context,
    private val graphicsController: InspectorV2GraphicsController
) : () -> Unit {
    override fun invoke() {
        MainInspectorV2.inspectorData = InspectorV2Model()
        val intent = Intent(context, MainInspectorV2::class.java)
        intent.putExtra("route", "SelectSamples")
        // CLEAR_TOP reuses an existing MainInspectorV2 in the task and removes the activities
        // above it.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        context.startActivity(intent)
        graphicsController.onBackActivity()
    }
}
