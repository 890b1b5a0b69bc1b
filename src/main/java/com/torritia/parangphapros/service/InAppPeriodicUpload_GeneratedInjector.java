/*
 * Declares the one entry point for injecting an InAppPeriodicUpload's fields.
 */
package com.torritia.parangphapros.service;

public interface InAppPeriodicUpload_GeneratedInjector {
  void injectInAppPeriodicUpload(InAppPeriodicUpload inAppPeriodicUpload);
}
