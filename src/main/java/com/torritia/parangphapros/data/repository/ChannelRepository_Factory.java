/*
 * Builds ChannelRepository objects from a remote channel source, a local channel source and an
 * AppExecutors, each read from a Provider. get resolves the three providers and passes them to
 * newInstance, which calls the repository constructor.
 */
package com.torritia.parangphapros.data.repository;

import com.torritia.parangphapros.data.source.local.datasource.LocalChannelDataSource;
import com.torritia.parangphapros.data.source.remote.datasource.RemoteChannelDataSource;
import com.torritia.parangphapros.data.utils.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelRepository_Factory implements Factory<ChannelRepository> {
  /**
   * Remote is declared and passed before local here, the reverse of the absent and broadcast
   * factories, and newInstance keeps that order for the constructor.
   */
  private final Provider<RemoteChannelDataSource> remoteChannelDataSourceProvider;

  private final Provider<LocalChannelDataSource> localChannelDataSourceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public ChannelRepository_Factory(Provider<RemoteChannelDataSource> remoteChannelDataSourceProvider,
      Provider<LocalChannelDataSource> localChannelDataSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.remoteChannelDataSourceProvider = remoteChannelDataSourceProvider;
    this.localChannelDataSourceProvider = localChannelDataSourceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public ChannelRepository get() {
    // One get per provider per call, in field order; each call yields a new repository.
    return newInstance(remoteChannelDataSourceProvider.get(), localChannelDataSourceProvider.get(), appExecutorsProvider.get());
  }

  public static ChannelRepository_Factory create(
      Provider<RemoteChannelDataSource> remoteChannelDataSourceProvider,
      Provider<LocalChannelDataSource> localChannelDataSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new ChannelRepository_Factory(remoteChannelDataSourceProvider, localChannelDataSourceProvider, appExecutorsProvider);
  }

  /**
   * Constructs directly from resolved dependencies, in the order remote, local, executors.
   */
  public static ChannelRepository newInstance(
      RemoteChannelDataSource remoteChannelDataSource,
      LocalChannelDataSource localChannelDataSource, AppExecutors appExecutors) {
    return new ChannelRepository(remoteChannelDataSource, localChannelDataSource, appExecutors);
  }
}
