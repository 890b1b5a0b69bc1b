/*
 * Builds CustomerRepository objects from a remote customer source, local customer, image and
 * location sources, and an AppExecutors, each taken from a Provider. The constructor or create
 * stores the five providers; get resolves them all and passes them to newInstance, which invokes
 * the repository constructor. Among the dependencies only the customer source is remote.
 */
package com.torritia.parangphapros.data.repository;

import com.torritia.parangphapros.data.source.local.datasource.LocalCustomerDataSource;
import com.torritia.parangphapros.data.source.local.datasource.LocalImageDataSource;
import com.torritia.parangphapros.data.source.local.datasource.LocalLocationDataSource;
import com.torritia.parangphapros.data.source.remote.datasource.RemoteCustomerDataSource;
import com.torritia.parangphapros.data.utils.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerRepository_Factory implements Factory<CustomerRepository> {
  /**
   * Field order, remote customer, local customer, local image, local location, executors, is the
   * argument order used throughout.
   */
  private final Provider<RemoteCustomerDataSource> remoteCustomerDataSourceProvider;

  private final Provider<LocalCustomerDataSource> localCustomerDataSourceProvider;

  private final Provider<LocalImageDataSource> localImageDataSourceProvider;

  private final Provider<LocalLocationDataSource> localLocationDataSourceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * Stores references only; nothing is resolved until get.
   */
  public CustomerRepository_Factory(
      Provider<RemoteCustomerDataSource> remoteCustomerDataSourceProvider,
      Provider<LocalCustomerDataSource> localCustomerDataSourceProvider,
      Provider<LocalImageDataSource> localImageDataSourceProvider,
      Provider<LocalLocationDataSource> localLocationDataSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.remoteCustomerDataSourceProvider = remoteCustomerDataSourceProvider;
    this.localCustomerDataSourceProvider = localCustomerDataSourceProvider;
    this.localImageDataSourceProvider = localImageDataSourceProvider;
    this.localLocationDataSourceProvider = localLocationDataSourceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public CustomerRepository get() {
    // Five provider lookups per call, left to right, producing a new repository each time; a
    // provider that throws stops the call before the repository is constructed.
    return newInstance(remoteCustomerDataSourceProvider.get(), localCustomerDataSourceProvider.get(), localImageDataSourceProvider.get(), localLocationDataSourceProvider.get(), appExecutorsProvider.get());
  }

  public static CustomerRepository_Factory create(
      Provider<RemoteCustomerDataSource> remoteCustomerDataSourceProvider,
      Provider<LocalCustomerDataSource> localCustomerDataSourceProvider,
      Provider<LocalImageDataSource> localImageDataSourceProvider,
      Provider<LocalLocationDataSource> localLocationDataSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new CustomerRepository_Factory(remoteCustomerDataSourceProvider, localCustomerDataSourceProvider, localImageDataSourceProvider, localLocationDataSourceProvider, appExecutorsProvider);
  }

  /**
   * Static construction from resolved dependencies, passed straight to the repository constructor
   * in the same five-argument order.
   */
  public static CustomerRepository newInstance(
      RemoteCustomerDataSource remoteCustomerDataSource,
      LocalCustomerDataSource localCustomerDataSource,
      LocalImageDataSource localImageDataSource,
      LocalLocationDataSource localLocationDataSource, AppExecutors appExecutors) {
    return new CustomerRepository(remoteCustomerDataSource, localCustomerDataSource, localImageDataSource, localLocationDataSource, appExecutors);
  }
}
