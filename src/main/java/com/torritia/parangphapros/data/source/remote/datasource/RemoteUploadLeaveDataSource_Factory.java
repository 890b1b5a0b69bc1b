/*
 * Produces RemoteUploadLeaveDataSource objects for Dagger from a Context provider and an
 * UploadLeaveApi provider. create wraps the two providers in a factory. Each get() resolves both
 * providers and builds the object through newInstance.
 */
package com.torritia.parangphapros.data.source.remote.datasource;

import android.content.Context;

import com.torritia.parangphapros.data.source.remote.network.UploadLeaveApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteUploadLeaveDataSource_Factory implements Factory<RemoteUploadLeaveDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<UploadLeaveApi> uploadLeaveApiProvider;

  public RemoteUploadLeaveDataSource_Factory(Provider<Context> contextProvider,
      Provider<UploadLeaveApi> uploadLeaveApiProvider) {
    this.contextProvider = contextProvider;
    this.uploadLeaveApiProvider = uploadLeaveApiProvider;
  }

  @Override
  public RemoteUploadLeaveDataSource get() {
    // The providers are read on every call, never stored values, so repeated get() calls return
    // distinct data source objects.
    return newInstance(contextProvider.get(), uploadLeaveApiProvider.get());
  }

  public static RemoteUploadLeaveDataSource_Factory create(Provider<Context> contextProvider,
      Provider<UploadLeaveApi> uploadLeaveApiProvider) {
    return new RemoteUploadLeaveDataSource_Factory(contextProvider, uploadLeaveApiProvider);
  }

  /**
   * Builds the data source directly from a Context and an UploadLeaveApi, bypassing the providers.
   */
  public static RemoteUploadLeaveDataSource newInstance(Context context,
      UploadLeaveApi uploadLeaveApi) {
    return new RemoteUploadLeaveDataSource(context, uploadLeaveApi);
  }
}
