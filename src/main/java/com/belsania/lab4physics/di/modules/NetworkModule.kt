/*
 * Hilt module installed in the singleton component. It builds one OkHttpClient with 30-second
 * connect and read timeouts, one Retrofit on top of it with a Gson converter, and from that the
 * Lab4UAPIReferenceV1 API. Dagger orders the three through their parameters.
 */
package com.belsania.lab4physics.di.modules

import com.belsania.lab4physics.common.bussines.Lab4BC
import com.belsania.lab4physics.integration.dao.cloud.Lab4UAPIReferenceV1
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Singleton
    @Provides
    fun providesOkhttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

    @Singleton
    @Provides
    fun providesRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(Lab4BC.getConfigLoader().backendUrlAuthenticationV1.withEndSlash())
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    @Singleton
    @Provides
    fun providesBelsaNiaApi(retrofit: Retrofit): Lab4UAPIReferenceV1 =
        retrofit.create(Lab4UAPIReferenceV1::class.java)

    /** Retrofit 2 needs a base URL that ends with "/". */
    private fun String.withEndSlash(): String = if (endsWith("/")) this else "$this/"
}
