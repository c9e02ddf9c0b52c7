/*
 * Acts as a function that returns a view model factory and defers the lookup until invoked,
 * reading the activity of the given fragment.
 */
package com.belsania.lab4physics.tools.microscope

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Supplies the hosting activity's default view model factory
class TablesAndChartsFragmentSpecialInlinedActivityViewModelsClosure2(
    private val thisActivityViewModels: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not attached.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
