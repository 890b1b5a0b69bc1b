/*
 * Builds an ExistingCustomerViewModel for the Dagger graph from customer, visit and image use
 * cases. The constructor and create only keep the three providers. The get method resolves one
 * instance from each provider and passes them to newInstance, which calls the view model's
 * constructor.
 */
package com.torritia.parangphapros.ui.visit.callplan.existingCustomer;

import com.torritia.parangphapros.domain.usecase.customer.CustomerUseCase;
import com.torritia.parangphapros.domain.usecase.image.ImageUseCase;
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExistingCustomerViewModel_Factory implements Factory<ExistingCustomerViewModel> {
  private final Provider<CustomerUseCase> customerUseCaseProvider;

  private final Provider<VisitUseCase> visitUseCaseProvider;

  private final Provider<ImageUseCase> imageUseCaseProvider;

  public ExistingCustomerViewModel_Factory(Provider<CustomerUseCase> customerUseCaseProvider,
      Provider<VisitUseCase> visitUseCaseProvider, Provider<ImageUseCase> imageUseCaseProvider) {
    this.customerUseCaseProvider = customerUseCaseProvider;
    this.visitUseCaseProvider = visitUseCaseProvider;
    this.imageUseCaseProvider = imageUseCaseProvider;
  }

  @Override
  public ExistingCustomerViewModel get() {
    // Each call asks every provider again and reads them in constructor order. A failure in any
    // provider leaves no view model built.
    return newInstance(customerUseCaseProvider.get(), visitUseCaseProvider.get(), imageUseCaseProvider.get());
  }

  public static ExistingCustomerViewModel_Factory create(
      Provider<CustomerUseCase> customerUseCaseProvider,
      Provider<VisitUseCase> visitUseCaseProvider, Provider<ImageUseCase> imageUseCaseProvider) {
    return new ExistingCustomerViewModel_Factory(customerUseCaseProvider, visitUseCaseProvider, imageUseCaseProvider);
  }

  /**
   * Builds the view model from instances the caller already has and skips the providers. The
   * argument order must follow the constructor.
   */
  public static ExistingCustomerViewModel newInstance(CustomerUseCase customerUseCase,
      VisitUseCase visitUseCase, ImageUseCase imageUseCase) {
    return new ExistingCustomerViewModel(customerUseCase, visitUseCase, imageUseCase);
  }
}
