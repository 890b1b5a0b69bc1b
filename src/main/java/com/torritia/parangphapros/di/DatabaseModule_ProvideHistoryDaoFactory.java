/*
 * Produces HistoryDao for injection. It keeps a DatabaseModule and a database provider. get()
 * pulls a PhaprosRoomDatabase from the provider and has the static provideHistoryDao ask the
 * module for the DAO, with a null check on the result.
 */
package com.torritia.parangphapros.di;

import com.torritia.parangphapros.data.source.local.room.HistoryDao;
import com.torritia.parangphapros.data.source.local.room.PhaprosRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideHistoryDaoFactory implements Factory<HistoryDao> {
  private final DatabaseModule module;

  private final Provider<PhaprosRoomDatabase> databaseProvider;

  public DatabaseModule_ProvideHistoryDaoFactory(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HistoryDao get() {
    // The database is resolved on every call; this factory keeps nothing between calls.
    return provideHistoryDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideHistoryDaoFactory create(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    // Stores the two dependencies; nothing is resolved until get.
    return new DatabaseModule_ProvideHistoryDaoFactory(module, databaseProvider);
  }

  public static HistoryDao provideHistoryDao(DatabaseModule instance, PhaprosRoomDatabase database) {
    // If the module returns null, this throws a NullPointerException instead of returning the
    // value.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryDao(database));
  }
}
