/*
 * Contract a Dagger component implements to inject dependencies into an
 * EditDocumentationPhotoLeaveFragment.
 */
package com.torritia.parangphapros.ui.documentationLeave.photo;

public interface EditDocumentationPhotoLeaveFragment_GeneratedInjector {
  void injectEditDocumentationPhotoLeaveFragment(
      EditDocumentationPhotoLeaveFragment editDocumentationPhotoLeaveFragment);
}
