/*
 * Measures a camera frame as a colorimeter: drawRect averages the color of seven fixed 50×50
 * patches (blank, five standards, one unknown), and startAnalisis turns those averages into
 * absorbances, a linear calibration and the table and labels on screen. drawRect must run on the
 * current frame before startAnalisis, because startAnalisis dereferences every average with !!.
 * startAnalisis first checks brightness with calculateHistogram, then picks one color channel with
 * GetChannelFromBigerSlope, and every absorbance is computed on that channel. The results flow
 * both into views looked up through view.view and into the view model's RGB table and equation
 * strings.
 */
package com.belsania.lab4physics.tools.colorimeterV2.controller

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.belsania.lab4physics.R
import com.belsania.lab4physics.common.view.component.widgets.CustomButton
import com.belsania.lab4physics.tools.colorimeter.model.Rgb
import com.belsania.lab4physics.tools.colorimeter.model.TableColorimeter
import com.belsania.lab4physics.tools.colorimeter.presenter.ColorimeterAbsorbance
import com.belsania.lab4physics.tools.colorimeter.presenter.ColorimeterEquations
import com.belsania.lab4physics.tools.colorimeter.view.ColorimeterCamera

import java.math.RoundingMode
import java.text.DecimalFormat

import kotlin.math.abs

import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfFloat
import org.opencv.core.MatOfInt
import org.opencv.core.Point
import org.opencv.core.Rect
import org.opencv.core.Scalar
import org.opencv.imgproc.Imgproc

class ColorimeterProcessData(colorimeterCamera:ColorimeterCamera) {

    var view: ColorimeterCamera = colorimeterCamera
    var bins:Int = 8
    /**
     * The five standard concentrations are read once, at construction, from positions 1 to 5 of
     * getUpdateText(); a non-numeric entry makes toFloat throw here, and later edits to that text
     * are not seen by this instance.
     */
    val cons1 = view!!.viewModel.getUpdateText()[1].toFloat()
    val cons2 = view!!.viewModel.getUpdateText()[2].toFloat()
    val cons3 = view!!.viewModel.getUpdateText()[3].toFloat()
    val cons4 = view!!.viewModel.getUpdateText()[4].toFloat()
    val cons5 = view!!.viewModel.getUpdateText()[5].toFloat()
    var testSample:Float = 0f
        private set
    var hist: Mat? = null
    var averageBlank: Scalar? = null
    var averageSample1: Scalar? = null
    var averageSample2: Scalar? = null
    var averageSample3: Scalar? = null
    var averageSample4: Scalar? = null
    var averageSample5: Scalar? = null
    var averageMP: Scalar? = null
    var concentration: ArrayList<Float> = ArrayList()
    var absorbance: ArrayList<Float> = ArrayList()
    /**
     * Share of the frame's pixels that must fall in the brighter histogram bins for startAnalisis
     * to report enough light.
     */
    private val pixelPercent:Float = 0.65f
    var totalPixels: Double = 0.0
    /**
     * Concentration of the blank, placed first in the calibration data; nothing shown here assigns
     * it, so it stays 0.
     */
    var blank: Float = 0f
        private set
    var graficar: Boolean = false

