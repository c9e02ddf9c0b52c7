package com.belsania.lab4physics.tools.microscope

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Default factory producer: the hosting activity's default view model factory.
class AnalyscopeSelectImageSourceFragmentSpecialInlinedActivityViewModelsClosure2(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
