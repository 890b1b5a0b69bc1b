/*
 * Declares the one method a component calls to inject a LoginActivity.
 */
package com.torritia.parangphapros.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