    /**
     * Needs averageBlank, averageSample1 to averageSample5 and averageMP already filled by
     * drawRect; otherwise the !! dereferences throw.
     */
    fun startAnalisis(){
        var sum = 0.0
        calculateHistogram()
        val result = totalPixels * pixelPercent
        // With 8 bins over 0 to 256 each bin is 32 gray levels wide, so bins 2 to 7 count pixels
        // of gray 64 to 255. Example: 1,000,000 pixels need more than 650,000 of them at gray 64
        // or above to pass.
        for (i in 2..7) {

            var value = hist!!.get(i, 0)[0]
            sum += value
            print("\n bins $i = " + hist!![i, 0][0])
        }
        val startP = Point(300.0, 300.0)
        val rgb = Scalar(255.0, 255.0, 255.0)
        var psize: Int = view!!.mCurrentFrame.height()
        var pwidth: Int = view!!.mCurrentFrame.width()
        // The table is hidden when light is low, but the absorbances and the equation below are
        // still computed and stored.
        if (sum > result) {
            print("result= ${"T:$sum - %$result" + " \n"}")
            view!!.view!!.findViewById<CustomButton>(R.id.buttonMsgCol).text = "the light is correct: " + GetChannelFromBigerSlope(cons1, averageSample1,cons5,averageSample5)
            view!!.view!!.findViewById<ConstraintLayout>(R.id.constraintLayoutTable).visibility = View.VISIBLE
        } else {
            view!!.view!!.findViewById<CustomButton>(R.id.buttonMsgCol).text = "Lack of light"
            view!!.view!!.findViewById<ConstraintLayout>(R.id.constraintLayoutTable).visibility = View.GONE
        }
        //region PutTables
        concentration.clear()
        // Index 0 is the blank, indices 1 to 5 the standards; absorbance below uses the same
        // order, so concentration[i] pairs with absorbance[i].
        concentration.add(blank)
        concentration.add(cons1)
        concentration.add(cons2)
        concentration.add(cons3)
        concentration.add(cons4)
        concentration.add(cons5)

        // Color.rgb takes ints, so each channel mean is truncated, for example 127.8 becomes 127.
        view!!.view!!.findViewById<ImageView>(R.id.rgbBlank).setBackgroundColor(Color.rgb(averageBlank!!.`val`[0].toInt(), averageBlank!!.`val`[1].toInt(), averageBlank!!.`val`[2].toInt()))
        view!!.view!!.findViewById<ImageView>(R.id.rgbSample1).setBackgroundColor(Color.rgb(averageSample1!!.`val`[0].toInt(), averageSample1!!.`val`[1].toInt(), averageSample1!!.`val`[2].toInt()))
        view!!.view!!.findViewById<ImageView>(R.id.rgbSample2).setBackgroundColor(Color.rgb(averageSample2!!.`val`[0].toInt(), averageSample2!!.`val`[1].toInt(), averageSample2!!.`val`[2].toInt()))
        view!!.view!!.findViewById<ImageView>(R.id.rgbSample3).setBackgroundColor(Color.rgb(averageSample3!!.`val`[0].toInt(), averageSample3!!.`val`[1].toInt(), averageSample3!!.`val`[2].toInt()))
        view!!.view!!.findViewById<ImageView>(R.id.rgbSample4).setBackgroundColor(Color.rgb(averageSample4!!.`val`[0].toInt(), averageSample4!!.`val`[1].toInt(), averageSample4!!.`val`[2].toInt()))
        view!!.view!!.findViewById<ImageView>(R.id.rgbSample5).setBackgroundColor(Color.rgb(averageSample5!!.`val`[0].toInt(), averageSample5!!.`val`[1].toInt(), averageSample5!!.`val`[2].toInt()))
        view!!.view!!.findViewById<ImageView>(R.id.rgbMP).setBackgroundColor(Color.rgb(averageMP!!.`val`[0].toInt(), averageMP!!.`val`[1].toInt(), averageMP!!.`val`[2].toInt()))

        absorbance.clear()
        // The blank is its own reference, so its absorbance is fixed at 0 rather than measured.
        absorbance.add(0.0F)
        absorbance.add(UCChemistrySampleMaker(averageBlank, averageSample1, cons1,"ST"))
        absorbance.add(UCChemistrySampleMaker(averageBlank, averageSample2, cons2,"ST"))
        absorbance.add(UCChemistrySampleMaker(averageBlank, averageSample3, cons3,"ST"))
        absorbance.add(UCChemistrySampleMaker(averageBlank, averageSample4, cons4,"ST"))
        absorbance.add(UCChemistrySampleMaker(averageBlank, averageSample5, cons5,"ST"))
        // Fits concentration against absorbance over the six pairs; GetCalibratedX then maps the
        // unknown's absorbance back to a concentration.
        val lisEcu = ColorimeterEquations(concentration,absorbance)
        val decimalF = DecimalFormat("#.###")
        // CEILING rounds the third decimal up, so 0.12341 shows as "0.124" and -0.12349 as
        // "-0.123".
        decimalF.roundingMode = RoundingMode.CEILING

        view!!.view!!.findViewById<TextView>(R.id.Sample1Abs).text = decimalF.format(absorbance[1])
        view!!.view!!.findViewById<TextView>(R.id.Sample2Abs).text = decimalF.format(absorbance[2])
        view!!.view!!.findViewById<TextView>(R.id.Sample3Abs).text = decimalF.format(absorbance[3])
        view!!.view!!.findViewById<TextView>(R.id.Sample4Abs).text = decimalF.format(absorbance[4])
        view!!.view!!.findViewById<TextView>(R.id.Sample5Abs).text = decimalF.format(absorbance[5])
        view!!.view!!.findViewById<TextView>(R.id.MpAbs).text = decimalF.format(UCChemistrySampleMaker(averageBlank, averageMP,0F,"MP"))
        view!!.view!!.findViewById<TextView>(R.id.MpCons).text = decimalF.format(lisEcu.GetCalibratedX(UCChemistrySampleMaker(averageBlank, averageMP,0F,"MP")))
        view!!.view!!.findViewById<TextView>(R.id.Sample1Cons).text = cons1.toString()
        view!!.view!!.findViewById<TextView>(R.id.Sample2Cons).text = cons2.toString()
        view!!.view!!.findViewById<TextView>(R.id.Sample3Cons).text = cons3.toString()
        view!!.view!!.findViewById<TextView>(R.id.Sample4Cons).text = cons4.toString()
        view!!.view!!.findViewById<TextView>(R.id.Sample5Cons).text = cons5.toString()
        // The table is cleared before refilling so repeated analyses do not pile up rows; seven
        // rows follow, the unknown last.
        view!!.viewModel.cleanDataTableRGB()
        view!!.viewModel.setDataTableRGB(TableColorimeter(concentration[0],absorbance[0],Rgb(averageBlank!!.`val`[0].toFloat(), averageBlank!!.`val`[1].toFloat(), averageBlank!!.`val`[2].toFloat())))
        view!!.viewModel.setDataTableRGB(TableColorimeter(concentration[1],absorbance[1],Rgb(averageSample1!!.`val`[0].toFloat(), averageSample1!!.`val`[1].toFloat(), averageSample1!!.`val`[2].toFloat())))
        view!!.viewModel.setDataTableRGB(TableColorimeter(concentration[2],absorbance[2],Rgb(averageSample2!!.`val`[0].toFloat(), averageSample2!!.`val`[1].toFloat(), averageSample2!!.`val`[2].toFloat())))
        view!!.viewModel.setDataTableRGB(TableColorimeter(concentration[3],absorbance[3],Rgb(averageSample3!!.`val`[0].toFloat(), averageSample3!!.`val`[1].toFloat(), averageSample3!!.`val`[2].toFloat())))
        view!!.viewModel.setDataTableRGB(TableColorimeter(concentration[4],absorbance[4],Rgb(averageSample4!!.`val`[0].toFloat(), averageSample4!!.`val`[1].toFloat(), averageSample4!!.`val`[2].toFloat())))
        view!!.viewModel.setDataTableRGB(TableColorimeter(concentration[5],absorbance[5],Rgb(averageSample5!!.`val`[0].toFloat(), averageSample5!!.`val`[1].toFloat(), averageSample5!!.`val`[2].toFloat())))
        // The unknown's row stores the concentration read from the calibration line and its own
        // measured absorbance.
        view!!.viewModel.setDataTableRGB(TableColorimeter(lisEcu.GetCalibratedX(UCChemistrySampleMaker(averageBlank, averageMP,0F,"MP")).toFloat(),
            UCChemistrySampleMaker(averageBlank, averageMP,0F,"MP"),Rgb(averageMP!!.`val`[0].toFloat(), averageMP!!.`val`[1].toFloat(), averageMP!!.`val`[2].toFloat()))
        )
        //endregion
        getFormulas()

    }

