/*
 * A screen where the user marks microorganisms on a chosen image by placing points in named
 * groups, pans and zooms the image, and then hands the finished table to the tables screen.
 * onViewCreated opens the grid dialog, binds the views, builds the group carousel, loads the image
 * from the activity-scoped view model, wires the buttons and touch handling, and logs a start
 * event. isInEditMode decides whether a touch moves the aim and adds a point or pans the zoomed
 * image. translationX and translationY hold the pan offset that is added to the aim position when
 * a point is stored. The single main button's text acts as the step state (add groups, done,
 * finish), and finishing copies adapter.dataSet into viewModel.dataTable before navigating.
 */
package com.belsania.lab4physics.tools.microscope

import android.app.AlertDialog
import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.R
import com.belsania.lab4physics.app.BelsaniaApplication
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.common.view.component.dialogs.BelsaNiaDialogV2
import com.belsania.lab4physics.common.view.component.video.graphics.Point
import com.belsania.lab4physics.common.view.component.widgets.CustomButton
import com.belsania.lab4physics.integration.model.vo.EToolType
import com.belsania.lab4physics.integration.model.vo.Table
import com.belsania.lab4physics.tools.microscope.ui.analysis.CircularAimView

import javax.inject.Inject

import kotlin.math.E
import kotlin.math.pow

import org.json.JSONObject

class AnalyscopeImageSelectedV2Fragment : Fragment() {

    private lateinit var imageToClassify: AnalyscopeScrollableImageView
    private lateinit var adapter: AnalyscopeMicroorganismGroupAdapter
    private lateinit var recycler: RecyclerView

    private lateinit var circularAimView: CircularAimView

    private var addGroupAndDoneButton: CustomButton? = null
    private var undoImageView: ImageView? = null
    private var recyclerRing: ImageView? = null
    private var instructionText: TextView? = null
    private var modeSwitcher: RadioGroup? = null
    private var zoom1x: RadioButton? = null
    private var zoom2x: RadioButton? = null
    private var zoom5x: RadioButton? = null
    private var group: ConstraintLayout? = null

    /**
     * Running pan offset of the image, kept equal to the scrollX/scrollY values set in
     * moveImageWithinBoundaries. It is reset to 0 at 1x zoom and on finish, and added to the aim
     * position so a stored point lands on image content rather than on screen coordinates.
     */
    private var translationX: Float = 0f
    private var translationY: Float = 0f

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so uri and dataTable outlive this fragment across navigation. The
     * lazy delegate reads viewModelFactory, so injection in onAttach must run before the first
     * access in onViewCreated.
     */
    private val viewModel: AnalyscopeViewModel by activityViewModels { viewModelFactory }

    /**
     * Zero-based index into adapter.dataSet.organisms of the group being edited; null means Done
     * saves a new group instead of replacing one.
     */
    private var indexGroupToBeEdited: Int? = null

    /**
     * Written only through currentMode; read by the touch listener to choose between placing
     * points and panning.
     */
    private var isInEditMode = false

