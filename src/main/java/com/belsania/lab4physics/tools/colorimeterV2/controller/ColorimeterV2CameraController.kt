/*
 * Runs a landscape, full-screen camera activity that feeds OpenCV camera frames into an ImageView,
 * marks sample squares on a captured frame and turns their mean colours into a calibration curve.
 * Frames arrive through onCameraFrame, which either redisplays a stored JPEG held as text in
 * MainColorimeterV2.colorimeterV2Model.captureStringTmp or processes the live frame, depending on
 * the enableFrameTake, flagLightEvaluate and showFilterFide flags. Once the dimmed capture has
 * been stored, later frames take the replay path. processDataSamples reads the rectangles placed
 * by drawSquaresOpenCv, so squares must be drawn first. getFormulas then writes slope, intercept,
 * R² and the MP concentration back into the shared model.
 */
package com.belsania.lab4physics.tools.colorimeterV2.controller

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.View.SYSTEM_UI_FLAG_LOW_PROFILE
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.R
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.databinding.FragmentColorimeterv2CameraBinding
import com.belsania.lab4physics.integration.model.vo.EToolType
import com.belsania.lab4physics.tools.colorimeter.presenter.ColorimeterAbsorbance
import com.belsania.lab4physics.tools.colorimeter.presenter.ColorimeterEquations
import com.belsania.lab4physics.tools.colorimeterV2.MainColorimeterV2
import com.belsania.lab4physics.tools.inspectorV2.ui.views.ColorimeterV2CameraScreen
import com.microsoft.appcenter.utils.HandlerUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.math.RoundingMode
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.text.Charsets
import org.json.JSONObject
import org.opencv.android.CameraBridgeViewBase
import org.opencv.android.OpenCVLoader
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfByte
import org.opencv.core.MatOfFloat
import org.opencv.core.MatOfInt
import org.opencv.core.Rect
import org.opencv.core.Scalar
import org.opencv.imgcodecs.Imgcodecs
import org.opencv.imgproc.Imgproc

class ColorimeterV2CameraController : AppCompatActivity(), CameraBridgeViewBase.CvCameraViewListener2, View.OnTouchListener {
    private lateinit var binding: FragmentColorimeterv2CameraBinding

    /**
     * Assigned in setOpenCvSettings; disableViewOpenCV dereferences it with !!, so it must run
     * only after onCreate.
     */
    var cameraBridgeViewBase: CameraBridgeViewBase? = null
    lateinit var imageFrame: Mat
    lateinit var imageFrameWithFilter: Mat
    /**
     * Result of the most recent calculateLightIntensity check, true when the frame was bright
     * enough.
     */
    var lightIntensity = false
    /**
     * While true, the live camera image is no longer shown; the stored imageFrame is redisplayed
     * on each frame until a new capture replaces it.
     */
    var enableFrameTake = false
    var showFilterFide = false
    /**
     * One-shot request: the next frame that handles it clears it, so the light check and the
     * dimmed copy are made once per request.
     */
    var flagLightEvaluate = false
    lateinit var frameTaked: Mat
    lateinit var frameTakedLayout: ImageView
    /**
     * Used as the maximum camera frame size; onCreate lowers the width to 1024 when the screen's
     * long side is exactly 1280.
     */
    var WIDTH_FRAME_OPENCV = 1280
    var HEIGHT_FRAME_OPENCV = 720
    lateinit var captureSaved: Mat
    /**
     * Passed unchanged to setCameraIndex.
     */
    var activeCamera = 99
    /**
     * Stays true until the stored capture has been decoded once, so decoding is not repeated on
     * every frame.
     */
    var toSecondScreen = true
    var count = 0

    /**
     * Latest RGBA frame from the camera, overwritten on each live frame.
     */
    private lateinit var mCurrentFrame: Mat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenSettings()
        binding = FragmentColorimeterv2CameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The pair's order depends on the API level (see currentDeviceRealSize), so the values are
        // normalised below.
        val (newWidth, newHeight) = windowManager.currentDeviceRealSize()

