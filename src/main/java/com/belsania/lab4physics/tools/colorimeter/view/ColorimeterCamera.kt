/*
 * Shows a live OpenCV back-camera preview in landscape, lets a ColorimeterCameraEditor draw on
 * each frame, and copies every frame as an RGB bitmap into an ImageView. onViewCreated wires the
 * buttons, creates the editor, loads OpenCV and calls initView, which registers this fragment as
 * the camera listener. The camera view then calls onCameraViewStarted once, onCameraFrame for each
 * frame and onCameraViewStopped at the end. Both navigation paths disable the camera view before
 * leaving.
 */
package com.belsania.lab4physics.tools.colorimeter.view

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.belsania.lab4physics.R
import com.belsania.lab4physics.common.view.component.widgets.CustomButton
import com.belsania.lab4physics.tools.colorimeter.presenter.ColorimeterCameraEditor
import com.belsania.lab4physics.tools.colorimeter.viewmodel.MainViewModel
import com.microsoft.appcenter.utils.HandlerUtils
import org.opencv.android.CameraBridgeViewBase
import org.opencv.android.CameraBridgeViewBase.CvCameraViewFrame
import org.opencv.android.CameraBridgeViewBase.CvCameraViewListener2
import org.opencv.android.JavaCameraView
import org.opencv.android.OpenCVLoader
import org.opencv.android.Utils
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

/**
 * Argument keys written by newInstance; onCreate reads the same values through the literal
 * strings, so a changed key must be changed there too.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ColorimeterCamera : Fragment(), CvCameraViewListener2 {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Allocated in onCameraViewStarted, then replaced by every frame and released on stop, so
     * reading it before the camera starts throws.
     */
    lateinit var mCurrentFrame: Mat         // Frame
    /**
     * Read only once, by initView; changing it later has no effect until the index is applied
     * again.
     */
    var activeCamera = CameraBridgeViewBase.CAMERA_ID_BACK
    /**
     * Private copy of the latest frame that setImage converts in place; the previous copy is
     * released first so its native memory is freed.
     */
    var imageFrame: Mat? = null
    var cameraBridgeViewBase: CameraBridgeViewBase? = null
    var blankImg: ImageView? = null

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ColorimeterCamera().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // Forced landscape to match the 1280 by 720 frame limit.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    val viewModel: MainViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_colorimeter_camera, container, false)
    }

    /**
     * Upper bound passed to setMaxFrameSize; the camera picks a supported preview size no larger
     * than this.
     */
    private val SCREEN_WIDTH = 1280
    private val SCREEN_HEIGHT = 720

    private var colorimeterCameraEditor: ColorimeterCameraEditor? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view!!.findViewById<ImageView>(R.id.image_selection_back_iv_col).setOnClickListener {
            this.goToBack(
                view
            )
        }
        this.view!!.findViewById<TextView>(R.id.buttonTextCol).setOnClickListener {
            this.goToNext(
                view
            )

        }
        val prueba = "dato traido: " + viewModel.getUpdateText()
        print(prueba)
        // Created before initView starts the camera, because onCameraFrame dereferences it with
        // !!.
        colorimeterCameraEditor = ColorimeterCameraEditor(this)

        // Loads the native OpenCV libraries, which must happen before any Mat is created or the
        // camera view is enabled.
        OpenCVLoader.initDebug()
        initView()

        println("ejcutado:=")
        blankImg = this.view!!.findViewById<ImageView>(R.id.rgbBlank)
        this.view!!.findViewById<CustomButton>(R.id.buttonGoCol).setOnClickListener {
            print("click ")
            colorimeterCameraEditor!!.startAnalisis()

        }

        this.view!!.findViewById<ImageView>(R.id.closeTableCol).setOnClickListener {
            this.view!!.findViewById<ConstraintLayout>(R.id.constraintLayoutTable).visibility =
                View.GONE
        }


    }

    /**
     * Both navigation handlers stop the camera view first so that frames stop arriving once the
     * fragment is left.
     */
    private fun goToNext(view: View) {
        cameraBridgeViewBase?.disableView()
        findNavController().navigate(R.id.action_colorimeterCamera_to_colorimeterResults)
    }
    private fun goToBack(view: View) {
        cameraBridgeViewBase?.disableView()
        findNavController().navigate(R.id.action_colorimeterCamera_to_colorimeterConcentrations)
    }



    private fun initView() {
        println("inicia la camara")

        val cameraBridgeViewBaseFragment: CameraBridgeViewBase =
            view!!.findViewById<View>(R.id.opencvCameraViewFragmentCol) as JavaCameraView

        cameraBridgeViewBase = cameraBridgeViewBaseFragment as CameraBridgeViewBase
        // Without this flag the view does not open the camera when enableView is called.
        cameraBridgeViewBase!!.setCameraPermissionGranted()
        (cameraBridgeViewBase as CameraBridgeViewBase).setCameraIndex(activeCamera)
        cameraBridgeViewBase!!.setVisibility(SurfaceView.VISIBLE)
        cameraBridgeViewBase!!.setMaxFrameSize(SCREEN_WIDTH, SCREEN_HEIGHT)
        cameraBridgeViewBase!!.setCvCameraViewListener(this)
        cameraBridgeViewBase!!.enableView()


    }

    override fun onCameraViewStarted(width: Int, height: Int) {
        // Sized from the chosen frame, for example width 1280 and height 720 give 720 rows by 1280
        // columns with four 8-bit channels for RGBA.
        mCurrentFrame = Mat(height, width, CvType.CV_8UC4)
    }

    override fun onCameraViewStopped() {
        cameraBridgeViewBase!!.disableView()
        mCurrentFrame.release()
    }

    /**
     * Called for each preview frame; the Mat returned here is what the camera view draws.
     */
    override fun onCameraFrame(inputFrame: CvCameraViewFrame?): Mat {
        mCurrentFrame = inputFrame!!.rgba()                 // Initialize current frame

        // Create and set image frame in mat format (CvType: 24)
        imageFrame?.release()
        // Cloned so that the RGB conversion in setImage leaves the returned RGBA frame unchanged.
        imageFrame = mCurrentFrame.clone()

        // Reassigned on every frame, so the editor always sees the current camera view and screen
        // layout before drawRect runs.
        colorimeterCameraEditor!!.mOpenCvCameraView = this!!.cameraBridgeViewBase
        colorimeterCameraEditor!!.constraintLayout = view!!.findViewById<ConstraintLayout>(R.id.ConstraintLayoutScreen)


        colorimeterCameraEditor!!.drawRect()
        setImage(imageFrame)
        return mCurrentFrame
    }

    private fun setImage(image: Mat?) {
        if (image != null) {
            // Converts in place from four channels to three; matToBitmap accepts a three-channel
            // Mat and fills the ARGB_8888 bitmap.
            Imgproc.cvtColor(image, image, Imgproc.COLOR_RGBA2RGB)
            val bitmap = Bitmap.createBitmap(image!!.width(), image.height(), Bitmap.Config.ARGB_8888)
            Utils.matToBitmap(image, bitmap)
            // Frames arrive off the UI thread, so the ImageView is updated through a posted task;
            // view? skips the update once the view has been destroyed.
            HandlerUtils.runOnUiThread {
                val imageViewFragment =
                    view?.findViewById<ImageView>(R.id.imageViewFragmentCol)
                imageViewFragment?.setImageBitmap(bitmap)
            }
        }
    }
}
