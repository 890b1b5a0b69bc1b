/*
 * Supplies LocalProductDataSource instances for dependency injection by fetching a ProductDao from
 * the stored provider on each get() call and passing it to newInstance.
 */
package com.torritia.parangphapros.data.source.local.datasource;

import com.torritia.parangphapros.data.source.local.room.ProductDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalProductDataSource_Factory implements Factory<LocalProductDataSource> {
  private final Provider<ProductDao> productDaoProvider;

  public LocalProductDataSource_Factory(Provider<ProductDao> productDaoProvider) {
    this.productDaoProvider = productDaoProvider;
  }

  @Override
  public LocalProductDataSource get() {
    // Returns a fresh data source on every call; no instance is cached in this factory.
    return newInstance(productDaoProvider.get());
  }

  public static LocalProductDataSource_Factory create(Provider<ProductDao> productDaoProvider) {
    return new LocalProductDataSource_Factory(productDaoProvider);
  }

  public static LocalProductDataSource newInstance(ProductDao productDao) {
    return new LocalProductDataSource(productDao);
  }
}
