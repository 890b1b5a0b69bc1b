/*
 * Interface a component implements to fill DetailImageFragment's injected fields.
 */
package com.torritia.parangphapros.ui.detailImage;

public interface DetailImageFragment_GeneratedInjector {
  void injectDetailImageFragment(DetailImageFragment detailImageFragment);
}
