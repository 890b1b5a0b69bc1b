/*
 * Declares the single method through which Hilt fills the injected fields of a
 * DocumentationItemFragment.
 */
package com.torritia.parangphapros.ui.documentation;

public interface DocumentationItemFragment_GeneratedInjector {
  void injectDocumentationItemFragment(
      DocumentationItemFragment documentationItemFragment);
}
