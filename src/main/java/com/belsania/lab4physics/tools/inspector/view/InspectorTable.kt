/*
 * Lists the inspector's data rows in a vertical RecyclerView and can keep two horizontal scroll
 * views aligned. The rows come from an InspectorViewModel scoped to the activity through
 * activityViewModels. That means data stored there by other fragments of the same activity appears
 * here. onScrollChanged copies each scroll position from one view to the other.
 */
package com.belsania.lab4physics.tools.inspector.view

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
import com.belsania.lab4physics.tools.inspector.model.InspectorViewModel
import com.belsania.lab4physics.tools.inspector.model.Table
import com.belsania.lab4physics.tools.microscope.ObservableHorizontalScrollView
import com.belsania.lab4physics.tools.microscope.ui.main.ScrollViewListener
import javax.inject.Inject

class InspectorTable : Fragment() , ScrollViewListener {

    private val inspectorViewModel: InspectorViewModel by activityViewModels()

    private var headerScroll: ObservableHorizontalScrollView? = null
    private var contentScroll: ObservableHorizontalScrollView? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getDataTable may return null. In that case no adapter is created and the list stays
        // empty.
        val table: ArrayList<Table>? = inspectorViewModel.getDataTable()
        val viewManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val viewAdapter = table?.let { InspectorTableAdapter(it) }

        val recyclerView = view.findViewById<RecyclerView>(R.id.inspector_table_recycler).apply {

            layoutManager = viewManager

            adapter = viewAdapter

        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_inspector_table, container, false)
    }

    override fun onScrollChanged(
        scrollView: ObservableHorizontalScrollView,
        x: Int,
        y: Int,
        oldx: Int,
        oldy: Int
    ) {
        // The source view is identified by reference equality. The partner's resulting scrollTo
        // goes to the position that triggered it, so the echo stops there. The safe calls make
        // this do nothing while the partner field is null.
        if (scrollView == headerScroll) {
            contentScroll?.scrollTo(x, y);
        } else if (scrollView == contentScroll) {
            headerScroll?.scrollTo(x, y);
        }
    }

}