    /**
     * One dialog instance is created with the fragment and reused, both on view creation and from
     * the grid menu icon.
     */
    private val gridDialog =  AnalyscopeGridSelectionDialogFragment()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BelsaniaApplication).appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_analiscope_image_selected_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set before show so a chosen grid goes to onGridClick, which applies it
        // and closes the dialog.
        gridDialog.setOnGridOptionClickListener { gridType ->
            onGridClick(gridType)
        }
        gridDialog.show(parentFragmentManager, "gridDialog")
        // initViews must run first because every later step reads the lateinit views it assigns.
        initViews(view)
        configGroupRecyclerView()
        setImageToAnalyze()

        addGroupDoneAndFinishButtonClickListener()
        configZoomSwitch()
        undoLastPoint()
        setZoomButtonsClick()

        setImageTouchBehavior()

        // Start event carries source, subject and tool; experiment and team fields are added only
        // when their ids are not the text "null".
        TrackerFactory.getCurrentMix().also { ManagerTracker ->
            val params = JSONObject()
            params.put(TrackerProperties.source_name.name, "LAB4UAPP")
            params.put(TrackerProperties.subject_name.name, Lab4BCv2.getInstance().nameCurrentScience.uppercase())
            params.put(TrackerProperties.tool_id.name, EToolType.MICROSCOPE_TOOL.id)
            params.put(TrackerProperties.tool_name.name, EToolType.MICROSCOPE_TOOL.name)


            with(Lab4BCv2.getInstance().dataTeamWork) {
                if (idExperiment != "null") {
                    params.put(TrackerProperties.experiment_id.name, idExperiment)
                    params.put(TrackerProperties.experiment_name.name, nameExperiment)
                }
                if (idTeam != "null") {
                    params.put(TrackerProperties.team_id.name, idTeam)
                    params.put(TrackerProperties.team_users_id.name, idUsersTeam)
                }
            }

            ManagerTracker.track(TrackerEvents.TOOL_START_MEASURING_SELECTED.name, params)
        }
    }




    private fun initViews(view: View) {
        group = view.findViewById(R.id.belsania_group)
        instructionText = view.findViewById(R.id.analiscope_classify_colonies_instruction_tv)
        imageToClassify = view.findViewById(R.id.analiscope_image_to_classify)
        addGroupAndDoneButton = view.findViewById(R.id.analiscope_add_group_and_done_button)
        modeSwitcher = view.findViewById(R.id.analiscope_mode_switcher)
        undoImageView = view.findViewById(R.id.analiscope_undo_iv)
        zoom1x = view.findViewById(R.id.analiscope_zoom_1x_tv)
        zoom2x = view.findViewById(R.id.analiscope_zoom_2x_tv)
        zoom5x = view.findViewById(R.id.analiscope_zoom_5x_tv)

        // The grid icon reopens the same dialog instance created as a field.
        view.findViewById<ImageView>(R.id.analyscope_grid_menu_iv).setOnClickListener {
            gridDialog.show(parentFragmentManager, "gridDialog")
        }

        recyclerRing = view.findViewById(R.id.analyscope_ring_recycler_selector)

        val backArrow = view.findViewById<ImageView>(R.id.analiscope_classify_back_arrow_iv)
        backArrow.setOnClickListener {
            findNavController().navigate(R.id.selectImageSourceFragment)
        }


        recycler = view.findViewById(R.id.analiscope_group_recycler)
        circularAimView = view.findViewById(R.id.analyscope_circular_aim)
    }

