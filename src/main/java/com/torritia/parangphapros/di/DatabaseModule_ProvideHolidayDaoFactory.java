/*
 * Provides HolidayDao through a Dagger Factory. On each get() the held provider yields a
 * PhaprosRoomDatabase, which the static provideHolidayDao passes to the stored module's
 * provideHolidayDao, failing if that returns null.
 */
package com.torritia.parangphapros.di;

import com.torritia.parangphapros.data.source.local.room.HolidayDao;
import com.torritia.parangphapros.data.source.local.room.PhaprosRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideHolidayDaoFactory implements Factory<HolidayDao> {
  private final DatabaseModule module;

  private final Provider<PhaprosRoomDatabase> databaseProvider;

  public DatabaseModule_ProvideHolidayDaoFactory(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HolidayDao get() {
    // Each call asks the provider again and rebuilds the DAO through the module.
    return provideHolidayDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideHolidayDaoFactory create(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    // Creation only captures the arguments; the database is requested later, in get.
    return new DatabaseModule_ProvideHolidayDaoFactory(module, databaseProvider);
  }

  public static HolidayDao provideHolidayDao(DatabaseModule instance, PhaprosRoomDatabase database) {
    // A null DAO from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideHolidayDao(database));
  }
}
