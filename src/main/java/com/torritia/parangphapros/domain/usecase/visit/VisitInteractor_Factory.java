/*
 * Creates VisitInteractor objects by fetching an IVisitRepository from its provider and handing it
 * to newInstance, the single place where the constructor is called.
 */
package com.torritia.parangphapros.domain.usecase.visit;

import com.torritia.parangphapros.domain.repository.IVisitRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitInteractor_Factory implements Factory<VisitInteractor> {
  private final Provider<IVisitRepository> visitRepositoryProvider;

  public VisitInteractor_Factory(Provider<IVisitRepository> visitRepositoryProvider) {
    this.visitRepositoryProvider = visitRepositoryProvider;
  }

  @Override
  public VisitInteractor get() {
    // Each call builds a new interactor, even if the repository it receives is shared.
    return newInstance(visitRepositoryProvider.get());
  }

  public static VisitInteractor_Factory create(
      Provider<IVisitRepository> visitRepositoryProvider) {
    return new VisitInteractor_Factory(visitRepositoryProvider);
  }

  public static VisitInteractor newInstance(IVisitRepository visitRepository) {
    return new VisitInteractor(visitRepository);
  }
}
