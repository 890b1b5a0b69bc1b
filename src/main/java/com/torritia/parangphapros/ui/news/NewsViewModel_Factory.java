/*
 * Builds NewsViewModel instances for injection. The factory keeps a BroadcastUseCase provider and,
 * on each get(), asks it for a use case and hands it to newInstance, which calls the constructor.
 * create is a static alternative to the constructor.
 */
package com.torritia.parangphapros.ui.news;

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
public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<BroadcastUseCase> broadcastUseCaseProvider;

  public NewsViewModel_Factory(Provider<BroadcastUseCase> broadcastUseCaseProvider) {
    this.broadcastUseCaseProvider = broadcastUseCaseProvider;
  }

  @Override
  public NewsViewModel get() {
    // A fresh view model is built on every call; whether the use case is shared depends on how the
    // provider is scoped.
    return newInstance(broadcastUseCaseProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<BroadcastUseCase> broadcastUseCaseProvider) {
    return new NewsViewModel_Factory(broadcastUseCaseProvider);
  }

  // Callable directly when a BroadcastUseCase is already at hand, skipping the provider.
  public static NewsViewModel newInstance(BroadcastUseCase broadcastUseCase) {
    return new NewsViewModel(broadcastUseCase);
  }
}