    /**
     * Patches sit at x = half width −300, −200, …, +300, each with its top at half the height;
     * from left to right they are the blank, standards 1 to 5 and the unknown. The frame therefore
     * needs a width of at least 700 and a height of at least 100 for every rectangle to fit inside
     * it.
     */
    fun drawRect(){
        //region DrawRectangles
        val rgb = Scalar(255.0, 255.0, 255.0)
        val rgba = Scalar(255.0, 255.0, 255.0)
        val rows: Int = view!!.mCurrentFrame.rows()
        val cols: Int = view!!.mCurrentFrame.cols()
        val psize: Int = view!!.mCurrentFrame.height()
        val phalf_temp: Double = view!!.mCurrentFrame.width() / 2.0
        val phalf: Int = phalf_temp.toInt()
        val rect1 = Rect(phalf - 300, psize / 2, 50, 50)
        val rect2 = Rect(phalf - 200, psize / 2, 50, 50)
        val rect3 = Rect(phalf - 100, psize / 2, 50, 50)
        val rect4 = Rect(phalf, psize / 2, 50, 50)
        val rect5 = Rect(phalf + 100, psize / 2, 50, 50)
        val rect6 = Rect(phalf + 200, psize / 2, 50, 50)
        val rect7 = Rect(phalf + 300, psize / 2, 50, 50)
        // Outlines are drawn on imageFrame, while the averages below are read from mCurrentFrame,
        // so the white outlines do not enter the measured colors.
        Imgproc.rectangle(view!!.imageFrame, rect1, rgb, 1)
        Imgproc.rectangle(view!!.imageFrame, rect2, rgb, 1)
        Imgproc.rectangle(view!!.imageFrame, rect3, rgb, 1)
        Imgproc.rectangle(view!!.imageFrame, rect4, rgb, 1)
        Imgproc.rectangle(view!!.imageFrame, rect5, rgb, 1)
        Imgproc.rectangle(view!!.imageFrame, rect6, rgb, 1)
        Imgproc.rectangle(view!!.imageFrame, rect7, rgb, 1)
        // Each Mat(frame, rect) is a sub-region that shares pixel data with mCurrentFrame rather
        // than copying it.
        val sub1 = Mat(view!!.mCurrentFrame, rect1)
        val sub2 = Mat(view!!.mCurrentFrame, rect2)
        val sub3 = Mat(view!!.mCurrentFrame, rect3)
        val sub4 = Mat(view!!.mCurrentFrame, rect4)
        val sub5 = Mat(view!!.mCurrentFrame, rect5)
        val sub6 = Mat(view!!.mCurrentFrame, rect6)
        val sub7 = Mat(view!!.mCurrentFrame, rect7)
        val converted1 = Mat()
        val converted2 = Mat()
        val converted3 = Mat()
        val converted4 = Mat()
        val converted5 = Mat()
        val converted6 = Mat()
        val converted7 = Mat()
        Imgproc.cvtColor(sub1, converted1, 0)
        Imgproc.cvtColor(sub2, converted2, 0)
        Imgproc.cvtColor(sub3, converted3, 0)
        Imgproc.cvtColor(sub4, converted4, 0)
        Imgproc.cvtColor(sub5, converted5, 0)
        Imgproc.cvtColor(sub6, converted6, 0)
        Imgproc.cvtColor(sub7, converted7, 0)
        // Core.mean averages each channel over the 2,500 pixels of a patch; only values 0 to 2 are
        // used afterwards.
        averageBlank = Core.mean(converted1)
        averageSample1 = Core.mean(converted2)
        averageSample2 = Core.mean(converted3)
        averageSample3 = Core.mean(converted4)
        averageSample4 = Core.mean(converted5)
        averageSample5 = Core.mean(converted6)
        averageMP = Core.mean(converted7)
        print("\n Color: ${Color.rgb(averageSample2!!.`val`[0].toInt(),averageSample2!!.`val`[1].toInt(),averageSample2!!.`val`[2].toInt())}" + "\n")
        // One-shot flag: when set, the next call logs the blank average once and then clears it.
        if (graficar) {
            print("AVERAGE= $averageBlank")
            graficar = false
        }
        //endregion
    }

