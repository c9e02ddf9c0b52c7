/*
 * Measures colour from a live camera frame to build a colorimetric calibration. drawRect samples
 * seven fixed 50×50 squares (a blank, five standards and an unknown "MP") and stores their mean
 * colours. startAnalisis then checks frame brightness with a grey histogram, picks a colour
 * channel and turns each mean into an absorbance. It fits a line through concentrations and
 * absorbances with ColorimeterEquations and writes the results to the view and the view model. The
 * stored averages make drawRect a precondition: it must run on a frame before startAnalisis,
 * getChannel or UCChemistrySampleMaker.
 */
package com.belsania.lab4physics.tools.colorimeter.presenter

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsania.lab4physics.R
import com.belsania.lab4physics.common.view.component.widgets.CustomButton
import com.belsania.lab4physics.tools.colorimeter.model.Rgb
import com.belsania.lab4physics.tools.colorimeter.model.TableColorimeter
import com.belsania.lab4physics.tools.colorimeter.view.ColorimeterCamera
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs
import org.opencv.android.CameraBridgeViewBase
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfFloat
import org.opencv.core.MatOfInt
import org.opencv.core.Point
import org.opencv.core.Rect
import org.opencv.core.Scalar
import org.opencv.imgproc.Imgproc

/**
 * Holds the colorimeter's per-frame state and reads frames and widgets through the
 * ColorimeterCamera passed in, kept as view.
 */
class ColorimeterCameraEditor(colorimeterCamera: ColorimeterCamera) {
    /**
     * Concentrations of the five standards; they are read once at construction and stay fixed for
     * this editor's lifetime.
     */
    private val cons1: Float
    private val cons2: Float
    private val cons3: Float
    private val cons4: Float
    private val cons5: Float
    /**
     * Pixel count of the last grey frame, set by calculateHistogram and used for the light
     * threshold.
     */
    var totalPixels = 0.0
    /**
     * Mean colours of the seven squares; all stay null until the first drawRect call.
     */
    var averageBlank: Scalar? = null
    var averageSample1: Scalar? = null
    var averageSample2: Scalar? = null
    var averageSample3: Scalar? = null
    var averageSample4: Scalar? = null
    var averageSample5: Scalar? = null
    var averageMP: Scalar? = null
    /**
     * Blank concentration; it starts at 0 and no code in this class reassigns it, so the blank is
     * always plotted at x = 0.
     */
    private var blank: Float = 0F
    private var testSample: Float = 0F
    /**
     * Grey-level histogram with one count per bin, rebuilt on every calculateHistogram call.
     */
    var hist: Mat? = null
    var mOpenCvCameraView: CameraBridgeViewBase? = null
    var constraintLayout: ConstraintLayout? = null
    /**
     * Six parallel entries each, rebuilt by startAnalisis: index 0 is the blank and indices 1 to 5
     * are the standards.
     */
    var concentration: ArrayList<Float>
    var absorbance:ArrayList<Float>
    /**
     * One-shot request to log the blank average; drawRect resets it after logging.
     */
    var graficar:Boolean=false

    var view=colorimeterCamera
    init {
        // Takes entries 1 to 5 of the view model's values as the standard concentrations; entry 0
        // is not read here.
        cons1 = view.viewModel.getUpdateText()[1]
        cons2 = view.viewModel.getUpdateText()[2]
        cons3 = view.viewModel.getUpdateText()[3]
        cons4 = view.viewModel.getUpdateText()[4]
        cons5 = view.viewModel.getUpdateText()[5]
        concentration=ArrayList()
        absorbance=ArrayList()
    }
    /**
     * startAnalisis reads bins 2 to 7, so this must stay at least 8.
     */
    var bins: Int=8
    /**
     * Share of the frame that must be bright enough for the light to count as sufficient.
     */
    private val pixelPercent: Float=0.65f

    fun calculatePosRect() {
        val display_width = Resources.getSystem().displayMetrics.widthPixels
        val display_height = Resources.getSystem().displayMetrics.heightPixels

        var camera_rows = view.mCurrentFrame.rows()
        var camera_cols = view.mCurrentFrame.cols()

        var image_height = view.mCurrentFrame.height()
        var image_widht = view.mCurrentFrame.width()

        var Rect  = ArrayList<Rect>()

        val cols=view.mCurrentFrame.cols()
        val rows=view.mCurrentFrame.rows()

        // Half the gap between the camera view and the frame, which centres the frame. For
        // example, a view 1080 wide with a 640-column frame gives 220. mOpenCvCameraView must be
        // set first.
        val xOffset = (mOpenCvCameraView!!.width - cols)/2
        val yOffset = (mOpenCvCameraView!!.height - rows)/2

        for (i in 0..7 ){
        }



    }


