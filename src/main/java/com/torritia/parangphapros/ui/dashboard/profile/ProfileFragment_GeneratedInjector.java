/*
 * Interface a component implements to fill ProfileFragment's injected fields.
 */
package com.torritia.parangphapros.ui.dashboard.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
