/*
 * Contract a Dagger component implements to inject a ChangeProfileFragment's dependencies.
 */
package com.torritia.parangphapros.ui.editProfile.changeUserProfile;

public interface ChangeProfileFragment_GeneratedInjector {
  void injectChangeProfileFragment(ChangeProfileFragment changeProfileFragment);
}
