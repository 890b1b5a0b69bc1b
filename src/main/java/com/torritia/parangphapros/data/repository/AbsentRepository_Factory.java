/*
 * Builds AbsentRepository objects from a local data source, a remote data source and an
 * AppExecutors, each taken from its own Provider. create wraps the three providers in a factory,
 * get resolves them and passes the results to newInstance, and newInstance calls the repository
 * constructor directly.
 */
package com.torritia.parangphapros.data.repository;

import com.torritia.parangphapros.data.source.local.datasource.LocalAbsentDataSource;
import com.torritia.parangphapros.data.source.remote.datasource.RemoteAbsentDataSource;
import com.torritia.parangphapros.data.utils.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbsentRepository_Factory implements Factory<AbsentRepository> {
  private final Provider<LocalAbsentDataSource> localAbsentDataSourceProvider;

  private final Provider<RemoteAbsentDataSource> remoteAbsentDataSourceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public AbsentRepository_Factory(Provider<LocalAbsentDataSource> localAbsentDataSourceProvider,
      Provider<RemoteAbsentDataSource> remoteAbsentDataSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.localAbsentDataSourceProvider = localAbsentDataSourceProvider;
    this.remoteAbsentDataSourceProvider = remoteAbsentDataSourceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public AbsentRepository get() {
    // Providers are read left to right, local, then remote, then executors, and every call returns
    // a new repository object.
    return newInstance(localAbsentDataSourceProvider.get(), remoteAbsentDataSourceProvider.get(), appExecutorsProvider.get());
  }

  public static AbsentRepository_Factory create(
      Provider<LocalAbsentDataSource> localAbsentDataSourceProvider,
      Provider<RemoteAbsentDataSource> remoteAbsentDataSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new AbsentRepository_Factory(localAbsentDataSourceProvider, remoteAbsentDataSourceProvider, appExecutorsProvider);
  }

  /**
   * Argument order must match the AbsentRepository constructor: local source, remote source,
   * executors.
   */
  public static AbsentRepository newInstance(LocalAbsentDataSource localAbsentDataSource,
      RemoteAbsentDataSource remoteAbsentDataSource, AppExecutors appExecutors) {
    return new AbsentRepository(localAbsentDataSource, remoteAbsentDataSource, appExecutors);
  }
}
