/*
 * Builds ChangeLocationViewModel objects for Dagger from four Providers, one per constructor
 * argument. The providers are kept as they are and only asked for values when get() runs. get()
 * then passes those values to newInstance, which calls the constructor. create() is the static way
 * to wrap a set of providers. newInstance can be called on its own when the four arguments are
 * already at hand.
 */
package com.torritia.parangphapros.ui.visit.changePosition;

import android.content.Context;

import com.torritia.parangphapros.domain.usecase.location.LocationUseCase;
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase;
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeLocationViewModel_Factory implements Factory<ChangeLocationViewModel> {
  /**
   * Each field is a Provider rather than a resolved value, so lookup waits until a view model is
   * actually requested.
   */
  private final Provider<VisitUseCase> visitUseCaseProvider;

  private final Provider<UploadUseCase> uploadUseCaseProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  private final Provider<Context> contextProvider;

  public ChangeLocationViewModel_Factory(Provider<VisitUseCase> visitUseCaseProvider,
      Provider<UploadUseCase> uploadUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider, Provider<Context> contextProvider) {
    this.visitUseCaseProvider = visitUseCaseProvider;
    this.uploadUseCaseProvider = uploadUseCaseProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChangeLocationViewModel get() {
    // The argument order must match the constructor: visit, upload and location use cases, then
    // the Context.
    return newInstance(visitUseCaseProvider.get(), uploadUseCaseProvider.get(), locationUseCaseProvider.get(), contextProvider.get());
  }

  public static ChangeLocationViewModel_Factory create(
      Provider<VisitUseCase> visitUseCaseProvider, Provider<UploadUseCase> uploadUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider, Provider<Context> contextProvider) {
    return new ChangeLocationViewModel_Factory(visitUseCaseProvider, uploadUseCaseProvider, locationUseCaseProvider, contextProvider);
  }

  public static ChangeLocationViewModel newInstance(VisitUseCase visitUseCase,
      UploadUseCase uploadUseCase, LocationUseCase locationUseCase, Context context) {
    return new ChangeLocationViewModel(visitUseCase, uploadUseCase, locationUseCase, context);
  }
}