//region TOUCH

    private fun setImageTouchBehavior() {
        // These locals are captured by the touch lambda, so they persist between the events of a
        // gesture and across gestures.
        var width = 0
        var height = 0
        var heightDiff = 0
        var widthDiff = 0
        var scrollCheck = 0
        var mx = 0f
        var my = 0f
        var curX = 0f
        var curY = 0f
        imageToClassify.setOnTouchListener { _, event ->
            var pointer: PointF
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mx = event.x
                    my = event.y
                    width = imageToClassify.width
                    height = imageToClassify.height
                    // Half the size difference between the aim overlay and the image, used to turn
                    // aim coordinates into image coordinates; e.g. an aim 1000 high over an image
                    // 800 high gives heightDiff 100.
                    heightDiff = (circularAimView.height - height) / 2
                    widthDiff = (circularAimView.width - width) / 2

                }
                MotionEvent.ACTION_MOVE -> {
                    if (isInEditMode) {
                        // The aim is moved by the finger's change since the previous event, not to
                        // the finger position, so it can be dragged from anywhere on the image.
                        val dx = event.x.toInt() - mx
                        val dy = event.y.toInt() - my
                        circularAimView.move(Point(dx, dy), 0)
                        mx = event.x
                        my = event.y

                        // Counts move events in the gesture; more than four on release means a
                        // drag, so no point is added.
                        scrollCheck++
                    } else {
                        // At 1x scale there is nothing to pan, so move events are consumed and
                        // ignored.
                        if (imageToClassify.scaleX == 1f) {
                            return@setOnTouchListener true
                        }
                        curX = event.x
                        curY = event.y
                        moveImageWithinBoundaries(width, height, mx, curX, my, curY)
                        Log.d(this::class.java.canonicalName, "${translationX}, ${width / 2}")

                        mx = curX
                        my = curY
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (!isInEditMode) {
                        return@setOnTouchListener true
                    }
                    curX = event.x
                    curY = event.y
                    // The point is taken at the aim's position, not where the finger lifted; e.g.
                    // aim (400, 500), widthDiff 50, heightDiff 100, translation (30, -20) gives
                    // point (380, 380).
                    if (scrollCheck <= 4) {
                        val position = circularAimView.getPosition()
                        pointer = PointF(
                            position.x - widthDiff + translationX,
                            position.y - heightDiff + translationY
                        )
                        imageToClassify.addPoint(pointer)
                    }
                    // Reset so the next gesture counts its moves from zero.
                    scrollCheck = 0
                }

            }
            // Returning true consumes every event, so the image view's own touch handling never
            // runs.
            return@setOnTouchListener true
        }
    }

    // Scrolls the zoomed image, keeping the scroll offset within a quarter of the view size
    private fun moveImageWithinBoundaries(
        intrinsicWidth: Int,
        intrinsicHeight: Int,
        mx: Float,
        curX: Float,
        my: Float,
        curY: Float
    ) {
        // Only one bound is checked per call, and a clamping call drops this move's delta; e.g.
        // width 800 gives a bound of 200, and scrollX 205 is set to 199 with translationX 199.
        if (imageToClassify.scrollX > intrinsicWidth / 4) {
            imageToClassify.scrollX = intrinsicWidth / 4 - 1
            translationX = (intrinsicWidth / 4 - 1).toFloat()
        } else if (imageToClassify.scrollX < -intrinsicWidth / 4) {
            imageToClassify.scrollX = -intrinsicWidth / 4
            translationX = (-intrinsicWidth / 4).toFloat()
        } else if (imageToClassify.scrollY > intrinsicHeight / 4) {
            imageToClassify.scrollY = intrinsicHeight / 4 - 1
            translationY = (intrinsicHeight / 4 - 1).toFloat()
        } else if (imageToClassify.scrollY < -intrinsicHeight / 4) {
            imageToClassify.scrollY = -intrinsicHeight / 4
            translationY = (-intrinsicHeight / 4).toFloat()
        } else {
            // dx is previous minus current, so a finger moving right gives a negative scroll and
            // the content follows the finger; translation tracks the same delta.
            val dx = (mx - curX).toInt()
            val dy = (my - curY).toInt()
            translationX += dx
            translationY += dy
            imageToClassify.scrollBy(dx, dy)
        }
    }

//endregion

//region IMAGE
    private fun setImageToAnalyze() {
        // adjustViewBounds lets the view take the image's aspect ratio, which the heightDiff and
        // widthDiff maths in the touch handler then depends on.
        imageToClassify.setImageURI(viewModel.uri)
        imageToClassify.adjustViewBounds = true
    }

//endregion

//region GROUP RECYCLER
    private fun configGroupRecyclerView() {
        // The adapter starts with an empty table; its callbacks route add-group, group and mode
        // events back into this fragment.
        adapter = AnalyscopeMicroorganismGroupAdapter(
            Table(organisms = arrayListOf()),
            onAddGroupClick = { onAddGroupClick() },
            onGroupClick = { i, v -> onGroupClick(i, v) },
            changeCurrentMode = { currentMode(it) })

        // When the view model already holds a table, such as on return to this screen, groups and
        // points are restored and the screen starts in the finish step with panning.
        if (viewModel.dataTable != null) {
            addGroupAndDoneButton?.text = getString(R.string.finish_classification_button)
            adapter.dataSet = viewModel.dataTable!!
            showAllPoints()
            currentMode(false)
        }


        recycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        // LinearSnapHelper.attachToRecyclerView throws if a fling listener is already set, so it
        // is cleared first.
        recycler.onFlingListener =
            null
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recycler)
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // Posted so child widths are known after layout; side padding of half the recycler
                // minus half a child lets the first and last items snap to the centre, and the top
                // padding is 12.5% of the height.
                recycler.post {
                    val recyclerChildWidthHalf = recycler.width / 2 - recycler.getChildAt(0).width / 2
                    recycler.setPadding(recyclerChildWidthHalf, (recycler.height * 0.125).toInt(), recyclerChildWidthHalf, 0)
                    recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            onScrollChange()
                        }
                    })
                }
            }
        })

        recycler.adapter = adapter
        recycler.scrollToPosition(0)
    }

