/*
 * Creates RemoteUserDataSource objects for Dagger. A Context provider and a UserApi provider are
 * captured at construction, and each get() resolves both and passes them to newInstance, which
 * invokes the constructor.
 */
package com.torritia.parangphapros.data.source.remote.datasource;

import android.content.Context;

import com.torritia.parangphapros.data.source.remote.network.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteUserDataSource_Factory implements Factory<RemoteUserDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<UserApi> userApiProvider;

  public RemoteUserDataSource_Factory(Provider<Context> contextProvider,
      Provider<UserApi> userApiProvider) {
    this.contextProvider = contextProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public RemoteUserDataSource get() {
    // Each call yields a new data source; sharing of its Context or UserApi is up to the
    // providers.
    return newInstance(contextProvider.get(), userApiProvider.get());
  }

  public static RemoteUserDataSource_Factory create(Provider<Context> contextProvider,
      Provider<UserApi> userApiProvider) {
    return new RemoteUserDataSource_Factory(contextProvider, userApiProvider);
  }

  public static RemoteUserDataSource newInstance(Context context, UserApi userApi) {
    return new RemoteUserDataSource(context, userApi);
  }
}
