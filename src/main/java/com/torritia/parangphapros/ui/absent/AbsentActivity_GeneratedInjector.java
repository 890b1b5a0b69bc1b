/*
 * Declares the injection method through which an AbsentActivity instance receives its
 * dependencies.
 */
package com.torritia.parangphapros.ui.absent;

public interface AbsentActivity_GeneratedInjector {
  void injectAbsentActivity(AbsentActivity absentActivity);
}
