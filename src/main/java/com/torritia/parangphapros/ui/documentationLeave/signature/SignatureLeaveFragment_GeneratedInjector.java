/*
 * Contract a Dagger component implements to inject a SignatureLeaveFragment's dependencies.
 */
package com.torritia.parangphapros.ui.documentationLeave.signature;

public interface SignatureLeaveFragment_GeneratedInjector {
  void injectSignatureLeaveFragment(SignatureLeaveFragment signatureLeaveFragment);
}
