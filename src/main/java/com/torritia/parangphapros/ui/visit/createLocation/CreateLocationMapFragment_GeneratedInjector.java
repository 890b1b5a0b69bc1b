/*
 * Declares the one method that injects dependencies into a CreateLocationMapFragment instance.
 */
package com.torritia.parangphapros.ui.visit.createLocation;

public interface CreateLocationMapFragment_GeneratedInjector {
  void injectCreateLocationMapFragment(CreateLocationMapFragment createLocationMapFragment);
}
