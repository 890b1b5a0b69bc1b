/*
 * Builds CheckOutHelper objects for Dagger from seven Providers: a Context and the upload, visit,
 * user, visit validator, history and temp visit use cases. Unlike the view model factories, the
 * Context comes first here, because that is the order of CheckOutHelper's own constructor. get()
 * asks each provider for a value on every call and forwards the values to newInstance, which calls
 * the constructor. create() builds the factory from the providers.
 */
package com.torritia.parangphapros.ui.visit.checkin;

import android.content.Context;

import com.torritia.parangphapros.domain.usecase.history.HistoryUseCase;
import com.torritia.parangphapros.domain.usecase.tempVisit.TempVisitUseCase;
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase;
import com.torritia.parangphapros.domain.usecase.user.UserUseCase;
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase;
import com.torritia.parangphapros.domain.usecase.visit.VisitValidatorUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckOutHelper_Factory implements Factory<CheckOutHelper> {
  /**
   * The Context provider is stored like the others and is only resolved when get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UploadUseCase> uploadUseCaseProvider;

  private final Provider<VisitUseCase> visitUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<VisitValidatorUseCase> visitValidatorUseCaseProvider;

  private final Provider<HistoryUseCase> historyUseCaseProvider;

  /**
   * The temp visit use case comes last in the field list, the constructor and every call that
   * follows.
   */
  private final Provider<TempVisitUseCase> tempVisitUseCaseProvider;

  public CheckOutHelper_Factory(Provider<Context> contextProvider,
      Provider<UploadUseCase> uploadUseCaseProvider, Provider<VisitUseCase> visitUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<VisitValidatorUseCase> visitValidatorUseCaseProvider,
      Provider<HistoryUseCase> historyUseCaseProvider,
      Provider<TempVisitUseCase> tempVisitUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.uploadUseCaseProvider = uploadUseCaseProvider;
    this.visitUseCaseProvider = visitUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.visitValidatorUseCaseProvider = visitValidatorUseCaseProvider;
    this.historyUseCaseProvider = historyUseCaseProvider;
    this.tempVisitUseCaseProvider = tempVisitUseCaseProvider;
  }

  @Override
  public CheckOutHelper get() {
    // The values are passed in constructor order: Context, upload, visit, user, validator,
    // history, temp visit. A change to that constructor needs a matching change here, in create
    // and in newInstance.
    return newInstance(contextProvider.get(), uploadUseCaseProvider.get(), visitUseCaseProvider.get(), userUseCaseProvider.get(), visitValidatorUseCaseProvider.get(), historyUseCaseProvider.get(), tempVisitUseCaseProvider.get());
  }

  /**
   * This takes the same seven providers in the same order and simply calls the constructor.
   */
  public static CheckOutHelper_Factory create(Provider<Context> contextProvider,
      Provider<UploadUseCase> uploadUseCaseProvider, Provider<VisitUseCase> visitUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<VisitValidatorUseCase> visitValidatorUseCaseProvider,
      Provider<HistoryUseCase> historyUseCaseProvider,
      Provider<TempVisitUseCase> tempVisitUseCaseProvider) {
    return new CheckOutHelper_Factory(contextProvider, uploadUseCaseProvider, visitUseCaseProvider, userUseCaseProvider, visitValidatorUseCaseProvider, historyUseCaseProvider, tempVisitUseCaseProvider);
  }

  public static CheckOutHelper newInstance(Context context, UploadUseCase uploadUseCase,
      VisitUseCase visitUseCase, UserUseCase userUseCase,
      VisitValidatorUseCase visitValidatorUseCase, HistoryUseCase historyUseCase,
      TempVisitUseCase tempVisitUseCase) {
    // This is the only line that calls the CheckOutHelper constructor, so the direct path and the
    // provider path both build objects the same way.
    return new CheckOutHelper(context, uploadUseCase, visitUseCase, userUseCase, visitValidatorUseCase, historyUseCase, tempVisitUseCase);
  }
}
