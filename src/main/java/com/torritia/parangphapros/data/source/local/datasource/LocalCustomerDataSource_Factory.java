/*
 * Supplies LocalCustomerDataSource instances by fetching a CustomerDao from the stored provider on
 * each get() call and passing it to the data source constructor via newInstance.
 */
package com.torritia.parangphapros.data.source.local.datasource;

import com.torritia.parangphapros.data.source.local.room.CustomerDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalCustomerDataSource_Factory implements Factory<LocalCustomerDataSource> {
  private final Provider<CustomerDao> customerDaoProvider;

  public LocalCustomerDataSource_Factory(Provider<CustomerDao> customerDaoProvider) {
    this.customerDaoProvider = customerDaoProvider;
  }

  @Override
  public LocalCustomerDataSource get() {
    // Each call returns a distinct data source object, and this class keeps no reference to it.
    return newInstance(customerDaoProvider.get());
  }

  public static LocalCustomerDataSource_Factory create(Provider<CustomerDao> customerDaoProvider) {
    return new LocalCustomerDataSource_Factory(customerDaoProvider);
  }

  public static LocalCustomerDataSource newInstance(CustomerDao customerDao) {
    return new LocalCustomerDataSource(customerDao);
  }
}
