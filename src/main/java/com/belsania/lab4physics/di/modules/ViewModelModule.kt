/*
 * Binds TablesAndChartVMFactory as the ViewModelProvider.Factory, so any injection of that
 * interface anywhere in the app receives this factory.
 */
package com.belsania.lab4physics.di.modules

import androidx.lifecycle.ViewModelProvider

import com.belsania.lab4physics.tools.microscope.TablesAndChartVMFactory

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: TablesAndChartVMFactory): ViewModelProvider.Factory

}
