/*
 * Supplies a GeofenceDao to a Dagger object graph. Each get() call takes the PhaprosRoomDatabase
 * from its provider and passes it, along with the stored DatabaseModule, to the static geofenceDao
 * method, which calls the module's geofenceDao and rejects a null result.
 */
package com.torritia.parangphapros.di;

import com.torritia.parangphapros.data.source.local.room.GeofenceDao;
import com.torritia.parangphapros.data.source.local.room.PhaprosRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GeofenceDaoFactory implements Factory<GeofenceDao> {
  private final DatabaseModule module;

  private final Provider<PhaprosRoomDatabase> databaseProvider;

  public DatabaseModule_GeofenceDaoFactory(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GeofenceDao get() {
    // Asks databaseProvider again on every call with no caching here, so whether the database is
    // shared depends on that provider.
    return geofenceDao(module, databaseProvider.get());
  }

  public static DatabaseModule_GeofenceDaoFactory create(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    // Stores the dependencies only; no database is requested until get runs.
    return new DatabaseModule_GeofenceDaoFactory(module, databaseProvider);
  }

  public static GeofenceDao geofenceDao(DatabaseModule instance, PhaprosRoomDatabase database) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so a
    // null DAO never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.geofenceDao(database));
  }
}
