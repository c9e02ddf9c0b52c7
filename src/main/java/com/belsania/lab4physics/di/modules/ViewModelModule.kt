package com.belsania.lab4physics.di.modules

import androidx.lifecycle.ViewModelProvider

import com.belsania.lab4physics.tools.microscope.TablesAndChartVMFactory

import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: TablesAndChartVMFactory): ViewModelProvider.Factory

}
