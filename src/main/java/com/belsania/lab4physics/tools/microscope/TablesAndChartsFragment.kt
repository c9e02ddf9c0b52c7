/*
 * Shows the results of a microscope analysis in a pager with a data table tab and a charts tab,
 * and lets the user save the analysis or start a new one. The view model is scoped to the hosting
 * activity, so the data table and image uri it holds are shared with the screens that produced
 * them. Saving opens a name dialog. On confirmation it sends a tracking event, stores the named
 * table with the image uri, and navigates to the saved samples screen. Starting a new analysis
 * clears the table before going back to image source selection.
 */
package com.belsania.lab4physics.tools.microscope

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.R
import com.belsania.lab4physics.app.BelsaniaApplication
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.common.view.component.dialogs.BelsaNiaDialogV2
import com.belsania.lab4physics.integration.model.vo.EToolType
import com.belsania.lab4physics.tools.microscope.ui.main.SectionsPagerAdapter
import org.json.JSONObject
import java.util.Locale
import javax.inject.Inject

class TablesAndChartsFragment : Fragment() {

    /**
     * Set by the application component in onAttach. It must be set before viewModel is first read,
     * which holds because onAttach runs before onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access through the activity's store, so it outlives this fragment
     * and is the same instance that other fragments of the activity get.
     */
    private val viewModel: AnalyscopeViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BelsaniaApplication).appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tables_and_charts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setConfigLayout()
        setTabLayoutWithViewPager(view)
        // Read once here, so the click handlers below act on this reference even if the view
        // model's table is replaced later.
        val dataTable = viewModel.dataTable
        val newAnalysisButton: Button = view.findViewById(R.id.new_analysis_button)

        val saveAnalysisButton: Button = view.findViewById(R.id.save_analysis_button)
        saveAnalysisButton.setOnClickListener {
            val dialog = BelsaNiaDialogV2.SaveDialog(context)
            dialog.show()
            // Everything below runs only when the user confirms the dialog, so cancelling saves
            // and tracks nothing.
            dialog.setOnPositiveAnswer { _, _ ->
                val mixpanel = TrackerFactory.getCurrentMix()

                val properties = JSONObject()

                properties.put(TrackerProperties.source_name.name, "LAB4UAPP")
                properties.put(
                    TrackerProperties.subject_name.name,
                    Lab4BCv2.getInstance()
                        .nameCurrentScience.uppercase(Locale.ROOT)
                )
                properties.put(TrackerProperties.export_type.name, "DATA")
                properties.put(TrackerProperties.tool_id.name, EToolType.MICROSCOPE_TOOL.id)
                properties.put(TrackerProperties.tool_name.name, EToolType.MICROSCOPE_TOOL.name)

                val dataTeamWork = Lab4BCv2.getInstance().dataTeamWork

                // The ids are compared to the text "null", so the experiment and team fields are
                // added only when that string isn't stored.
                if (dataTeamWork.idExperiment != "null") {
                    properties.put(
                        TrackerProperties.experiment_id.name,
                        dataTeamWork.idExperiment
                    )
                    properties.put(
                        TrackerProperties.experiment_name.name,
                        dataTeamWork.nameExperiment
                    )
                }

                if (dataTeamWork.idTeam != "null") {
                    properties.put(TrackerProperties.team_id.name, dataTeamWork.idTeam)
                    properties.put(TrackerProperties.team_users_id.name, dataTeamWork.idUsersTeam)
                }

                mixpanel.track(TrackerEvents.TOOL_SAVE_SAMPLE_SUCCEEDED.name, properties)

                // With no table, naming and saving are skipped, but the navigation below still
                // happens.
                dataTable?.name = dialog.name
                dataTable?.imageUri = viewModel.uri
                dataTable?.let {
                    viewModel.saveSample(it)
                }

                findNavController().navigate(R.id.action_tablesAndChartsFragment_to_savedSamplesActivity)
            }
        }
        newAnalysisButton.setOnClickListener {
            // Clearing the shared table makes the next analysis start without the previous
            // results.
            viewModel.dataTable = null
            findNavController().navigate(R.id.action_tablesAndChartsFragment_to_selectImageSourceFragment)
        }

    }

    private fun setTabLayoutWithViewPager(view: View) {
        val tabLayout: TabLayout = view.findViewById(R.id.tab_layout)
        val sectionsPagerAdapter = SectionsPagerAdapter(this)
        val viewPager: ViewPager2 = view.findViewById(R.id.pager)
        viewPager.adapter = sectionsPagerAdapter
        // Positions 0 and 1 get the data table and charts titles, and any other position keeps no
        // text.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.tab_data_table_text)
                1 -> tab.text = getString(R.string.tab_charts_text)
            }
        }.attach()
    }

    private fun setConfigLayout() {
        // Uses the fragment's view, which is already set when this runs from onViewCreated. The
        // back icon pops one navigation step.
        val samplesConfigLayout: ImageView? =
            view?.findViewById(R.id.analyscope_table_charts_results_back_iv)

        samplesConfigLayout?.setOnClickListener { findNavController().popBackStack() }
    }


}