    /**
     * Rebuilds the same fit as startAnalisis from the current concentration and absorbance lists,
     * then formats it as "y= m * x ± b" and stores the strings in the view model.
     */
    private fun getFormulas(){
        val lieEcuation = ColorimeterEquations(concentration,absorbance)
        val sign: Char
        // The sign is written separately and B is shown as its absolute value, so B = -0.2 prints
        // as "- 0.2" rather than "+ -0.2".
        if(Math.signum(lieEcuation.GetB()) >= 0){
            sign = '+'
        }
        else {
            sign = '-'
        }
        var decimalF = DecimalFormat("#.###")
        decimalF.roundingMode = RoundingMode.CEILING
        view!!.view!!.findViewById<TextView>(R.id.lineEcuation).text = "y= ${decimalF.format(lieEcuation.MCalculation())} * x $sign ${decimalF.format(abs(lieEcuation.GetB()))}"
        // The text is read back and commas are replaced with dots, so a locale that formats 0,125
        // still yields 0.125 in the label and in the view model.
        view!!.view!!.findViewById<TextView>(R.id.lineEcuation).setText((view!!.view!!.findViewById<TextView>(R.id.lineEcuation)).text.toString().replace(",", "."))
        view!!.view!!.findViewById<TextView>(R.id.coeDet).text = "R^2= ${decimalF.format(lieEcuation.GetR2())}"
        view!!.view!!.findViewById<TextView>(R.id.coeDet).setText((view!!.view!!.findViewById<TextView>(R.id.coeDet)).text.toString().replace(",", "."))

        view!!.viewModel.SetLinealEcuation((view!!.view!!.findViewById<TextView>(R.id.lineEcuation)).text.toString())
        view!!.viewModel.SetCoefficientOfDetermination((view!!.view!!.findViewById<TextView>(R.id.coeDet)).text.toString())

    }