    fun getBlank():Float{
        return blank
    }

    fun getCons1():Float{
        return cons1
    }

    fun getCons2():Float {
        return cons2
    }
    fun getCons3():Float{
        return cons3
    }
    fun getCons4():Float {
        return cons4
    }
    fun getCons5():Float {
        return cons5
    }
    fun getTestSample():Float{
        return testSample
    }

    /**
     * Samples the seven squares of the current frame, outlines them on imageFrame and stores each
     * square's mean colour in the average fields.
     */
    fun drawRect() {

        val color = Scalar(255.0, 255.0, 255.0)
        val rect_color = Scalar(255.0, 255.0, 255.0)

        val camera_rows: Int = view.mCurrentFrame.rows()
        val camera_cols: Int = view.mCurrentFrame.cols()

        var image_height: Int = view.mCurrentFrame.height()
        var image_widht: Int = view.mCurrentFrame.width()

        var cente_x: Int = image_widht / 2
        var cente_y: Int = image_height / 2

        // Spaces the squares at most 100 px apart, and less on narrow frames so the rightmost one
        // fits. For example, a 640-wide frame has centre 320 and (640-320-50)/3 = 90, so the
        // squares start at x = 50, 140, … 590, and the last one ends exactly at 640.
        val step: Int = minOf(100, (image_widht - cente_x - 50) / 3)

        // Squares sit left to right in the order blank, standards 1 to 5, MP, with their top edge
        // on the frame's vertical centre.
        val rectBlanco = Rect(cente_x - 3 * step, cente_y, 50, 50)
        val rect1 = Rect(cente_x - 2 * step, cente_y, 50, 50)
        val rect2 = Rect(cente_x - step, cente_y, 50, 50)
        val rect3 = Rect(cente_x - 0, cente_y, 50, 50)
        val rect4 = Rect(cente_x + step, cente_y, 50, 50)
        val rect5 = Rect(cente_x + 2 * step, cente_y, 50, 50)
        val rectMP = Rect(cente_x + 3 * step, cente_y, 50, 50)

        Imgproc.rectangle(view.imageFrame, rectBlanco, rect_color, 1)
        Imgproc.rectangle(view.imageFrame, rect1, rect_color, 1)
        Imgproc.rectangle(view.imageFrame, rect2, rect_color, 1)
        Imgproc.rectangle(view.imageFrame, rect3, rect_color, 1)
        Imgproc.rectangle(view.imageFrame, rect4, rect_color, 1)
        Imgproc.rectangle(view.imageFrame, rect5, rect_color, 1)
        Imgproc.rectangle(view.imageFrame, rectMP, rect_color, 1)

        // Obtenemos la subimagen dentro del recuadro
        val blanco = Mat(view.mCurrentFrame, rectBlanco)
        // Each sub-Mat is an OpenCV region view into mCurrentFrame, so no pixels are copied here.
        val sample1 = Mat(view.mCurrentFrame, rect1)
        val sample2 = Mat(view.mCurrentFrame, rect2)
        val sample3 = Mat(view.mCurrentFrame, rect3)
        val sample4 = Mat(view.mCurrentFrame, rect4)
        val sample5 = Mat(view.mCurrentFrame, rect5)
        val MP = Mat(view.mCurrentFrame, rectMP)

        // Convertimos la subimagen a BGRA para calcular el promedio
        var grayImgBlanco = Mat()
        var grayImgSample1= Mat()
        var grayImgSample2= Mat()
        var grayImgSample3= Mat()
        var grayImgSample4= Mat()
        var grayImgSample5= Mat()
        var grayImgMP= Mat()
        Imgproc.cvtColor(blanco, grayImgBlanco, Imgproc.COLOR_BGR2BGRA)
        Imgproc.cvtColor(sample1, grayImgSample1, Imgproc.COLOR_BGR2BGRA)
        Imgproc.cvtColor(sample2, grayImgSample2, Imgproc.COLOR_BGR2BGRA)
        Imgproc.cvtColor(sample3, grayImgSample3, Imgproc.COLOR_BGR2BGRA)
        Imgproc.cvtColor(sample4, grayImgSample4, Imgproc.COLOR_BGR2BGRA)
        Imgproc.cvtColor(sample5, grayImgSample5, Imgproc.COLOR_BGR2BGRA)
        Imgproc.cvtColor(MP, grayImgMP, Imgproc.COLOR_BGR2BGRA)

        // Core.mean gives one average per channel; entries 0 to 2 are later passed as red, green
        // and blue.
        averageBlank = Core.mean(grayImgBlanco)
        averageSample1 = Core.mean(grayImgSample1)
        averageSample2 = Core.mean(grayImgSample2)
        averageSample3 = Core.mean(grayImgSample3)
        averageSample4 = Core.mean(grayImgSample4)
        averageSample5 = Core.mean(grayImgSample5)
        averageMP = Core.mean(grayImgMP)

        // Color.rgb receives the means truncated by toInt, so 127.9 becomes 127.
        val result =
            "\n Color: " + Color.rgb(
                averageSample2!!.`val`[0].toInt(),
                averageSample2!!.`val`[1].toInt(),
                averageSample2!!.`val`[2].toInt()
            ) + "\n";
        print(result)


        // average Blanco
        if (graficar) {
            // The flag is cleared after one print, so each request logs the average only once.
            val histColor = "AVERAGE= " + averageBlank;
            print(histColor);

            graficar=false
        }

    }


