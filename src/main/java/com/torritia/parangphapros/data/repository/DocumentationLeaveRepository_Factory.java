/*
 * Builds DocumentationLeaveRepository objects from two local sources, one for documentation leave
 * and one for users, each taken from a Provider. No remote source or AppExecutors is involved. get
 * resolves both providers and forwards them to newInstance, which calls the repository
 * constructor.
 */
package com.torritia.parangphapros.data.repository;

import com.torritia.parangphapros.data.source.local.datasource.LocalDocumentationLeaveDataSource;
import com.torritia.parangphapros.data.source.local.datasource.LocalUserDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentationLeaveRepository_Factory implements Factory<DocumentationLeaveRepository> {
  private final Provider<LocalDocumentationLeaveDataSource> localDocumentationLeaveDataSourceProvider;

  private final Provider<LocalUserDataSource> localUserDataSourceProvider;

  /**
   * Only stores the providers; null ones fail later, in get.
   */
  public DocumentationLeaveRepository_Factory(
      Provider<LocalDocumentationLeaveDataSource> localDocumentationLeaveDataSourceProvider,
      Provider<LocalUserDataSource> localUserDataSourceProvider) {
    this.localDocumentationLeaveDataSourceProvider = localDocumentationLeaveDataSourceProvider;
    this.localUserDataSourceProvider = localUserDataSourceProvider;
  }

  @Override
  public DocumentationLeaveRepository get() {
    // The leave source is resolved before the user source, and each call creates a new repository.
    return newInstance(localDocumentationLeaveDataSourceProvider.get(), localUserDataSourceProvider.get());
  }

  public static DocumentationLeaveRepository_Factory create(
      Provider<LocalDocumentationLeaveDataSource> localDocumentationLeaveDataSourceProvider,
      Provider<LocalUserDataSource> localUserDataSourceProvider) {
    return new DocumentationLeaveRepository_Factory(localDocumentationLeaveDataSourceProvider, localUserDataSourceProvider);
  }

  /**
   * Argument order, leave source then user source, must match the repository constructor.
   */
  public static DocumentationLeaveRepository newInstance(
      LocalDocumentationLeaveDataSource localDocumentationLeaveDataSource,
      LocalUserDataSource localUserDataSource) {
    return new DocumentationLeaveRepository(localDocumentationLeaveDataSource, localUserDataSource);
  }
}
