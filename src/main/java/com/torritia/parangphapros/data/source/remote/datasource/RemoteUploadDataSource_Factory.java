/*
 * Builds RemoteUploadDataSource objects for Dagger. The two stored providers are read on each
 * get(), and their Context and UploadApi values go to newInstance, which calls the constructor.
 */
package com.torritia.parangphapros.data.source.remote.datasource;

import android.content.Context;

import com.torritia.parangphapros.data.source.remote.network.UploadApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteUploadDataSource_Factory implements Factory<RemoteUploadDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<UploadApi> uploadApiProvider;

  public RemoteUploadDataSource_Factory(Provider<Context> contextProvider,
      Provider<UploadApi> uploadApiProvider) {
    this.contextProvider = contextProvider;
    this.uploadApiProvider = uploadApiProvider;
  }

  @Override
  public RemoteUploadDataSource get() {
    // Nothing is cached here: every get() creates a fresh data source from whatever the providers
    // yield at that moment.
    return newInstance(contextProvider.get(), uploadApiProvider.get());
  }

  public static RemoteUploadDataSource_Factory create(Provider<Context> contextProvider,
      Provider<UploadApi> uploadApiProvider) {
    return new RemoteUploadDataSource_Factory(contextProvider, uploadApiProvider);
  }

  /**
   * Static entry point that takes dependencies already resolved, so a data source can be built
   * without any providers.
   */
  public static RemoteUploadDataSource newInstance(Context context, UploadApi uploadApi) {
    return new RemoteUploadDataSource(context, uploadApi);
  }
}
