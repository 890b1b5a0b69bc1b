/*
 * Supplies ImageDao to the dependency graph. It holds a DatabaseModule and a provider of
 * PhaprosRoomDatabase. get() resolves the database and passes it to the static provideImageDao,
 * which calls the module's method and rejects a null result.
 */
package com.torritia.parangphapros.di;

import com.torritia.parangphapros.data.source.local.room.ImageDao;
import com.torritia.parangphapros.data.source.local.room.PhaprosRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideImageDaoFactory implements Factory<ImageDao> {
  private final DatabaseModule module;

  private final Provider<PhaprosRoomDatabase> databaseProvider;

  public DatabaseModule_ProvideImageDaoFactory(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ImageDao get() {
    // The provider is consulted on every call; no DAO is kept in this class.
    return provideImageDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideImageDaoFactory create(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    // Records the module and provider without resolving anything.
    return new DatabaseModule_ProvideImageDaoFactory(module, databaseProvider);
  }

  public static ImageDao provideImageDao(DatabaseModule instance, PhaprosRoomDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideImageDao(database));
  }
}
