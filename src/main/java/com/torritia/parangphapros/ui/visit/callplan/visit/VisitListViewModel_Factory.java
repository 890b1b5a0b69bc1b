/*
 * Builds VisitListViewModel instances for Dagger from an application settings provider and a visit
 * use case provider. Each get resolves both providers and passes them, settings first, to
 * newInstance, which calls the view model constructor. create and the public constructor only
 * store the providers.
 */
package com.torritia.parangphapros.ui.visit.callplan.visit;

import com.torritia.parangphapros.domain.usecase.applicationSettings.ApplicationSettingsUseCase;
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitListViewModel_Factory implements Factory<VisitListViewModel> {
  private final Provider<ApplicationSettingsUseCase> applicationSettingUseCaseProvider;

  private final Provider<VisitUseCase> visitUseCaseProvider;

  public VisitListViewModel_Factory(
      Provider<ApplicationSettingsUseCase> applicationSettingUseCaseProvider,
      Provider<VisitUseCase> visitUseCaseProvider) {
    this.applicationSettingUseCaseProvider = applicationSettingUseCaseProvider;
    this.visitUseCaseProvider = visitUseCaseProvider;
  }

  @Override
  public VisitListViewModel get() {
    // Resolves both providers on every call, so each get yields a new view model.
    return newInstance(applicationSettingUseCaseProvider.get(), visitUseCaseProvider.get());
  }

  public static VisitListViewModel_Factory create(
      Provider<ApplicationSettingsUseCase> applicationSettingUseCaseProvider,
      Provider<VisitUseCase> visitUseCaseProvider) {
    return new VisitListViewModel_Factory(applicationSettingUseCaseProvider, visitUseCaseProvider);
  }

  /**
   * Construction path shared with get, taking already resolved use cases in the same order as the
   * constructor.
   */
  public static VisitListViewModel newInstance(
      ApplicationSettingsUseCase applicationSettingUseCase, VisitUseCase visitUseCase) {
    return new VisitListViewModel(applicationSettingUseCase, visitUseCase);
  }
}
