/*
 * Hilt module in the app-wide singleton component that maps each repository interface to its
 * concrete class, so anything injecting an interface receives that implementation.
 */
package com.belsania.lab4physics.mvvm.di

import com.belsania.lab4physics.mvvm.data.repository.HomeRepository
import com.belsania.lab4physics.mvvm.data.repository.HomeRepositoryInterface
import com.belsania.lab4physics.mvvm.data.repository.ToolRepository
import com.belsania.lab4physics.mvvm.data.repository.ToolRepositoryInterface
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    /**
     * Scoping the binding makes every injection of HomeRepositoryInterface share one
     * HomeRepository instance.
     */
    @Singleton
    @Binds
    abstract fun homeRepository(repository: HomeRepository): HomeRepositoryInterface

    /**
     * Same single shared instance for ToolRepository.
     */
    @Singleton
    @Binds
    abstract fun toolRepository(repository: ToolRepository): ToolRepositoryInterface
}
