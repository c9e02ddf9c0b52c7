/*
 * Runs a full-screen landscape camera screen that shows OpenCV frames through an ImageView and
 * samples the average colour inside a list of squares held in MainInspectorV2.inspectorData.
 * onCreate sizes the Compose overlay from the screen, then starts the camera with this activity as
 * listener. After that, onCameraFrame runs once per frame: it maps each square's view position
 * into frame pixels, stores the result as that square's rect, draws corner marks and posts the
 * image to the ImageView. takePhoto reads those stored rects against an unmodified copy of the
 * latest frame and appends one colour sample per square. The square list and samples are shared
 * through inspectorData, so clearing them here also clears them for any other screen that reads
 * it.
 */
package com.belsania.lab4physics.tools.inspectorV2.controller

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Point as AndroidPoint
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.belsania.lab4physics.R
import com.belsania.lab4physics.databinding.FragmentInspectorv2CameraBinding
import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2SampleModel
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2SquareModel
import com.belsania.lab4physics.tools.inspectorV2.ui.views.InspectorV2CameraScreen
import com.microsoft.appcenter.utils.HandlerUtils

import java.util.Random

import org.opencv.android.CameraBridgeViewBase
import org.opencv.android.CameraBridgeViewBase.CvCameraViewListener2
import org.opencv.android.OpenCVLoader
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.Point
import org.opencv.core.Rect
import org.opencv.core.Scalar
import org.opencv.imgproc.Imgproc

