/*
 * Returns the ViewModelStore of the activity hosting the given fragment; requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package com.belsania.lab4physics.tools.journal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class JournalNoteFragmentSpecialInlinedActivityViewModelsClosure(private val thisActivityViewModels: Fragment) : Function0<ViewModelStore> {

    override fun invoke() = thisActivityViewModels.requireActivity().viewModelStore
}
