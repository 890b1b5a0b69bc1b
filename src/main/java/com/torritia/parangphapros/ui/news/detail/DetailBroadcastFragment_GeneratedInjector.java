/*
 * Declares the one method a component calls to inject a DetailBroadcastFragment.
 */
package com.torritia.parangphapros.ui.news.detail;

public interface DetailBroadcastFragment_GeneratedInjector {
  void injectDetailBroadcastFragment(DetailBroadcastFragment detailBroadcastFragment);
}
