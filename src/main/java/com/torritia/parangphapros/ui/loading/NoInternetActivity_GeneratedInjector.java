/*
 * Contract a Dagger component implements to inject a NoInternetActivity's dependencies.
 */
package com.torritia.parangphapros.ui.loading;

public interface NoInternetActivity_GeneratedInjector {
  void injectNoInternetActivity(NoInternetActivity noInternetActivity);
}
