/*
 * Builds CheckInViewModel objects for Dagger from seven Providers: the upload, history, visit,
 * application settings, documentation and visit validator use cases, and a Context. The
 * constructor only stores the providers. Each get() call asks all seven for values and passes them
 * to newInstance, which calls the view model constructor. create() is the static entry point that
 * builds the factory. newInstance can be called directly when the dependencies are already
 * resolved.
 */
package com.torritia.parangphapros.ui.visit.checkin;

import android.content.Context;

import com.torritia.parangphapros.domain.usecase.applicationSettings.ApplicationSettingsUseCase;
import com.torritia.parangphapros.domain.usecase.documentation.DocumentationUseCase;
import com.torritia.parangphapros.domain.usecase.history.HistoryUseCase;
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase;
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase;
import com.torritia.parangphapros.domain.usecase.visit.VisitValidatorUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInViewModel_Factory implements Factory<CheckInViewModel> {
  /**
   * Each field holds a Provider rather than a value, so no dependency is resolved before get() is
   * called.
   */
  private final Provider<UploadUseCase> uploadUseCaseProvider;

  private final Provider<HistoryUseCase> historyUseCaseProvider;

  private final Provider<VisitUseCase> visitUseCaseProvider;

  /**
   * The field and parameter use the singular name applicationSetting, but the type is
   * ApplicationSettingsUseCase.
   */
  private final Provider<ApplicationSettingsUseCase> applicationSettingUseCaseProvider;

  private final Provider<DocumentationUseCase> documentationUseCaseProvider;

  private final Provider<VisitValidatorUseCase> visitValidatorUseCaseProvider;

  private final Provider<Context> contextProvider;

  public CheckInViewModel_Factory(Provider<UploadUseCase> uploadUseCaseProvider,
      Provider<HistoryUseCase> historyUseCaseProvider,
      Provider<VisitUseCase> visitUseCaseProvider,
      Provider<ApplicationSettingsUseCase> applicationSettingUseCaseProvider,
      Provider<DocumentationUseCase> documentationUseCaseProvider,
      Provider<VisitValidatorUseCase> visitValidatorUseCaseProvider,
      Provider<Context> contextProvider) {
    this.uploadUseCaseProvider = uploadUseCaseProvider;
    this.historyUseCaseProvider = historyUseCaseProvider;
    this.visitUseCaseProvider = visitUseCaseProvider;
    this.applicationSettingUseCaseProvider = applicationSettingUseCaseProvider;
    this.documentationUseCaseProvider = documentationUseCaseProvider;
    this.visitValidatorUseCaseProvider = visitValidatorUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckInViewModel get() {
    // The values must be passed in constructor order: upload, history, visit, application
    // settings, documentation, validator, then the Context. The use cases are all different types,
    // but swapping them here would not compile.
    return newInstance(uploadUseCaseProvider.get(), historyUseCaseProvider.get(), visitUseCaseProvider.get(), applicationSettingUseCaseProvider.get(), documentationUseCaseProvider.get(), visitValidatorUseCaseProvider.get(), contextProvider.get());
  }

  /**
   * This takes the same seven providers in the same order as the constructor, and adds no checks
   * of its own.
   */
  public static CheckInViewModel_Factory create(Provider<UploadUseCase> uploadUseCaseProvider,
      Provider<HistoryUseCase> historyUseCaseProvider,
      Provider<VisitUseCase> visitUseCaseProvider,
      Provider<ApplicationSettingsUseCase> applicationSettingUseCaseProvider,
      Provider<DocumentationUseCase> documentationUseCaseProvider,
      Provider<VisitValidatorUseCase> visitValidatorUseCaseProvider,
      Provider<Context> contextProvider) {
    return new CheckInViewModel_Factory(uploadUseCaseProvider, historyUseCaseProvider, visitUseCaseProvider, applicationSettingUseCaseProvider, documentationUseCaseProvider, visitValidatorUseCaseProvider, contextProvider);
  }

  public static CheckInViewModel newInstance(UploadUseCase uploadUseCase,
      HistoryUseCase historyUseCase, VisitUseCase visitUseCase,
      ApplicationSettingsUseCase applicationSettingUseCase,
      DocumentationUseCase documentationUseCase, VisitValidatorUseCase visitValidatorUseCase,
      Context context) {
    // Calls the constructor directly, so this is the one place to update if the CheckInViewModel
    // constructor signature changes.
    return new CheckInViewModel(uploadUseCase, historyUseCase, visitUseCase, applicationSettingUseCase, documentationUseCase, visitValidatorUseCase, context);
  }
}
