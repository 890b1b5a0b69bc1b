/*
 * Declares the single method through which Hilt fills the injected fields of an
 * EditDocumentationPhotoFragment.
 */
package com.torritia.parangphapros.ui.documentation.photo;

public interface EditDocumentationPhotoFragment_GeneratedInjector {
  void injectEditDocumentationPhotoFragment(
      EditDocumentationPhotoFragment editDocumentationPhotoFragment);
}
