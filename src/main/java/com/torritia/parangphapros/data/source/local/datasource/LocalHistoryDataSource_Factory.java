/*
 * Supplies LocalHistoryDataSource objects by resolving a HistoryDao from the stored provider on
 * each get() call and handing it to the data source constructor through newInstance.
 */
package com.torritia.parangphapros.data.source.local.datasource;

import com.torritia.parangphapros.data.source.local.room.HistoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalHistoryDataSource_Factory implements Factory<LocalHistoryDataSource> {
  private final Provider<HistoryDao> historyDaoProvider;

  public LocalHistoryDataSource_Factory(Provider<HistoryDao> historyDaoProvider) {
    this.historyDaoProvider = historyDaoProvider;
  }

  @Override
  public LocalHistoryDataSource get() {
    // Nothing is cached, so repeated calls yield separate data sources, each built on whatever DAO
    // the provider returns at that time.
    return newInstance(historyDaoProvider.get());
  }

  public static LocalHistoryDataSource_Factory create(Provider<HistoryDao> historyDaoProvider) {
    return new LocalHistoryDataSource_Factory(historyDaoProvider);
  }

  public static LocalHistoryDataSource newInstance(HistoryDao historyDao) {
    return new LocalHistoryDataSource(historyDao);
  }
}
