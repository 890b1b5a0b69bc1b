/*
 * Creates LocalGeofenceDataSource instances for dependency injection. The GeofenceDao provider is
 * fixed at construction and queried once per get() call, and newInstance builds the data source
 * around that DAO.
 */
package com.torritia.parangphapros.data.source.local.datasource;

import com.torritia.parangphapros.data.source.local.room.GeofenceDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalGeofenceDataSource_Factory implements Factory<LocalGeofenceDataSource> {
  private final Provider<GeofenceDao> geofenceDaoProvider;

  public LocalGeofenceDataSource_Factory(Provider<GeofenceDao> geofenceDaoProvider) {
    this.geofenceDaoProvider = geofenceDaoProvider;
  }

  @Override
  public LocalGeofenceDataSource get() {
    return newInstance(geofenceDaoProvider.get());
  }

  // Returns a new factory on each call; factories are not reused across calls.
  public static LocalGeofenceDataSource_Factory create(Provider<GeofenceDao> geofenceDaoProvider) {
    return new LocalGeofenceDataSource_Factory(geofenceDaoProvider);
  }

  public static LocalGeofenceDataSource newInstance(GeofenceDao geofenceDao) {
    return new LocalGeofenceDataSource(geofenceDao);
  }
}
