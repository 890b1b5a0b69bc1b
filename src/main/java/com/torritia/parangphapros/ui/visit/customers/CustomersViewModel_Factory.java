/*
 * Builds CustomersViewModel objects for the dependency graph from two dependencies, a
 * CustomerUseCase and a VisitUseCase. The factory stores one provider for each. Each call to get
 * resolves both providers and hands the results to newInstance, so every call returns a new view
 * model.
 */
package com.torritia.parangphapros.ui.visit.customers;

import com.torritia.parangphapros.domain.usecase.customer.CustomerUseCase;
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomersViewModel_Factory implements Factory<CustomersViewModel> {
  // Stored unresolved, so sharing of the customer use case across view models is decided by this
  // provider's scope.
  private final Provider<CustomerUseCase> customerUseCaseProvider;

  // Stored unresolved, so sharing of the visit use case is decided by this provider's scope.
  private final Provider<VisitUseCase> visitUseCaseProvider;

  public CustomersViewModel_Factory(Provider<CustomerUseCase> customerUseCaseProvider,
      Provider<VisitUseCase> visitUseCaseProvider) {
    this.customerUseCaseProvider = customerUseCaseProvider;
    this.visitUseCaseProvider = visitUseCaseProvider;
  }

  @Override
  public CustomersViewModel get() {
    // The arguments follow the constructor order, customer use case first and visit use case
    // second. Swapping the providers would pass the wrong dependency to each parameter.
    return newInstance(customerUseCaseProvider.get(), visitUseCaseProvider.get());
  }

  public static CustomersViewModel_Factory create(
      Provider<CustomerUseCase> customerUseCaseProvider,
      Provider<VisitUseCase> visitUseCaseProvider) {
    return new CustomersViewModel_Factory(customerUseCaseProvider, visitUseCaseProvider);
  }

  // Lets callers that already hold both use cases build the view model directly, without
  // providers.
  public static CustomersViewModel newInstance(CustomerUseCase customerUseCase,
      VisitUseCase visitUseCase) {
    return new CustomersViewModel(customerUseCase, visitUseCase);
  }
}
