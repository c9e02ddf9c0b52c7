/*
 * Provides the OkHttpClient through NetworkModule.INSTANCE and needs no inputs, so create returns
 * one shared factory. Each get still calls the module and rejects a null client.
 */
package com.belsania.lab4physics.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesOkhttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return providesOkhttpClient();
  }

  public static NetworkModule_ProvidesOkhttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient providesOkhttpClient() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesOkhttpClient());
  }

  /**
   * The nested holder defers building the shared factory until create first reads it.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvidesOkhttpClientFactory INSTANCE = new NetworkModule_ProvidesOkhttpClientFactory();
  }
}
