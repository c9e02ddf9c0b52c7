/*
 * Save action that closes the dialog, gathers every square's samples from the shared model into
 * one list, passes it with the entered name to the controller, then shows the saved-sample screen.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

import androidx.compose.runtime.MutableState
import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2
import com.belsania.lab4physics.tools.inspectorV2.controller.InspectorV2GraphicsController
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2SampleModel

internal class SaveSamplesAction(
    private val openDialog: MutableState<Boolean>,
    private val graphicsController: InspectorV2GraphicsController,
    private val nameMeasurementDelegate: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
        val listToSave: ArrayList<InspectorV2SampleModel> = arrayListOf()
        // map is used only to append, which keeps square order and then sample order; an empty
        // squareList gives an empty list.
        MainInspectorV2.inspectorData.squareList.map { squareModel ->
            squareModel.listSamples.map {
                listToSave.add(it)
            }
        }
        graphicsController.saveSamples(
            listToSave,
            nameMeasurementDelegate.value
        )
        graphicsController.enableSavedSampleScreen(true)
    }
}
