/*
 * Makes AbsentDateDao injectable by wrapping a DatabaseModule and a provider of
 * PhaprosRoomDatabase. Every get() call resolves the database first, then has the module derive
 * the DAO from it, with a null check applied to the result.
 */
package com.torritia.parangphapros.di;

import com.torritia.parangphapros.data.source.local.room.AbsentDateDao;
import com.torritia.parangphapros.data.source.local.room.PhaprosRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAbsentDateDaoFactory implements Factory<AbsentDateDao> {
  private final DatabaseModule module;

  private final Provider<PhaprosRoomDatabase> databaseProvider;

  public DatabaseModule_ProvideAbsentDateDaoFactory(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AbsentDateDao get() {
    // The database is fetched from its provider on each call; this class keeps no previously built
    // DAO.
    return provideAbsentDateDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideAbsentDateDaoFactory create(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    // Same as the constructor, and equally lazy: the provider is not touched here.
    return new DatabaseModule_ProvideAbsentDateDaoFactory(module, databaseProvider);
  }

  public static AbsentDateDao provideAbsentDateDao(DatabaseModule instance,
      PhaprosRoomDatabase database) {
    // A null from the module method becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAbsentDateDao(database));
  }
}
