/*
 * Interface a component implements to fill BaseDocumentFragment's injected fields.
 */
package com.torritia.parangphapros.ui.document;

public interface BaseDocumentFragment_GeneratedInjector {
  void injectBaseDocumentFragment(BaseDocumentFragment baseDocumentFragment);
}
