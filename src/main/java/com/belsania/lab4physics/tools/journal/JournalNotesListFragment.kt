/*
 * Lists saved journal books in a RecyclerView fed by the activity-scoped JournalViewModel's
 * LiveData, and routes the adapter's delete, open and export callbacks back into this fragment.
 * Opening a book stores it on the shared view model, sends a tracking event with the current
 * science, experiment and team data, then navigates to the book description screen. Export shows a
 * loading overlay, builds a PDF through MultiAsyncTaskLoader and opens it in an external viewer
 * through a FileProvider content URI. Dependency injection in onAttach must happen before the view
 * model is first read, because its delegate uses the injected factory.
 */
package com.belsania.lab4physics.tools.journal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.R
import com.belsania.lab4physics.app.BelsaniaApplication
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader
import com.belsania.lab4physics.integration.model.vo.EToolType
import com.belsania.lab4physics.integration.model.vo.JournalBook
import java.io.File
import javax.inject.Inject
import org.json.JSONObject

class JournalNotesListFragment : Fragment() {

    /**
     * Set in onAttach; reading viewModel before that throws because this lateinit field is still
     * unset.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the hosting activity, so other fragments in that activity get the same instance,
     * including the book field set in onItemClicked.
     */
    private val viewModel: JournalViewModel by activityViewModels { viewModelFactory }

    private val REQUEST_PERMISSION_CODE = 100
    private var multiplePermission: ActivityResultLauncher<Array<String>>? = null
    private var permissionToMediaAccepted = false

    /**
     * Overlay made visible while a PDF is generated and hidden again on completion or failure.
     */
    var loading: FrameLayout? = null
    var loadingScreen: ConstraintLayout? = null

    /**
     * Runs the PDF build in createPDFJournal and reports back through completed or exception.
     */
    private var mThread: MultiAsyncTaskLoader = MultiAsyncTaskLoader.Build()

    var shareIcon: ImageView? = null
    var title: TextView? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BelsaniaApplication).appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_journal_notes_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        shareIcon = view.findViewById(R.id.journal_saved_samples_share_iv)
        loading = view.findViewById(R.id.wait_screen)
        title = view.findViewById(R.id.journal_saved_samples_title)

        val back = view.findViewById<ImageView>(R.id.journal_sample_selection_back_iv)
        back.setOnClickListener {
            activity?.onBackPressed()
        }

        // Setup RecyclerView
        val recycler = view.findViewById<RecyclerView>(R.id.journal_recycler)
        val layoutManager = LinearLayoutManager(
            this.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        recycler.layoutManager = layoutManager
        recycler.setHasFixedSize(true)
        val adapter = JournalNotesListAdapter(
            ArrayList(),
            ::onItemDeleted,
            ::onItemClicked,
            ::createPDFJournal
        )
        // Bound to viewLifecycleOwner so the observer is dropped with the view; each emission
        // replaces the adapter's list.
        viewModel.allEntriesLiveData.observe(viewLifecycleOwner) { entries ->
            adapter.updateSampleList(entries)
        }
        // Starts the load; the result reaches the adapter only through the observer above, which
        // is registered first.
        viewModel.getAllEntries()
        recycler.adapter = adapter

        // Hide the title and share icon while the search field is open
        val searchView = view.findViewById<SearchView>(R.id.searchView)
        searchView.setOnSearchClickListener {
            title?.visibility = View.GONE
            shareIcon?.visibility = View.GONE
        }
        // Returning false keeps SearchView's own close handling, after the title and share icon
        // are shown again.
        searchView.setOnCloseListener {
            title?.visibility = View.VISIBLE
            shareIcon?.visibility = View.VISIBLE
            false
        }
    }

    /**
     * Matches the adapter's delete callback shape; only the book is passed to the view model.
     */
    internal fun onItemDeleted(book: JournalBook, position: Int) {
        viewModel.deleteEntry(book)
    }

    internal fun onItemClicked(book: JournalBook) {
        // Stored before navigating so the shared view model already holds the selection when the
        // next screen opens.
        viewModel.book = book
        val tracker = TrackerFactory.getCurrentMix()
        val applicationData = JSONObject()
        applicationData.put(
            TrackerProperties.source_name.name,
            "LAB4UAPP"
        )
        applicationData.put(
            TrackerProperties.subject_name.name,
            Lab4BCv2.getInstance().nameCurrentScience.uppercase()
        )
        applicationData.put(
            TrackerProperties.tool_id.name,
            EToolType.JOURNAL_TOOL.id
        )
        applicationData.put(
            TrackerProperties.tool_name.name,
            EToolType.JOURNAL_TOOL.name
        )
        val dtw = Lab4BCv2.getInstance().dataTeamWork
        // Compares against the text "null", so an experiment id stored as that string leaves both
        // experiment fields out of the event.
        if (dtw.idExperiment != "null") {
            applicationData.put(
                TrackerProperties.experiment_id.name,
                dtw.idExperiment
            )
            applicationData.put(
                TrackerProperties.experiment_name.name,
                dtw.nameExperiment
            )
        }
        // Same text check for the team; when it matches, neither team id nor member ids are sent.
        if (dtw.idTeam != "null") {
            applicationData.put(
                TrackerProperties.team_id.name,
                dtw.idTeam
            )
            applicationData.put(
                TrackerProperties.team_users_id.name,
                dtw.idUsersTeam
            )
        }

        tracker.track(
            TrackerEvents.TOOL_OPEN_SAVED_SAMPLE_SELECTED.name,
            applicationData
        )
        findNavController().navigate(R.id.action_journalNotesListFragment_to_journalBookDescriptionFragment)
    }

    internal fun createPDFJournal(book: JournalBook) {
        // Hides the navigation bar while the overlay is up; both completed and exception reset the
        // flags to visible.
        activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        // Assumes onViewCreated has already run, since loading is only assigned there.
        loading!!.visibility = View.VISIBLE
        mThread.execute(object : MultiAsyncTaskLoader.IExecute<File> {
            override fun completed(file: File) {
                activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_VISIBLE)

                loading?.visibility = View.GONE

                // If the fragment is no longer attached, the overlay is already hidden and no
                // viewer is started.
                val context = context ?: return
                val uri =
                    FileProvider.getUriForFile(context, "com.belsania.lab4physics.fileprovider", file)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, "application/pdf")
                // Lets the receiving viewer read the content URI without any storage permission of
                // its own.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                startActivity(intent)
            }

            override fun run(): File {
                // requireContext throws if the fragment has been detached, which sends the loader
                // down the exception path.
                return viewModel.createPDFFile(book, requireContext())
            }

            // Restores the system UI and hides the overlay without opening anything.
            override fun exception(e: Exception?) {
                e?.printStackTrace();
                activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_VISIBLE)
                loading?.visibility = View.GONE
            }
        })
    }
}
