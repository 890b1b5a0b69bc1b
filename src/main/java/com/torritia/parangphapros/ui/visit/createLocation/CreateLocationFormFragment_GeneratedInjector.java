/*
 * Declares the one method that injects dependencies into a CreateLocationFormFragment instance.
 */
package com.torritia.parangphapros.ui.visit.createLocation;

public interface CreateLocationFormFragment_GeneratedInjector {
  void injectCreateLocationFormFragment(CreateLocationFormFragment createLocationFormFragment);
}
