/*
 * Assembles LoadingViewModel for Dagger from sixteen dependencies: a LoadingHelper plus fifteen
 * use-case types. The constructor only stores one provider per dependency. get() resolves all of
 * them and passes the results to newInstance, the single place the LoadingViewModel constructor is
 * called. The same sixteen-item order runs through the fields, the constructor, create, get and
 * newInstance, and all five must change together when a dependency is added or removed.
 */
package com.torritia.parangphapros.ui.loading;

import com.torritia.parangphapros.domain.usecase.absent.AbsentUseCase;
import com.torritia.parangphapros.domain.usecase.applicationSettings.ApplicationSettingsUseCase;
import com.torritia.parangphapros.domain.usecase.broadcast.BroadcastUseCase;
import com.torritia.parangphapros.domain.usecase.channel.ChannelUseCase;
import com.torritia.parangphapros.domain.usecase.customerCategory.CustomerCategoryUseCase;
import com.torritia.parangphapros.domain.usecase.holiday.HolidayUseCase;
import com.torritia.parangphapros.domain.usecase.leave.LeaveUseCase;
import com.torritia.parangphapros.domain.usecase.leavePlan.LeavePlanUseCase;
import com.torritia.parangphapros.domain.usecase.location.LocationUseCase;
import com.torritia.parangphapros.domain.usecase.login.LoginUseCase;
import com.torritia.parangphapros.domain.usecase.product.ProductUseCase;
import com.torritia.parangphapros.domain.usecase.salesmanSupportingFiles.SalesmanSupportingFilesUseCase;
import com.torritia.parangphapros.domain.usecase.survey.SurveyUseCase;
import com.torritia.parangphapros.domain.usecase.user.UserUseCase;
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadingViewModel_Factory implements Factory<LoadingViewModel> {
  // Fields follow the constructor's parameter order. None is read until get(), so holding a
  // factory creates no use case.
  private final Provider<LoadingHelper> loadingHelperProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<VisitUseCase> visitUseCaseProvider;

  private final Provider<ApplicationSettingsUseCase> applicationSettingsUseCaseProvider;

  private final Provider<ChannelUseCase> channelUseCaseProvider;

  private final Provider<CustomerCategoryUseCase> customerCategoryUseCaseProvider;

  private final Provider<AbsentUseCase> absentUseCaseProvider;

  private final Provider<SalesmanSupportingFilesUseCase> salesmanSupportingFilesUseCaseProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  private final Provider<LeavePlanUseCase> leavePlanUseCaseProvider;

  private final Provider<LeaveUseCase> leaveUseCaseProvider;

  private final Provider<ProductUseCase> productUseCaseProvider;

  private final Provider<BroadcastUseCase> broadcastUseCaseProvider;

  private final Provider<HolidayUseCase> holidayUseCaseProvider;

  private final Provider<SurveyUseCase> surveyUseCaseProvider;

  // Only stores the providers and calls none of them. A null provider is not rejected here; it
  // fails only when get() dereferences it.
  public LoadingViewModel_Factory(Provider<LoadingHelper> loadingHelperProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<VisitUseCase> visitUseCaseProvider,
      Provider<ApplicationSettingsUseCase> applicationSettingsUseCaseProvider,
      Provider<ChannelUseCase> channelUseCaseProvider,
      Provider<CustomerCategoryUseCase> customerCategoryUseCaseProvider,
      Provider<AbsentUseCase> absentUseCaseProvider,
      Provider<SalesmanSupportingFilesUseCase> salesmanSupportingFilesUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<LeavePlanUseCase> leavePlanUseCaseProvider, Provider<LeaveUseCase> leaveUseCaseProvider,
      Provider<ProductUseCase> productUseCaseProvider,
      Provider<BroadcastUseCase> broadcastUseCaseProvider,
      Provider<HolidayUseCase> holidayUseCaseProvider,
      Provider<SurveyUseCase> surveyUseCaseProvider) {
    // All sixteen fields are final and set only here, so a factory's providers never change after
    // construction.
    this.loadingHelperProvider = loadingHelperProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.visitUseCaseProvider = visitUseCaseProvider;
    this.applicationSettingsUseCaseProvider = applicationSettingsUseCaseProvider;
    this.channelUseCaseProvider = channelUseCaseProvider;
    this.customerCategoryUseCaseProvider = customerCategoryUseCaseProvider;
    this.absentUseCaseProvider = absentUseCaseProvider;
    this.salesmanSupportingFilesUseCaseProvider = salesmanSupportingFilesUseCaseProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.leavePlanUseCaseProvider = leavePlanUseCaseProvider;
    this.leaveUseCaseProvider = leaveUseCaseProvider;
    this.productUseCaseProvider = productUseCaseProvider;
    this.broadcastUseCaseProvider = broadcastUseCaseProvider;
    this.holidayUseCaseProvider = holidayUseCaseProvider;
    this.surveyUseCaseProvider = surveyUseCaseProvider;
  }

  @Override
  public LoadingViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in field order,
    // from loadingHelperProvider to surveyUseCaseProvider. If one throws, the later ones are never
    // called and no view model is built. Each get() constructs a new LoadingViewModel, while
    // whether the use cases are fresh or shared depends on what each provider returns.
    return newInstance(loadingHelperProvider.get(), loginUseCaseProvider.get(), userUseCaseProvider.get(), visitUseCaseProvider.get(), applicationSettingsUseCaseProvider.get(), channelUseCaseProvider.get(), customerCategoryUseCaseProvider.get(), absentUseCaseProvider.get(), salesmanSupportingFilesUseCaseProvider.get(), locationUseCaseProvider.get(), leavePlanUseCaseProvider.get(), leaveUseCaseProvider.get(), productUseCaseProvider.get(), broadcastUseCaseProvider.get(), holidayUseCaseProvider.get(), surveyUseCaseProvider.get());
  }

  // Static builder taking the same sixteen providers in the same order. It only forwards them to
  // the constructor, so it has the same lack of null checks.
  public static LoadingViewModel_Factory create(
      Provider<LoadingHelper> loadingHelperProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<VisitUseCase> visitUseCaseProvider,
      Provider<ApplicationSettingsUseCase> applicationSettingsUseCaseProvider,
      Provider<ChannelUseCase> channelUseCaseProvider,
      Provider<CustomerCategoryUseCase> customerCategoryUseCaseProvider,
      Provider<AbsentUseCase> absentUseCaseProvider,
      Provider<SalesmanSupportingFilesUseCase> salesmanSupportingFilesUseCaseProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<LeavePlanUseCase> leavePlanUseCaseProvider,
      Provider<LeaveUseCase> leaveUseCaseProvider,
      Provider<ProductUseCase> productUseCaseProvider,
      Provider<BroadcastUseCase> broadcastUseCaseProvider,
      Provider<HolidayUseCase> holidayUseCaseProvider,
      Provider<SurveyUseCase> surveyUseCaseProvider) {
    // Each Provider has a different type argument, so swapping two arguments here is a compile
    // error.
    return new LoadingViewModel_Factory(loadingHelperProvider, loginUseCaseProvider, userUseCaseProvider, visitUseCaseProvider, applicationSettingsUseCaseProvider, channelUseCaseProvider, customerCategoryUseCaseProvider, absentUseCaseProvider, salesmanSupportingFilesUseCaseProvider, locationUseCaseProvider, leavePlanUseCaseProvider, leaveUseCaseProvider, productUseCaseProvider, broadcastUseCaseProvider, holidayUseCaseProvider, surveyUseCaseProvider);
  }

  // Public static construction from already resolved dependencies, used by get(). The arguments
  // pass through to the constructor without checks.
  public static LoadingViewModel newInstance(LoadingHelper loadingHelper, LoginUseCase loginUseCase,
      UserUseCase userUseCase, VisitUseCase visitUseCase,
      ApplicationSettingsUseCase applicationSettingsUseCase, ChannelUseCase channelUseCase,
      CustomerCategoryUseCase customerCategoryUseCase, AbsentUseCase absentUseCase,
      SalesmanSupportingFilesUseCase salesmanSupportingFilesUseCase,
      LocationUseCase locationUseCase, LeavePlanUseCase leavePlanUseCase,
      LeaveUseCase leaveUseCase, ProductUseCase productUseCase,
      BroadcastUseCase broadcastUseCase, HolidayUseCase holidayUseCase,
      SurveyUseCase surveyUseCase) {
    // Every parameter type here is distinct, so two arguments in swapped positions fail to compile
    // rather than silently miswiring the view model.
    return new LoadingViewModel(loadingHelper, loginUseCase, userUseCase, visitUseCase, applicationSettingsUseCase, channelUseCase, customerCategoryUseCase, absentUseCase, salesmanSupportingFilesUseCase, locationUseCase, leavePlanUseCase, leaveUseCase, productUseCase, broadcastUseCase, holidayUseCase, surveyUseCase);
  }
}
