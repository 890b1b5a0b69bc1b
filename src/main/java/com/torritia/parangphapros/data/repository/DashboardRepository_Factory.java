/*
 * Builds DashboardRepository objects from a single remote dashboard source read from its Provider;
 * unlike the other repository factories here it takes no local source or executors.
 */
package com.torritia.parangphapros.data.repository;

import com.torritia.parangphapros.data.source.remote.datasource.RemoteDashboardDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardRepository_Factory implements Factory<DashboardRepository> {
  private final Provider<RemoteDashboardDataSource> remoteDashboardDataSourceProvider;

  public DashboardRepository_Factory(
      Provider<RemoteDashboardDataSource> remoteDashboardDataSourceProvider) {
    this.remoteDashboardDataSourceProvider = remoteDashboardDataSourceProvider;
  }

  @Override
  public DashboardRepository get() {
    // Resolves the remote source once per call and returns a new repository each time.
    return newInstance(remoteDashboardDataSourceProvider.get());
  }

  public static DashboardRepository_Factory create(
      Provider<RemoteDashboardDataSource> remoteDashboardDataSourceProvider) {
    return new DashboardRepository_Factory(remoteDashboardDataSourceProvider);
  }

  /**
   * Direct construction when the remote source is already at hand.
   */
  public static DashboardRepository newInstance(
      RemoteDashboardDataSource remoteDashboardDataSource) {
    return new DashboardRepository(remoteDashboardDataSource);
  }
}
