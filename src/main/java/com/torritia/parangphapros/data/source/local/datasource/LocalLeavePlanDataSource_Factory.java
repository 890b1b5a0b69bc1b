/*
 * Supplies LocalLeavePlanDataSource instances for the injection graph, building each one from the
 * LeavePlanDao that the stored provider returns when get() runs.
 */
package com.torritia.parangphapros.data.source.local.datasource;

import com.torritia.parangphapros.data.source.local.room.LeavePlanDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalLeavePlanDataSource_Factory implements Factory<LocalLeavePlanDataSource> {
  private final Provider<LeavePlanDao> leavePlanDaoProvider;

  public LocalLeavePlanDataSource_Factory(Provider<LeavePlanDao> leavePlanDaoProvider) {
    this.leavePlanDaoProvider = leavePlanDaoProvider;
  }

  @Override
  public LocalLeavePlanDataSource get() {
    // Builds a new data source per call; the factory keeps no reference to earlier results.
    return newInstance(leavePlanDaoProvider.get());
  }

  // Static alternative to the constructor that binds the given provider.
  public static LocalLeavePlanDataSource_Factory create(
      Provider<LeavePlanDao> leavePlanDaoProvider) {
    return new LocalLeavePlanDataSource_Factory(leavePlanDaoProvider);
  }

  public static LocalLeavePlanDataSource newInstance(LeavePlanDao leavePlanDao) {
    return new LocalLeavePlanDataSource(leavePlanDao);
  }
}
