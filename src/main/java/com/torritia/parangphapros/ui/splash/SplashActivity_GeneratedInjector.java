/*
 * Declares the one method a component calls to inject a SplashActivity.
 */
package com.torritia.parangphapros.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
