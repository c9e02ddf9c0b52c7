package com.belsania.lab4physics.tools.journal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsania.lab4physics.R
import com.belsania.lab4physics.app.BelsaniaApplication
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView
import javax.inject.Inject

/**
 * **A Fragment class that displays journal book pages in a grid format.**
 * **This fragment class is responsible for displaying the pages of a journal book in a 2-column grid format.**
 * **The fragment class uses a RecyclerView with a GridLayoutManager to display the grid of pages.**
 * **Also allows user to select a page from the grid.**
 */
class JournalBookPagesGrid : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: JournalViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BelsaniaApplication).appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_journal_book_pages_grid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.journal_pages_grid_recycler)
        val bookNameTextView = view.findViewById<CustomTextView>(R.id.journal_thumbview_book_name_tv)
        bookNameTextView.text = viewModel.book?.name

        val journalPageViewButton: ImageView = view.findViewById(R.id.journal_page_view_iv)
        journalPageViewButton.setOnClickListener {
            findNavController().popBackStack()
        }

        val crossBackArrow: ImageView =
            view.findViewById(R.id.journal_thumbview_grid_back_cross)
        crossBackArrow.setOnClickListener {
            findNavController().popBackStack(
                R.id.journalBookDescriptionFragment,
                false
            )
        }
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.setHasFixedSize(true)

        viewModel.book?.let { book ->
            val adapter = viewModel.book?.pages?.map { it.thumbnail }?.let {
                JournalBookPagesGridAdapter(
                    it,
                    book.pages,
                    ::onCardClick
                )
            }
            recyclerView.adapter = adapter
        }
    }

    /**
     * Callback function to handle the click event on a grid item.
     * @param page : Int - The index of the clicked grid item.
     */
    internal fun onCardClick(page: Int) {
        viewModel.gridPageClicked.value = page
        findNavController().popBackStack()
    }
}
