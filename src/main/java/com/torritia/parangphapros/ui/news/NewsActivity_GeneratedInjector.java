/*
 * Declares the one method a component calls to inject a NewsActivity.
 */
package com.torritia.parangphapros.ui.news;

public interface NewsActivity_GeneratedInjector {
  void injectNewsActivity(NewsActivity newsActivity);
}
