/*
 * Builds DetailBroadcastViewModel instances for injection. The factory holds a BroadcastUseCase
 * provider; each get() pulls a use case from it and passes it to newInstance, which invokes the
 * constructor. create is a static alternative to calling the constructor.
 */
package com.torritia.parangphapros.ui.news.detail;

import com.torritia.parangphapros.domain.usecase.broadcast.BroadcastUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DetailBroadcastViewModel_Factory implements Factory<DetailBroadcastViewModel> {
  private final Provider<BroadcastUseCase> broadcastUseCaseProvider;

  public DetailBroadcastViewModel_Factory(Provider<BroadcastUseCase> broadcastUseCaseProvider) {
    this.broadcastUseCaseProvider = broadcastUseCaseProvider;
  }

  @Override
  public DetailBroadcastViewModel get() {
    // Every call yields a new view model; whether the use case instance is shared depends on the
    // provider's scope.
    return newInstance(broadcastUseCaseProvider.get());
  }

  public static DetailBroadcastViewModel_Factory create(
      Provider<BroadcastUseCase> broadcastUseCaseProvider) {
    return new DetailBroadcastViewModel_Factory(broadcastUseCaseProvider);
  }

  // Usable directly when a BroadcastUseCase is already available, bypassing the provider.
  public static DetailBroadcastViewModel newInstance(BroadcastUseCase broadcastUseCase) {
    return new DetailBroadcastViewModel(broadcastUseCase);
  }
}
