/*
 * Exposes BroadcastDao through a Dagger Factory. Calling get() obtains a PhaprosRoomDatabase from
 * the held provider, then lets the module produce the DAO from it through the static
 * provideBroadcastDao, where a null result is rejected.
 */
package com.torritia.parangphapros.di;

import com.torritia.parangphapros.data.source.local.room.BroadcastDao;
import com.torritia.parangphapros.data.source.local.room.PhaprosRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideBroadcastDaoFactory implements Factory<BroadcastDao> {
  private final DatabaseModule module;

  private final Provider<PhaprosRoomDatabase> databaseProvider;

  public DatabaseModule_ProvideBroadcastDaoFactory(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BroadcastDao get() {
    // The database is resolved on every call; this factory holds no DAO between calls.
    return provideBroadcastDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideBroadcastDaoFactory create(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    // Keeps the arguments for later; nothing is provided until get.
    return new DatabaseModule_ProvideBroadcastDaoFactory(module, databaseProvider);
  }

  public static BroadcastDao provideBroadcastDao(DatabaseModule instance,
      PhaprosRoomDatabase database) {
    // If the module hands back null, this throws a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideBroadcastDao(database));
  }
}
