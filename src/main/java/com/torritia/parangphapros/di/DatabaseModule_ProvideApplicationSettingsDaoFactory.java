/*
 * Turns DatabaseModule's ApplicationSettingsDao method into a Dagger Factory. The factory keeps
 * the module and a database provider. On each get() it obtains the PhaprosRoomDatabase and routes
 * it through the static provideApplicationSettingsDao, which calls the module and null-checks what
 * it returns.
 */
package com.torritia.parangphapros.di;

import com.torritia.parangphapros.data.source.local.room.ApplicationSettingsDao;
import com.torritia.parangphapros.data.source.local.room.PhaprosRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideApplicationSettingsDaoFactory implements Factory<ApplicationSettingsDao> {
  private final DatabaseModule module;

  private final Provider<PhaprosRoomDatabase> databaseProvider;

  public DatabaseModule_ProvideApplicationSettingsDaoFactory(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ApplicationSettingsDao get() {
    // No caching happens in this class: every get asks the provider for a database and the module
    // for a DAO.
    return provideApplicationSettingsDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideApplicationSettingsDaoFactory create(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    // Only captures the two arguments; nothing is resolved until get runs.
    return new DatabaseModule_ProvideApplicationSettingsDaoFactory(module, databaseProvider);
  }

  public static ApplicationSettingsDao provideApplicationSettingsDao(DatabaseModule instance,
      PhaprosRoomDatabase database) {
    // checkNotNullFromProvides makes a null from the module fail right here with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationSettingsDao(database));
  }
}
