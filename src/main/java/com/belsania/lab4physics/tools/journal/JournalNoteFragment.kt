/*
 * Builds one editable journal page from the activity-scoped JournalViewModel. The page index comes
 * from the fragment arguments, and the page's elements become a vertical stack of EditText,
 * ImageView and AudioNoteView children in noteLayout. pageElements mirrors those children one to
 * one: each path that adds a view first appends the matching PageElement, and saveBookPageData
 * later overwrites text entries by child index. startRecording sets recorder and recordingPath;
 * stopRecording clears recorder, and only cancelRecording clears recordingPath.
 */
package com.belsania.lab4physics.tools.journal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.belsania.lab4physics.R
import com.belsania.lab4physics.app.BelsaniaApplication
import com.belsania.lab4physics.integration.model.vo.BookPage
import com.belsania.lab4physics.integration.model.vo.PageElement
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlin.math.roundToInt

const val NUNITOBLACK_FONT_PATH = "fonts/Nunitoblack.ttf"

// Converts a pixel value to dp using the screen density.
fun Float.toDP(context: Context): Int {
    // Example: 480 px at densityDpi 320 gives 480 / 2.0 = 240 dp, and 100 px at 480 dpi gives
    // 33.33, rounded to 33.
    return (this / (context.resources.displayMetrics.densityDpi / 160f)).roundToInt()
}

/**
 * One page of a journal book: a title, the date and a column of text fields, images and audio notes.
 * Shown by [JournalNoteAdapter]; [JournalNoteHolderFragment] drives its toolbar actions.
 */
class JournalNoteFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily on first access, which comes after onAttach has injected viewModelFactory;
     * the instance belongs to the activity, so its book and edit mode are shared.
     */
    private val viewModel: JournalViewModel by activityViewModels { viewModelFactory }

    /**
     * Its callback only shows a toast on denial; a grant does not start recording by itself.
     */
    var recordAudioLauncher: ActivityResultLauncher<String>? = null
    private var storagePermissionLauncher: ActivityResultLauncher<String>? = null
    private var pickImageLauncher: ActivityResultLauncher<String>? = null

    private var noteLayout: LinearLayout? = null
    private var titleEditText: EditText? = null
    private var dateTextView: TextView? = null

    // One entry per view added to noteLayout, in the same order
    private val pageElements = ArrayList<PageElement>()

    private var recorder: MediaRecorder? = null
    private var recordingPath: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BelsaniaApplication).appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All three launchers are registered in onCreate because the Activity Result API requires
        // registration before the fragment reaches STARTED.
        recordAudioLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted) showError("Permission ${Manifest.permission.RECORD_AUDIO} was denied")
        }
        pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) loadImageFromUri(uri.toString())
        }
        storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) pickImageLauncher?.launch("image/*")
            else showError("Permission ${storagePermission()} was denied")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_journal_note, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        noteLayout = view.findViewById(R.id.journal_note_layout)
        titleEditText = view.findViewById(R.id.journal_page_title_et)
        dateTextView = view.findViewById(R.id.journal_page_date_tv)
        loadBookPageData()
        // Observed with viewLifecycleOwner so the observer ends with the view; only the title and
        // the EditText children toggle.
        viewModel.isInEditMode.observe(viewLifecycleOwner) { editMode ->
            titleEditText?.isEnabled = editMode
            noteLayout?.children?.forEach { if (it is EditText) it.isEnabled = editMode }
        }
    }

    override fun onPause() {
        super.onPause()
        noteLayout?.children?.forEach { if (it is OnLifecycleOwnerPauseListener) it.onLifecyclePause() }
    }

    override fun onDestroy() {
        recorder?.release()
        recorder = null
        super.onDestroy()
    }

    private fun loadBookPageData() {
        val index = arguments?.getInt(JournalNoteAdapter.ARG_KEY) ?: 0
        // If there is no book, or the index is past the end, this returns before any view is
        // touched and the layout stays as it was.
        val page = viewModel.book?.pages?.getOrNull(index) ?: return
        titleEditText?.setText(page.pageTitle)
        dateTextView?.text = page.date
        pageElements.clear()
        noteLayout?.removeAllViews()
        // saveBookPageData stores the title and date as the first two elements, so they are
        // skipped here; the header is filled from pageTitle and date above.
        for (element in page.pageElements.drop(2)) { // title and date
            // Text wins over image, and image over audioNote; an element with none of the three
            // adds nothing.
            when {
                element.text != null -> addTextField(element.text)
                element.image != null -> loadImageFromUri(element.image)
                element.audioNote != null -> createAudioPlayer(element.audioNote!!)
            }
        }
    }

    fun showError(errorMessage: String) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }

    fun addTextFieldOnTextButtonClick() {
        addTextField("")?.requestFocus()
    }

    private fun addTextField(text: String?): EditText? {
        val layout = noteLayout ?: return null
        val editText = EditText(requireContext())
        editText.setText(text)
        editText.isEnabled = viewModel.isInEditMode.value ?: true
        // Appended before addView so pageElements and the children keep the same indices.
        pageElements.add(PageElement(text = text))
        layout.addView(editText, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        return editText
    }

    /** Asks for read access to the pictures, then lets the user pick one. */
    fun requestStoragePermission() {
        // When the permission is already held, this skips the dialog and opens the picker
        // directly.
        if (ContextCompat.checkSelfPermission(requireContext(), storagePermission()) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            pickImageLauncher?.launch("image/*")
        } else {
            storagePermissionLauncher?.launch(storagePermission())
        }
    }

    private fun storagePermission() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    /** Adds an image to the page; [path] is a content/file uri or a plain file path. */
    fun loadImageFromUri(path: String?) {
        val layout = noteLayout ?: return
        if (path == null) return
        val uri = if (path.contains("://")) Uri.parse(path) else Uri.fromFile(File(path))
        val width = resources.displayMetrics.widthPixels
        val bitmap = viewModel.loadBitmapFromUri(requireContext(), uri, width, width)
        // A failed load adds neither a view nor an element, so the two lists stay aligned.
        if (bitmap == null) {
            showError(getString(R.string.journal_audionote_moved_or_deleted))
            return
        }
        val imageView = ImageView(requireContext())
        imageView.adjustViewBounds = true
        imageView.setImageBitmap(bitmap)
        pageElements.add(PageElement(image = path))
        layout.addView(imageView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }

    /** Path of a new, empty audio file for a voice note. */
    fun createAudioFile(): String {
        // getExternalFilesDir can return null, and createTempFile then falls back to the default
        // temporary directory.
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC)
        return File.createTempFile("JOURNAL_AUDIO_${System.currentTimeMillis()}_", ".m4a", storageDir).absolutePath
    }

    fun startRecording(audioFilePath: String) {
        // Children implementing OnRecordListener are told before the recorder is built, even if
        // recording then fails.
        noteLayout?.children?.forEach { if (it is OnRecordListener) it.onRecord() }
        @Suppress("DEPRECATION")
        val mediaRecorder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(requireContext()) else MediaRecorder()
        try {
            // MediaRecorder is a state machine: source, then format, then encoder and output file,
            // then prepare and start; calling these out of order throws IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setMaxDuration(RECORD_TIME_LIMIT.toInt())
            mediaRecorder.setOutputFile(audioFilePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
            // The fields are set only after start succeeds; on failure the recorder is released
            // and the previous values stay.
            recorder = mediaRecorder
            recordingPath = audioFilePath
        } catch (e: Exception) {
            mediaRecorder.release()
            showError(e.message ?: e.toString())
        }
    }

    fun stopRecording() {
        try {
            recorder?.stop()
        } catch (e: RuntimeException) {
            // stop() throws when nothing was recorded
            recordingPath?.let { File(it).delete() }
        }
        // Release runs whether or not stop threw a RuntimeException.
        recorder?.release()
        recorder = null
    }

    fun cancelRecording() {
        // stopRecording leaves recordingPath set, so its file is deleted here and the path
        // cleared; a second cancel then deletes nothing.
        stopRecording()
        recordingPath?.let { File(it).delete() }
        recordingPath = null
    }

    fun createAudioPlayer(audioFilePath: String) {
        val layout = noteLayout ?: return
        // A missing file shows a toast and adds neither a view nor an element.
        if (!File(audioFilePath).exists()) {
            showError(getString(R.string.journal_audionote_moved_or_deleted))
            return
        }
        val audioNoteView = AudioNoteView(requireContext(), audioFilePath)
        audioNoteView.setOnErrorListener(this::showError)
        pageElements.add(PageElement(audioNote = audioFilePath))
        layout.addView(audioNoteView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }

    /** The page as shown now, with a snapshot of it as thumbnail. */
    fun saveBookPageData(): BookPage {
        val layout = noteLayout
        // Copies each EditText's current text into the element at the same index; this relies on
        // pageElements matching the children one to one.
        layout?.children?.forEachIndexed { i, child ->
            if (child is EditText && i < pageElements.size) pageElements[i] = PageElement(text = child.text.toString())
        }
        val date = dateTextView?.text?.toString()
        val title = titleEditText?.text?.toString()
        val thumbnail = saveThumbnail()
        // the page's title and date come first: the PDF export skips these two
        val elements = arrayListOf(PageElement(text = title), PageElement(text = date)).apply { addAll(pageElements) }
        // An empty or missing date omits the argument, so BookPage supplies its own default.
        return if (date.isNullOrEmpty()) BookPage(title, pageElements = elements, thumbnail = thumbnail)
        else BookPage(title, date, elements, thumbnail)
    }

    private fun saveThumbnail(): String? {
        val page = view ?: return null
        // Before layout the view measures 0, and Bitmap.createBitmap would throw, so no thumbnail
        // is made.
        if (page.width == 0 || page.height == 0) return null
        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
        page.draw(Canvas(bitmap))
        // There is one file per book name and page index, so saving a page overwrites its earlier
        // thumbnail; a null name hashes to 0. Example: page 3 gives journal_page_<hash>_3.png.
        val file = File(requireContext().cacheDir, "journal_page_${viewModel.book?.name.hashCode()}_${arguments?.getInt(JournalNoteAdapter.ARG_KEY)}.png")
        // PNG is lossless, so the quality value 80 is ignored; use closes the stream even if
        // compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 80, it) }
        bitmap.recycle()
        return file.absolutePath
    }
}
