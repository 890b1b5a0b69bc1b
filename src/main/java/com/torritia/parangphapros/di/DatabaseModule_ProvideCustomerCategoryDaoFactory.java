/*
 * Wires CustomerCategoryDao into the dependency graph. It keeps a DatabaseModule and a provider of
 * PhaprosRoomDatabase. get() resolves the database, then the static provideCustomerCategoryDao
 * turns it into the DAO through the module and fails on a null result.
 */
package com.torritia.parangphapros.di;

import com.torritia.parangphapros.data.source.local.room.CustomerCategoryDao;
import com.torritia.parangphapros.data.source.local.room.PhaprosRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCustomerCategoryDaoFactory implements Factory<CustomerCategoryDao> {
  private final DatabaseModule module;

  private final Provider<PhaprosRoomDatabase> databaseProvider;

  public DatabaseModule_ProvideCustomerCategoryDaoFactory(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CustomerCategoryDao get() {
    // Every call resolves the database and the DAO again; nothing is kept here between calls.
    return provideCustomerCategoryDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideCustomerCategoryDaoFactory create(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    // Only stores the module and provider; resolution is delayed until get.
    return new DatabaseModule_ProvideCustomerCategoryDaoFactory(module, databaseProvider);
  }

  public static CustomerCategoryDao provideCustomerCategoryDao(DatabaseModule instance,
      PhaprosRoomDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null, so callers
    // never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerCategoryDao(database));
  }
}
