/*
 * Supplies DashboardViewModel objects to Dagger: get asks the held DashboardUseCase provider for a
 * value and passes it to newInstance, which only calls the constructor.
 */
package com.torritia.parangphapros.ui.dashboard.dashboard;

import com.torritia.parangphapros.domain.usecase.dashboard.DashboardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<DashboardUseCase> dashboardUseCaseProvider;

  public DashboardViewModel_Factory(Provider<DashboardUseCase> dashboardUseCaseProvider) {
    this.dashboardUseCaseProvider = dashboardUseCaseProvider;
  }

  @Override
  public DashboardViewModel get() {
    // The provider is queried on every call, so each call builds a new view model, and whether the
    // use case is shared depends on the provider's scope.
    return newInstance(dashboardUseCaseProvider.get());
  }

  public static DashboardViewModel_Factory create(
      Provider<DashboardUseCase> dashboardUseCaseProvider) {
    return new DashboardViewModel_Factory(dashboardUseCaseProvider);
  }

  public static DashboardViewModel newInstance(DashboardUseCase dashboardUseCase) {
    return new DashboardViewModel(dashboardUseCase);
  }
}
