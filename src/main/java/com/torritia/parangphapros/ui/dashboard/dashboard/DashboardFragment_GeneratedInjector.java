/*
 * Declares one method that injects dependencies into a given DashboardFragment.
 */
package com.torritia.parangphapros.ui.dashboard.dashboard;

public interface DashboardFragment_GeneratedInjector {
  void injectDashboardFragment(DashboardFragment dashboardFragment);
}
