/*
 * Runs an OpenCV camera preview in landscape and mirrors each frame into an ImageView. Three
 * draggable layouts sit over the preview for colour sampling. Each camera frame is cloned, handed
 * to EditImageCamera for calculationRecs and drawRect, then converted and posted to the UI thread
 * as a reused Bitmap. The camera thread and the Go button lock on the fragment, so frame fields
 * are not swapped mid-call. Samples collected through setData build up in allSamples until the
 * capture counter is tapped, which passes them to the activity-scoped view model and navigates to
 * the results screen.
 */
package com.belsania.lab4physics.tools.inspector.view

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.belsania.lab4chemistry.tools.inspector.presenter.EditImageCamera
import com.belsania.lab4physics.R
import com.belsania.lab4physics.common.view.component.widgets.CustomButton
import com.belsania.lab4physics.tools.inspector.model.Hsv
import com.belsania.lab4physics.tools.inspector.model.InspectorViewModel
import com.belsania.lab4physics.tools.inspector.model.Rgb
import com.belsania.lab4physics.tools.inspector.model.Table
import com.microsoft.appcenter.utils.HandlerUtils
import org.opencv.android.CameraBridgeViewBase
import org.opencv.android.JavaCameraView
import org.opencv.android.OpenCVLoader
import org.opencv.android.Utils
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

/**
 * Fragment showing the OpenCV camera preview with draggable area selectors
 * used to sample colours.
 */
class InspectorCamera : Fragment(), CameraBridgeViewBase.CvCameraViewListener2, View.OnTouchListener {

    private val hideHandler = Handler()

    @Suppress("InlinedApi")
    private val hidePart2Runnable = Runnable {
    }
    private val showPart2Runnable = Runnable {
        // Delayed display of UI elements
        fullscreenContentControls?.visibility = View.VISIBLE
    }
    private var visible: Boolean = false
    private val hideRunnable = Runnable { hide() }

    /**
     * Touch listener that postpones hiding the UI.
     */
    private val delayHideTouchListener = View.OnTouchListener { _, _ ->
        delayedHide(AUTO_HIDE_DELAY_MILLIS)
        false
    }

    private var fullscreenContent: View? = null
    private var fullscreenContentControls: View? = null

    private var dummyButton: Button? = null

    /**
     * activityViewModels returns the instance owned by the host activity, so the results fragment
     * sees the same view model that receives the table here.
     */
    private val inspectorViewModel: InspectorViewModel by activityViewModels()//por referencia

    /**
     * Running sample index, incremented before each add, so the first Table gets 1f, the second
     * 2f, and so on.
     */
    var t = 0f;
    var cameraBridgeViewBase: CameraBridgeViewBase? = null;
    private var editImageCamera: EditImageCamera? = null
    /**
     * Assigned in onCameraViewStarted and replaced on every frame by the camera's rgba Mat;
     * onTouch checks isInitialized before reading it.
     */
    private lateinit var mCurrentFrame: Mat;
    /**
     * Private clone of the latest frame; the previous clone is released before a new one replaces
     * it, so only one copy is held at a time.
     */
    var imageFrame: Mat? = null;
    /**
     * Cached bitmap reused by setImage while the frame size stays the same.
     */
    private var frameBitmap: Bitmap? = null
    var activeCamera = 99;
    lateinit var Adapter: ArrayAdapter<String>;
    var squareList: ArrayList<ImageView> = ArrayList<ImageView>();
    var textList: ArrayList<TextView> = ArrayList<TextView>();

    private var allSamples: ArrayList<Table> = ArrayList<Table>();
    /**
     * Passed to setMaxFrameSize, capping preview frames at 1280 by 720.
     */
    private val SCREEN_WIDTH = 1280
    private val SCREEN_HEIGHT = 720


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        val view = inflater.inflate(R.layout.fragment_inspector_camera, container, false)

        return view;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locks the activity to landscape before the view is built, matching the landscape frame
        // cap.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fields outlive the view, so the lists are cleared when onViewCreated runs again for the
        // same fragment instance, to avoid stale views.
        squareList.clear()
        squareList.add(view.findViewById((R.id.squareLeft)));
        textList.clear()
        textList.add(view.findViewById(R.id.textFirst));

