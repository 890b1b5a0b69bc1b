/*
 * Builds UploadLeaveInteractor objects for the injection graph: get() takes a repository from the
 * stored provider and passes it to newInstance, which callers with a repository already in hand
 * can also use directly.
 */
package com.torritia.parangphapros.domain.usecase.uploadLeave;

import com.torritia.parangphapros.domain.repository.IUploadLeaveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadLeaveInteractor_Factory implements Factory<UploadLeaveInteractor> {
  private final Provider<IUploadLeaveRepository> uploadLeaveRepositoryProvider;

  public UploadLeaveInteractor_Factory(
      Provider<IUploadLeaveRepository> uploadLeaveRepositoryProvider) {
    this.uploadLeaveRepositoryProvider = uploadLeaveRepositoryProvider;
  }

  @Override
  public UploadLeaveInteractor get() {
    // The provider is asked on every call, so whether two interactors share one repository depends
    // only on that provider's scoping.
    return newInstance(uploadLeaveRepositoryProvider.get());
  }

  public static UploadLeaveInteractor_Factory create(
      Provider<IUploadLeaveRepository> uploadLeaveRepositoryProvider) {
    return new UploadLeaveInteractor_Factory(uploadLeaveRepositoryProvider);
  }

  public static UploadLeaveInteractor newInstance(
      IUploadLeaveRepository uploadLeaveRepository) {
    return new UploadLeaveInteractor(uploadLeaveRepository);
  }
}
