/*
 * Declares the one method a component calls to inject a NewsListFragment.
 */
package com.torritia.parangphapros.ui.news;

public interface NewsListFragment_GeneratedInjector {
  void injectNewsListFragment(NewsListFragment newsListFragment);
}
