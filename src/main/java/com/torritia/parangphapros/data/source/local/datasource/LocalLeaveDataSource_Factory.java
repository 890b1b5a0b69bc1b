/*
 * Creates LocalLeaveDataSource objects for dependency injection by querying the stored LeaveDao
 * provider on each get() call and passing the DAO to newInstance.
 */
package com.torritia.parangphapros.data.source.local.datasource;

import com.torritia.parangphapros.data.source.local.room.LeaveDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalLeaveDataSource_Factory implements Factory<LocalLeaveDataSource> {
  // Read only inside get(), so an exception from the provider surfaces when a data source is
  // requested, not when the factory is built.
  private final Provider<LeaveDao> leaveDaoProvider;

  public LocalLeaveDataSource_Factory(Provider<LeaveDao> leaveDaoProvider) {
    this.leaveDaoProvider = leaveDaoProvider;
  }

  @Override
  public LocalLeaveDataSource get() {
    return newInstance(leaveDaoProvider.get());
  }

  public static LocalLeaveDataSource_Factory create(Provider<LeaveDao> leaveDaoProvider) {
    return new LocalLeaveDataSource_Factory(leaveDaoProvider);
  }

  public static LocalLeaveDataSource newInstance(LeaveDao leaveDao) {
    return new LocalLeaveDataSource(leaveDao);
  }
}
