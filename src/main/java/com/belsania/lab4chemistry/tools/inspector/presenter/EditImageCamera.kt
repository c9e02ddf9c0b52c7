/*
 * Maps the on-screen selector squares onto rectangles in the camera frame, then uses those
 * rectangles to dim the frame, boost contrast inside them, draw corner-marked outlines and send
 * them to AreaSelectorInspector for color sampling. When sampled colors arrive through
 * notifyNewColorToTrack, each one is shown as HSV and RGB text, appended to a running log and
 * outlined in the frame. rectSquare is the shared state: calculationRecs builds it from
 * mCurrentFrame, mOpenCvCameraView, relativeView and squareList. Those fields must be set and
 * calculationRecs run before the drawing, contrast and sampling methods use it.
 */
package com.belsania.lab4chemistry.tools.inspector.presenter

import android.content.res.Resources
import android.graphics.Color
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.inspector.interfaces.AreasSelectorOnTouchObserver
import com.belsania.lab4physics.tools.inspector.model.L4UPointSelected
import com.belsania.lab4physics.tools.inspector.presenter.AreaSelectorInspector
import com.belsania.lab4physics.tools.inspector.view.InspectorCamera

import java.util.ArrayList

import org.opencv.android.CameraBridgeViewBase
import org.opencv.core.Mat
import org.opencv.core.Point
import org.opencv.core.Rect
import org.opencv.core.Scalar
import org.opencv.imgproc.Imgproc

class EditImageCamera(inspectorCamera: InspectorCamera): AreasSelectorOnTouchObserver {

    var view = inspectorCamera
    var squareList: ArrayList<ImageView> = inspectorCamera.squareList
    /**
     * drawRect indexes this list by squareList's indices, so both lists need the same length,
     * which calculationRecs provides.
     */
    var rectSquare: ArrayList<Rect> = ArrayList()
    var relativeView: RelativeLayout? = null
    var captureCount = 0
    var mOpenCvCameraView: CameraBridgeViewBase? = null
    var mCurrentFrame: Mat? = null
    var textData: String? = ""
    private var areaSelectorInspector: AreaSelectorInspector? = null

    fun        setLowBrightnesss(mRgba: Mat?): Mat {
            // Depth -1 keeps the Mat's type and alpha 0.4 scales every channel in place, so a
            // value of 200 becomes 80.
            mRgba!!.convertTo(mRgba, -1, 0.4)
            return mRgba
    }
    fun        makeContrastInspectorr(mRgba: Mat?): Mat? {
        for (i in 0 until rectSquare.size){
            // This submatrix shares data with mRgba, so the in-place doubling writes into the full
            // frame. On 8-bit data it saturates: 80 becomes 160 and 150 becomes 255.
            val area = Mat(mRgba, rectSquare[i])
            area.convertTo(area, -1, 2.0)
        }
        return mRgba
    }

