/*
 * Declares a single-method interface that receives a MyApplication for injection.
 */
package com.torritia.parangphapros;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
