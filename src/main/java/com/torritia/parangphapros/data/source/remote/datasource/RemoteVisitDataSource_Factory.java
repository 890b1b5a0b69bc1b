/*
 * Supplies RemoteVisitDataSource objects through Dagger's Factory interface. It holds a Context
 * provider and a VisitApi provider, and on each get() resolves both and forwards them to
 * newInstance for construction.
 */
package com.torritia.parangphapros.data.source.remote.datasource;

import android.content.Context;

import com.torritia.parangphapros.data.source.remote.network.VisitApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteVisitDataSource_Factory implements Factory<RemoteVisitDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<VisitApi> visitApiProvider;

  public RemoteVisitDataSource_Factory(Provider<Context> contextProvider,
      Provider<VisitApi> visitApiProvider) {
    this.contextProvider = contextProvider;
    this.visitApiProvider = visitApiProvider;
  }

  @Override
  public RemoteVisitDataSource get() {
    // No caching: both providers are queried on every call, so each call returns a newly built
    // data source.
    return newInstance(contextProvider.get(), visitApiProvider.get());
  }

  public static RemoteVisitDataSource_Factory create(Provider<Context> contextProvider,
      Provider<VisitApi> visitApiProvider) {
    return new RemoteVisitDataSource_Factory(contextProvider, visitApiProvider);
  }

  /**
   * Builds the data source from values already resolved, without involving providers.
   */
  public static RemoteVisitDataSource newInstance(Context context, VisitApi visitApi) {
    return new RemoteVisitDataSource(context, visitApi);
  }
}