//endregion

//region BUTTONS

    // ADD GROUP CLICK  | FINISH CLASSIFICATION CLICK | DONE BUTTON
    private fun addGroupDoneAndFinishButtonClickListener() {
        addGroupAndDoneButton?.setOnClickListener {
            // The action is picked by comparing the button text with string resources, so the text
            // must only ever be set from those three strings.
            when (addGroupAndDoneButton!!.text) {
                getString(R.string.analiscope_add_groups_button) -> { //FIRST BUTTON
                    onStartClassification()
                }
                getString(R.string.journal_done_button) -> { //DONE BUTTON
                    onDoneGroupClassification()
                }
                getString(R.string.finish_classification_button) -> { //FINISH CLASSIFICATION BUTTON
                    onFinishClassification()
                }
            }
        }
    }

    private fun onFinishClassification() {
        // On yes, the end event is logged, the groups are copied to the view model for the tables
        // screen and for a later return, and the pan offset is cleared.
        AlertDialog.Builder(context)
            .setTitle(getString(R.string.analyscope_finish_classification_title))
            .setMessage(getString(R.string.analyscope_finish_classification_message))
            .setPositiveButton(R.string.yes) { _, _ ->

                TrackerFactory.getCurrentMix().also { ManagerTracker ->
                    val params = JSONObject()
                    params.put(TrackerProperties.source_name.name, "LAB4UAPP")
                    params.put(
                        TrackerProperties.subject_name.name,
                        Lab4BCv2.getInstance().nameCurrentScience.uppercase()
                    )
                    params.put(TrackerProperties.tool_id.name, EToolType.MICROSCOPE_TOOL.id)
                    params.put(TrackerProperties.tool_name.name, EToolType.MICROSCOPE_TOOL.name)

                    with(Lab4BCv2.getInstance().dataTeamWork) {
                        if (idExperiment != "null") {
                            params.put(TrackerProperties.experiment_id.name, idExperiment)
                            params.put(TrackerProperties.experiment_name.name, nameExperiment)
                        }
                        if (idTeam != "null") {
                            params.put(TrackerProperties.team_id.name, idTeam)
                            params.put(TrackerProperties.team_users_id.name, idUsersTeam)
                        }
                    }

                    ManagerTracker.track(TrackerEvents.TOOL_END_MEASURING_SELECTED.name, params)
                }

                viewModel.dataTable = adapter.dataSet
                translationX = 0f
                translationY = 0f
                findNavController().navigate(R.id.action_analiscopeImageSelectedV2Fragment_to_tablesAndChartsFragment)
            }
            .setNegativeButton(R.string.no) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }

    // DONE BUTTON
    private fun onDoneGroupClassification() {
        // Points placed since the group was opened; an empty list shows a toast and leaves the
        // screen in edit mode with nothing saved.
        val newList = imageToClassify.getPointList()
        if (newList.isNotEmpty()) {

            if (indexGroupToBeEdited != null) {
                // The group's point count is passed as the list size.
                adapter.saveEditedOrganismGroup(
                    indexGroupToBeEdited ?: 0,
                    newList,
                    newList.size
                )
            } else {
                adapter.saveOrganismGroup(
                    newList,
                    newList.size
                )
            }
            // After saving, all groups are redrawn and zoom is reset. check may fire the switcher
            // listener and enter edit mode, but the currentMode(false) call after it leaves
            // panning mode in effect.
            showAllPoints()
            modeSwitcher?.visibility = View.GONE
            zoom1x?.visibility = View.GONE
            modeSwitcher?.check(R.id.selection_radio_button)
            setZoomScale(ZOOM_NONE)
            currentMode(false)
            addGroupAndDoneButton?.text = getString(R.string.finish_classification_button)
        } else {
            Toast.makeText(
                context,
                getString(R.string.analyscope_no_points_added_toast),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    // FIRST BUTTON
    private fun onStartClassification() {
        instructionText?.text = resources.getString(R.string.analyscope_create_first_group_instruction)
        // The dialog asks for the group name; only a positive answer stores it on the adapter and
        // enters point placement with the Done button.
        val dialog = BelsaNiaDialogV2.CustomTitleDialog(context, R.string.analiscope_add_group_dialog)
        dialog.setOnPositiveAnswer { _, _ ->
            adapter.currentGroupName = dialog.name
            addGroupAndDoneButton?.text = getString(R.string.journal_done_button)
            currentMode(true)
            modeSwitcher?.visibility = View.VISIBLE
        }
        dialog.show()
    }

    private fun configZoomSwitch() {
        // Selection enters edit mode; zoom leaves it, then hides the carousel and ring that
        // currentMode(false) has just shown.
        modeSwitcher?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.selection_radio_button -> {
                    currentMode(true)
                    zoom1x?.visibility = View.GONE
                    zoom2x?.visibility = View.GONE
                    zoom5x?.visibility = View.GONE
                }
                R.id.zoom_radio_button -> {
                    currentMode(false)
                    zoom1x?.visibility = View.VISIBLE
                    zoom2x?.visibility = View.VISIBLE
                    zoom5x?.visibility = View.VISIBLE
                    recycler.visibility = View.GONE
                    recyclerRing?.visibility = View.GONE
                }
            }
        }
    }

    private fun undoLastPoint() {
        undoImageView?.setOnClickListener {
            // clearLastPoint is called only when at least one point exists.
            if (imageToClassify.getPointList().isNotEmpty())
                imageToClassify.clearLastPoint()
        }
    }

    private fun setZoomButtonsClick() {
        // 1x clears the other buttons inside setZoomScale; 2x and 5x uncheck the other two here.
        zoom1x?.setOnClickListener {
            setZoomScale(ZOOM_NONE)
        }
        zoom2x?.setOnClickListener {
            setZoomScale(ZOOM_MID)
            zoom1x?.isChecked = false
            zoom5x?.isChecked = false
        }
        zoom5x?.setOnClickListener {
            setZoomScale(ZOOM_HIGH)
            zoom2x?.isChecked = false
            zoom1x?.isChecked = false
        }
    }

    private fun setZoomScale(zoomLevel: Float) {
        // Going back to 1x also resets scroll and pan offset to zero, so stored points map with no
        // offset. The aim view is always scaled with the image so both share one scale.
        if (zoomLevel == ZOOM_NONE) {
            imageToClassify.scaleY = zoomLevel
            imageToClassify.scaleX = zoomLevel
            circularAimView.scaleX = zoomLevel
            circularAimView.scaleY = zoomLevel
            imageToClassify.scrollX = 0
            imageToClassify.scrollY = 0
            translationX = 0f
            translationY = 0f
            zoom1x?.isChecked = true
            zoom2x?.isChecked = false
            zoom5x?.isChecked = false
        }
        imageToClassify.scaleY = zoomLevel
        imageToClassify.scaleX = zoomLevel
        circularAimView.scaleX = zoomLevel
        circularAimView.scaleY = zoomLevel
    }

//endregion

//region POINTS

    // show all currently stored groups points
    private fun showAllPoints() {
        // Cleared first so edited or removed groups are not left drawn; only indices 0 to 3 have a
        // drawing call, so groups after the fourth are not drawn.
        imageToClassify.clearPointList()
        adapter.dataSet.organisms.forEachIndexed { index, organism ->
            val resultList = organism.points
            when (index) {
                0 -> imageToClassify.setFirstPointGroup(resultList)
                1 -> imageToClassify.setSecondPointGroup(resultList)
                2 -> imageToClassify.setThirdPointGroup(resultList)
                3 -> imageToClassify.setFourthPointGroup(resultList)
            }
        }
    }

    // SWITCH between add point and zoom/scroll
    internal fun currentMode(editMode: Boolean) {
        // Edit mode shows the aim and undo and hides the carousel and zoom buttons; the other mode
        // reverses this.
        isInEditMode = editMode
        if (editMode) {
            addGroupAndDoneButton?.text = getString(R.string.journal_done_button)
            undoImageView?.visibility = View.VISIBLE
            recycler.visibility = View.GONE
            recyclerRing?.visibility = View.GONE
            zoom1x?.visibility = View.GONE
            zoom2x?.visibility = View.GONE
            zoom5x?.visibility = View.GONE
            circularAimView.visibility = View.VISIBLE
            instructionText?.text =
                getString(R.string.analyscope_how_to_use_selector_instruction)
        } else {
            undoImageView?.visibility = View.GONE
            recycler.visibility = View.VISIBLE
            recyclerRing?.visibility = View.VISIBLE
            // A one-pixel scroll makes the scroll listener run, so the carousel items are scaled
            // again once visible.
            recycler.scrollBy(1, 0)
            circularAimView.visibility = View.GONE
            instructionText?.text =
                getString(R.string.analyscope_classify_zoom_instruction)
        }
    }

    internal fun onAddGroupClick() {
        // Starting a new group clears the in-progress points and the edit index, so Done saves a
        // new group.
        imageToClassify.clearPointList()
        indexGroupToBeEdited = null
        modeSwitcher?.visibility = View.VISIBLE
        recycler.scrollToPosition(0)

    }

    internal fun onGroupClick(index: Int, view: View) {
        // The adapter's index is one more than the organism index, e.g. index 2 loads
        // organisms[1]. Its points are loaded for editing and the carousel scrolls to that item.
        imageToClassify.replacePointList(adapter.dataSet.organisms[index - 1].points)
        indexGroupToBeEdited = index - 1
        recycler.scrollToPosition(index)
        currentMode(true)
        modeSwitcher?.visibility = View.VISIBLE
    }

//endregion

//region RECYCLER ANIMATION

    internal fun onGridClick(gridType: AnalyscopeScrollableImageView.Companion.GridType) {
        imageToClassify.setGrid(gridType)
        gridDialog.dismiss()
    }

    internal fun onScrollChange() {
        // ScaleAnimation
        recycler.post {
            // Each visible child is scaled by how far its centre lies from the recycler's centre.
            for (i in 0 until recycler.childCount) {
                val child: View = recycler.getChildAt(i)
                val scale =
                    getGaussianScale(
                        (child.left + child.right) / 2,
                        minScaleOffset = 0.8f,
                        scaleFactor = 0.5f,
                        spreadFactor = 100.0
                    )
                child.scaleX = scale
                child.scaleY = scale
            }
        }
    }

    private fun getGaussianScale(
        childCenterX: Int,
        minScaleOffset: Float,
        scaleFactor: Float,
        spreadFactor: Double
    )
            : Float {
        // scale = 0.8 + 0.5·e^(−d²/(2·100²)) for distance d: d 0 gives 1.3, d 100 gives about
        // 1.10, d 200 gives about 0.87, and far items tend to 0.8.
        return ((E.pow(
            -(childCenterX.toDouble() - (recycler.left + recycler.right) / 2).pow(2.0) / (2 * spreadFactor.pow(
                2.0
            ))
        )) * scaleFactor + minScaleOffset).toFloat()
    }

//endregion

    companion object {
        /**
         * Scale factors applied to both the image and the aim view by setZoomScale.
         */
        const val ZOOM_NONE = 1f
        const val ZOOM_MID = 1.5f
        const val ZOOM_HIGH = 2f
    }
}
