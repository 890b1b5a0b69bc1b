/*
 * Builds CreateLocationMapViewModel objects for the dependency graph. The factory keeps only a
 * LocationUseCase provider. Each call to get resolves that provider and passes the result to
 * newInstance, so every call returns a separate view model.
 */
package com.torritia.parangphapros.ui.visit.createLocation;

import com.torritia.parangphapros.domain.usecase.location.LocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateLocationMapViewModel_Factory implements Factory<CreateLocationMapViewModel> {
  // The provider is held unresolved, so whether calls share one LocationUseCase depends on that
  // provider's scope.
  private final Provider<LocationUseCase> locationUseCaseProvider;

  public CreateLocationMapViewModel_Factory(
      Provider<LocationUseCase> locationUseCaseProvider) {
    this.locationUseCaseProvider = locationUseCaseProvider;
  }

  @Override
  public CreateLocationMapViewModel get() {
    // The provider is asked on every call, never cached here.
    return newInstance(locationUseCaseProvider.get());
  }

  public static CreateLocationMapViewModel_Factory create(
      Provider<LocationUseCase> locationUseCaseProvider) {
    return new CreateLocationMapViewModel_Factory(locationUseCaseProvider);
  }

  // Builds the view model directly from a LocationUseCase that is already resolved, skipping the
  // provider.
  public static CreateLocationMapViewModel newInstance(LocationUseCase locationUseCase) {
    return new CreateLocationMapViewModel(locationUseCase);
  }
}
