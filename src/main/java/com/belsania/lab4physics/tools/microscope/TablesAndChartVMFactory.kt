/*
 * Creates view models that receive the injected repository.
 */
package com.belsania.lab4physics.tools.microscope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belsania.lab4physics.domain.BiologyRepository
import javax.inject.Inject

class TablesAndChartVMFactory @Inject constructor(private val repository: BiologyRepository) :
    ViewModelProvider.Factory {

    /**
     * Reflection requires the requested class to have a public constructor taking exactly one
     * BiologyRepository, as AnalyscopeViewModel does; otherwise getConstructor throws
     * NoSuchMethodException.
     */
    @Suppress("Unchecked_Cast", "unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        //Casting view model in indicated type.
        return modelClass.getConstructor(BiologyRepository::class.java)
            .newInstance(repository) as T
    }
}
