/*
 * Builds HolidayViewModel objects for Dagger. The factory keeps a HolidayUseCase provider, and
 * each get() asks it for a use case and hands that to newInstance, the one place the constructor
 * runs, so every call yields a new view model.
 */
package com.torritia.parangphapros.ui.holiday;

import com.torritia.parangphapros.domain.usecase.holiday.HolidayUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HolidayViewModel_Factory implements Factory<HolidayViewModel> {
  private final Provider<HolidayUseCase> holidayUseCaseProvider;

  public HolidayViewModel_Factory(Provider<HolidayUseCase> holidayUseCaseProvider) {
    this.holidayUseCaseProvider = holidayUseCaseProvider;
  }

  @Override
  public HolidayViewModel get() {
    return newInstance(holidayUseCaseProvider.get());
  }

  public static HolidayViewModel_Factory create(Provider<HolidayUseCase> holidayUseCaseProvider) {
    return new HolidayViewModel_Factory(holidayUseCaseProvider);
  }

  // Adds no checks, so a null HolidayUseCase reaches the constructor as given.
  public static HolidayViewModel newInstance(HolidayUseCase holidayUseCase) {
    return new HolidayViewModel(holidayUseCase);
  }
}
