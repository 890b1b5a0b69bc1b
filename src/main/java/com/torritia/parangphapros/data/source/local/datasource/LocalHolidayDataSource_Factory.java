/*
 * Turns a HolidayDao provider into LocalHolidayDataSource instances for dependency injection. The
 * provider is bound once; get() fetches a DAO from it and constructs a new data source via
 * newInstance.
 */
package com.torritia.parangphapros.data.source.local.datasource;

import com.torritia.parangphapros.data.source.local.room.HolidayDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalHolidayDataSource_Factory implements Factory<LocalHolidayDataSource> {
  private final Provider<HolidayDao> holidayDaoProvider;

  public LocalHolidayDataSource_Factory(Provider<HolidayDao> holidayDaoProvider) {
    this.holidayDaoProvider = holidayDaoProvider;
  }

  @Override
  public LocalHolidayDataSource get() {
    return newInstance(holidayDaoProvider.get());
  }

  public static LocalHolidayDataSource_Factory create(Provider<HolidayDao> holidayDaoProvider) {
    return new LocalHolidayDataSource_Factory(holidayDaoProvider);
  }

  // Static, so the data source can be built directly from a DAO without a factory.
  public static LocalHolidayDataSource newInstance(HolidayDao holidayDao) {
    return new LocalHolidayDataSource(holidayDao);
  }
}
