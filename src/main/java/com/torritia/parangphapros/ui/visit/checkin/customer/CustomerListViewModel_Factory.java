/*
 * Builds CustomerListViewModel instances for Dagger by holding one Provider for each of its four
 * use-case dependencies and pulling a value from each whenever get is called. The static create
 * method only wraps a set of providers in a new factory. newInstance builds the view model
 * directly from dependencies that are already resolved, and get also goes through it, so there is
 * a single construction path.
 */
package com.torritia.parangphapros.ui.visit.checkin.customer;

import com.torritia.parangphapros.domain.usecase.channel.ChannelUseCase;
import com.torritia.parangphapros.domain.usecase.customerCategory.CustomerCategoryUseCase;
import com.torritia.parangphapros.domain.usecase.salesmanSupportingFiles.SalesmanSupportingFilesUseCase;
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerListViewModel_Factory implements Factory<CustomerListViewModel> {
  private final Provider<VisitUseCase> visitUseCaseProvider;

  private final Provider<ChannelUseCase> channelUseCaseProvider;

  private final Provider<CustomerCategoryUseCase> customerCategoryUseCaseProvider;

  private final Provider<SalesmanSupportingFilesUseCase> salesmanSupportingFileUseCaseProvider;

  public CustomerListViewModel_Factory(Provider<VisitUseCase> visitUseCaseProvider,
      Provider<ChannelUseCase> channelUseCaseProvider,
      Provider<CustomerCategoryUseCase> customerCategoryUseCaseProvider,
      Provider<SalesmanSupportingFilesUseCase> salesmanSupportingFileUseCaseProvider) {
    this.visitUseCaseProvider = visitUseCaseProvider;
    this.channelUseCaseProvider = channelUseCaseProvider;
    this.customerCategoryUseCaseProvider = customerCategoryUseCaseProvider;
    this.salesmanSupportingFileUseCaseProvider = salesmanSupportingFileUseCaseProvider;
  }

  @Override
  public CustomerListViewModel get() {
    // Every provider is asked again on each call, so whether a use case is shared or fresh depends
    // on how that provider is scoped. The arguments are passed in the same order as the view model
    // constructor takes them.
    return newInstance(visitUseCaseProvider.get(), channelUseCaseProvider.get(), customerCategoryUseCaseProvider.get(), salesmanSupportingFileUseCaseProvider.get());
  }

  public static CustomerListViewModel_Factory create(Provider<VisitUseCase> visitUseCaseProvider,
      Provider<ChannelUseCase> channelUseCaseProvider,
      Provider<CustomerCategoryUseCase> customerCategoryUseCaseProvider,
      Provider<SalesmanSupportingFilesUseCase> salesmanSupportingFileUseCaseProvider) {
    // Nothing is resolved here; the providers are only stored until get runs.
    return new CustomerListViewModel_Factory(visitUseCaseProvider, channelUseCaseProvider, customerCategoryUseCaseProvider, salesmanSupportingFileUseCaseProvider);
  }

  public static CustomerListViewModel newInstance(VisitUseCase visitUseCase,
      ChannelUseCase channelUseCase, CustomerCategoryUseCase customerCategoryUseCase,
      SalesmanSupportingFilesUseCase salesmanSupportingFileUseCase) {
    // Static, so code that already holds the four use cases can build the view model without
    // creating a factory.
    return new CustomerListViewModel(visitUseCase, channelUseCase, customerCategoryUseCase, salesmanSupportingFileUseCase);
  }
}
