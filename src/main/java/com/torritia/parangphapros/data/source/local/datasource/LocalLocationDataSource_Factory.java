/*
 * Builds LocalLocationDataSource objects for dependency injection: a LocationDao provider is held
 * in a final field, get() asks it for a DAO, and newInstance calls the data source constructor.
 */
package com.torritia.parangphapros.data.source.local.datasource;

import com.torritia.parangphapros.data.source.local.room.LocationDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalLocationDataSource_Factory implements Factory<LocalLocationDataSource> {
  private final Provider<LocationDao> locationDaoProvider;

  public LocalLocationDataSource_Factory(Provider<LocationDao> locationDaoProvider) {
    this.locationDaoProvider = locationDaoProvider;
  }

  @Override
  public LocalLocationDataSource get() {
    // The provider is read on every call, so the DAO passed in is whatever the provider yields at
    // that moment.
    return newInstance(locationDaoProvider.get());
  }

  public static LocalLocationDataSource_Factory create(Provider<LocationDao> locationDaoProvider) {
    return new LocalLocationDataSource_Factory(locationDaoProvider);
  }

  public static LocalLocationDataSource newInstance(LocationDao locationDao) {
    return new LocalLocationDataSource(locationDao);
  }
}
