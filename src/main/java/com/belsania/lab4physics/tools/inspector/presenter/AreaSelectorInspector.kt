/*
 * Computes the mean color of each rectangle inside rgbMat and passes the list of means, in the
 * same order as the rectangles, to the given observer in a single call.
 */
package com.belsania.lab4physics.tools.inspector.presenter

import com.belsania.lab4physics.tools.inspector.interfaces.AreasSelectorOnTouchObserver
import com.belsania.lab4physics.tools.inspector.model.L4UPointSelected
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.Rect
import org.opencv.core.Scalar

class AreaSelectorInspector(var rgbMat: Mat?) {
    private var observerList: AreasSelectorOnTouchObserver? = null
    fun SetTexture(texture2D: Mat?) {}
    fun areaColor(trss: ArrayList<Rect>, obs: AreasSelectorOnTouchObserver) {
        val DTColorTrackSel: ArrayList<L4UPointSelected> = ArrayList<L4UPointSelected>()
        val valScalar: Scalar = Scalar(255.0)
        for (i in trss.indices) {
            // Sums each channel over the rectangle; rgbMat must not be null, and the rectangle
            // must lie inside it.
            val scalar1 = Core.sumElems(rgbMat!!.submat(trss[i]))
            val area = trss[i].width.toDouble() * trss[i].height
            // Average each channel over the area
            for (j in scalar1.`val`.indices) {
                // For example, a 10x20 rectangle has an area of 200, so a channel sum of 51000
                // gives a mean of 255.
                scalar1.`val`[j] = scalar1.`val`[j] / area
            }
            DTColorTrackSel.add(L4UPointSelected(scalar1))
        }
        observerList = obs
        // The observer is called only once, after every rectangle has been averaged; an empty
        // rectangle list produces an empty color list.
        observerList!!.notifyNewColorToTrack(DTColorTrackSel, trss)
    }
}