    /**
     * Converts the current frame to grey and counts pixels in bins equal slices of 0 to 255. With
     * 8 bins each slice is 32 levels wide.
     */
    fun calculateHistogram() {

        val init = "calc histograma" + view.mCurrentFrame.cols();
        print(init)

        //histograma
        hist = Mat()
        val rawFrame = Mat(view.mCurrentFrame.rows(), view.mCurrentFrame.cols(), CvType.CV_8UC1)

        Imgproc.cvtColor(view.mCurrentFrame, rawFrame, Imgproc.COLOR_RGBA2GRAY);
        val listOfMat = ArrayList<Mat>();
        val histRange = MatOfFloat(0f, 256f);

        // total() is rows times columns, so a 640×480 frame gives 307200.
        totalPixels = rawFrame.total().toDouble()
        listOfMat.add(rawFrame);
        // The result is a single-column Mat with one row per bin, which is why startAnalisis reads
        // get(j, 0).
        Imgproc.calcHist(listOfMat, MatOfInt(0), Mat(), hist, MatOfInt(bins), histRange);

        val rows = "total rows" + hist!!.rows()
        print(rows)

        val pixel = "total pixeles" + totalPixels
        print(pixel)


    }


    /**
     * Runs the full analysis on the averages from the last drawRect: light check, absorbances,
     * on-screen table, view-model table and fitted line.
     */
    fun startAnalisis() {

        calculateHistogram()


        // For example, 307200 pixels × 0.65 gives a threshold of 199680.
        var pixeles = totalPixels * pixelPercent;
        var resultado = 0.0;


        // With 8 bins, bins 2 to 7 cover grey levels 64 to 255, so resultado counts the pixels
        // that are not dark.
        for (j in 2..7) {
            resultado = resultado + hist!!.get(j, 0)[0]
            var tamCeldas = "\n bins " + j + " = " + hist!!.get(j, 0)[0]
            print(tamCeldas)

        }

        //TODO:Calcular cuadrados iniciales y finales
        val ini: Point = Point(300.0, 300.0)
        val red_color = Scalar(255.0, 255.0, 255.0)
        var image_height= this.view.mCurrentFrame.height()
        var image_width= this.view.mCurrentFrame.width()


        // Only this branch decides the message and table visibility; the absorbance and table work
        // below runs in both cases.
        if (resultado > pixeles) {

            val pixelesDetectados = "result= T:" + resultado + " - %" + pixeles + " \n";
            print(pixelesDetectados)

            view.view!!.findViewById<CustomButton>(R.id.buttonMsgCol).text="the light is correct: "+GetChannelFromBigerSlope(cons1,averageSample1,cons5,averageSample5)
            view.view!!.findViewById<ConstraintLayout>(R.id.constraintLayoutTable).visibility=View.VISIBLE
        } else {
            view.view!!.findViewById<CustomButton>(R.id.buttonMsgCol).text="Lack of light"
            view.view!!.findViewById<ConstraintLayout>(R.id.constraintLayoutTable).visibility=View.GONE
        }



        // load concentration
        concentration.clear()
        // Concentration order must match the absorbance order below, because both lists are paired
        // by index for the fit and the table.
        concentration.add(blank)
        concentration.add(cons1)
        concentration.add(cons2)
        concentration.add(cons3)
        concentration.add(cons4)
        concentration.add(cons5)




        // Paints each swatch with its square's mean colour, using the same truncation as drawRect.
        view.view!!.findViewById<ImageView>(R.id.rgbBlank).setBackgroundColor(Color.rgb(averageBlank!!.`val`[0].toInt(),averageBlank!!.`val`[1].toInt(),averageBlank!!.`val`[2].toInt()))
        view.view!!.findViewById<ImageView>(R.id.rgbSample1).setBackgroundColor(Color.rgb(averageSample1!!.`val`[0].toInt(),averageSample1!!.`val`[1].toInt(),averageSample1!!.`val`[2].toInt()))
        view.view!!.findViewById<ImageView>(R.id.rgbSample2).setBackgroundColor(Color.rgb(averageSample2!!.`val`[0].toInt(),averageSample2!!.`val`[1].toInt(),averageSample2!!.`val`[2].toInt()))
        view.view!!.findViewById<ImageView>(R.id.rgbSample3).setBackgroundColor(Color.rgb(averageSample3!!.`val`[0].toInt(),averageSample3!!.`val`[1].toInt(),averageSample3!!.`val`[2].toInt()))
        view.view!!.findViewById<ImageView>(R.id.rgbSample4).setBackgroundColor(Color.rgb(averageSample4!!.`val`[0].toInt(),averageSample4!!.`val`[1].toInt(),averageSample4!!.`val`[2].toInt()))
        view.view!!.findViewById<ImageView>(R.id.rgbSample5).setBackgroundColor(Color.rgb(averageSample5!!.`val`[0].toInt(),averageSample5!!.`val`[1].toInt(),averageSample5!!.`val`[2].toInt()))
        view.view!!.findViewById<ImageView>(R.id.rgbMP).setBackgroundColor(Color.rgb(averageMP!!.`val`[0].toInt(),averageMP!!.`val`[1].toInt(),averageMP!!.`val`[2].toInt()))




        // end squares ===>

        var cuadradoFinal = "\n blank: " + averageBlank
        print(cuadradoFinal)
        cuadradoFinal = "\n rgbSample1: " + averageSample1
        print(cuadradoFinal)
        cuadradoFinal = "\n rgbSample2: " + averageSample2
        print(cuadradoFinal)
        cuadradoFinal = "\n rgbSample3: " + averageSample3
        print(cuadradoFinal)
        cuadradoFinal = "\n rgbSample4: " + averageSample4
        print(cuadradoFinal)
        cuadradoFinal = "\n rgbSample5: " + averageSample5
        print(cuadradoFinal)
        cuadradoFinal = "\n MP: " + averageMP
        print(cuadradoFinal)

        absorbance.clear()
        // The blank's absorbance is fixed at 0, against itself.
        absorbance.add(0F)
        absorbance.add(UCChemistrySampleMaker(averageBlank,averageSample1,cons1,"ST"))
        absorbance.add(UCChemistrySampleMaker(averageBlank,averageSample2,cons2,"ST"))
        absorbance.add(UCChemistrySampleMaker(averageBlank,averageSample3,cons3,"ST"))
        absorbance.add(UCChemistrySampleMaker(averageBlank,averageSample4,cons4,"ST"))
        absorbance.add(UCChemistrySampleMaker(averageBlank,averageSample5,cons5,"ST"))

        // Built from the six paired points of the blank and the standards; MP is not part of the
        // fit.
        val equations = ColorimeterEquations(concentration, absorbance)
        // CEILING rounds the third decimal up, so 1.23401 shows as 1.235.
        var decimalFormat = DecimalFormat("#.###")
        decimalFormat.roundingMode = RoundingMode.CEILING
        view.view!!.findViewById<TextView>(R.id.Sample1Abs).text=decimalFormat.format(absorbance.get(1))
        view.view!!.findViewById<TextView>(R.id.Sample2Abs).text=decimalFormat.format(absorbance.get(2))
        view.view!!.findViewById<TextView>(R.id.Sample3Abs).text=decimalFormat.format(absorbance.get(3))
        view.view!!.findViewById<TextView>(R.id.Sample4Abs).text=decimalFormat.format(absorbance.get(4))
        view.view!!.findViewById<TextView>(R.id.Sample5Abs).text=decimalFormat.format(absorbance.get(5))
        // The unknown's absorbance, computed with the same blank and channel as the standards.
        view.view!!.findViewById<TextView>(R.id.MpAbs).text=decimalFormat.format(UCChemistrySampleMaker(averageBlank,averageMP,0f,"MP"))

        // The unknown's concentration is read back from the fitted line at its absorbance.
        view.view!!.findViewById<TextView>(R.id.MpCons).text=decimalFormat.format(equations.GetCalibratedX(UCChemistrySampleMaker(averageBlank,averageMP,0f,"MP")))
        view.view!!.findViewById<TextView>(R.id.Sample1Cons).text=cons1.toString()
        view.view!!.findViewById<TextView>(R.id.Sample2Cons).text=cons2.toString()
        view.view!!.findViewById<TextView>(R.id.Sample3Cons).text=cons3.toString()
        view.view!!.findViewById<TextView>(R.id.Sample4Cons).text=cons4.toString()
        view.view!!.findViewById<TextView>(R.id.Sample5Cons).text=cons5.toString()

        // Clears the table first, so each run leaves exactly seven rows: blank, five standards,
        // MP.
        view.viewModel.cleanDataTableRGB()
        view.viewModel.setDataTableRGB(TableColorimeter(
            concentration[0],
            absorbance[0],
            Rgb(averageBlank!!.`val`[0].toFloat(),averageBlank!!.`val`[1].toFloat(),averageBlank!!.`val`[2].toFloat())))
        view.viewModel.setDataTableRGB(TableColorimeter(concentration[1],absorbance[1], Rgb(averageSample1!!.`val`[0].toFloat(),averageSample1!!.`val`[1].toFloat(),averageSample1!!.`val`[2].toFloat())))
        view.viewModel.setDataTableRGB(TableColorimeter(concentration[2],absorbance[2], Rgb(averageSample2!!.`val`[0].toFloat(),averageSample2!!.`val`[1].toFloat(),averageSample2!!.`val`[2].toFloat())))
        view.viewModel.setDataTableRGB(TableColorimeter(concentration[3],absorbance[3], Rgb(averageSample3!!.`val`[0].toFloat(),averageSample3!!.`val`[1].toFloat(),averageSample3!!.`val`[2].toFloat())))
        view.viewModel.setDataTableRGB(TableColorimeter(concentration[4],absorbance[4], Rgb(averageSample4!!.`val`[0].toFloat(),averageSample4!!.`val`[1].toFloat(),averageSample4!!.`val`[2].toFloat())))
        view.viewModel.setDataTableRGB(TableColorimeter(concentration[5],absorbance[5], Rgb(averageSample5!!.`val`[0].toFloat(),averageSample5!!.`val`[1].toFloat(),averageSample5!!.`val`[2].toFloat())))
        view.viewModel.setDataTableRGB(TableColorimeter(equations.GetCalibratedX(UCChemistrySampleMaker(averageBlank,averageMP,0f,"MP")).toFloat(),UCChemistrySampleMaker(averageBlank,averageMP,0f,"MP"), Rgb(averageMP!!.`val`[0].toFloat(),averageMP!!.`val`[1].toFloat(),averageMP!!.`val`[2].toFloat())))

        // Must come after both lists are filled, because it builds its own equations from them.
        getFormulas()

     }