class InspectorV2CameraController : AppCompatActivity(),
    CvCameraViewListener2, View.OnTouchListener {

    private lateinit var binding: FragmentInspectorv2CameraBinding
    /**
     * Frame that gets dimmed, marked and displayed; it is created on the first frame and refilled
     * by copyTo on each later frame.
     */
    lateinit var imageFrame: Mat
    /**
     * Unmodified copy of the latest camera frame, kept so that sampled colours are not affected by
     * the dimming or the corner lines.
     */
    lateinit var imageFrameWithFilter: Mat
    private var mCurrentFrame: Mat? = null
    /**
     * Upper limit handed to setMaxFrameSize; onCreate lowers it to 1024 when it equals the
     * screen's long side.
     */
    var WIDTH_FRAME_OPENCV = 1280
    var HEIGHT_FRAME_OPENCV = 720
    var cameraBridgeViewBase: CameraBridgeViewBase? = null
    var activeCamera = 99
    /**
     * Counts the samples taken; takePhoto increments it before sampling, so the first sample has
     * id 1.
     */
    private var numSamplesTaked = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts each visit with no stored samples.
        MainInspectorV2.inspectorData.clearSamplesList()
        setScreenSettings()
        binding = FragmentInspectorv2CameraBinding.inflate(layoutInflater)
        //usamos view as setContentView.
        setContentView(binding.root)

        //Obtenemos las dimensiones del dispositivo para poder construir el compose view que se
        //verá sobre la vista OpenCV
        val (width, height) = windowManager.currentDeviceRealSize()

        // Longer and shorter screen sides, whichever way the device currently reports them; for
        // example, a 720x1280 reading gives 1280 and 720.
        val widthScalable: Int
        val heightScalable: Int

        if (width < height) {
            widthScalable = height
            heightScalable = width
        } else {
            widthScalable = width
            heightScalable = height
        }

        //Si la pantalla tiene el mismo ancho que el frame, usamos un frame más angosto.
        if (widthScalable == WIDTH_FRAME_OPENCV) {
            // With the 1280x720 example the long side equals 1280, so the camera limit becomes
            // 1024x720.
            WIDTH_FRAME_OPENCV = 1024
        }

        setOpenCvSettings(WIDTH_FRAME_OPENCV, HEIGHT_FRAME_OPENCV)

        // The Compose overlay is sized to the landscape dimensions because setScreenSettings
        // forces landscape.
        setComposables(widthScalable, heightScalable)
    }

    /**
     * Called from onCreate, onResume and destroyAllConfig, because the system can drop the
     * immersive flags when the activity regains focus.
     */
    fun setScreenSettings() {

        //Mantener la pantalla encendida.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        //Forzar el uso en horizontal
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        //Modo inmersivo
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * Reads numSquares inside the setContent lambda and passes this activity to the screen
     * together with the interval and time limit from inspectorData.
     */
    fun setComposables(width: Int, height: Int) {
        binding.composeView.setContent {
            val numSamples = MainInspectorV2.inspectorData.numSquares
            InspectorV2CameraScreen(
                width,
                height,
                numSamples,
                resources,
                MainInspectorV2.inspectorData.intervalSamples,
                MainInspectorV2.inspectorData.limitSecondsChronometer,
                this
            )
        }
    }

    /**
     * Stores the limits and then configures the camera view; the listener is set before enableView
     * so that frames reach onCameraFrame. OpenCVLoader.initDebug loads the native library before
     * any Mat is created.
     */
    fun setOpenCvSettings(width: Int, height: Int) {
        WIDTH_FRAME_OPENCV = width
        HEIGHT_FRAME_OPENCV = height

        OpenCVLoader.initDebug()
        cameraBridgeViewBase = binding.opencvCameraViewFragment
        cameraBridgeViewBase!!.setCameraPermissionGranted()
        cameraBridgeViewBase!!.setCameraIndex(activeCamera)
        cameraBridgeViewBase!!.visibility = View.VISIBLE
        cameraBridgeViewBase!!.setMaxFrameSize(width, height)
        cameraBridgeViewBase!!.setCvCameraViewListener(this)
        cameraBridgeViewBase!!.enableView()
    }

    fun Random.nextInt(range: IntRange): Int =
        range.start + nextInt(range.last - range.start)

    /**
     * Returns the real screen size in pixels. From API R it comes from maximumWindowMetrics with
     * height first, and earlier it comes from Display.getRealSize as x, y; onCreate sorts the
     * pair, so the order does not matter there.
     */
    fun WindowManager.currentDeviceRealSize(): Pair<Int, Int> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Pair(
                maximumWindowMetrics.bounds.height(),
                maximumWindowMetrics.bounds.width()
            )
        } else {
            val screenSize = AndroidPoint()
            defaultDisplay.getRealSize(screenSize)
            Pair(screenSize.x, screenSize.y)
        }


    /**
     * Reapplies the immersive and landscape settings after returning from the background.
     */
    override fun onResume() {
        super.onResume()
        setScreenSettings()
    }

    override fun onCameraViewStarted(width: Int, height: Int) {
        println("La camara se inicio")
    }

    override fun onCameraViewStopped() {

    }

    /**
     * Runs on the camera thread once per frame. It returns the raw frame unchanged to the camera
     * view and shows the processed imageFrame through setImage.
     */
    override fun onCameraFrame(inputFrame: CameraBridgeViewBase.CvCameraViewFrame): Mat {
        //Obtenemos los registros de los fotogramas del video de la camara
        mCurrentFrame = inputFrame.rgba()
        if (!::imageFrame.isInitialized) imageFrame = Mat()
        if (!::imageFrameWithFilter.isInitialized) imageFrameWithFilter = Mat()
        mCurrentFrame!!.copyTo(imageFrame)
        mCurrentFrame!!.copyTo(imageFrameWithFilter)

        //onCameraFrame es ejecutado por cada uno de los fotogramas del video de la camara.
        //Estamos obteniendo el ancho de cada cuadrado en pixeles partiendo desde el ancho del contenedor
        //que contiene a la imagen de la camara. Luego multiplicamos el ancho que se toma para
        //el cuadrado en pixeles por el ancho del frame de opencv y lo dividimos por el ancho de la
        //vista configurada, esto con la finalidad de saber cuanto se le debe aumentar de ancho
        //al cuadrado.
        val widthColumnScaled: Int = (MainInspectorV2.inspectorData.getSquareSize() * imageFrame.cols()) / findViewById<ImageView>(R.id.imageViewFragmentv2).width
        //Tomamos la relacion de escalamiento como flotante para no perder la precisión.
        //Dividimos el ancho de la vista por el ancho del frame de OpenCV.
        //Analogamente al ancho, realizamos lo equivalente con respecto al alto de la vista configurada.
        var sizeScaleWidth: Float = (findViewById<ImageView>(R.id.imageViewFragmentv2).width) / (imageFrame.cols()).toFloat()
        // With a 1920x1080 view and a 1280x720 frame, both scales are 1.5, and widthColumnScaled
        // for a square size of 100 is 100*1280/1920 = 66 after integer division.
        var sizeScaleHeight: Float = (findViewById<ImageView>(R.id.imageViewFragmentv2).height) / (imageFrame.rows()).toFloat()
        //Oscurecemos la imagen multiplicando por 0.4; luego cada cuadrado se multiplica por 2.5
        //para devolverle su brillo.
        imageFrame.convertTo(imageFrame, -1, 0.4, 0.0);

        //Llevamos la posición de cada cuadrado de la vista a las coordenadas del frame de OpenCV.
        for ((index, position) in MainInspectorV2.inspectorData.squareList.withIndex()) {
            // Scales the view x into frame columns; for example, x = 960 gives 960*1280/1920 =
            // 640.
            val xPointAxis = (MainInspectorV2.inspectorData.squareList[index].position.x * imageFrame.cols()) / findViewById<ImageView>(R.id.imageViewFragmentv2).width
            // If the view is no larger than the frame in either dimension, neither branch runs and
            // y stays 0.
            var yPointAxis = 0F
            if (findViewById<ImageView>(R.id.imageViewFragmentv2).width > imageFrame.cols()) {
                // Applies when the view is wider than the frame; with the example numbers, y = 540
                // gives 540*720/1620 + (1080-720)/2 = 240 + 180 = 420.
                yPointAxis = (MainInspectorV2.inspectorData.squareList[index].position.y * imageFrame.rows()) / (findViewById<ImageView>(R.id.imageViewFragmentv2).height * sizeScaleWidth) + ((findViewById<ImageView>(R.id.imageViewFragmentv2).height - findViewById<ImageView>(R.id.imageViewFragmentv2).height/sizeScaleWidth) / 2f)
            }

            // When the view is also taller than the frame, this assignment overwrites the previous
            // one; with the same numbers it gives 360 + 180 - 180 = 360, which is 540/1.5.
            if (findViewById<ImageView>(R.id.imageViewFragmentv2).height > imageFrame.rows()) {
                yPointAxis = (MainInspectorV2.inspectorData.squareList[index].position.y * imageFrame.rows() * sizeScaleHeight) / (findViewById<ImageView>(R.id.imageViewFragmentv2).height * sizeScaleWidth) + ((findViewById<ImageView>(R.id.imageViewFragmentv2).height - findViewById<ImageView>(R.id.imageViewFragmentv2).height/sizeScaleWidth) / 2f) - ((findViewById<ImageView>(R.id.imageViewFragmentv2).height - findViewById<ImageView>(R.id.imageViewFragmentv2).height/sizeScaleHeight) / 2f)
            }

            //Creamos el cuadrado con los puntos de referencia.
            val mRectangleRoi = Rect(xPointAxis.toInt(), yPointAxis.toInt(), widthColumnScaled, widthColumnScaled)

            //Guardamos el rectangulo generado en el squareList.
            MainInspectorV2.inspectorData.squareList[index].rect = mRectangleRoi
            // The lines are drawn before the square is re-brightened, so they are scaled by 2.5 as
            // well; pure white stays at 255 because 8-bit values saturate.
            drawLinesSquaresOpenCV(xPointAxis.toInt(), yPointAxis.toInt(), widthColumnScaled)
            fadingSquaresOpenCV(mRectangleRoi)
        }


        //seteamos la imagen.
        setImage(imageFrame)
        return mCurrentFrame as Mat
    }

    /**
     * Creates a submatrix view that shares pixels with imageFrame, so scaling it by 2.5 brightens
     * that square in place and undoes most of the 0.4 dimming. The rect must lie inside the frame,
     * or OpenCV rejects the ROI. release frees only the view header, not imageFrame's data.
     */
    private fun fadingSquaresOpenCV(mRectangleRoi: Rect) {
        val grayRegion = Mat(imageFrame,mRectangleRoi)
        grayRegion.convertTo(grayRegion,-1,2.5,0.0)
        grayRegion.release()
    }

    /**
     * Draws eight white lines, each 4 pixels thick and 20 pixels long, two at each corner of the
     * square, pointing inward along its edges.
     */
    private fun drawLinesSquaresOpenCV(xPointAxis: Int, yPointAxis: Int, widthColumnScaled: Int) {
        val atractiveColor = Scalar(255.0, 255.0, 255.0)
        Imgproc.line(
            imageFrame,
            Point(xPointAxis.toDouble(), yPointAxis.toDouble()),
            Point((xPointAxis + 20.toDouble()), yPointAxis.toDouble()),
            atractiveColor ,
            4
        )
        Imgproc.line(
            imageFrame,
            Point(xPointAxis.toDouble(), yPointAxis.toDouble()),
            Point(xPointAxis.toDouble(), (yPointAxis + 20.toDouble())),
            atractiveColor ,
            4
        )
        Imgproc.line(
            imageFrame,
            Point((xPointAxis + widthColumnScaled.toDouble()), yPointAxis.toDouble()),
            Point((xPointAxis + widthColumnScaled.toDouble() - 20), yPointAxis.toDouble()),
            atractiveColor ,
            4
        )
        Imgproc.line(
            imageFrame,
            Point((xPointAxis + widthColumnScaled.toDouble()), yPointAxis.toDouble()),
            Point((xPointAxis + widthColumnScaled.toDouble()), (yPointAxis + 20.toDouble())),
            atractiveColor ,
            4
        )
        Imgproc.line(
            imageFrame,
            Point(xPointAxis.toDouble(), (yPointAxis + widthColumnScaled.toDouble())),
            Point(xPointAxis.toDouble(), (yPointAxis + widthColumnScaled.toDouble() - 20)),
            atractiveColor,
            4
        )
        Imgproc.line(
            imageFrame,
            Point(xPointAxis.toDouble(), (yPointAxis + widthColumnScaled.toDouble())),
            Point((xPointAxis + 20.toDouble()), (yPointAxis + widthColumnScaled.toDouble())),
            atractiveColor,
            4
        )
        Imgproc.line(
            imageFrame,
            Point((xPointAxis + widthColumnScaled.toDouble()), (yPointAxis + widthColumnScaled.toDouble())),
            Point((xPointAxis + widthColumnScaled.toDouble() - 20), (yPointAxis + widthColumnScaled.toDouble())),
            atractiveColor,
            4
        )
        Imgproc.line(
            imageFrame,
            Point((xPointAxis + widthColumnScaled.toDouble()), (yPointAxis + widthColumnScaled.toDouble())),
            Point((xPointAxis + widthColumnScaled.toDouble()), (yPointAxis + widthColumnScaled.toDouble() - 20)),
            atractiveColor,
            4
        )
    }

    private fun drawSquareOpenCV(xPointAxis: Int, yPointAxis: Int, widthColumnScaled: Int) {
        //Dibujamos en cada cuadrado de colores creados.
        Imgproc.rectangle(
            imageFrame,
            Rect(
                xPointAxis,
                yPointAxis,
                widthColumnScaled,
                widthColumnScaled
            ),
            Scalar(255.0, 255.0, 255.0),
            0
        )
    }

    /**
     * Converts the frame in place from RGBA to RGB, copies it into a new ARGB_8888 bitmap and
     * posts that bitmap to the ImageView on the UI thread. The next copyTo gives imageFrame four
     * channels again.
     */
    private fun setImage(image: Mat?) {
        if (image != null) {
            Imgproc.cvtColor(image, image, Imgproc.COLOR_RGBA2RGB)
            //create a bitmap and convert Mat to that bitmap
            var bm = Bitmap.createBitmap(image.width(), image.height(), Bitmap.Config.ARGB_8888)
            Utils.matToBitmap(image, bm)
            HandlerUtils.runOnUiThread {
                val imageViewMenuMain = findViewById<ImageView>(R.id.imageViewFragmentv2)
                imageViewMenuMain.setImageBitmap(bm)
            }
        }
    }

    /**
     * Needs at least one onCameraFrame call first, because imageFrameWithFilter is lateinit and
     * each square's rect is set there. Each sample stores the 1-based square index and the sample
     * number, plus the time as numSample times intervalSamples; for example, sample 3 with an
     * interval of 5 gives 15.
     */
    fun getColorFromArea(numSample: Int) {
        for ((index, square) in MainInspectorV2.inspectorData.squareList.withIndex()) {
            //Columns model
            val idSquare = index + 1
            val model = MainInspectorV2.inspectorData.squareList[index].rect
            // Core.mean returns the per-channel average of the RGBA pixels inside the square's
            // rect.
            val mean = Core.mean(Mat(imageFrameWithFilter, model))
            val sampleModel = InspectorV2SampleModel()
            sampleModel.idSquare = idSquare
            sampleModel.idSample = numSample
            sampleModel.second = numSample * MainInspectorV2.inspectorData.intervalSamples
            sampleModel.setHSVFromRGB(mean)
            MainInspectorV2.inspectorData.squareList[index].addSampleToList(sampleModel)
        }
    }

    /**
     * Reports every touch as consumed and does nothing else.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

    fun onBackActivity() {
        finish()
    }

    /**
     * New squares get the id size + 1, so ids run 1 to n in the order they are added.
     */
    fun addNewSquareModel() {
        val squareList = MainInspectorV2.inspectorData.squareList
        // one colour per square: no square past the last colour
        if (squareList.size < MainInspectorV2.inspectorData.getColorSample().size) squareList.add(InspectorV2SquareModel(squareList.size + 1))
    }

    /**
     * Takes one sample from every square at the current count.
     */
    fun takePhoto() {
        numSamplesTaked++
        getColorFromArea(numSamplesTaked)
    }

    /**
     * Clears the samples before closing, so nothing from this visit stays in inspectorData.
     */
    fun navigateBack() {
        MainInspectorV2.inspectorData.clearSamplesList()
        onBackActivity()
    }

    /**
     * Resets the counter so that the next takePhoto starts again at sample 1, then clears the
     * samples and reapplies the screen settings.
     */
    fun destroyAllConfig() {
        numSamplesTaked = 0
        MainInspectorV2.inspectorData.clearSamplesList()
        setScreenSettings()
    }

    /**
     * Leaves the system back action empty, so this screen closes only through navigateBack or
     * onBackActivity.
     */
    override fun onBackPressed() {

    }

}