        var newWidthTemp = newWidth
        var newHeightTemp = newHeight
        // Swaps so that the width is always the long side, matching the landscape lock set by
        // setScreenSettings.
        if (newWidthTemp < newHeightTemp){
            val tempWidth = newWidthTemp
            newWidthTemp = newHeightTemp
            newHeightTemp = tempWidth
        }
        // Example: a 720×1280 screen gives a long side of 1280, so the camera frame width cap
        // becomes 1024 while the height cap stays 720.
        if(newWidthTemp == WIDTH_FRAME_OPENCV){
            WIDTH_FRAME_OPENCV = 1024
        }
        setOpenCvSettings(WIDTH_FRAME_OPENCV, HEIGHT_FRAME_OPENCV)
        // The "screen" extra defaults to 1 when absent; openGraphicScreen reads the same extra to
        // decide whether to track.
        setComposables(newWidthTemp, newHeightTemp, intent.getIntExtra("screen", 1))

    }

    /**
     * Keeps the screen on, locks landscape and hides the system bars in sticky immersive mode;
     * onResume calls it again so these settings hold each time the activity returns to the
     * foreground.
     */
    fun setScreenSettings() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        window.decorView.systemUiVisibility = (SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or SYSTEM_UI_FLAG_FULLSCREEN
                or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or SYSTEM_UI_FLAG_LAYOUT_STABLE
                or SYSTEM_UI_FLAG_LOW_PROFILE
                or SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    fun setOpenCvSettings(width: Int, height: Int) {
        WIDTH_FRAME_OPENCV = width
        HEIGHT_FRAME_OPENCV = height
        // Loads the OpenCV native library before any Mat is created by the camera callbacks.
        OpenCVLoader.initDebug()
        cameraBridgeViewBase = binding.opencvCameraViewFragment
        cameraBridgeViewBase!!.setCameraPermissionGranted()
        cameraBridgeViewBase!!.setCameraIndex(activeCamera)
        cameraBridgeViewBase!!.visibility = View.VISIBLE
        // Caps the preview resolution; the camera picks a supported size no larger than width ×
        // height.
        cameraBridgeViewBase!!.setMaxFrameSize(
            width,
            height
        )
        cameraBridgeViewBase!!.setCvCameraViewListener(this)
        cameraBridgeViewBase!!.enableView()
        cameraBridgeViewBase!!.focusable
    }

    fun disableViewOpenCV() {
        cameraBridgeViewBase!!.disableView()
    }

    fun setComposables(width: Int, height: Int, numScreenToGo: Int) {
        binding.composeView.setContent {
            ColorimeterV2CameraScreen(width, height, resources, this, numScreenToGo)
        }
    }

    override fun onResume() {
        super.onResume()
        setScreenSettings()
    }

    /**
     * return the real screen size of the device
     */
    fun WindowManager.currentDeviceRealSize() : Pair<Int, Int>{
        // On API 30 and above the pair is (height, width); on older versions it is (x, y).
        // onCreate swaps them so the long side comes first, which makes the order irrelevant
        // there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Pair(maximumWindowMetrics.bounds.height(), maximumWindowMetrics.bounds.width())
        } else {
            val realSize = Point()
            @Suppress("DEPRECATION") defaultDisplay.getRealSize(realSize)
            Pair(realSize.x, realSize.y)
        }
    }

    override fun onCameraViewStarted(width: Int, height: Int) {
        println("La camara se inicio")
    }

    override fun onCameraViewStopped() {
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

    /**
     * Called for each camera frame; the returned Mat is what the camera view draws, while setImage
     * also pushes a copy of the frame into imageViewCamera.
     */
    override fun onCameraFrame(inputFrame: CameraBridgeViewBase.CvCameraViewFrame): Mat? {
        // A non-empty stored capture takes priority over the live camera, so the same dimmed frame
        // with its sample squares is shown on every callback.
        if (MainColorimeterV2.colorimeterV2Model.captureStringTmp.isNullOrEmpty().not()) {
            if (toSecondScreen) {
                // ISO-8859-1 maps each byte to exactly one char and back, so the JPEG bytes stored
                // as a String survive the round trip unchanged.
                captureSaved =
                    Imgcodecs.imdecode(
                        MatOfByte(
                            *MainColorimeterV2.colorimeterV2Model.captureStringTmp!!.toByteArray(
                                Charset.forName("ISO-8859-1")
                            )
                        ), Imgcodecs.IMREAD_UNCHANGED
                    )
                toSecondScreen = false
            }
            // Works on a fresh copy each frame; without it the 2.5× brightening in
            // fadingSquaresOpenCV would compound on captureSaved every callback.
            imageFrame = captureSaved.clone()
            drawSquaresOpenCv()
            setImage(imageFrame)
            return imageFrame
        }


            mCurrentFrame = inputFrame.rgba()
            if (enableFrameTake) {
                if (flagLightEvaluate) {
                    flagLightEvaluate = false
                    // Cloned so the RGB conversion and the later edits never touch the camera's
                    // own frame buffer.
                    imageFrame = mCurrentFrame.clone()
                    Imgproc.cvtColor(imageFrame, imageFrame, Imgproc.COLOR_RGBA2RGB)
                    lightIntensity = calculateLightIntensity(imageFrame)
                    imageFrameWithFilter = mCurrentFrame.clone()
                    // Scales every channel by 0.4 (for example 200 becomes 80);
                    // fadingSquaresOpenCV later multiplies by 2.5 inside the squares, which gives
                    // back the original level there.
                    imageFrameWithFilter.convertTo(imageFrameWithFilter, -1, 0.4, 0.0)
                }
                if (showFilterFide) {
                    // Storing the encoded dimmed frame makes the next callbacks take the replay
                    // branch at the top of this method.
                    MainColorimeterV2.colorimeterV2Model.captureStringTmp = String(
                        matToByteArray(
                            imageFrameWithFilter,
                            ".jpg"
                        ), Charsets.ISO_8859_1
                    )

                    // Copy so that drawing the squares alters imageFrame, not the saved dimmed
                    // frame.
                    imageFrame = imageFrameWithFilter.clone()

                    drawSquaresOpenCv()
                }
                // setImage converts imageFrame to RGB in place, so the Mat returned here has three
                // channels.
                setImage(imageFrame)
                return imageFrame
            }
            else {
                // Live preview: a copy goes to the ImageView, while the untouched RGBA frame is
                // returned to the camera view.
                imageFrame = mCurrentFrame.clone()
                setImage(imageFrame)
            }
        return mCurrentFrame
    }

    /**
     * Imgcodecs picks the encoder from the extension, so ".jpg" yields JPEG bytes.
     */
    fun matToByteArray(mat: Mat, extension: String): ByteArray {
        val matOfByte = MatOfByte()
        Imgcodecs.imencode(extension, mat, matOfByte)
        return matOfByte.toArray()
    }

    /**
     * Maps each sample's screen position and size from imageViewCamera pixels to frame pixels.
     * Example: squaresSize 100, a 1024-column frame and a 2048-pixel-wide view give 100 × 1024 /
     * 2048 = 50-pixel squares.
     */
    fun drawSquaresOpenCv(){
        //scale equivalence between screen width and media  width
        val sizeOfSquare = MainColorimeterV2.colorimeterV2Model.squaresSize * imageFrame.cols() /
                findViewById<ImageView>(R.id.imageViewCamera).width
        var ratio = findViewById<ImageView>(R.id.imageViewCamera).width.toFloat() / imageFrame.cols()
        var ratioY = findViewById<ImageView>(R.id.imageViewCamera).height.toFloat() / imageFrame.rows()
        // Declared outside the loop: if the view is neither wider nor taller than the frame, every
        // sample keeps the previous posY, which is 0 for the first.
        var posY = 0f

        MainColorimeterV2.colorimeterV2Model.samples.forEachIndexed { index, it ->
            //Media
            var posX : Float = MainColorimeterV2.colorimeterV2Model.samples[index].position.x *
                    imageFrame.cols() / findViewById<ImageView>(R.id.imageViewCamera).width

            // Both branches can run; when the view is both wider and taller, the second assignment
            // wins.
            if (findViewById<ImageView>(R.id.imageViewCamera).width > imageFrame.cols()) {
                posY = MainColorimeterV2.colorimeterV2Model.samples[index].position.y *
                        imageFrame.rows() / (findViewById<ImageView>(R.id.imageViewCamera).height * ratio) +
                        (findViewById<ImageView>(R.id.imageViewCamera).height -
                                (findViewById<ImageView>(R.id.imageViewCamera).height / ratio)) / 2
            }

            // Example: a 2048×1152 view over a 1024×576 frame gives ratio = ratioY = 2; the first
            // branch yields y/4 + 288, then this one yields y × 576 × 2 / 2304 + 288 − 288 = y/2.
            if (findViewById<ImageView>(R.id.imageViewCamera).height > imageFrame.rows()) {
                posY = MainColorimeterV2.colorimeterV2Model.samples[index].position.y *
                        imageFrame.rows() * ratioY / (findViewById<ImageView>(R.id.imageViewCamera).height * ratio) +
                        (findViewById<ImageView>(R.id.imageViewCamera).height -
                                (findViewById<ImageView>(R.id.imageViewCamera).height / ratio)) / 2 -
                        (findViewById<ImageView>(R.id.imageViewCamera).height -
                                (findViewById<ImageView>(R.id.imageViewCamera).height / ratioY)) / 2
            }

            // The rectangle is stored on the sample, and processDataSamples later averages the
            // pixels inside it.
            it.rect = Rect((posX).toInt(),(posY).toInt(),(sizeOfSquare),(sizeOfSquare))
            fadingSquaresOpenCV(it.rect!!)
        }
    }

    /**
     * The ROI shares pixel data with imageFrame, so converting it in place brightens that region
     * of the frame; 8-bit values saturate at 255. The rect must lie inside the frame.
     */
    private fun fadingSquaresOpenCV(rect: Rect){
        val roi = Mat(imageFrame, rect)
        //Fading square
        roi.convertTo(roi, -1, 2.5, 0.0)
    }

    /**
     * Draws white 20-pixel corner brackets with thickness 4 at the four corners of a square whose
     * top-left corner is (pxX, pxY).
     */
    private fun drawLinesSquaresOpenCV(pxX: Int, pxY: Int, sizeSquare: Int){
        val colorRect = Scalar(255.0,255.0,255.0)
        val lineLengthW = 20
        val lineLengthH = 20
        //Esquina superior izquierda
        Imgproc.line(imageFrame, org.opencv.core.Point(pxX.toDouble(), pxY.toDouble()), org.opencv.core.Point(pxX.toDouble() + lineLengthW, pxY.toDouble()), colorRect, 4)
        Imgproc.line(imageFrame, org.opencv.core.Point(pxX.toDouble(), pxY.toDouble()), org.opencv.core.Point(pxX.toDouble(), pxY.toDouble() + lineLengthH), colorRect, 4)

        //Esquina superior derecha
        Imgproc.line(imageFrame, org.opencv.core.Point(pxX.toDouble() + sizeSquare, pxY.toDouble()), org.opencv.core.Point(pxX.toDouble() + sizeSquare - lineLengthW, pxY.toDouble()), colorRect, 4)
        Imgproc.line(imageFrame, org.opencv.core.Point(pxX.toDouble() + sizeSquare, pxY.toDouble()), org.opencv.core.Point(pxX.toDouble() + sizeSquare, pxY.toDouble() + lineLengthH), colorRect, 4)

        //Esquina inferior izquierda
        Imgproc.line(imageFrame, org.opencv.core.Point(pxX.toDouble(), pxY.toDouble() + sizeSquare), org.opencv.core.Point(pxX.toDouble(), pxY.toDouble() + sizeSquare - lineLengthH), colorRect, 4)
        Imgproc.line(imageFrame, org.opencv.core.Point(pxX.toDouble(), pxY.toDouble() + sizeSquare), org.opencv.core.Point(pxX.toDouble() + lineLengthW, pxY.toDouble() + sizeSquare), colorRect, 4)

        //Esquina inferior derecha
        Imgproc.line(imageFrame, org.opencv.core.Point(pxX.toDouble() + sizeSquare, pxY.toDouble() + sizeSquare), org.opencv.core.Point(pxX.toDouble() + sizeSquare - lineLengthW, pxY.toDouble() + sizeSquare), colorRect, 4)
        Imgproc.line(imageFrame, org.opencv.core.Point(pxX.toDouble() + sizeSquare, pxY.toDouble() + sizeSquare), org.opencv.core.Point(pxX.toDouble() + sizeSquare, pxY.toDouble() + sizeSquare - lineLengthW), colorRect, 4)

    }

    /**
     * Needs every sample's rect set by drawSquaresOpenCv on the current imageFrame;
     * Mat(rgbOriginal, it.rect) takes a sub-region of that frame.
     */
    fun processDataSamples(){
        // The same object as imageFrame, not a copy, so the conversion below changes imageFrame
        // itself to four channels.
        var rgbOriginal = imageFrame

        Imgproc.cvtColor(imageFrame, rgbOriginal, Imgproc.COLOR_RGB2RGBA)
        MainColorimeterV2.colorimeterV2Model.samples.forEachIndexed { index, it ->
            val subMat = Mat(rgbOriginal, it.rect)
            MainColorimeterV2.colorimeterV2Model.samples[index].
            setRgbFromScalar(Core.mean(subMat))
        }
        // Sample 0 acts as the blank reference colour; its own absorbance is left untouched and
        // only the other samples are measured against it.
        var samplesMediaColor = MainColorimeterV2.colorimeterV2Model.samples[0].rgbToScalar

        MainColorimeterV2.colorimeterV2Model.samples.forEachIndexed { index, it ->
            if(index != 0){
                MainColorimeterV2.colorimeterV2Model.samples[index].absorbance =
                    UCChemistrySampleMaker(samplesMediaColor, it.rgbToScalar)
            }
            println("abs ${MainColorimeterV2.colorimeterV2Model.samples[index].absorbance}")
        }

        getFormulas()
    }

    /**
     * Chooses one channel from samples 1 and 5, so the model needs at least six samples, then
     * computes the absorbance of colorSample against cleanColor in that channel.
     */
    public fun UCChemistrySampleMaker(cleanColor: Scalar?, colorSample: Scalar?) : Float{
        val fadingSlope = GetChannelFromBigerSlope(
            MainColorimeterV2.colorimeterV2Model.samples[1].concentration,
            MainColorimeterV2.colorimeterV2Model.samples[1].rgbToScalar,
            MainColorimeterV2.colorimeterV2Model.samples[5].concentration,
            MainColorimeterV2.colorimeterV2Model.samples[5].rgbToScalar
        )

        var colorimeterAbsorbance = ColorimeterAbsorbance()

        when(fadingSlope){
            "Red" -> return colorimeterAbsorbance.getRedAbsorbance(cleanColor, colorSample).toFloat()
            "Green" -> return colorimeterAbsorbance.getGreenAbsorbance(cleanColor, colorSample).toFloat()
            "Blue" -> return colorimeterAbsorbance.getBlueAbsorbance(cleanColor, colorSample).toFloat()
        }
        return 0f
    }

    // Picks the colour channel whose value changes most steeply between the two samples
    fun GetChannelFromBigerSlope(x2: Float, y1: Scalar?, x1: Float, y2: Scalar?): String? {
        // Example: y1 = (200,150,100) at concentration 1 and y2 = (120,140,90) at concentration 5
        // give difX = −4 and slopes 20, 2.5 and 2.5, so "Red" is returned.
        val difRed = y2!!.`val`[0].toFloat() - y1!!.`val`[0].toFloat()
        val difXCoordenates = (x2 - x1)
        val difGreen = y2.`val`[1].toFloat() - y1.`val`[1].toFloat()
        val difBlue = y2.`val`[2].toFloat() - y1.`val`[2].toFloat()
        val arr = floatArrayOf(Math.abs(difRed / difXCoordenates),
            Math.abs(difGreen / difXCoordenates),
            Math.abs(difBlue / difXCoordenates))
        // Starts at 0, so slopes that are all zero leave 0, which then matches the blue slope
        // first.
        var bigerSlope = 0F
        for (i in 0..2) {
            if (arr[i] > bigerSlope) bigerSlope = arr[i]
        }
        // Ties are resolved in the order blue, then green, then red.
        return when (bigerSlope) {
            Math.abs(difBlue / difXCoordenates) -> {
                "Blue"
            }
            Math.abs(difGreen / difXCoordenates) -> {
                "Green"
            }
            else -> {
                "Red"
            }
        }
    }

    /**
     * Fits the calibration line over all samples except the one nicknamed "MP", then stores the MP
     * concentration read off the fitted line, the slope, the intercept and R² in the shared model.
     */
    private fun getFormulas() {
        val concentrations: ArrayList<Float> = ArrayList()
        for(item in MainColorimeterV2.colorimeterV2Model.samples) {
            // Both lists use the same filter and the same iteration order, so concentration i and
            // absorbance i belong to the same sample.
            if (item.nickName != "MP") {
                concentrations.add(item.concentration)

            }
        }

        val absorbance: ArrayList<Float> = ArrayList()
        for(item in MainColorimeterV2.colorimeterV2Model.samples){
            if(item.nickName != "MP"){
                absorbance.add(item.absorbance)
            }
        }
        val colorimeterEquations = ColorimeterEquations(concentrations, absorbance)
        // The MP absorbance is taken against samples[0], the same reference processDataSamples
        // uses, so it lies on the same scale as the fitted points.
        val mpConcentration = colorimeterEquations.GetCalibratedX(
            UCChemistrySampleMaker(
                MainColorimeterV2.colorimeterV2Model.samples[0].rgbToScalar,
                MainColorimeterV2.colorimeterV2Model.mp.rgbToScalar
            )
        )
        MainColorimeterV2.colorimeterV2Model.mpConcentration = mpConcentration.toFloat()
        MainColorimeterV2.colorimeterV2Model.m = colorimeterEquations.MCalculation().toFloat()
        MainColorimeterV2.colorimeterV2Model.b = colorimeterEquations.GetB().toFloat()

        //Calculate R2
        val df = DecimalFormat("#.###")
        // CEILING rounds upward at the third decimal: 0.98712 becomes "0.988".
        df.roundingMode = RoundingMode.CEILING

        // DecimalFormat uses the default locale's decimal separator, so a comma is replaced to
        // always give a dot.
        MainColorimeterV2.colorimeterV2Model.coefficientOfDetermination = df.format(colorimeterEquations.GetR2()).replace(",", ".")
    }

    /**
     * Converts the Mat to RGB in place, which changes the caller's Mat as well, and then shows it
     * as a bitmap.
     */
    private fun setImage(image: Mat?) {
        if (image != null) {
            Imgproc.cvtColor(image, image, Imgproc.COLOR_RGBA2RGB)
            val bm = Bitmap.createBitmap(image.width(), image.height(), Bitmap.Config.ARGB_8888)
            Utils.matToBitmap(image, bm)
            // Camera frames are delivered off the UI thread, and views may only be updated on the
            // UI thread.
            HandlerUtils.runOnUiThread {
                findViewById<ImageView>(R.id.imageViewCamera)!!.setImageBitmap(bm)
            }
        }
    }


    /**
     * Returns true when more than 65% of the pixels have a grey level of 64 or more.
     */
    fun calculateLightIntensity(frame: Mat): Boolean {
        var hist = Mat()
        var gray = Mat(frame.rows(), frame.cols(), CvType.CV_8UC1)
        val images: MutableList<Mat> = ArrayList()
        val histRange = MatOfFloat(0f, 256f)
        Imgproc.cvtColor(frame, gray, Imgproc.COLOR_RGBA2GRAY)

        val total = gray.total().toDouble()
        images.add(gray)

        // Eight bins over 0–256, so each bin spans 32 grey levels.
        Imgproc.calcHist(images, MatOfInt(0), Mat(), hist, MatOfInt(8), histRange)

        // Count the pixels that fall in the brighter histogram bins
        var value = 0.0
        // Bins 2 to 7 cover levels 64–255. Example: a 1280×720 frame has 921,600 pixels, so more
        // than 599,040 must fall in these bins.
        for (x in 2..7)
            value += hist[x, 0][0]
        return value > 0.65f * total
    }

    /**
     * Builds a PNG path in the app's external files directory, named from the current date and
     * time in the default locale.
     */
    fun getUrlToFile(): String? {
        val sdf = SimpleDateFormat.getDateTimeInstance()
        var currentDateandTime = sdf.format(Date())
        // Strips ':' and '?' from the formatted date so the name is usable as a file name.
        currentDateandTime = currentDateandTime.replace(":", "").replace("?", "")
        // If the external directory is unavailable and the call returns null, root becomes the
        // literal text "null".
        val root: String =
            applicationContext.getExternalFilesDir(null)?.absolutePath.toString()
        val myDir = File(root)
        if (!myDir.exists()) {
            myDir.mkdir()
        }
        return root + "/measurement_colorimeter_" + currentDateandTime + ".png"
    }

    /**
     * Writes the bitmap as PNG; the quality value is ignored for this lossless format, and an
     * existing file is overwritten.
     */
    @Throws(IOException::class)
    fun saveBitmapToFile(bitmap: Bitmap, filePath: String) {
        val file = File(filePath)
        file.createNewFile()
        var os: FileOutputStream? = null
        os = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
        os.flush()
        os.close()
    }

    /**
     * Returns null when the file does not exist; BitmapFactory also returns null when the data
     * cannot be decoded.
     */
    @Throws(IOException::class)
    fun loadBitmapFromFile(filePath: String): Bitmap? {
        val file = File(filePath)
        if (!file.exists()) {
            return null
        }
        var `is`: InputStream? = null
        `is` = FileInputStream(file)
        val bitmap = BitmapFactory.decodeStream(`is`)
        `is`.close()
        return bitmap
    }

    /**
     * Exposed so the Compose screen, which receives this activity in setComposables, can close it.
     */
    public fun onBackActivity(){
        finish()
    }

    /**
     * Records a tracking event only when the "screen" extra is 1 (the default), then always opens
     * the graphics screen and leaves this activity on the back stack.
     */
    fun openGraphicScreen() {
        if (intent.getIntExtra("screen", 1) == 1) {
            val ITracker = TrackerFactory.getCurrentMix()
            val jsonObject = JSONObject()
            jsonObject.put(TrackerProperties.source_name.name, "LAB4UAPP")
            jsonObject.put(
                TrackerProperties.subject_name.name,
                Lab4BCv2.getInstance().nameCurrentScience.uppercase(Locale.ROOT)
            )
            jsonObject.put(TrackerProperties.tool_id.name, EToolType.COLORIMETER_TOOL.id)
            jsonObject.put(TrackerProperties.tool_name.name, EToolType.COLORIMETER_TOOL.name)
            val dataTeamWork = Lab4BCv2.getInstance().dataTeamWork
            // Experiment and team fields are added only when their ids are not the text "null".
            if (dataTeamWork.idExperiment != "null") {
                jsonObject.put(TrackerProperties.experiment_id.name, dataTeamWork.idExperiment)
                jsonObject.put(TrackerProperties.experiment_name.name, dataTeamWork.nameExperiment)
            }
            if (dataTeamWork.idTeam != "null") {
                jsonObject.put(TrackerProperties.team_id.name, dataTeamWork.idTeam)
                jsonObject.put(TrackerProperties.team_users_id.name, dataTeamWork.idUsersTeam)
            }
            ITracker.track(TrackerEvents.TOOL_END_MEASURING_SELECTED.name, jsonObject)
        }
        val intent = Intent(
            baseContext,
            ColorimeterV2GraphicsController::class.java
        )
        startActivity(intent)
    }

    /**
     * Walks the chain of ContextWrapper base contexts until an Activity is found; it throws
     * IllegalStateException if the chain ends without one.
     */
    internal fun Context.findActivity(): Activity {
        var context = this
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        throw IllegalStateException("No se pudo encontrar un Context")
    }
}
