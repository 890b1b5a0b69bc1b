/*
 * Supplies MainViewModel objects to Dagger. Six providers, one per constructor argument, are
 * stored when the factory is built. get reads a value from each of them, the visit, leave plan,
 * upload, user and broadcast use cases plus an Android Context, and passes them to newInstance,
 * which calls the constructor in the same order. create takes the same arguments as the
 * constructor and is the static way to build the factory.
 */
package com.torritia.parangphapros.ui.dashboard;

import android.content.Context;

import com.torritia.parangphapros.domain.usecase.broadcast.BroadcastUseCase;
import com.torritia.parangphapros.domain.usecase.leavePlan.LeavePlanUseCase;
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase;
import com.torritia.parangphapros.domain.usecase.user.UserUseCase;
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<VisitUseCase> visitUseCaseProvider;

  private final Provider<LeavePlanUseCase> leavePlanUseCaseProvider;

  private final Provider<UploadUseCase> uploadUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<BroadcastUseCase> broadcastUseCaseProvider;

  /**
   * The Context comes through a provider like the use cases, so which Context is used is settled
   * by the binding behind this provider.
   */
  private final Provider<Context> contextProvider;

  public MainViewModel_Factory(Provider<VisitUseCase> visitUseCaseProvider,
      Provider<LeavePlanUseCase> leavePlanUseCaseProvider,
      Provider<UploadUseCase> uploadUseCaseProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<BroadcastUseCase> broadcastUseCaseProvider, Provider<Context> contextProvider) {
    this.visitUseCaseProvider = visitUseCaseProvider;
    this.leavePlanUseCaseProvider = leavePlanUseCaseProvider;
    this.uploadUseCaseProvider = uploadUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.broadcastUseCaseProvider = broadcastUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainViewModel get() {
    // Each provider is queried on every get, in argument order. Every call therefore builds a new
    // view model, and its dependencies are shared only as far as each provider's scope allows.
    return newInstance(visitUseCaseProvider.get(), leavePlanUseCaseProvider.get(), uploadUseCaseProvider.get(), userUseCaseProvider.get(), broadcastUseCaseProvider.get(), contextProvider.get());
  }

  public static MainViewModel_Factory create(Provider<VisitUseCase> visitUseCaseProvider,
      Provider<LeavePlanUseCase> leavePlanUseCaseProvider,
      Provider<UploadUseCase> uploadUseCaseProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<BroadcastUseCase> broadcastUseCaseProvider, Provider<Context> contextProvider) {
    return new MainViewModel_Factory(visitUseCaseProvider, leavePlanUseCaseProvider, uploadUseCaseProvider, userUseCaseProvider, broadcastUseCaseProvider, contextProvider);
  }

  /**
   * The parameter order must follow MainViewModel's constructor. All six types differ, so a swap
   * fails to compile instead of passing a value to the wrong argument.
   */
  public static MainViewModel newInstance(VisitUseCase visitUseCase,
      LeavePlanUseCase leavePlanUseCase, UploadUseCase uploadUseCase, UserUseCase userUseCase,
      BroadcastUseCase broadcastUseCase, Context context) {
    return new MainViewModel(visitUseCase, leavePlanUseCase, uploadUseCase, userUseCase, broadcastUseCase, context);
  }
}
