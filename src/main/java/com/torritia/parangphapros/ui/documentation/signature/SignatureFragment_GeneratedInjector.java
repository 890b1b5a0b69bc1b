/*
 * Declares the single method through which Hilt fills the injected fields of a SignatureFragment.
 */
package com.torritia.parangphapros.ui.documentation.signature;

public interface SignatureFragment_GeneratedInjector {
  void injectSignatureFragment(SignatureFragment signatureFragment);
}
