/*
 * Provides LocalChannelDataSource objects to the injection graph, building each one from the
 * ChannelDao that the stored provider returns at the moment get() is called.
 */
package com.torritia.parangphapros.data.source.local.datasource;

import com.torritia.parangphapros.data.source.local.room.ChannelDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalChannelDataSource_Factory implements Factory<LocalChannelDataSource> {
  private final Provider<ChannelDao> channelDaoProvider;

  public LocalChannelDataSource_Factory(Provider<ChannelDao> channelDaoProvider) {
    this.channelDaoProvider = channelDaoProvider;
  }

  @Override
  public LocalChannelDataSource get() {
    // The provider is consulted on every call rather than once in the constructor, so the DAO
    // lookup waits until a data source is requested.
    return newInstance(channelDaoProvider.get());
  }

  public static LocalChannelDataSource_Factory create(Provider<ChannelDao> channelDaoProvider) {
    return new LocalChannelDataSource_Factory(channelDaoProvider);
  }

  public static LocalChannelDataSource newInstance(ChannelDao channelDao) {
    return new LocalChannelDataSource(channelDao);
  }
}
