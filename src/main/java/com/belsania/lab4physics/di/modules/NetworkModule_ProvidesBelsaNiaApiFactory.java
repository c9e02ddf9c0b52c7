/*
 * Creates the cloud API interface from a Retrofit instance by calling the provision on the
 * NetworkModule.INSTANCE singleton, not on a module passed in. That is why this factory holds only
 * the Retrofit provider. Each get fetches a Retrofit, asks the module again, and rejects a null
 * result with an exception.
 */
package com.belsania.lab4physics.di.modules;

import com.belsania.lab4physics.integration.dao.cloud.Lab4UAPIReferenceV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesBelsaNiaApiFactory implements Factory<Lab4UAPIReferenceV1> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesBelsaNiaApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Lab4UAPIReferenceV1 get() {
    return providesBelsaNiaApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesBelsaNiaApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesBelsaNiaApiFactory(retrofitProvider);
  }

  public static Lab4UAPIReferenceV1 providesBelsaNiaApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesBelsaNiaApi(retrofit));
  }
}
