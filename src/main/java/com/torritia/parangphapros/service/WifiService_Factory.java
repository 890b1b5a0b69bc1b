/*
 * Produces WifiService objects. get() obtains a ConnectivityManager from its provider and passes
 * it to newInstance, which calls the WifiService constructor.
 */
package com.torritia.parangphapros.service;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiService_Factory implements Factory<WifiService> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public WifiService_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public WifiService get() {
    // A new WifiService is made per call unless a scoped binding caches this factory's result.
    return newInstance(connectivityManagerProvider.get());
  }

  public static WifiService_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new WifiService_Factory(connectivityManagerProvider);
  }

  public static WifiService newInstance(ConnectivityManager connectivityManager) {
    return new WifiService(connectivityManager);
  }
}
