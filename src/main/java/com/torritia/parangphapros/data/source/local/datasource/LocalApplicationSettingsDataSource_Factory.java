/*
 * Supplies LocalApplicationSettingsDataSource instances for dependency injection. It holds a
 * provider of ApplicationSettingsDao and, on each get() call, builds a new data source from
 * whatever DAO that provider returns.
 */
package com.torritia.parangphapros.data.source.local.datasource;

import com.torritia.parangphapros.data.source.local.room.ApplicationSettingsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalApplicationSettingsDataSource_Factory implements Factory<LocalApplicationSettingsDataSource> {
  private final Provider<ApplicationSettingsDao> applicationSettingsDaoProvider;

  public LocalApplicationSettingsDataSource_Factory(
      Provider<ApplicationSettingsDao> applicationSettingsDaoProvider) {
    this.applicationSettingsDaoProvider = applicationSettingsDaoProvider;
  }

  @Override
  public LocalApplicationSettingsDataSource get() {
    // No instance is cached here, so two get() calls produce two data sources; whether they share
    // a DAO depends on the provider.
    return newInstance(applicationSettingsDaoProvider.get());
  }

  public static LocalApplicationSettingsDataSource_Factory create(
      Provider<ApplicationSettingsDao> applicationSettingsDaoProvider) {
    return new LocalApplicationSettingsDataSource_Factory(applicationSettingsDaoProvider);
  }

  public static LocalApplicationSettingsDataSource newInstance(
      ApplicationSettingsDao applicationSettingsDao) {
    return new LocalApplicationSettingsDataSource(applicationSettingsDao);
  }
}
