/*
 * Produces LocalImageDataSource instances for the injection graph from an ImageDao provider fixed
 * at construction; each get() call resolves the DAO and builds a new data source.
 */
package com.torritia.parangphapros.data.source.local.datasource;

import com.torritia.parangphapros.data.source.local.room.ImageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalImageDataSource_Factory implements Factory<LocalImageDataSource> {
  private final Provider<ImageDao> imageDaoProvider;

  public LocalImageDataSource_Factory(Provider<ImageDao> imageDaoProvider) {
    this.imageDaoProvider = imageDaoProvider;
  }

  @Override
  public LocalImageDataSource get() {
    return newInstance(imageDaoProvider.get());
  }

  public static LocalImageDataSource_Factory create(Provider<ImageDao> imageDaoProvider) {
    return new LocalImageDataSource_Factory(imageDaoProvider);
  }

  // Within this class, the only call to the data source constructor, shared by get() and direct
  // callers.
  public static LocalImageDataSource newInstance(ImageDao imageDao) {
    return new LocalImageDataSource(imageDao);
  }
}
