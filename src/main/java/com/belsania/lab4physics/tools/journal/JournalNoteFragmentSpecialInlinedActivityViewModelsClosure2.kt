/*
 * Returns the hosting activity's default ViewModelProvider.Factory for the given fragment;
 * requireActivity throws IllegalStateException when the fragment has no activity.
 */
package com.belsania.lab4physics.tools.journal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class JournalNoteFragmentSpecialInlinedActivityViewModelsClosure2(private val thisActivityViewModels: Fragment) : Function0<ViewModelProvider.Factory> {

    override fun invoke() = thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
