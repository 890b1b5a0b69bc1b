/*
 * Declares the single method through which Hilt fills the injected fields of a
 * DocumentationPhotoFragment.
 */
package com.torritia.parangphapros.ui.documentation.photo;

public interface DocumentationPhotoFragment_GeneratedInjector {
  void injectDocumentationPhotoFragment(DocumentationPhotoFragment documentationPhotoFragment);
}
