/*
 * Fills the wifiService field of an InAppPeriodicUpload built elsewhere. injectMembers takes a
 * WifiService from the provider and hands it to the static injectWifiService, which assigns the
 * field.
 */
package com.torritia.parangphapros.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InAppPeriodicUpload_MembersInjector implements MembersInjector<InAppPeriodicUpload> {
  private final Provider<WifiService> wifiServiceProvider;

  public InAppPeriodicUpload_MembersInjector(Provider<WifiService> wifiServiceProvider) {
    this.wifiServiceProvider = wifiServiceProvider;
  }

  public static MembersInjector<InAppPeriodicUpload> create(
      Provider<WifiService> wifiServiceProvider) {
    return new InAppPeriodicUpload_MembersInjector(wifiServiceProvider);
  }

  @Override
  public void injectMembers(InAppPeriodicUpload instance) {
    injectWifiService(instance, wifiServiceProvider.get());
  }

  public static void injectWifiService(InAppPeriodicUpload instance, WifiService wifiService) {
    // This is a direct field write, so wifiService must not be private.
    instance.wifiService = wifiService;
  }
}
