/*
 * Holds one square's samples in memory, together with its rectangle, position, size, chart
 * visibility and color. Samples are added to listSamples, and listSamplesToHashMap then indexes
 * their HSV values by second.
 */
package com.belsania.lab4physics.tools.inspectorV2.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2
import org.opencv.core.Rect
import org.opencv.core.Scalar

class InspectorV2SquareModel(id: Int) {

    var id: String = ""
    var listSamples = arrayListOf<InspectorV2SampleModel>()
    var rect = Rect()
    var position = Offset(0f, 0f)
    var size = 0
    var visibleChart = true
    var color = Color(255,255,255,255)


    val hashMapSamples = hashMapOf<Float, Scalar>()


    init {
        clearListSamples()
        this.id = id.toString()
        // id is 1-based, so square 1 takes the first color in the list.
        this.color = MainInspectorV2.inspectorData.getColorSample()[id - 1]
    }


    /**
     * The map is not cleared first, and when samples share the same second they overwrite each
     * other, with the later one kept.
     */
    fun listSamplesToHashMap(){

        listSamples.forEach {

            hashMapSamples[it.second] = it.hsvToScalar

        }

    }


    fun clearListSamples() {
        listSamples.clear()
    }

    fun addSampleToList(inspectorV2SampleModel: InspectorV2SampleModel) {
        listSamples.add(inspectorV2SampleModel)
    }

}