    /**
     * Converts the RGBA frame to one gray channel and counts its pixels into `bins` bins spanning
     * 0 to 256; hist becomes a bins × 1 Mat of counts.
     */
    fun calculateHistogram() {
        hist = Mat()
        val mGray = Mat(view!!.mCurrentFrame.rows(),view!!.mCurrentFrame.cols(), CvType.CV_8UC1)
        Imgproc.cvtColor(view!!.mCurrentFrame, mGray, Imgproc.COLOR_RGBA2GRAY)

        //region Calculate histogram
        val colors: ArrayList<Mat> = ArrayList()
        colors.add(mGray)
        val ranges = MatOfFloat(0f, 256f)
        // Equals rows × cols of the frame, the base for the light threshold in startAnalisis.
        totalPixels = mGray.total().toDouble()

        Imgproc.calcHist(
            colors,
            MatOfInt(0),
            Mat(),
            hist,
            MatOfInt(bins),
            ranges
        )
        print("total rows"+hist!!.rows()); print("total pixeles"+totalPixels);
        //endregion
    }
    /**
     * The channel is chosen again on every call from standards 1 and 5, so all absorbances of one
     * analysis use the same channel; an unmatched name would give 0.
     */
    fun UCChemistrySampleMaker(cleanColor:Scalar?, colorSample:Scalar?, concentration:Float, name:String):Float{
        print("datos=$colorSample : $cleanColor") ; var chanel = GetChannelFromBigerSlope(cons1, averageSample1,cons5,averageSample5)
        print("Canal : $chanel")
        val colorReader = ColorimeterAbsorbance()
        var absorbance = 0.0
        when(chanel) {
            "Green" -> {
                absorbance = colorReader.getGreenAbsorbance(cleanColor, colorSample)
            }
            "Red" -> {
                absorbance = colorReader.getRedAbsorbance(cleanColor, colorSample)
            }
            "Blue" -> {
                absorbance = colorReader.getBlueAbsorbance(cleanColor, colorSample)
            }
            else -> absorbance = 0.0
        }

        return absorbance.toFloat()
    }
/*returns the color channel which obtain the biggest slope with the maximus n case there is
equal slope beetwen two or the three of them, in case of green and red we prioritice green and
so for blue and red we prioritice blue
*/
    fun GetChannelFromBigerSlope(
        x2: Float,
        y1: Scalar?,
        x1: Float,
        y2: Scalar?
    ):String {
        var slopeR = 0.0000F
        var slopeG = 0.0000F
        var slopeB = 0.0000F
        var maximum = 0.0000F
        slopeR = ((y2!!.`val`[0].toFloat() - y1!!.`val`[0].toFloat()) / (x2-x1))
        slopeG = ((y2.`val`[1].toFloat() - y1.`val`[1].toFloat()) / (x2-x1))
        slopeB = ((y2.`val`[2].toFloat() - y1.`val`[2].toFloat()) / (x2-x1))
        // Absolute values make a falling channel count as strongly as a rising one, so only the
        // size of the change decides.
        slopeR = abs(slopeR)
        slopeG = abs(slopeG)
        slopeB = abs(slopeB)
        val nums = floatArrayOf(slopeR, slopeG, slopeB)
        for (count in 0..2) {
            if (nums[count] > maximum) {
                maximum = nums[count]
            }
        }
        // Blue is checked first and Green next, which sets the tie order; if all three slopes are
        // 0, maximum stays 0 and Blue is returned.
        return if (maximum == slopeB) "Blue" else if (maximum == slopeG) "Green" else "Red"
    }

}
