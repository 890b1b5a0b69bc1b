/*
 * Builds CustomerCategoryRepository objects from a remote category source, a local category source
 * and an AppExecutors obtained through providers. The constructor and create store the providers,
 * get resolves them, and newInstance calls the repository constructor with the results.
 */
package com.torritia.parangphapros.data.repository;

import com.torritia.parangphapros.data.source.local.datasource.LocalCustomerCategoryDataSource;
import com.torritia.parangphapros.data.source.remote.datasource.RemoteCustomerCategoryDataSource;
import com.torritia.parangphapros.data.utils.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerCategoryRepository_Factory implements Factory<CustomerCategoryRepository> {
  /**
   * Remote comes before local in the fields, the constructor, get and newInstance, and that order
   * has to stay the same in all four.
   */
  private final Provider<RemoteCustomerCategoryDataSource> remoteCustomerCategoryDataSourceProvider;

  private final Provider<LocalCustomerCategoryDataSource> localCustomerCategoryDataSourceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * Providers are only stored here; a null one surfaces as an exception when get is first called.
   */
  public CustomerCategoryRepository_Factory(
      Provider<RemoteCustomerCategoryDataSource> remoteCustomerCategoryDataSourceProvider,
      Provider<LocalCustomerCategoryDataSource> localCustomerCategoryDataSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.remoteCustomerCategoryDataSourceProvider = remoteCustomerCategoryDataSourceProvider;
    this.localCustomerCategoryDataSourceProvider = localCustomerCategoryDataSourceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public CustomerCategoryRepository get() {
    // Calls each provider once and returns a new repository on every invocation.
    return newInstance(remoteCustomerCategoryDataSourceProvider.get(), localCustomerCategoryDataSourceProvider.get(), appExecutorsProvider.get());
  }

  public static CustomerCategoryRepository_Factory create(
      Provider<RemoteCustomerCategoryDataSource> remoteCustomerCategoryDataSourceProvider,
      Provider<LocalCustomerCategoryDataSource> localCustomerCategoryDataSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new CustomerCategoryRepository_Factory(remoteCustomerCategoryDataSourceProvider, localCustomerCategoryDataSourceProvider, appExecutorsProvider);
  }

  /**
   * Static path for building a repository without providers, for callers that already hold the
   * three dependencies.
   */
  public static CustomerCategoryRepository newInstance(
      RemoteCustomerCategoryDataSource remoteCustomerCategoryDataSource,
      LocalCustomerCategoryDataSource localCustomerCategoryDataSource, AppExecutors appExecutors) {
    return new CustomerCategoryRepository(remoteCustomerCategoryDataSource, localCustomerCategoryDataSource, appExecutors);
  }
}
