/*
 * Fills the two injectable fields of a MyApplication instance from the worker-factory and login
 * use-case providers given at construction. injectMembers pulls one value from each provider per
 * call and hands it to the static setters, which can also be called on their own to set a single
 * field.
 */
package com.torritia.parangphapros;

import androidx.hilt.work.HiltWorkerFactory;

import com.torritia.parangphapros.domain.usecase.login.LoginUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  public MyApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  public static MembersInjector<MyApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    return new MyApplication_MembersInjector(workerFactoryProvider, loginUseCaseProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // The worker factory is fetched and assigned before the login use case, and each call asks
    // both providers again.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectLoginUseCase(instance, loginUseCaseProvider.get());
  }

  public static void injectWorkerFactory(MyApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectLoginUseCase(MyApplication instance, LoginUseCase loginUseCase) {
    instance.loginUseCase = loginUseCase;
  }
}
