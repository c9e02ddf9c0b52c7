/*
 * Shows the closing page of a journal, which has an add-page image view. The ViewModel factory is
 * injected through the application component in onAttach. That runs before the lazily created,
 * activity-scoped JournalViewModel is first accessed, so the delegate finds the factory already
 * set. addNewPageOnClick only forwards to the given adapter's addNewPage.
 */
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
import com.belsania.lab4physics.R
import com.belsania.lab4physics.app.BelsaniaApplication
import javax.inject.Inject

class JournalLastPageFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so every fragment in it that asks for JournalViewModel shares this
     * instance.
     */
    private val viewModel by activityViewModels<JournalViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BelsaniaApplication).appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_journal_last_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val addPageView = view.findViewById<ImageView>(R.id.journal_add_page_iv)
    }


    private fun addNewPageOnClick(adapter: JournalNoteAdapter) {
        adapter.addNewPage()
    }
}
