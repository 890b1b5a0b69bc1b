/*
 * Supplies ChannelDao to injection sites. The factory stores a DatabaseModule and a database
 * provider. Each get() takes a fresh PhaprosRoomDatabase from that provider and delegates to the
 * static provideChannelDao, which asks the module for the DAO and guards against null.
 */
package com.torritia.parangphapros.di;

import com.torritia.parangphapros.data.source.local.room.ChannelDao;
import com.torritia.parangphapros.data.source.local.room.PhaprosRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideChannelDaoFactory implements Factory<ChannelDao> {
  private final DatabaseModule module;

  private final Provider<PhaprosRoomDatabase> databaseProvider;

  public DatabaseModule_ProvideChannelDaoFactory(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ChannelDao get() {
    // Asks the provider on each call, so this factory never returns a stored DAO.
    return provideChannelDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideChannelDaoFactory create(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    // Creates the factory lazily: the provider is not called here.
    return new DatabaseModule_ProvideChannelDaoFactory(module, databaseProvider);
  }

  public static ChannelDao provideChannelDao(DatabaseModule instance, PhaprosRoomDatabase database) {
    // A null from the module's provideChannelDao causes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelDao(database));
  }
}
