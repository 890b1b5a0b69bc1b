/*
 * Builds EditCustomerAddLocationViewModel instances from a LocationUseCase provider. The provider
 * is stored at construction. Each get call resolves it again and passes the result to newInstance,
 * which calls the view model's constructor. Create and the public constructor are interchangeable
 * ways to obtain a factory, and neither caches anything.
 */
package com.torritia.parangphapros.ui.visit.editCustomerLocation.viewModel;

import com.torritia.parangphapros.domain.usecase.location.LocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCustomerAddLocationViewModel_Factory implements Factory<EditCustomerAddLocationViewModel> {
  private final Provider<LocationUseCase> locationUseCaseProvider;

  public EditCustomerAddLocationViewModel_Factory(
      Provider<LocationUseCase> locationUseCaseProvider) {
    this.locationUseCaseProvider = locationUseCaseProvider;
  }

  @Override
  public EditCustomerAddLocationViewModel get() {
    return newInstance(locationUseCaseProvider.get());
  }

  public static EditCustomerAddLocationViewModel_Factory create(
      Provider<LocationUseCase> locationUseCaseProvider) {
    return new EditCustomerAddLocationViewModel_Factory(locationUseCaseProvider);
  }

  public static EditCustomerAddLocationViewModel newInstance(LocationUseCase locationUseCase) {
    return new EditCustomerAddLocationViewModel(locationUseCase);
  }
}
