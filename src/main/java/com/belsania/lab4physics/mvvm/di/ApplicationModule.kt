/*
 * Hilt module installed in the singleton component that supplies app-wide objects: the application
 * Context, one Utils, a Retrofit-backed RestDataSource and the local DbDataSource. The @Singleton
 * providers build their object once per application component, and every injection point reuses
 * it. provideContext has no scope, but it always returns the same application context.
 */
package com.belsania.lab4physics.mvvm.di

import android.content.Context
import com.belsania.lab4physics.common.bussines.Lab4BC
import com.belsania.lab4physics.mvvm.data.datasource.local.DbDataSource
import com.belsania.lab4physics.mvvm.data.datasource.remote.RestDataSource
import com.belsania.lab4physics.mvvm.utils.Utils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object ApplicationModule {

    /** The plain Context DataBaseModule asks for. */
    @Provides
    fun provideContext(@ApplicationContext context: Context): Context = context

    @Singleton
    @Provides
    fun provideUtils(): Utils = Utils()

    @Singleton
    @Provides
    fun provideRestDataSource(): RestDataSource {
        // The base URL is read from the shared config loader when RestDataSource is first
        // injected; later config changes do not reach the built instance.
        val baseUrl = Lab4BC.getConfigLoader().backendV3UrlApi
        // Retrofit needs a base URL that ends in "/", so one is appended when it is missing; a
        // base ending in "api" becomes "api/". Response bodies are parsed with Gson.
        return Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RestDataSource::class.java)
    }

    /** "belsania_aio.db", built once by DbDataSource with its migrations. */
    @Singleton
    @Provides
    fun provideDbDataSource(@ApplicationContext context: Context): DbDataSource =
        DbDataSource.getInstance(context)
}