    /**
     * Logs the channel chosen by GetChannelFromBigerSlope and calls redAbsorbance only when it is
     * "Red".
     */
    fun getChannel(){
        val callChannel=GetChannelFromBigerSlope(cons1,averageSample1,cons5,averageSample5)
        val getChannel= "Canal : " + callChannel
        print(getChannel)
        if (callChannel=="Red"){
            redAbsorbance()
        }

    }

    /**
     * Shows the fitted line and R² and passes them to the view model as text and as numbers.
     */
    private fun getFormulas(){
        val equations = ColorimeterEquations(concentration, absorbance)

        // The sign is shown separately from abs(b), so a line with m = 0.5 and b = -0.02 reads "y=
        // 0.5 * x - 0.02". A b of exactly 0 gets '+'.
        var mathp=java.lang.Math.signum(equations.GetB())
        var signo:Char
        if (mathp>=0.0) signo='+' else signo='-'

        var decimalFormat = DecimalFormat("#.###")
        decimalFormat.roundingMode = RoundingMode.CEILING

        view.view!!.findViewById<TextView>(R.id.lineEcuation).text="y= "+decimalFormat.format(equations.MCalculation())+" * x "+signo+" "+decimalFormat.format(abs(equations.GetB()))
        // DecimalFormat follows the default locale, which may use a comma as decimal separator;
        // the text is read back and commas are swapped for dots.
        view.view!!.findViewById<TextView>(R.id.lineEcuation).text=(view.view!!.findViewById<TextView>(R.id.lineEcuation).text as String).replace(",",".")

        view.view!!.findViewById<TextView>(R.id.coeDet).text="R^2= "+decimalFormat.format(equations.GetR2())
        view.view!!.findViewById<TextView>(R.id.coeDet).text=(view.view!!.findViewById<TextView>(R.id.coeDet).text as String).replace(",",".")
        view.viewModel.SetLinealEcuation(view.view!!.findViewById<TextView>(R.id.lineEcuation).text.toString())
        view.viewModel.SetLinealEcuation(equations.MCalculation().toFloat(), equations.GetB().toFloat(), signo.toString()) // the results' graph draws this line
        view.viewModel.SetCoefficientOfDetermination(view.view!!.findViewById<TextView>(R.id.coeDet).text.toString())

    }


