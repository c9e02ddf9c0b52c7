/*
 * Shows a live OpenCV camera preview and mirrors each frame, colour-converted, into an ImageView.
 * onCreate configures the camera view and registers the activity as its frame listener; onResume
 * loads OpenCV and starts the view, while onPause and onDestroy stop it. Each frame is cloned,
 * converted, turned into a bitmap and handed to the UI thread.
 */
package com.belsania.lab4physics.tools.inspector.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.SurfaceView
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.belsania.lab4physics.R
import com.microsoft.appcenter.utils.HandlerUtils
import org.opencv.android.CameraBridgeViewBase
import org.opencv.android.JavaCameraView
import org.opencv.android.OpenCVLoader
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

class InspectorColorActivity : AppCompatActivity(), CameraBridgeViewBase.CvCameraViewListener2 {

    var activeCamera = 99

    companion object {
        const val SCREEN_WIDTH = 1280
        const val SCREEN_HEIGHT = 720
    }

    /**
     * Holds the working copy of the latest frame; the previous copy is released before each new
     * clone so native memory does not build up.
     */
    var imageFrame : Mat? = null
    var mCurrentFrame: Mat? = null
    /**
     * Bitmap currently shown; it is only read and replaced on the UI thread.
     */
    private var lastBitmap: Bitmap? = null
    private lateinit var cameraBridgeViewBase : CameraBridgeViewBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inspector_color)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initView()
    }

    private fun initView(){
        println("inicia la camara")
        cameraBridgeViewBase = findViewById<JavaCameraView>(R.id.opencvCameraView)
        cameraBridgeViewBase.setCameraPermissionGranted()
        cameraBridgeViewBase.setCameraIndex(activeCamera)
        cameraBridgeViewBase.visibility = SurfaceView.VISIBLE
        cameraBridgeViewBase.setMaxFrameSize(SCREEN_WIDTH, SCREEN_HEIGHT)
        cameraBridgeViewBase.setCvCameraViewListener(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    override fun onCameraViewStarted(width: Int, height: Int) {
        cameraBridgeViewBase.enableFpsMeter()

    }

    override fun onCameraViewStopped() {
        TODO("Not yet implemented")
    }

    /**
     * Runs on the camera thread. The clone is needed because cvtColor writes in place, so the
     * preview keeps the unconverted frame returned here.
     */
    override fun onCameraFrame(inputFrame: CameraBridgeViewBase.CvCameraViewFrame?): Mat? {
        mCurrentFrame = inputFrame?.rgba()
        imageFrame?.release()
        imageFrame = mCurrentFrame?.clone()


        setImage(imageFrame)


        return mCurrentFrame
    }

    private fun setImage(image: Mat?) {

        Imgproc.cvtColor(image,image,Imgproc.COLOR_RGB2BGR)
        // A null frame makes these !! calls throw.
        val bitmap = Bitmap.createBitmap(image?.width()!!,image?.height()!!,Bitmap.Config.ARGB_8888)
        Utils.matToBitmap(image,bitmap)

        HandlerUtils.runOnUiThread{
            val imageView = findViewById<ImageView>(R.id.imageView)
            imageView.setImageBitmap(bitmap)
            // The old bitmap is recycled only after the ImageView has switched to the new one, so
            // a recycled bitmap is never drawn.
            lastBitmap?.recycle()
            lastBitmap = bitmap
        }
    }

    override fun onResume() {
        super.onResume()
        // Native OpenCV libraries must be loaded before enableView starts delivering frames.
        OpenCVLoader.initDebug()
        cameraBridgeViewBase.enableView()
    }

    override fun onPause() {
        super.onPause()
        cameraBridgeViewBase.disableView()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraBridgeViewBase.disableView()
    }
}
