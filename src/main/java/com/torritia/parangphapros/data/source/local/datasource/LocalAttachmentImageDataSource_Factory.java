/*
 * Produces LocalAttachmentImageDataSource objects for injection from a stored AttachmentImageDao
 * provider; get() resolves the DAO and delegates to newInstance, which wraps the constructor call.
 */
package com.torritia.parangphapros.data.source.local.datasource;

import com.torritia.parangphapros.data.source.local.room.AttachmentImageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences unchecked, raw-type and Kotlin-internal-access warnings for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalAttachmentImageDataSource_Factory implements Factory<LocalAttachmentImageDataSource> {
  private final Provider<AttachmentImageDao> attachmentImageDaoProvider;

  public LocalAttachmentImageDataSource_Factory(
      Provider<AttachmentImageDao> attachmentImageDaoProvider) {
    this.attachmentImageDaoProvider = attachmentImageDaoProvider;
  }

  @Override
  public LocalAttachmentImageDataSource get() {
    return newInstance(attachmentImageDaoProvider.get());
  }

  public static LocalAttachmentImageDataSource_Factory create(
      Provider<AttachmentImageDao> attachmentImageDaoProvider) {
    return new LocalAttachmentImageDataSource_Factory(attachmentImageDaoProvider);
  }

  // Static, so callers that already hold a DAO can build the data source without a factory or
  // provider.
  public static LocalAttachmentImageDataSource newInstance(AttachmentImageDao attachmentImageDao) {
    return new LocalAttachmentImageDataSource(attachmentImageDao);
  }
}
