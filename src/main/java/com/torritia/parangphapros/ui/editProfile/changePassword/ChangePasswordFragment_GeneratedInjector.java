/*
 * Contract a Dagger component implements to inject a ChangePasswordFragment's dependencies.
 */
package com.torritia.parangphapros.ui.editProfile.changePassword;

public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
