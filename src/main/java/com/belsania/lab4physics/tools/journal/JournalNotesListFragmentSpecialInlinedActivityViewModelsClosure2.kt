/*
 * Function object returning the fragment's host activity default view model factory on each call.
 */
package com.belsania.lab4physics.tools.journal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Supplies the hosting activity's default view model factory
class JournalNotesListFragmentSpecialInlinedActivityViewModelsClosure2(
    internal val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws unless the fragment is attached, so invoke only after attachment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
