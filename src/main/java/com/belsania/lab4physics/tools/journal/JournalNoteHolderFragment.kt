/*
 * Hosts the journal editor: a ViewPager2 of note pages over the book kept in an activity-scoped
 * JournalViewModel, plus a toolbar for adding text, voice recordings and images to the visible
 * page. Most actions find the visible page through the adapter's cached fragments and delegate to
 * it. The permission and photo-capture launchers form a chain whose result lands in the page
 * remembered when the request was made. Edit mode, held in the view model, swaps the toolbar for
 * the navigation bar and locks swiping. Page contents are written back to the book on Done, pause
 * and back, and exported to PDF on a background loader.
 */
package com.belsania.lab4physics.tools.journal

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.devlomi.record_view.OnRecordListener
import com.devlomi.record_view.RecordButton
import com.devlomi.record_view.RecordView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.R
import com.belsania.lab4physics.app.BelsaniaApplication
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader
import com.belsania.lab4physics.integration.model.vo.EToolType
import com.belsania.lab4physics.integration.model.vo.JournalBook
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

const val RECORD_TIME_LIMIT = 60000L

class JournalNoteHolderFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the book and fragment list survive going to the grid and back.
     * The injected factory must be set in onAttach before the first access.
     */
    private val viewModel: JournalViewModel by activityViewModels { viewModelFactory }

    private var editFab: FloatingActionButton? = null

    /**
     * Assigned only when camera permission is granted, right before the photo launch, and read
     * back in the photo result callback.
     */
    private lateinit var uri: Uri
    @JvmField
    internal var audioFilePath: String? = null
    private var addTextButton: RadioButton? = null
    private var addVoiceNoteButton: RadioButton? = null
    private var addMediaButton: RadioButton? = null
    private var recordAudioButton: RecordButton? = null
    private var recordView: RecordView? = null
    private var pressToRecordText: TextView? = null
    private var recordAudioCard: CardView? = null

    /**
     * Page chosen for a camera photo, remembered because the image arrives later in the
     * TakePicture callback.
     */
    private var currentPage: JournalNoteFragment? = null
    private lateinit var journalViewPager: ViewPager2

    private var thumbViewIcon: ImageView? = null
    /**
     * Built in onViewCreated only when a book exists; every later use assumes it was initialised
     * there.
     */
    internal lateinit var journalAdapter: JournalNoteAdapter

    private lateinit var exportButton: ImageView

    private lateinit var multiplePermission: ActivityResultLauncher<Array<String>>

    private lateinit var closeIV: ImageView

    /**
     * Absolute path of the last file made by createImageFile.
     */
    private var currentPhotoPath: String? = null

    private lateinit var doneButton: TextView
    private var loading: FrameLayout? = null

    /**
     * Runs PDF export off the main thread and reports back through completed or exception.
     */
    private var mThread: MultiAsyncTaskLoader = MultiAsyncTaskLoader.Build()

    /**
     * Gates showSavePageSnackBar. It is cleared before going to the grid, so the pause that
     * navigation causes saves silently, and set again by Done and back.
     */
    private var showSaveMessage: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here, before any view-model access, because the viewModel delegate's
        // factory lambda reads viewModelFactory.
        val application = context.applicationContext as BelsaniaApplication
        val appComponent = application.appComponent
        appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_journal_note_holder, container, false)
        return view
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both launchers are registered in onCreate because the Activity Result API requires
        // registration before the fragment is started.
        val takePicture =
            registerForActivityResult(ActivityResultContracts.TakePicture()
            ) {
                val page = currentPage
                if (it) {
                    // A URI string containing fileprovider is passed whole; otherwise only its
                    // path part goes to the page. Nothing is loaded when capture fails or is
                    // cancelled.
                    if ("fileprovider" in uri.toString()) page?.loadImageFromUri(uri.toString())
                    else
                        page?.loadImageFromUri(uri.path)
                }
            }

        multiplePermission =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()
            ) {
            // Shows one toast per requested permission with its grant result.
            for (permission in it) {
                Toast.makeText(
                    context,
                    "Permission ${permission.key} was granted ${permission.value}",
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Only CAMERA decides: the storage or media permission in the same request may be
            // denied and capture still goes ahead.
            if (it[Manifest.permission.CAMERA] != true) {
                Toast.makeText(context, "One or more permission was denied", Toast.LENGTH_SHORT)
                    .show()
            } else {
                // Creates the destination file first and exposes it through the FileProvider
                // authority, so the camera app can write into it.
                uri = FileProvider.getUriForFile(
                    requireContext().applicationContext,
                    "com.belsania.lab4physics.fileprovider",
                    createImageFile()
                )
                takePicture.launch(uri)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first: it ensures viewModel.book is set, or throws when there is no experiment
        // name, before the adapter is built.
        restoreBookData()

        val book = viewModel.book

        if (book != null) {
            journalAdapter = JournalNoteAdapter(this, book)
            // Reinstalls fragments stashed by navigateToGridView, so returning from the grid
            // reuses existing page fragments instead of creating new ones.
            journalAdapter.restoreFragmentList(viewModel.fragmentList)
        }

        // Get references to UI elements.
        val pageCountTv = view.findViewById<TextView>(R.id.journal_page_count_tv)
        journalViewPager = view.findViewById(R.id.journal_viewpager)
        val leftArrowIv = view.findViewById<ImageView>(R.id.previous_arrow_iv)
        val rightArrowIv = view.findViewById<ImageView>(R.id.next_arrow_iv)
        val newPageTextView = view.findViewById<TextView>(R.id.journal_new_page_tv)
        val toolbar = view.findViewById<MaterialCardView>(R.id.journal_toolbar_card_view)
        val navigationBar = view.findViewById<ConstraintLayout>(R.id.journal_navigation_bar_layout)

        doneButton = view.findViewById(R.id.journal_appbar_done)
        exportButton = view.findViewById(R.id.journal_appbar_export_pdf)

        recordAudioCard = view.findViewById(R.id.journal_recordView_card)
        pressToRecordText = view.findViewById(R.id.journal_press_to_record_tv)
        recordView = view.findViewById(R.id.journal_record_view)
        recordAudioButton = view.findViewById(R.id.journal_record_button)
        // Links the button to the record view so that pressing it drives the record callbacks
        // below.
        recordAudioButton?.setRecordView(recordView)
        recordView?.setSoundEnabled(false)
        recordView?.setTimeLimit(60000)
        recordView?.setOnRecordListener(object : OnRecordListener {
            override fun onStart() {
                // Each record callback acts only when the visible page is a JournalNoteFragment.
                val fragment = getCurrentPositionFragment()
                if (fragment !is JournalNoteFragment) return
                // Disables Done and close for the length of the recording. Each of the three
                // ending callbacks flips them back, so they must stay paired with this one.
                toggleIsEnableAppbarButtons()
                pressToRecordText?.visibility = View.GONE
                // The page creates the audio file, and its path is kept for onFinish.
                audioFilePath = fragment.createAudioFile()
                lifecycleScope.launch(
                    block = JournalNoteHolderFragmentOnViewCreatedOnStartClosure2x1(
                        fragment,
                        this@JournalNoteHolderFragment
                    )
                )
            }

            override fun onCancel() {
                val fragment = getCurrentPositionFragment()
                if (fragment !is JournalNoteFragment) return
                toggleIsEnableAppbarButtons()
                pressToRecordText?.visibility = View.VISIBLE
                fragment.cancelRecording()
            }

            override fun onFinish(recordTime: Long, limitReached: Boolean) {
                val fragment = getCurrentPositionFragment()
                if (fragment !is JournalNoteFragment) return
                toggleIsEnableAppbarButtons()
                pressToRecordText?.visibility = View.VISIBLE
                fragment.stopRecording()
                // Builds a player for the file recorded since onStart.
                fragment.createAudioPlayer(audioFilePath!!)
            }

            // Recordings under one second are discarded like a cancel, and edit mode is forced on.
            override fun onLessThanSecond() {
                val fragment = getCurrentPositionFragment()
                if (fragment !is JournalNoteFragment) return
                toggleIsEnableAppbarButtons()
                viewModel.isInEditMode.value = true
                pressToRecordText?.visibility = View.VISIBLE
                fragment.cancelRecording()
            }
        })


        // Returning true lets recording start. Otherwise the page's own launcher asks for
        // RECORD_AUDIO, and this press records nothing.
        recordView?.setRecordPermissionHandler {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.RECORD_AUDIO
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                return@setRecordPermissionHandler true
            }
            requestAudioRecordingPermission(getCurrentPositionFragment())
            false
        }

        addTextButton = view.findViewById(R.id.journal_toolbar_add_text)
        addVoiceNoteButton = view.findViewById(R.id.journal_toolbar_add_voice_note)
        addMediaButton = view.findViewById(R.id.journal_toolbar_add_image_from_camera)
        // Index 1 is the top compound drawable; the voice button starts tinted as unselected.
        addVoiceNoteButton?.compoundDrawables?.get(1)
            ?.setTint(resources.getColor(R.color.text_live_capture))

        val gridView: ImageView = view.findViewById(R.id.journal_thumbview_iv)
        gridView.setOnClickListener { navigateToGridView() }

        this.thumbViewIcon = gridView
        editFab = view.findViewById(R.id.journal_edit_page_fab)
        closeIV = view.findViewById(R.id.back_cross)
        closeIV.setOnClickListener { onBackPressed() }
        // The editor always opens in edit mode.
        viewModel.isInEditMode.value = true
        // Jumps to the page tapped in the grid view.
        viewModel.gridPageClicked.observe(viewLifecycleOwner) {
            navigateToPageClickedOnGrid(it)
        }


        onEditOrDoneClick(doneButton)
        onEditModeChange(navigationBar, toolbar)
        // Enters edit mode, since the FAB is shown only outside it, and the Done button replaces
        // the grid and export icons.
        editFab?.setOnClickListener {
            viewModel.isInEditMode.value = !viewModel.isInEditMode.value!!
            doneButton.visibility = View.VISIBLE
            this.thumbViewIcon?.visibility = View.GONE
            exportButton.visibility = View.GONE
            editFab?.hide()
        }

        // ViewPager2 clamps the target index, so on the first page this stays put.
        leftArrowIv.setOnClickListener {
            journalViewPager.setCurrentItem(
                journalViewPager.currentItem - 1, true
            )
        }
        rightArrowIv.setOnClickListener {
            journalViewPager.setCurrentItem(
                journalViewPager.currentItem + 1, true
            )
        }


        journalViewPager.adapter = journalAdapter
        // Appends an empty page and moves forward one; from the last page this lands on the new
        // page.
        newPageTextView.setOnClickListener {
            journalAdapter.addNewPage()
            journalViewPager.setCurrentItem(journalViewPager.currentItem + 1, true)
        }
        journalViewPager.registerOnPageChangeCallback(
            JournalNoteHolderFragmentOnViewCreatedClosure11(
                pageCountTv,
                this,
                leftArrowIv,
                rightArrowIv,
                newPageTextView
            )
        )

        addTextButton?.setOnClickListener(this::onToolClick)
        // The media button opens a camera/gallery popup instead of going through onToolClick.
        addMediaButton?.setOnClickListener {
            recordAudioCard?.visibility = View.GONE
            showMenu(it, R.menu.menu_popup_journal_multimedia)
        }
        addVoiceNoteButton?.setOnClickListener(this::onToolClick)
        loading = view.findViewById(R.id.wait_screen)
        exportButton.setOnClickListener { onExportButtonClick() }
    }

    /**
     * Hides the system bars and shows the wait overlay while the loader builds a PDF of the book,
     * then opens it in a viewer. On failure the UI is restored and the stack trace printed.
     */
    fun onExportButtonClick() {
        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        loading!!.visibility = View.VISIBLE
        editFab!!.visibility = View.GONE

        mThread.execute(object: MultiAsyncTaskLoader.IExecute<File>{
            override fun completed(file: File) {
                activity?.window?.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_VISIBLE

                loading?.visibility = View.GONE
                editFab?.visibility = View.VISIBLE

                val pdfFile = file

                // If the fragment has lost its context by the time the PDF is ready, the viewer is
                // not opened.
                val path = FileProvider.getUriForFile(context ?: return, "com.belsania.lab4physics.fileprovider", pdfFile)
                val intent = Intent(Intent.ACTION_VIEW)

                intent.setDataAndType(path, "application/pdf")
                // Grants the viewing app read access to the content URI, which it needs because
                // the file is shared through FileProvider.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                startActivity(intent)
            }

            override fun run(): File? {
                // Runs on the loader's worker; with no book there is nothing to export and null is
                // returned.
                return if (viewModel.book != null) {
                    val book = viewModel.book!!
                    val ctx = requireContext()
                    viewModel.createPDFFile(book, ctx)
                } else null
            }

            override fun exception(e: Exception?) {
                activity?.window?.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_VISIBLE

                loading?.visibility = View.GONE
                editFab?.visibility = View.VISIBLE
                e?.printStackTrace()
            }

        })
    }

    // saves book once current fragment is paused
    override fun onPause() {
        // Order matters: the visible page is copied into the book before saveEntry, so the stored
        // book includes its latest edits.
        super.onPause()
        saveBookOnDoneClick(getCurrentPositionFragment())
        saveBookIntoDatabase()
        showSavePageSnackBar()
    }

    override fun onDestroy() {
        // Releases the permission launcher registered in onCreate.
        multiplePermission.unregister()
        super.onDestroy()
    }

    /**
     * Flips rather than sets, so calls must come in start/end pairs or the buttons end up
     * inverted.
     */
    private fun toggleIsEnableAppbarButtons() {
        doneButton.isEnabled = !doneButton.isEnabled
        closeIV.isEnabled = !closeIV.isEnabled
    }

    /**
     * Highlights buttonEnabled, or nothing when it is null, and resets and unchecks every other
     * button given.
     */
    private fun setButtonsColorOnPress(
        buttonEnabled: RadioButton?,
        colorChecked: Int,
        colorUnchecked: Int,
        vararg buttonsDisabled: RadioButton?
    ) {
        buttonEnabled?.compoundDrawables?.get(1)?.setTint(colorChecked)
        buttonEnabled?.setTextColor(colorChecked)
        for (button in buttonsDisabled) {
            button?.compoundDrawables?.get(1)?.setTint(colorUnchecked)
            button?.setTextColor(colorUnchecked)
            button?.isChecked = false
        }
    }

    private fun navigateToGridView() {
        // Navigation pauses this fragment. The flag keeps that pause from showing the snackbar,
        // and the fragment list is stashed for the adapter rebuilt on return.
        showSaveMessage = false
        viewModel.fragmentList = journalAdapter.getFragmentList()
        val navController = findNavController()
        navController.navigate(R.id.action_journalNoteHolderFragment_to_journalBookPagesGrid)
    }

    private fun navigateToPageClickedOnGrid(pageIndex: Int) {
        // Waits 100 ms before jumping. The coroutine is tied to the fragment's lifecycle and is
        // cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(100)
            journalViewPager.setCurrentItem(
                pageIndex,
                true
            )
        }
    }

    /**
     * Unchecks the text and voice buttons and highlights media white until the popup is dismissed.
     * Camera and gallery choices act on the visible page.
     */
    private fun showMenu(v: View, @MenuRes menuRes: Int) {
        val popup = PopupMenu(requireContext(), v)
        val color = resources.getColor(R.color.text_live_capture)
        addVoiceNoteButton?.let { unCheckView(it, color) }
        addTextButton?.let { unCheckView(it, color) }
        addMediaButton?.compoundDrawables?.get(1)
            ?.setTint(Color.WHITE)
        addMediaButton?.setTextColor(Color.WHITE)

        popup.menuInflater.inflate(menuRes, popup.menu)
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.camera_option -> {
                    addImageFromCameraToCurrentFragment(getCurrentPositionFragment())
                }

                R.id.gallery_option -> {
                    addImageToCurrentFragment(getCurrentPositionFragment())
                }
            }
            // Consumes every click, including unknown items.
            true

        }
        popup.setOnDismissListener {
            addMediaButton?.let { unCheckView(it, color) }
        }
        popup.show()
    }

    private fun unCheckView(view: RadioButton, color: Int) {
        view.isChecked = false
        val drawable = view.compoundDrawables[1]
        drawable?.setTint(color)
        view.setTextColor(color)
    }

    private fun onEditModeChange(
        journalNavigationBar: ConstraintLayout,
        journalToolbar: MaterialCardView
    ) {
        // In edit mode the toolbar is shown, the navigation bar hidden and swiping disabled, so
        // the visible page can't change while editing. Leaving edit mode reverses all three.
        viewModel.isInEditMode.observe(viewLifecycleOwner) {
            journalNavigationBar.visibility =
                if (it) View.GONE else View.VISIBLE
            journalViewPager.isUserInputEnabled = !it
            journalToolbar.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    @SuppressLint("NonConstantResourceId")
    private fun onEditOrDoneClick(editOrDoneButton: TextView) {
        editOrDoneButton.setOnClickListener {

            // Sends a save-succeeded analytics event before leaving edit mode.
            val currentMix = TrackerFactory.getCurrentMix()

            val jsonObject = JSONObject()
            jsonObject.put(TrackerProperties.source_name.name, "LAB4UAPP")
            jsonObject.put(
                TrackerProperties.subject_name.name, Lab4BCv2.getInstance().getNameCurrentScience().uppercase(
                    Locale.ROOT))
            jsonObject.put(TrackerProperties.tool_id.name, EToolType.JOURNAL_TOOL.getId())
            jsonObject.put(TrackerProperties.tool_name.name, EToolType.JOURNAL_TOOL.name)

            val dataTeamWork = Lab4BCv2.getInstance().getDataTeamWork()
            // Ids are compared with the string "null", so experiment and team fields are only sent
            // when real ids were set.
            if(dataTeamWork.idExperiment != "null") {
                jsonObject.put(
                    TrackerProperties.experiment_id.name, dataTeamWork.idExperiment)
                jsonObject.put(
                    TrackerProperties.experiment_name.name, dataTeamWork.nameExperiment)
            }
            if(dataTeamWork.idTeam != "null") {
                jsonObject.put(
                    TrackerProperties.team_id.name, dataTeamWork.idTeam)
                jsonObject.put(
                    TrackerProperties.team_users_id.name, dataTeamWork.idUsersTeam)
            }

            currentMix.track(
                TrackerEvents.TOOL_SAVE_SAMPLE_SUCCEEDED.name, jsonObject
            )

            showSaveMessage = true

            // Flipping the flag leaves edit mode, since Done is only visible while editing; the
            // visible page is then saved into the book.
            viewModel.isInEditMode.value = !viewModel.isInEditMode.value!!
            saveBookOnDoneClick(getCurrentPositionFragment())
            editOrDoneButton.visibility = View.GONE
            recordAudioCard?.visibility = View.GONE
            thumbViewIcon?.visibility = View.VISIBLE
            exportButton.visibility = View.VISIBLE
            editFab?.show()
            showSavePageSnackBar()
        }
    }

    private fun showSavePageSnackBar() {
        // Skipped after a grid navigation; see showSaveMessage.
        if (!showSaveMessage) {
            return
        }

        val savedSnackbar = Snackbar.make(
            (this).requireView(),
            getString(R.string.journal_saved_successfully),
            Snackbar.LENGTH_LONG
        )
        // Copies the snackbar's layout params so it can be moved to the top with a top margin of
        // 160; setMargins takes pixels, not dp.
        val params = LinearLayout.LayoutParams(savedSnackbar.view.layoutParams)
        params.gravity = Gravity.TOP
        params.setMargins(0, 160, 0, 0)
        savedSnackbar.view.setPadding(0, 0, 0, 0)
        savedSnackbar.view.layoutParams = params
        val textView = savedSnackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        savedSnackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
        savedSnackbar.setBackgroundTint(resources.getColor(R.color.green_button))
        savedSnackbar.setTextColor(resources.getColor(R.color.white))
        savedSnackbar.show()

    }

    /**
     * Text is a one-shot action that unchecks itself after adding a field; voice toggles the
     * record card.
     */
    fun onToolClick(view: View){
        if (view is RadioButton) {
            val checked = view.isChecked

            val color = resources.getColor(R.color.text_live_capture)
            when (view.id) {
                R.id.journal_toolbar_add_text -> {
                    if (checked) {
                        setButtonsColorOnPress(
                            null, Color.WHITE, color, addVoiceNoteButton, addMediaButton
                        )
                        recordAudioCard?.visibility = View.GONE
                        addTextButton?.isChecked = false
                        addTextViewToCurrentFragment(getCurrentPositionFragment())
                    }
                }

                R.id.journal_toolbar_add_voice_note -> {
                    setButtonsColorOnPress(
                        addVoiceNoteButton, Color.WHITE, color, addTextButton, addMediaButton
                    )
                    // Toggles the record card. When it ends up hidden, the voice button is reset
                    // to unselected, so it shows as selected only while the card is open.
                    recordAudioCard?.let {
                        val isVisible = it.visibility == View.VISIBLE
                        it.visibility = if (isVisible) View.GONE else View.VISIBLE
                    }
                    if (recordAudioCard != null && recordAudioCard?.visibility != View.VISIBLE) {
                        setButtonsColorOnPress(null, Color.WHITE, color, addVoiceNoteButton)
                    }
                }

                R.id.journal_toolbar_add_image_from_camera -> {
                    if (checked){
                        setButtonsColorOnPress(addMediaButton, Color.WHITE, color, addTextButton, addVoiceNoteButton)
                        recordAudioCard?.visibility = View.GONE
                        addImageFromCameraToCurrentFragment(getCurrentPositionFragment())
                    }
                }
            }
        }
    }

    /**
     * Requires that the pager has already created the fragment for its current item; otherwise
     * first throws inside the adapter.
     */
    private fun getCurrentPositionFragment(): Fragment {
        return journalAdapter.getItemAtPosition(journalViewPager.currentItem)
    }

    /**
     * Popping pauses this fragment, so onPause also stores the current page and, with the flag
     * set, shows the snackbar.
     */
    private fun onBackPressed() {
        showSaveMessage = true
        saveBookIntoDatabase()
        findNavController().popBackStack()
    }

    private fun saveBookIntoDatabase() {

        if (viewModel.book != null) {
            viewModel.saveEntry(viewModel.book!!)
        }
    }

    /**
     * Rebuilds the book with the view model's current description and image path, keeping its
     * name, date and pages. With no book yet, it starts one dated now and requires experimentName
     * to be non-null.
     */
    private fun restoreBookData() {
        if (viewModel.book != null) {
            viewModel.book = JournalBook(
                viewModel.book!!.name,
                viewModel.experimentDescription,
                viewModel.book!!.date,
                viewModel.experimentImagePath,
                viewModel.book!!.pages
            )
        } else {
            val name = viewModel.experimentName!!
            viewModel.book = JournalBook(
                name,
                viewModel.experimentDescription,
                Date(),
                viewModel.experimentImagePath
            )
        }
    }

    /**
     * Writes the page's data into the adapter at the pager index, appending when the index is past
     * the end. On index 2 of three pages, page 2 is replaced; on index 3, a fourth page is added.
     * The book then receives a copy of the adapter's list.
     */
    private fun saveBookOnDoneClick(item: Fragment) {
        if (item !is JournalNoteFragment) return
        if (journalViewPager.currentItem < journalAdapter.getPageList().size) {
            journalAdapter.updatePage(journalViewPager.currentItem, item.saveBookPageData())
        } else {
            journalAdapter.addPage(item.saveBookPageData())
        }
        viewModel.book?.pages = journalAdapter.getPageList()
    }

    private fun addTextViewToCurrentFragment(item: Fragment) {
        if (item !is JournalNoteFragment) return
        item.addTextFieldOnTextButtonClick()
    }

    private fun addImageToCurrentFragment(item: Fragment) {
        if (item !is JournalNoteFragment) return
        item.requestStoragePermission()
    }

    private fun addImageFromCameraToCurrentFragment(item: Fragment) {
        if (item !is JournalNoteFragment) return
        // The page is remembered after the request is launched; the permission result and photo
        // arrive later, by which time currentPage is set.
        openCameraOnCameraButtonClickIfPermissionGranted()
        currentPage = item
    }

    private fun requestAudioRecordingPermission(item: Fragment) {
        if (item !is JournalNoteFragment) return
        // Uses the page's own launcher; when it is null no request is made.
        val recordAudioLauncher = item.recordAudioLauncher
        recordAudioLauncher?.launch(Manifest.permission.RECORD_AUDIO)
    }

    private fun openCameraOnCameraButtonClickIfPermissionGranted() {
        // API 33 and later asks for READ_MEDIA_IMAGES, older versions for WRITE_EXTERNAL_STORAGE,
        // each together with CAMERA. The result callback in onCreate starts the capture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            multiplePermission.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA))
        } else {
            multiplePermission.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA))
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun createImageFile() : File {
        // The locale's date-time string has ":" and "?" removed before use in a file name.
        val timeStamp = SimpleDateFormat.getDateTimeInstance().format(Date())
        val timeStampFormatted = timeStamp.replace(":", "").replace("?", "")
        val storageDir = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile appends a random part, so repeated captures in the same second get
        // distinct files. A null directory (no context) falls back to the system temp directory.
        val file = File.createTempFile("JOURNAL_${timeStampFormatted}_", ".jpg", storageDir)
        currentPhotoPath = file.absolutePath
        return file
    }
}