     fun calculationRecs() {
        var cols: Int
        var rows: Int
        cols = Resources.getSystem().getDisplayMetrics().widthPixels
        rows = Resources.getSystem().getDisplayMetrics().heightPixels
        val frameRows = mCurrentFrame!!.rows()
        val frameCols = mCurrentFrame!!.cols()
        val frameHeight = mCurrentFrame!!.height()
        val frameWidth = mCurrentFrame!!.width()
        var rectReal = ArrayList<Rect>()

        cols = mCurrentFrame!!.cols()
        rows = mCurrentFrame!!.rows()

        // Desplazamiento del frame dentro de la vista de la cámara
        val xOffset = (mOpenCvCameraView!!.width - cols) / 2
        val yOffset = (mOpenCvCameraView!!.height - rows) / 2

        var xOnSurface: Int
        var yOnSurface: Int
        val coordinateOrigin = IntArray(2)
        for (i in squareList.indices) {
            squareList[i].getLocationInSurface(coordinateOrigin)
            xOnSurface = coordinateOrigin[0]
            yOnSurface = coordinateOrigin[1]

            //Obtiene las dimensiones del cuadro móvil en relación con la imagen entregada
            val width = (squareList[i].width * cols) / relativeView!!.width
            val height = (squareList[i].height * rows) / relativeView!!.height
            // The square's surface position is scaled the same way, so x = 540 gives 540*640/1080
            // = 320.
            var xRect = Math.abs(xOnSurface * cols / relativeView!!.width)
            var yRect = Math.abs(yOnSurface * rows / relativeView!!.height)
            val rect = Rect(xRect, yRect, width, height)
            rectReal.add(rect)
        }
        // The whole list is replaced, so rectangles from earlier calls never remain.
        rectSquare = rectReal

    }
    fun drawRect(){
        for (i in 0 until squareList.size) {
            // Each square gets a thin white outline. It then gets two 30 px, 8-thick strokes at
            // each corner, eight lines in all.
            val color = Scalar(255.0, 255.0, 255.0)
            val color2 = Scalar(255.0, 255.0, 255.0)
            Imgproc.rectangle(
                view.imageFrame,
                rectSquare[i],
                color,
                1
            )
            val x = rectSquare[i].x.toDouble()
            val y = rectSquare[i].y.toDouble()
            val width = rectSquare[i].width.toDouble()
            val height = rectSquare[i].height.toDouble()
            // Coordenadas para los esquinas de los cuadrados.
            val topLeft = Point(x, y)
            val topRight = Point(x + 30, y)
            val topLeft2 = Point(x, y)
            val bottomLeft = Point(x, y + 30)
            val topRight2 = Point(x + width, y)
            val topRight3 = Point(x + width - 30, y)
            val topRight4 = Point(x + width, y)
            val bottomRight = Point(x + width, y + 30)
            val bottomLeft2 = Point(x, y + height)
            val bottomLeft3 = Point(x, y + height - 30)
            val bottomLeft4 = Point(x, y + height)
            val bottomLeft5 = Point(x + 30, y + height)
            val bottomRight2 = Point(x + width, y + height)
            val bottomRight3 = Point(x + width - 30, y + height)
            val bottomRight4 = Point(x + width, y + height)
            val bottomRight5 = Point(x + width, y + height - 30)
            // Dibuja las esquinas del cuadrado.
            Imgproc.line(view.imageFrame, topLeft, topRight, color2, 8)
            Imgproc.line(view.imageFrame, topLeft2, bottomLeft, color2, 8)
            Imgproc.line(view.imageFrame, topRight2, topRight3, color2, 8)
            Imgproc.line(view.imageFrame, topRight4, bottomRight, color2, 8)
            Imgproc.line(view.imageFrame, bottomLeft2, bottomLeft3, color2, 8)
            Imgproc.line(view.imageFrame, bottomLeft4, bottomLeft5, color2, 8)
            Imgproc.line(view.imageFrame, bottomRight2, bottomRight3, color2, 8)
            Imgproc.line(view.imageFrame, bottomRight4, bottomRight5, color2, 8)
        }

    }

    fun getColorArea() {
          //aqui llamo AreaSelectorInspector
        areaSelectorInspector = AreaSelectorInspector(mCurrentFrame)
        areaSelectorInspector!!.areaColor(rectSquare, this)
    }

