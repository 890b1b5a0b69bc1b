/*
 * Builds CreateLocationFormViewModel objects for the dependency graph. The factory keeps only a
 * UserUseCase provider. Each call to get asks that provider for a use case and passes it to
 * newInstance, so every call returns a new view model.
 */
package com.torritia.parangphapros.ui.visit.createLocation;

import com.torritia.parangphapros.domain.usecase.user.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateLocationFormViewModel_Factory implements Factory<CreateLocationFormViewModel> {
  // The provider is stored unresolved, so whether calls share one UserUseCase depends on how that
  // provider is scoped.
  private final Provider<UserUseCase> userUseCaseProvider;

  public CreateLocationFormViewModel_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public CreateLocationFormViewModel get() {
    // The provider is asked at call time, not when the factory is built.
    return newInstance(userUseCaseProvider.get());
  }

  public static CreateLocationFormViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider) {
    return new CreateLocationFormViewModel_Factory(userUseCaseProvider);
  }

  // Lets code that already holds a UserUseCase build the view model directly, with no provider.
  public static CreateLocationFormViewModel newInstance(UserUseCase userUseCase) {
    return new CreateLocationFormViewModel(userUseCase);
  }
}
