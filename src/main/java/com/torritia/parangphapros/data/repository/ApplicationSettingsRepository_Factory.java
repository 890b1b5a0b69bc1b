/*
 * Builds ApplicationSettingsRepository objects from six data sources, paired local and remote for
 * the restriction, geofence and application-settings areas, plus an AppExecutors. The seven
 * providers are stored once by the constructor or by create; get resolves all seven and forwards
 * them to newInstance, which calls the repository constructor. Adding a dependency means changing
 * the field list, the constructor and create signatures, get and newInstance together, keeping the
 * same order in each.
 */
package com.torritia.parangphapros.data.repository;

import com.torritia.parangphapros.data.source.local.datasource.LocalApplicationSettingsDataSource;
import com.torritia.parangphapros.data.source.local.datasource.LocalGeofenceDataSource;
import com.torritia.parangphapros.data.source.local.datasource.LocalNooRestrictionDataSource;
import com.torritia.parangphapros.data.source.remote.datasource.RemoteApplicationSettingsDataSource;
import com.torritia.parangphapros.data.source.remote.datasource.RemoteGeofenceDataSource;
import com.torritia.parangphapros.data.source.remote.datasource.RemoteNooRestrictionDataSource;
import com.torritia.parangphapros.data.utils.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationSettingsRepository_Factory implements Factory<ApplicationSettingsRepository> {
  /**
   * Fields appear in constructor order: each area's local source comes before its remote one, and
   * the executors come last.
   */
  private final Provider<LocalNooRestrictionDataSource> localNooRestrictionDataSourceProvider;

  private final Provider<RemoteNooRestrictionDataSource> remoteNooRestrictionDataSourceProvider;

  private final Provider<LocalGeofenceDataSource> localGeofenceDataSourceProvider;

  private final Provider<RemoteGeofenceDataSource> remoteGeofenceDataSourceProvider;

  private final Provider<LocalApplicationSettingsDataSource> localApplicationSettingsDataSourceProvider;

  private final Provider<RemoteApplicationSettingsDataSource> remoteApplicationSettingsDataSourceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * Stores the providers without calling them, so no data source is obtained until get runs.
   */
  public ApplicationSettingsRepository_Factory(
      Provider<LocalNooRestrictionDataSource> localNooRestrictionDataSourceProvider,
      Provider<RemoteNooRestrictionDataSource> remoteNooRestrictionDataSourceProvider,
      Provider<LocalGeofenceDataSource> localGeofenceDataSourceProvider,
      Provider<RemoteGeofenceDataSource> remoteGeofenceDataSourceProvider,
      Provider<LocalApplicationSettingsDataSource> localApplicationSettingsDataSourceProvider,
      Provider<RemoteApplicationSettingsDataSource> remoteApplicationSettingsDataSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    // Assignments only; a null provider is not detected here and fails later, when get calls it.
    this.localNooRestrictionDataSourceProvider = localNooRestrictionDataSourceProvider;
    this.remoteNooRestrictionDataSourceProvider = remoteNooRestrictionDataSourceProvider;
    this.localGeofenceDataSourceProvider = localGeofenceDataSourceProvider;
    this.remoteGeofenceDataSourceProvider = remoteGeofenceDataSourceProvider;
    this.localApplicationSettingsDataSourceProvider = localApplicationSettingsDataSourceProvider;
    this.remoteApplicationSettingsDataSourceProvider = remoteApplicationSettingsDataSourceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public ApplicationSettingsRepository get() {
    // Each provider's get is called once per invocation, left to right in the order the fields are
    // declared, and a new repository object is returned every time; whether the data sources
    // themselves are shared depends on the providers passed in.
    return newInstance(localNooRestrictionDataSourceProvider.get(), remoteNooRestrictionDataSourceProvider.get(), localGeofenceDataSourceProvider.get(), remoteGeofenceDataSourceProvider.get(), localApplicationSettingsDataSourceProvider.get(), remoteApplicationSettingsDataSourceProvider.get(), appExecutorsProvider.get());
  }

  /**
   * Static alternative to the public constructor; it performs no checks and passes the seven
   * providers through in the same order.
   */
  public static ApplicationSettingsRepository_Factory create(
      Provider<LocalNooRestrictionDataSource> localNooRestrictionDataSourceProvider,
      Provider<RemoteNooRestrictionDataSource> remoteNooRestrictionDataSourceProvider,
      Provider<LocalGeofenceDataSource> localGeofenceDataSourceProvider,
      Provider<RemoteGeofenceDataSource> remoteGeofenceDataSourceProvider,
      Provider<LocalApplicationSettingsDataSource> localApplicationSettingsDataSourceProvider,
      Provider<RemoteApplicationSettingsDataSource> remoteApplicationSettingsDataSourceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new ApplicationSettingsRepository_Factory(localNooRestrictionDataSourceProvider, remoteNooRestrictionDataSourceProvider, localGeofenceDataSourceProvider, remoteGeofenceDataSourceProvider, localApplicationSettingsDataSourceProvider, remoteApplicationSettingsDataSourceProvider, appExecutorsProvider);
  }

  /**
   * Static entry point that builds a repository from already-resolved dependencies without going
   * through the providers; the argument order is the constructor's.
   */
  public static ApplicationSettingsRepository newInstance(
      LocalNooRestrictionDataSource localNooRestrictionDataSource,
      RemoteNooRestrictionDataSource remoteNooRestrictionDataSource,
      LocalGeofenceDataSource localGeofenceDataSource,
      RemoteGeofenceDataSource remoteGeofenceDataSource,
      LocalApplicationSettingsDataSource localApplicationSettingsDataSource,
      RemoteApplicationSettingsDataSource remoteApplicationSettingsDataSource,
      AppExecutors appExecutors) {
    return new ApplicationSettingsRepository(localNooRestrictionDataSource, remoteNooRestrictionDataSource, localGeofenceDataSource, remoteGeofenceDataSource, localApplicationSettingsDataSource, remoteApplicationSettingsDataSource, appExecutors);
  }
}
