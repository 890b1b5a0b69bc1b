/*
 * Contract a Dagger component implements to inject an EditProfileActivity's dependencies.
 */
package com.torritia.parangphapros.ui.editProfile;

public interface EditProfileActivity_GeneratedInjector {
  void injectEditProfileActivity(EditProfileActivity editProfileActivity);
}
