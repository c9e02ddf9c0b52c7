/*
 * Shows the list of saved microscope samples and passes user actions on them to the ViewModel
 * shared with the host activity. Injection runs in onAttach so the factory is set before the
 * ViewModel is first read. onViewCreated builds the list with an empty adapter, observes
 * allSamplesLiveData to refill it, then asks the ViewModel to load every sample. Delete and rename
 * go straight to the ViewModel; a tap logs a tracking event, stores the chosen table and its image
 * uri on the ViewModel, then navigates to the tables and charts screen.
 */
package com.belsania.lab4physics.tools.microscope.ui.results

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.R
import com.belsania.lab4physics.app.BelsaniaApplication
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.integration.model.vo.EToolType
import com.belsania.lab4physics.integration.model.vo.Table
import com.belsania.lab4physics.tools.microscope.AnalyscopeViewModel

import javax.inject.Inject

import androidx.lifecycle.ViewModelProvider

import org.json.JSONObject

class AnalyscopeSavedSamplesFragment : Fragment() {

    // Factory class for the ViewModel of this application activity
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    // ViewModel shared with the host activity
    private val viewModel by activityViewModels<AnalyscopeViewModel> { viewModelFactory }

    /**
     * Injection must come first, because activityViewModels reads the lateinit viewModelFactory
     * when viewModel is first used, and reading it before injection throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ((activity?.applicationContext) as BelsaniaApplication).appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_saved_samples, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val backImageView = view.findViewById<ImageView>(R.id.analiscope_sample_selection_back_iv)
        val recyclerView = view.findViewById<RecyclerView>(R.id.fragment_saved_samples_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Declares that adapter content changes do not alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true)

        // Back closes the whole host activity rather than popping a navigation step.
        backImageView.setOnClickListener { activity?.finish() }

        // The adapter starts empty and gets the three handlers below as function references.
        val adapter = AnalyscopeSavedSampleRecyclerAdapter(
            arrayListOf(),
            ::onItemDeleted,
            ::onItemClicked,
            ::onItemRenamed
        )

        recyclerView.adapter = adapter

        // Bound to viewLifecycleOwner so updates stop once the view is destroyed; each emission
        // hands the full list to the adapter.
        viewModel.allSamplesLiveData.observe(viewLifecycleOwner, Observer {
            adapter.updateSampleList(it)
        })

        // Starts the load whose result reaches the adapter through the observer above.
        viewModel.getAllSamples()
    }

    internal fun onItemDeleted(table: Table, position: Int) {
        viewModel.deleteSample(table)
    }

    /**
     * A rename is stored by saving the whole table again.
     */
    internal fun onItemRenamed(table: Table) {
        viewModel.saveSample(table)
    }

    internal fun onItemClicked(table: Table) {
        val eventTracker = TrackerFactory.getCurrentMix()

        val properties = JSONObject().apply {
            put(TrackerProperties.source_name.name, "LAB4UAPP")
            put(TrackerProperties.subject_name.name, Lab4BCv2.getInstance().nameCurrentScience.uppercase())
            put(TrackerProperties.tool_id.name, EToolType.MICROSCOPE_TOOL.id)
            put(TrackerProperties.tool_name.name, EToolType.MICROSCOPE_TOOL.name)
            Lab4BCv2.getInstance().dataTeamWork.apply {
                // Compares with the literal text "null", so experiment fields are added only when
                // the id is not that text; the team check below works the same way.
                if(idExperiment!="null") {
                    put(TrackerProperties.experiment_id.name, idExperiment)
                    put(TrackerProperties.experiment_name.name, nameExperiment)
                }
                if(idTeam!="null") {
                    put(TrackerProperties.team_id.name, idTeam)
                    put(TrackerProperties.team_users_id.name, idUsersTeam)
                }
            }
        }
        eventTracker.track(TrackerEvents.TOOL_OPEN_SAVED_SAMPLE_SELECTED.name, properties)
        // These are set before navigating so the next screen can read the chosen table and image
        // from the shared ViewModel.
        viewModel.dataTable = table
        viewModel.uri = table.imageUri
        findNavController().navigate(R.id.action_savedSamplesActivity_to_tablesAndChartsFragment)
    }
}
