/*
 * Interface a component implements to fill DetailBroadcastDashboardFragment's injected fields.
 */
package com.torritia.parangphapros.ui.dashboard.detailNews;

public interface DetailBroadcastDashboardFragment_GeneratedInjector {
  void injectDetailBroadcastDashboardFragment(
      DetailBroadcastDashboardFragment detailBroadcastDashboardFragment);
}
