/*
 * Builds LocalAbsentDataSource objects for dependency injection from two DAO providers, one for
 * absence reasons and one for absence dates. Both providers are stored at construction. Each get()
 * call pulls one DAO from each provider and passes both to newInstance, which calls the data
 * source constructor.
 */
package com.torritia.parangphapros.data.source.local.datasource;

import com.torritia.parangphapros.data.source.local.room.AbsentDateDao;
import com.torritia.parangphapros.data.source.local.room.AbsentReasonDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalAbsentDataSource_Factory implements Factory<LocalAbsentDataSource> {
  private final Provider<AbsentReasonDao> absentReasonDaoProvider;

  private final Provider<AbsentDateDao> absentDateDaoProvider;

  public LocalAbsentDataSource_Factory(Provider<AbsentReasonDao> absentReasonDaoProvider,
      Provider<AbsentDateDao> absentDateDaoProvider) {
    this.absentReasonDaoProvider = absentReasonDaoProvider;
    this.absentDateDaoProvider = absentDateDaoProvider;
  }

  @Override
  public LocalAbsentDataSource get() {
    // Arguments are evaluated left to right, so the reason DAO is requested before the date DAO;
    // every call builds a new data source.
    return newInstance(absentReasonDaoProvider.get(), absentDateDaoProvider.get());
  }

  public static LocalAbsentDataSource_Factory create(
      Provider<AbsentReasonDao> absentReasonDaoProvider,
      Provider<AbsentDateDao> absentDateDaoProvider) {
    return new LocalAbsentDataSource_Factory(absentReasonDaoProvider, absentDateDaoProvider);
  }

  public static LocalAbsentDataSource newInstance(AbsentReasonDao absentReasonDao,
      AbsentDateDao absentDateDao) {
    return new LocalAbsentDataSource(absentReasonDao, absentDateDao);
  }
}
