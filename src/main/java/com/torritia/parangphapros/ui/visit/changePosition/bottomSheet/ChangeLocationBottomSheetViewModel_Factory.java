/*
 * Builds ChangeLocationBottomSheetViewModel objects for Dagger from a single LocationUseCase
 * provider. create() wraps the provider. get() asks the provider for a value only when called and
 * passes it to newInstance, which calls the constructor.
 */
package com.torritia.parangphapros.ui.visit.changePosition.bottomSheet;

import com.torritia.parangphapros.domain.usecase.location.LocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeLocationBottomSheetViewModel_Factory implements Factory<ChangeLocationBottomSheetViewModel> {
  private final Provider<LocationUseCase> locationUseCaseProvider;

  public ChangeLocationBottomSheetViewModel_Factory(
      Provider<LocationUseCase> locationUseCaseProvider) {
    this.locationUseCaseProvider = locationUseCaseProvider;
  }

  @Override
  public ChangeLocationBottomSheetViewModel get() {
    // The provider is asked on every get() call, not once when the factory is made.
    return newInstance(locationUseCaseProvider.get());
  }

  public static ChangeLocationBottomSheetViewModel_Factory create(
      Provider<LocationUseCase> locationUseCaseProvider) {
    return new ChangeLocationBottomSheetViewModel_Factory(locationUseCaseProvider);
  }

  public static ChangeLocationBottomSheetViewModel newInstance(LocationUseCase locationUseCase) {
    return new ChangeLocationBottomSheetViewModel(locationUseCase);
  }
}
