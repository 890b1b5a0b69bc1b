/*
 * Interface a component implements to fill DocumentFragment's injected fields.
 */
package com.torritia.parangphapros.ui.document;

public interface DocumentFragment_GeneratedInjector {
  void injectDocumentFragment(DocumentFragment documentFragment);
}