        // All three layouts share onTouch, which drags whichever one is touched.
        view.findViewById<LinearLayout>(R.id.llFirst).setOnTouchListener(this)
        view.findViewById<LinearLayout>(R.id.llSecond).setOnTouchListener(this)
        view.findViewById<LinearLayout>(R.id.llThird).setOnTouchListener(this)

        view.findViewById<ImageView>(R.id.image_selection_back_iv).setOnClickListener {
            goToBack(view)

        }

        view.findViewById<CustomButton>(R.id.buttonGo).setOnClickListener() {

            // Takes the same lock as onCameraFrame, so getColorArea never runs while the frame and
            // view references are being replaced.
            synchronized(this@InspectorCamera) { editImageCamera!!.getColorArea() }

        }
        OpenCVLoader.initDebug();
        // initView calls requireView(), so it works only from onViewCreated onward.
        initView()



        System.out.println("ejcutado:=");

        editImageCamera = EditImageCamera(this)


        view.findViewById<ImageView>(R.id.closeTable).setOnClickListener {
            view.findViewById<LinearLayout>(R.id.tableLL).visibility = View.INVISIBLE;


        }
        view.findViewById<CustomButton>(R.id.buttonTimer).setOnClickListener {
            view.findViewById<LinearLayout>(R.id.tableLL).visibility = View.VISIBLE;


        }
        // Resets the accumulated text and capture count on editImageCamera and clears the
        // on-screen text to match.
        view.findViewById<TextView>(R.id.buttonText).setOnClickListener {
            editImageCamera!!.textData = "";
            editImageCamera!!.captureCount = 0;
            view.findViewById<TextView>(R.id.textData).text = "";


        }
        view.findViewById<TextView>(R.id.CaptureCount)?.setOnClickListener(this::goToResult)
    }

    fun setData(h: Float, s: Float, v: Float, r: Float, g: Float, b: Float) {
        // Increments the counter first, so the stored index equals the count of samples taken so
        // far.
        t += 1;

        allSamples.add(
            Table(
                0,
                t,
                Hsv(h, s, v),
                Rgb(r, g, b)
            )
        )
    }

    private fun goToResult(view: View) {

        System.out.println("totalSamples" + allSamples.size)

        // Hands over the allSamples list itself; the results screen reads it from the shared view
        // model.
        inspectorViewModel.setDataTable(allSamples);


        findNavController().navigate(R.id.action_inspectorCamera_to_inspectorResults);
    }



    private fun goToBack(view: View) {
        if (cameraBridgeViewBase != null) {
            // Stops the camera before leaving, so no frames reach this fragment after navigation.
            cameraBridgeViewBase!!.disableView()
        }
        findNavController().navigate(R.id.action_inspectorCamera_to_inspectorSelectTime)
    }

    override fun onResume() {
        super.onResume()

    }

    private fun initView() {
        System.out.println("inicia la camara")
        cameraBridgeViewBase =
            requireView().findViewById<JavaCameraView>(R.id.opencvCameraViewFragment)
        cameraBridgeViewBase!!.setCameraPermissionGranted()
        cameraBridgeViewBase!!.setCameraIndex(activeCamera);
        cameraBridgeViewBase!!.visibility = View.VISIBLE
        cameraBridgeViewBase!!.setMaxFrameSize(SCREEN_WIDTH, SCREEN_HEIGHT)
        cameraBridgeViewBase!!.setCvCameraViewListener(this)
        cameraBridgeViewBase!!.enableView()
    }

    override fun onPause() {
        super.onPause()
        if (cameraBridgeViewBase != null) {
            cameraBridgeViewBase!!.disableView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dummyButton = null
        if (cameraBridgeViewBase != null)
            cameraBridgeViewBase!!.disableView()

        OpenCVLoader.initDebug(false)
    }

    private fun toggle() {
        if (visible) {
            hide()
        } else {
            show()
        }
    }

    private fun hide() {
    }

    private fun show() {
    }

    /**
     * Schedules a call to hide() in delay milliseconds, canceling any
     * previously scheduled calls.
     */
    private fun delayedHide(delayMillis: Int) {
        hideHandler.removeCallbacks(hideRunnable)
        hideHandler.postDelayed(hideRunnable, delayMillis.toLong())
    }

    override fun onCameraViewStarted(width: Int, height: Int) {
        // Allocates a 4-channel 8-bit buffer sized to the preview.
        mCurrentFrame = Mat(height, width, CvType.CV_8UC4);
    }


    override fun onCameraViewStopped() {
        cameraBridgeViewBase!!.disableView()
        // Frees the native memory of the last frame held in mCurrentFrame.
        mCurrentFrame.release()
    }

    override fun onCameraFrame(inputFrame: CameraBridgeViewBase.CvCameraViewFrame): Mat {
        synchronized(this) {
        mCurrentFrame = inputFrame.rgba();
        // Releases the native memory of the previous clone before cloning the new frame.
        imageFrame?.release()
        imageFrame = mCurrentFrame.clone();

        // Passes in the fresh copy, the camera view and the overlay container on every frame, then
        // asks for rectangles to be computed and drawn.
        editImageCamera!!.mCurrentFrame = imageFrame;
        editImageCamera!!.mOpenCvCameraView = cameraBridgeViewBase;
        editImageCamera!!.relativeView = requireView().findViewById(R.id.relativeView);
        editImageCamera!!.calculationRecs();
        editImageCamera!!.drawRect()
        // setImage alters imageFrame in place, while mCurrentFrame is returned untouched for the
        // camera view to draw.
        setImage(imageFrame)
        }
        return mCurrentFrame;
    }


    private fun setImage(image: Mat?) {
        if (image != null) {
            // Converts in place from RGBA to RGB, so imageFrame stays three-channel after this
            // call.
            Imgproc.cvtColor(image, image, Imgproc.COLOR_RGBA2RGB)
            // With steady 1280 by 720 frames, only the first call creates a bitmap; later calls
            // reuse it until the size changes.
            val imageBMP = frameBitmap?.takeIf { it.width == image.width() && it.height == image.height() }
                ?: Bitmap.createBitmap(
                    image.width(),
                    image.height(),
                    Bitmap.Config.ARGB_8888
                ).also { frameBitmap = it }
            Utils.matToBitmap(image, imageBMP);
            // Views may be touched only on the UI thread; if the fragment has lost its view by
            // then, the update is skipped.
            HandlerUtils.runOnUiThread(Runnable {
                var  mImageView: ImageView = view?.findViewById(R.id.imageViewFragment) ?: return@Runnable;
                mImageView.setImageBitmap(
                    imageBMP
                );
            })
        }
    }


    override fun onTouch(v: View?, event: MotionEvent): Boolean {


        // Before the camera starts, no frame size is known, so touches are not consumed.
        if (!::mCurrentFrame.isInitialized) return false
        val cols = mCurrentFrame.cols()
        val rows = mCurrentFrame.rows()


        // Centres the frame in the camera view: a 1920-wide view with 1280 columns gives an x
        // offset of 320, so a touch at x 300 maps to -20 and is rejected below.
        val xOffset = (cameraBridgeViewBase!!.width - cols) / 2
        val yOffset = (cameraBridgeViewBase!!.height - rows) / 2

        val view = v!!
        if (event.getAction() == MotionEvent.ACTION_MOVE) {

            val x = event.x - xOffset
            val y = event.y - yOffset

            // Moves the dragged view so its centre sits under the finger in screen coordinates;
            // this happens before the bounds check, so the view still moves when the drag leaves
            // the frame.
            view.x = event.rawX - view.width / 2
            view.y = event.rawY - view.height / 2


            // Ignore drags outside the camera frame
            if (x < 0f || y < 0f || x > cols || y > rows) {
                return false
            }
        }

        System.out.println("touch: " + view.x+" : "+view.y);
        // Returning true on ACTION_DOWN is what lets this view keep receiving the later
        // ACTION_MOVE events.
        return true;
    }


    companion object {
        private const val AUTO_HIDE = true

        /**
         * Delay in milliseconds before hiding the UI after user interaction.
         */
        private const val AUTO_HIDE_DELAY_MILLIS = 3000

        private const val UI_ANIMATION_DELAY = 300

    }

}
