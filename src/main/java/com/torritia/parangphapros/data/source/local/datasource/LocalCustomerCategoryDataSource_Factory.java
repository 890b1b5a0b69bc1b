/*
 * Turns a CustomerCategoryDao provider into LocalCustomerCategoryDataSource instances for
 * dependency injection. The constructor or create binds the provider, get() fetches a DAO from it,
 * and newInstance performs the construction.
 */
package com.torritia.parangphapros.data.source.local.datasource;

import com.torritia.parangphapros.data.source.local.room.CustomerCategoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalCustomerCategoryDataSource_Factory implements Factory<LocalCustomerCategoryDataSource> {
  // Held as a provider rather than a DAO, so the DAO is resolved on each get() call instead of at
  // factory construction.
  private final Provider<CustomerCategoryDao> customerCategoryDaoProvider;

  public LocalCustomerCategoryDataSource_Factory(
      Provider<CustomerCategoryDao> customerCategoryDaoProvider) {
    this.customerCategoryDaoProvider = customerCategoryDaoProvider;
  }

  @Override
  public LocalCustomerCategoryDataSource get() {
    return newInstance(customerCategoryDaoProvider.get());
  }

  public static LocalCustomerCategoryDataSource_Factory create(
      Provider<CustomerCategoryDao> customerCategoryDaoProvider) {
    return new LocalCustomerCategoryDataSource_Factory(customerCategoryDaoProvider);
  }

  public static LocalCustomerCategoryDataSource newInstance(
      CustomerCategoryDao customerCategoryDao) {
    return new LocalCustomerCategoryDataSource(customerCategoryDao);
  }
}
