/*
 * Declares one method that injects dependencies into a given MainActivity.
 */
package com.torritia.parangphapros.ui.dashboard;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
