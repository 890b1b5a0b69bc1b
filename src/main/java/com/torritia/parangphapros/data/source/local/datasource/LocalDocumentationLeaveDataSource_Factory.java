/*
 * Produces LocalDocumentationLeaveDataSource instances for the injection graph, each built from
 * the DocumentationLeaveDao returned by the stored provider when get() runs.
 */
package com.torritia.parangphapros.data.source.local.datasource;

import com.torritia.parangphapros.data.source.local.room.DocumentationLeaveDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalDocumentationLeaveDataSource_Factory implements Factory<LocalDocumentationLeaveDataSource> {
  // Final and set once in the constructor. The factory holds no other state, so one factory can
  // serve any number of get() calls.
  private final Provider<DocumentationLeaveDao> documentationLeaveDaoProvider;

  public LocalDocumentationLeaveDataSource_Factory(
      Provider<DocumentationLeaveDao> documentationLeaveDaoProvider) {
    this.documentationLeaveDaoProvider = documentationLeaveDaoProvider;
  }

  @Override
  public LocalDocumentationLeaveDataSource get() {
    return newInstance(documentationLeaveDaoProvider.get());
  }

  public static LocalDocumentationLeaveDataSource_Factory create(
      Provider<DocumentationLeaveDao> documentationLeaveDaoProvider) {
    return new LocalDocumentationLeaveDataSource_Factory(documentationLeaveDaoProvider);
  }

  // The same construction step get() uses, exposed for callers that already hold the DAO.
  public static LocalDocumentationLeaveDataSource newInstance(
      DocumentationLeaveDao documentationLeaveDao) {
    return new LocalDocumentationLeaveDataSource(documentationLeaveDao);
  }
}
