/*
 * Declares the injection method through which an AbsentFragment instance receives its
 * dependencies.
 */
package com.torritia.parangphapros.ui.absent;

public interface AbsentFragment_GeneratedInjector {
  void injectAbsentFragment(AbsentFragment absentFragment);
}
