/*
 * Builds LocalDocumentationDataSource objects for dependency injection from a DocumentationDao
 * provider held in a final field; get() resolves the DAO and newInstance wraps the constructor.
 */
package com.torritia.parangphapros.data.source.local.datasource;

import com.torritia.parangphapros.data.source.local.room.DocumentationDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalDocumentationDataSource_Factory implements Factory<LocalDocumentationDataSource> {
  private final Provider<DocumentationDao> documentationDaoProvider;

  public LocalDocumentationDataSource_Factory(
      Provider<DocumentationDao> documentationDaoProvider) {
    this.documentationDaoProvider = documentationDaoProvider;
  }

  @Override
  public LocalDocumentationDataSource get() {
    return newInstance(documentationDaoProvider.get());
  }

  public static LocalDocumentationDataSource_Factory create(
      Provider<DocumentationDao> documentationDaoProvider) {
    return new LocalDocumentationDataSource_Factory(documentationDaoProvider);
  }

  // Can be used directly with a DAO, bypassing the provider, and builds the data source the same
  // way get() does.
  public static LocalDocumentationDataSource newInstance(DocumentationDao documentationDao) {
    return new LocalDocumentationDataSource(documentationDao);
  }
}
