/*
 * Shows the data table from the activity-scoped view model in a vertical list and keeps a header
 * and a content horizontal scroll view at the same offset. Dagger injection runs in onAttach,
 * before any view exists. onViewCreated then reads the table and attaches an adapter built from
 * it. Scroll callbacks copy the new offset from whichever of the two scroll views moved onto the
 * other.
 */
package com.belsania.lab4physics.tools.microscope.ui.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsania.lab4physics.R
import com.belsania.lab4physics.app.BelsaniaApplication
import com.belsania.lab4physics.tools.microscope.AnalyscopeTableAdapter
import com.belsania.lab4physics.tools.microscope.AnalyscopeViewModel
import com.belsania.lab4physics.tools.microscope.ObservableHorizontalScrollView
import javax.inject.Inject

class TableFragment : Fragment(), ScrollViewListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the hosting activity, so other fragments in the same activity get the same view
     * model instance and the same data.
     */
    private val viewModel by activityViewModels<AnalyscopeViewModel>()

    private var contentScroll: ObservableHorizontalScrollView? = null
    private var headerScroll: ObservableHorizontalScrollView? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        val app = context.applicationContext as BelsaniaApplication
        app.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_analyscope_table, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dataTable = viewModel.dataTable

        // When the view model has no table, the adapter stays null and the list shows no rows.
        val adapter = dataTable?.let { AnalyscopeTableAdapter(it) }
        val recyclerView = view.findViewById<RecyclerView>(R.id.analyscope_table_recycler)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    override fun onScrollChanged(scrollView: ObservableHorizontalScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
        // The moved view's x and y are applied to its partner view; a scroll view that matches
        // neither field is ignored.
        if (scrollView == headerScroll) {
            contentScroll?.scrollTo(x, y)
        } else if (scrollView == contentScroll) {
            headerScroll?.scrollTo(x, y)
        }
    }

}