    /**
     * Picks the colour channel whose mean changes most per unit of concentration between two
     * samples. Callers pass (cons1, sample1, cons5, sample5). For example, with cons 1 and 5 and
     * red, green and blue differences of 40, 10 and 5, the slopes are 10, 2.5 and 1.25, giving
     * "Red".
     */
    fun GetChannelFromBigerSlope(x2:Float, y1: Scalar?, x1:Float, y2: Scalar?):String {
        var Color:String=""

        var yRed = y2!!.`val`[0].toFloat()-y1!!.`val`[0].toFloat()
        var yGreen = y2.`val`[1].toFloat()-y1.`val`[1].toFloat()
        var yBlue = y2.`val`[2].toFloat()-y1.`val`[2].toFloat()

        // Both samples' Scalars must be non-null, so drawRect must have run first.
        var xChannels = (x2-x1)

        // abs makes the sign of the difference irrelevant; only the steepness counts.
        var redSlope = abs(yRed/xChannels)
        var greenSlope  = abs(yGreen/xChannels)
        var blueSlope  = abs(yBlue/xChannels)



        // Starts at 0, so the loop keeps the largest slope above zero.
        var maxSlope = 0f;
        for (i in arrayOf(redSlope,greenSlope,blueSlope).indices) {
            if (arrayOf(redSlope,greenSlope,blueSlope)[i] > maxSlope) {
                maxSlope = arrayOf(redSlope,greenSlope,blueSlope)[i]

            }
        }
        // Ties resolve in the order blue, green, red. If all slopes are 0, maxSlope stays 0,
        // equals blueSlope, and the result is "Blue".
        if (maxSlope==blueSlope) {

            Color = "Blue";
        } else {
            if (maxSlope==greenSlope) {

                Color = "Green";
            } else {
                Color = "Red";
            }
        }

        return Color
    }
    fun redAbsorbance() {


    }



