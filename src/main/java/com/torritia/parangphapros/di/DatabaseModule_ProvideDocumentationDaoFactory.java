/*
 * Adapts DatabaseModule's DocumentationDao method to Dagger's Factory interface. The factory holds
 * the module and a database provider. get() resolves a PhaprosRoomDatabase and forwards it to the
 * static provideDocumentationDao, which calls the module and refuses a null.
 */
package com.torritia.parangphapros.di;

import com.torritia.parangphapros.data.source.local.room.DocumentationDao;
import com.torritia.parangphapros.data.source.local.room.PhaprosRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDocumentationDaoFactory implements Factory<DocumentationDao> {
  private final DatabaseModule module;

  private final Provider<PhaprosRoomDatabase> databaseProvider;

  public DatabaseModule_ProvideDocumentationDaoFactory(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DocumentationDao get() {
    // The database is requested from the provider on every call; no result is kept in this class.
    return provideDocumentationDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideDocumentationDaoFactory create(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    // Building the factory is cheap: no database is obtained until get runs.
    return new DatabaseModule_ProvideDocumentationDaoFactory(module, databaseProvider);
  }

  public static DocumentationDao provideDocumentationDao(DatabaseModule instance,
      PhaprosRoomDatabase database) {
    // Throws a NullPointerException if the module method returns null, instead of handing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentationDao(database));
  }
}
