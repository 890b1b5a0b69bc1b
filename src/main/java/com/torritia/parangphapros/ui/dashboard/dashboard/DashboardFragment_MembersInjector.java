/*
 * Fills the dashboardDataSource field of DashboardFragment. injectMembers takes a
 * RemoteDashboardDataSource from the held provider and passes it to the static
 * injectDashboardDataSource, which assigns the field directly.
 */
package com.torritia.parangphapros.ui.dashboard.dashboard;

import com.torritia.parangphapros.data.source.remote.datasource.RemoteDashboardDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<RemoteDashboardDataSource> dashboardDataSourceProvider;

  public DashboardFragment_MembersInjector(
      Provider<RemoteDashboardDataSource> dashboardDataSourceProvider) {
    this.dashboardDataSourceProvider = dashboardDataSourceProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<RemoteDashboardDataSource> dashboardDataSourceProvider) {
    return new DashboardFragment_MembersInjector(dashboardDataSourceProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // The provider is queried again on each injection, so sharing depends on its scope.
    injectDashboardDataSource(instance, dashboardDataSourceProvider.get());
  }

  /**
   * The field is written straight onto the instance, so dashboardDataSource must be visible to
   * this package and cannot be private.
   */
  public static void injectDashboardDataSource(DashboardFragment instance,
      RemoteDashboardDataSource dashboardDataSource) {
    instance.dashboardDataSource = dashboardDataSource;
  }
}
