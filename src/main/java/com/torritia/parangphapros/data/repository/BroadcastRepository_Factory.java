/*
 * Builds BroadcastRepository objects from a local broadcast source, a remote broadcast source and
 * an AppExecutors supplied through providers. The constructor and create only store the providers;
 * get resolves them and delegates to newInstance, which invokes the repository constructor.
 */
package com.torritia.parangphapros.data.repository;

import com.torritia.parangphapros.data.source.local.datasource.LocalBroadcastDataSource;
import com.torritia.parangphapros.data.source.remote.datasource.RemoteBroadcastDataSource;
import com.torritia.parangphapros.data.utils.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BroadcastRepository_Factory implements Factory<BroadcastRepository> {
  private final Provider<LocalBroadcastDataSource> localBroadcastDataSourceProvider;

  private final Provider<RemoteBroadcastDataSource> remoteBroadcastDataSourceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * A null provider is kept as is and only fails once get dereferences it.
   */
  public BroadcastRepository_Factory(
      Provider<LocalBroadcastDataSource> localBroadcastDataSourceProvider,
      Provider<RemoteBroadcastDataSource> remoteBroadcastDataSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.localBroadcastDataSourceProvider = localBroadcastDataSourceProvider;
    this.remoteBroadcastDataSourceProvider = remoteBroadcastDataSourceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public BroadcastRepository get() {
    // Resolves local, then remote, then executors, and returns a fresh repository on each call.
    return newInstance(localBroadcastDataSourceProvider.get(), remoteBroadcastDataSourceProvider.get(), appExecutorsProvider.get());
  }

  /**
   * Same effect as calling the public constructor.
   */
  public static BroadcastRepository_Factory create(
      Provider<LocalBroadcastDataSource> localBroadcastDataSourceProvider,
      Provider<RemoteBroadcastDataSource> remoteBroadcastDataSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new BroadcastRepository_Factory(localBroadcastDataSourceProvider, remoteBroadcastDataSourceProvider, appExecutorsProvider);
  }

  /**
   * Lets callers build a repository from already-resolved objects, skipping the providers.
   */
  public static BroadcastRepository newInstance(
      LocalBroadcastDataSource localBroadcastDataSource,
      RemoteBroadcastDataSource remoteBroadcastDataSource, AppExecutors appExecutors) {
    return new BroadcastRepository(localBroadcastDataSource, remoteBroadcastDataSource, appExecutors);
  }
}
