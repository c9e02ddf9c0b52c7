/*
 * A function object that a ViewModel lookup can call lazily to get its factory.
 */
package com.belsania.lab4physics.tools.journal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the host activity's default ViewModel factory.
 */
class JournalBookDescriptionFragmentSpecialInlinedActivityViewModelsClosure2(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    /**
     * Throws IllegalStateException when the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
