/*
 * Creates LocalBroadcastDataSource instances for dependency injection: the factory keeps one
 * BroadcastDao provider, and each get() asks it for a DAO and builds a fresh data source through
 * newInstance.
 */
package com.torritia.parangphapros.data.source.local.datasource;

import com.torritia.parangphapros.data.source.local.room.BroadcastDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalBroadcastDataSource_Factory implements Factory<LocalBroadcastDataSource> {
  private final Provider<BroadcastDao> broadcastDaoProvider;

  public LocalBroadcastDataSource_Factory(Provider<BroadcastDao> broadcastDaoProvider) {
    this.broadcastDaoProvider = broadcastDaoProvider;
  }

  @Override
  public LocalBroadcastDataSource get() {
    return newInstance(broadcastDaoProvider.get());
  }

  // Static entry point equivalent to the constructor, returning a factory bound to the given
  // provider.
  public static LocalBroadcastDataSource_Factory create(
      Provider<BroadcastDao> broadcastDaoProvider) {
    return new LocalBroadcastDataSource_Factory(broadcastDaoProvider);
  }

  public static LocalBroadcastDataSource newInstance(BroadcastDao broadcastDao) {
    return new LocalBroadcastDataSource(broadcastDao);
  }
}
