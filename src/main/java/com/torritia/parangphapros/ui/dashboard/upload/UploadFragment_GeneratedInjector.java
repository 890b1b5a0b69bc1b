/*
 * Interface a component implements to fill UploadFragment's injected fields.
 */
package com.torritia.parangphapros.ui.dashboard.upload;

public interface UploadFragment_GeneratedInjector {
  void injectUploadFragment(UploadFragment uploadFragment);
}