    /**
     * Converts one sample's mean colour, against the blank's, into an absorbance on the channel
     * with the steepest calibration slope.
     */
    fun UCChemistrySampleMaker(cleanColor: Scalar?, colorSample: Scalar?, concentration: Float, name: String): Float {

        val datos = "datos=" + colorSample + " : " + cleanColor
        print(datos);
        // The channel is recomputed from standards 1 and 5 on every call, so all samples of one
        // run use the same channel.
        val callChannel=GetChannelFromBigerSlope(cons1,averageSample1,cons5,averageSample5)
        val getChannel= "Canal : " + callChannel
        print(getChannel)


        var AbsSum = 0.0

        var ColorimeterOver : ColorimeterAbsorbance=ColorimeterAbsorbance()

        // Each branch hands the blank and sample colours to ColorimeterAbsorbance for the chosen
        // channel.
        when(callChannel){
            "Red" -> AbsSum = ColorimeterOver.getRedAbsorbance(cleanColor, colorSample)

            "Green" -> AbsSum = ColorimeterOver.getGreenAbsorbance(cleanColor, colorSample)

            "Blue" -> AbsSum = ColorimeterOver.getBlueAbsorbance(cleanColor, colorSample)

        }

        // Narrowed to Float to match the absorbance list and the table rows.
        return AbsSum.toFloat()

    }

}
