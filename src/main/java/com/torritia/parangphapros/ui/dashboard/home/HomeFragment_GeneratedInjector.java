/*
 * Interface a component implements to fill HomeFragment's injected fields.
 */
package com.torritia.parangphapros.ui.dashboard.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
