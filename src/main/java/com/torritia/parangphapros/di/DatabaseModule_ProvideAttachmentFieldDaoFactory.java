/*
 * Builds AttachmentFieldDao instances for injection. It holds a DatabaseModule and a provider of
 * PhaprosRoomDatabase. get() resolves the database and passes it to the static
 * provideAttachmentFieldDao, which asks the module for the DAO and throws if the module returns
 * null.
 */
package com.torritia.parangphapros.di;

import com.torritia.parangphapros.data.source.local.room.AttachmentFieldDao;
import com.torritia.parangphapros.data.source.local.room.PhaprosRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAttachmentFieldDaoFactory implements Factory<AttachmentFieldDao> {
  private final DatabaseModule module;

  private final Provider<PhaprosRoomDatabase> databaseProvider;

  public DatabaseModule_ProvideAttachmentFieldDaoFactory(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AttachmentFieldDao get() {
    // The database provider is consulted on every call, so repeated gets each run the module
    // method again.
    return provideAttachmentFieldDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideAttachmentFieldDaoFactory create(DatabaseModule module,
      Provider<PhaprosRoomDatabase> databaseProvider) {
    // Equivalent to calling the constructor; the database is not requested at this point.
    return new DatabaseModule_ProvideAttachmentFieldDaoFactory(module, databaseProvider);
  }

  public static AttachmentFieldDao provideAttachmentFieldDao(DatabaseModule instance,
      PhaprosRoomDatabase database) {
    // A null DAO from the module stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAttachmentFieldDao(database));
  }
}
