/*
 * Provides AbsentReasonDao to the dependency graph. get() pulls a PhaprosRoomDatabase from the
 * stored provider and hands it to the static provideAbsentReasonDao, which delegates to the module
 * instance and refuses a null DAO. The static method also lets callers obtain the DAO without
 * building a factory.
 */
package com.torritia.parangphapros.di;

import com.torritia.parangphapros.data.source.local.room.AbsentReasonDao;
import com.torritia.parangphapros.data.source.local.room.PhaprosRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAbsentReasonDaoFactory implements Factory<AbsentReasonDao> {
  private final DatabaseModule module;

  private final Provider<PhaprosRoomDatabase> databaseProvider;

  public DatabaseModule_ProvideAbsentReasonDaoFactory(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AbsentReasonDao get() {
    // Each call resolves the database again; any reuse of one instance comes only from the
    // provider.
    return provideAbsentReasonDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideAbsentReasonDaoFactory create(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    // Creates the factory without resolving the database, which waits until get.
    return new DatabaseModule_ProvideAbsentReasonDaoFactory(module, databaseProvider);
  }

  public static AbsentReasonDao provideAbsentReasonDao(DatabaseModule instance,
      PhaprosRoomDatabase database) {
    // The DAO comes straight from the module; a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAbsentReasonDao(database));
  }
}
