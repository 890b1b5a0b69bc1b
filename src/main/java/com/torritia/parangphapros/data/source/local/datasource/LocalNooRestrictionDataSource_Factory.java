/*
 * Produces LocalNooRestrictionDataSource instances that need two DAOs, one for restrictions and
 * one for attachment fields. Both providers are fixed at construction. Each get() fetches one DAO
 * from each provider and passes them, in that order, to newInstance, which builds a new data
 * source.
 */
package com.torritia.parangphapros.data.source.local.datasource;

import com.torritia.parangphapros.data.source.local.room.AttachmentFieldDao;
import com.torritia.parangphapros.data.source.local.room.NooRestrictionDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalNooRestrictionDataSource_Factory implements Factory<LocalNooRestrictionDataSource> {
  private final Provider<NooRestrictionDao> nooRestrictionDaoProvider;

  // Paired with the restriction provider; the constructor and create take the two providers in the
  // same order in which newInstance takes the DAOs.
  private final Provider<AttachmentFieldDao> attachmentFieldDaoProvider;

  public LocalNooRestrictionDataSource_Factory(
      Provider<NooRestrictionDao> nooRestrictionDaoProvider,
      Provider<AttachmentFieldDao> attachmentFieldDaoProvider) {
    this.nooRestrictionDaoProvider = nooRestrictionDaoProvider;
    this.attachmentFieldDaoProvider = attachmentFieldDaoProvider;
  }

  @Override
  public LocalNooRestrictionDataSource get() {
    // Left-to-right evaluation requests the restriction DAO first, so if its provider throws, the
    // attachment-field provider is never queried.
    return newInstance(nooRestrictionDaoProvider.get(), attachmentFieldDaoProvider.get());
  }

  public static LocalNooRestrictionDataSource_Factory create(
      Provider<NooRestrictionDao> nooRestrictionDaoProvider,
      Provider<AttachmentFieldDao> attachmentFieldDaoProvider) {
    return new LocalNooRestrictionDataSource_Factory(nooRestrictionDaoProvider, attachmentFieldDaoProvider);
  }

  public static LocalNooRestrictionDataSource newInstance(NooRestrictionDao nooRestrictionDao,
      AttachmentFieldDao attachmentFieldDao) {
    return new LocalNooRestrictionDataSource(nooRestrictionDao, attachmentFieldDao);
  }
}
