/*
 * Builds ResultViewModel instances for Dagger from providers of four use cases and an Android
 * Context. The providers are stored unresolved. Each get resolves all five and hands them to
 * newInstance, which calls the view model constructor in the same argument order.
 */
package com.torritia.parangphapros.ui.visit.callplan.newCustomer.result;

import android.content.Context;

import com.torritia.parangphapros.domain.usecase.applicationSettings.ApplicationSettingsUseCase;
import com.torritia.parangphapros.domain.usecase.history.HistoryUseCase;
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase;
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultViewModel_Factory implements Factory<ResultViewModel> {
  private final Provider<VisitUseCase> visitUseCaseProvider;

  private final Provider<HistoryUseCase> historyUseCaseProvider;

  private final Provider<UploadUseCase> uploadUseCaseProvider;

  private final Provider<ApplicationSettingsUseCase> applicationSettingsUseCaseProvider;

  /**
   * The Context is resolved on every get call, like the use cases. Which Context it is depends on
   * how the provider is bound.
   */
  private final Provider<Context> contextProvider;

  public ResultViewModel_Factory(Provider<VisitUseCase> visitUseCaseProvider,
      Provider<HistoryUseCase> historyUseCaseProvider,
      Provider<UploadUseCase> uploadUseCaseProvider,
      Provider<ApplicationSettingsUseCase> applicationSettingsUseCaseProvider,
      Provider<Context> contextProvider) {
    this.visitUseCaseProvider = visitUseCaseProvider;
    this.historyUseCaseProvider = historyUseCaseProvider;
    this.uploadUseCaseProvider = uploadUseCaseProvider;
    this.applicationSettingsUseCaseProvider = applicationSettingsUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResultViewModel get() {
    // Providers are resolved in field order, so a failing provider stops construction before later
    // ones are reached.
    return newInstance(visitUseCaseProvider.get(), historyUseCaseProvider.get(), uploadUseCaseProvider.get(), applicationSettingsUseCaseProvider.get(), contextProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same parameters in the same order.
   */
  public static ResultViewModel_Factory create(Provider<VisitUseCase> visitUseCaseProvider,
      Provider<HistoryUseCase> historyUseCaseProvider,
      Provider<UploadUseCase> uploadUseCaseProvider,
      Provider<ApplicationSettingsUseCase> applicationSettingsUseCaseProvider,
      Provider<Context> contextProvider) {
    return new ResultViewModel_Factory(visitUseCaseProvider, historyUseCaseProvider, uploadUseCaseProvider, applicationSettingsUseCaseProvider, contextProvider);
  }

  /**
   * Builds the view model from already resolved dependencies. get delegates here, so both paths
   * construct it the same way.
   */
  public static ResultViewModel newInstance(VisitUseCase visitUseCase,
      HistoryUseCase historyUseCase, UploadUseCase uploadUseCase,
      ApplicationSettingsUseCase applicationSettingsUseCase, Context context) {
    return new ResultViewModel(visitUseCase, historyUseCase, uploadUseCase, applicationSettingsUseCase, context);
  }
}
