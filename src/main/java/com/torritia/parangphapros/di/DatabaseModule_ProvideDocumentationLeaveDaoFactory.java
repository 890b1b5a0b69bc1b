/*
 * Makes DocumentationLeaveDao available to the dependency graph. A DatabaseModule and a provider
 * of PhaprosRoomDatabase are kept as fields. Each get() resolves the database and calls the static
 * provideDocumentationLeaveDao, which obtains the DAO from the module and throws on null.
 */
package com.torritia.parangphapros.di;

import com.torritia.parangphapros.data.source.local.room.DocumentationLeaveDao;
import com.torritia.parangphapros.data.source.local.room.PhaprosRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDocumentationLeaveDaoFactory implements Factory<DocumentationLeaveDao> {
  private final DatabaseModule module;

  private final Provider<PhaprosRoomDatabase> databaseProvider;

  public DatabaseModule_ProvideDocumentationLeaveDaoFactory(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DocumentationLeaveDao get() {
    // The provider is asked anew on each call, so the module method runs again every time.
    return provideDocumentationLeaveDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideDocumentationLeaveDaoFactory create(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    // Same as the constructor; the database is not resolved during creation.
    return new DatabaseModule_ProvideDocumentationLeaveDaoFactory(module, databaseProvider);
  }

  public static DocumentationLeaveDao provideDocumentationLeaveDao(DatabaseModule instance,
      PhaprosRoomDatabase database) {
    // A null result from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentationLeaveDao(database));
  }
}