    /**
     * pointSelector, view.textList and rect are all read at the same index i, so textList and rect
     * need at least as many entries as pointSelector.
     */
    override fun notifyNewColorToTrack(pointSelector: ArrayList<L4UPointSelected>, rect: ArrayList<Rect>){
        var newColor = ArrayList<Color>()

        for(i in 0 until pointSelector.size) {
            newColor.add(Color())
            // For a scalar of (255,128,0), rgbToHSV gives h = 30.1, s = 1 and v = 255, so the
            // label reads "hsv=30,100 ,100". Saturation is shown as a percentage and value as a
            // share of 255.
            val scalar = pointSelector[i].GetScalar()
            println("scalar= "+ scalar!!.`val`[0].toInt()+","+ scalar!!.`val`[1].toInt()+","+ scalar!!.`val`[2].toInt())
            (view.textList[i] as TextView).text= "hsv=${rgbToHSV(scalar!!)[0].toInt()}," + "${(rgbToHSV(scalar!!)[1]*100).toInt()} ,${((rgbToHSV(scalar!!)[2])/255.0*100).toInt()}"
            (view.textList[i] as TextView).setBackgroundColor(android.graphics.Color.rgb(scalar!!.`val`[0].toInt(),scalar!!.`val`[1].toInt(),scalar!!.`val`[2].toInt()))
            // textData keeps growing with one line per sample. The capture number is
            // captureCount+1 because the counter is only increased after the loop.
            textData += "\n Cap:${captureCount+1}  Muestra ${i+1}  HSV=${rgbToHSV(scalar!!)[0].toInt()},${(rgbToHSV(scalar!!)[1]*100).toInt()} ,${((rgbToHSV(scalar!!)[2])/255.0*100).toInt()}--- RGB=${scalar!!.`val`[0].toInt()},${scalar!!.`val`[1].toInt()},${scalar!!.`val`[2].toInt()}"
            view.view!!.findViewById<TextView>(R.id.textData).text = textData
            view.setData(
                rgbToHSV(scalar!!)[0].toFloat(), (rgbToHSV(scalar!!)[1]*100).toFloat(), ((rgbToHSV(scalar!!)[2])/255.0*100).toFloat(),
                scalar!!.`val`[0].toFloat(),scalar!!.`val`[1].toFloat(),scalar!!.`val`[2].toFloat()
            )
            // The sampled rectangle is drawn with its first channel at full strength and a
            // thickness of 5.
            Imgproc.rectangle(
                view.imageFrame,
                rect[i],
                Scalar(255.0, 0.0, 0.0),
                5)
        }
        // The counter goes up once per notification, not once per sample.
        captureCount++
        view.view!!.findViewById<TextView>(R.id.CaptureCount).text = captureCount.toString()
    }


    private fun scalarToColor32(scalarColor: Scalar?): Int {
        // Only the first three channels are used as r, g and b, and alpha is left out of the
        // result.
        val scalar = scalarColor!!.`val`
        val r = scalar[0]
        val g = scalar[1]
        val b = scalar[2]
        val a = scalar[3]
        println("Scalar = $scalarColor")
        return Color.rgb(r.toInt(), g.toInt(),b.toInt())
    }

    /**
     * The result list holds hue in degrees from 0 to 360, saturation as a fraction from 0 to 1,
     * and value on the input's own scale.
     */
    private fun rgbToHSV(rgbScalar: Scalar?): ArrayList<Double> {
        val scalar = ArrayList<Double>()
        val rgb = rgbScalar!!.`val`
        val r = rgb[0]
        val g = rgb[1]
        val b = rgb[2]
        val min = Math.min(Math.min(r, g), b)
        val max = Math.max(Math.max(r, g), b)
        val delta = max - min

        val v = max

        // For black, max is 0, so saturation is set to 0 to avoid dividing by zero.
        val s: Double = if (max == 0.0) {
            0.0
        } else {
            delta / max
        }

        // Sin saturación el tono queda en 0
        var h = 0.0
        // Grays have a delta of 0, so the hue stays at 0 and is never divided by delta.
        if (s != 0.0) {
            // when takes the first channel equal to max, so ties go to r and then g. For
            // (0,0,255), h = 4, which becomes 240 degrees.
            h = when (max) {
                r -> (g - b) / delta
                g -> 2 + (b - r) / delta
                b -> 4 + (r - g) / delta
                else -> 0.0
            }

            h *= 60.0
            // For (255,0,128), h = (0-128)/255*60 = -30.1, and the wrap moves it to 329.9.
            if (h < 0) {
                h += 360.0
            }
        }
        scalar.add(h)
        scalar.add(s)
        scalar.add(v)
        println("hsv:" +scalar)
        return scalar
    }

}
