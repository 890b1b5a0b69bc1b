/*
 * Provides CustomerDao for injection. The stored provider yields a PhaprosRoomDatabase on each
 * get(), and the static provideCustomerDao passes it to the module's method of the same name,
 * rejecting a null return.
 */
package com.torritia.parangphapros.di;

import com.torritia.parangphapros.data.source.local.room.CustomerDao;
import com.torritia.parangphapros.data.source.local.room.PhaprosRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCustomerDaoFactory implements Factory<CustomerDao> {
  private final DatabaseModule module;

  private final Provider<PhaprosRoomDatabase> databaseProvider;

  public DatabaseModule_ProvideCustomerDaoFactory(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CustomerDao get() {
    // Calls the provider every time; the DAO is rebuilt by the module on each call.
    return provideCustomerDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideCustomerDaoFactory create(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    // Stores dependencies without touching the database provider.
    return new DatabaseModule_ProvideCustomerDaoFactory(module, databaseProvider);
  }

  public static CustomerDao provideCustomerDao(DatabaseModule instance,
      PhaprosRoomDatabase database) {
    // The null check turns a missing DAO into a NullPointerException here rather than later at the
    // point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerDao(database));
  }
}
