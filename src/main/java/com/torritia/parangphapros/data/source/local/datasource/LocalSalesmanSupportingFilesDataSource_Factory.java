/*
 * Creates LocalSalesmanSupportingFilesDataSource objects for the injection graph from a
 * SalesmanSupportingFileDao provider. The factory stores the provider, get() resolves one DAO per
 * call, and newInstance wraps the data source constructor.
 */
package com.torritia.parangphapros.data.source.local.datasource;

import com.torritia.parangphapros.data.source.local.room.SalesmanSupportingFileDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalSalesmanSupportingFilesDataSource_Factory implements Factory<LocalSalesmanSupportingFilesDataSource> {
  // The factory's only state, set once by the constructor and read on each get() call.
  private final Provider<SalesmanSupportingFileDao> salesmanSupportingFileDaoProvider;

  public LocalSalesmanSupportingFilesDataSource_Factory(
      Provider<SalesmanSupportingFileDao> salesmanSupportingFileDaoProvider) {
    this.salesmanSupportingFileDaoProvider = salesmanSupportingFileDaoProvider;
  }

  @Override
  public LocalSalesmanSupportingFilesDataSource get() {
    return newInstance(salesmanSupportingFileDaoProvider.get());
  }

  public static LocalSalesmanSupportingFilesDataSource_Factory create(
      Provider<SalesmanSupportingFileDao> salesmanSupportingFileDaoProvider) {
    return new LocalSalesmanSupportingFilesDataSource_Factory(salesmanSupportingFileDaoProvider);
  }

  // Builds the data source directly from an existing DAO, the same step get() takes after
  // resolving the provider.
  public static LocalSalesmanSupportingFilesDataSource newInstance(
      SalesmanSupportingFileDao salesmanSupportingFileDao) {
    return new LocalSalesmanSupportingFilesDataSource(salesmanSupportingFileDao);
  }
}
