/*
 * Builds NewCustomerViewModel instances for Dagger from six use-case providers. The constructor or
 * create only stores the providers without resolving them. Each get call then resolves every
 * provider once and passes the results to newInstance, which calls the view model constructor.
 * Because providers are resolved on every get call, whether two view models share a use case
 * depends on how each provider is scoped, not on this factory. The argument order in get must
 * match newInstance and the view model constructor.
 */
package com.torritia.parangphapros.ui.visit.callplan.newCustomer;

import com.torritia.parangphapros.domain.usecase.applicationSettings.ApplicationSettingsUseCase;
import com.torritia.parangphapros.domain.usecase.channel.ChannelUseCase;
import com.torritia.parangphapros.domain.usecase.customer.CustomerUseCase;
import com.torritia.parangphapros.domain.usecase.customerCategory.CustomerCategoryUseCase;
import com.torritia.parangphapros.domain.usecase.image.ImageUseCase;
import com.torritia.parangphapros.domain.usecase.user.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewCustomerViewModel_Factory implements Factory<NewCustomerViewModel> {
  /**
   * Providers are held unresolved, so no use case is obtained until get runs.
   */
  private final Provider<ApplicationSettingsUseCase> applicationSettingsUseCaseProvider;

  private final Provider<ChannelUseCase> channelUseCaseProvider;

  private final Provider<CustomerCategoryUseCase> customerCategoryUseCaseProvider;

  private final Provider<CustomerUseCase> customerUseCaseProvider;

  private final Provider<ImageUseCase> imageUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  public NewCustomerViewModel_Factory(
      Provider<ApplicationSettingsUseCase> applicationSettingsUseCaseProvider,
      Provider<ChannelUseCase> channelUseCaseProvider,
      Provider<CustomerCategoryUseCase> customerCategoryUseCaseProvider,
      Provider<CustomerUseCase> customerUseCaseProvider,
      Provider<ImageUseCase> imageUseCaseProvider, Provider<UserUseCase> userUseCaseProvider) {
    this.applicationSettingsUseCaseProvider = applicationSettingsUseCaseProvider;
    this.channelUseCaseProvider = channelUseCaseProvider;
    this.customerCategoryUseCaseProvider = customerCategoryUseCaseProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
    this.imageUseCaseProvider = imageUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public NewCustomerViewModel get() {
    // Resolves the providers in declaration order. If any provider throws, no view model is built
    // and the exception propagates to the caller.
    return newInstance(applicationSettingsUseCaseProvider.get(), channelUseCaseProvider.get(), customerCategoryUseCaseProvider.get(), customerUseCaseProvider.get(), imageUseCaseProvider.get(), userUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same six providers in the same order.
   */
  public static NewCustomerViewModel_Factory create(
      Provider<ApplicationSettingsUseCase> applicationSettingsUseCaseProvider,
      Provider<ChannelUseCase> channelUseCaseProvider,
      Provider<CustomerCategoryUseCase> customerCategoryUseCaseProvider,
      Provider<CustomerUseCase> customerUseCaseProvider,
      Provider<ImageUseCase> imageUseCaseProvider, Provider<UserUseCase> userUseCaseProvider) {
    return new NewCustomerViewModel_Factory(applicationSettingsUseCaseProvider, channelUseCaseProvider, customerCategoryUseCaseProvider, customerUseCaseProvider, imageUseCaseProvider, userUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved use cases. get delegates here, so both paths
   * construct it identically.
   */
  public static NewCustomerViewModel newInstance(
      ApplicationSettingsUseCase applicationSettingsUseCase, ChannelUseCase channelUseCase,
      CustomerCategoryUseCase customerCategoryUseCase, CustomerUseCase customerUseCase,
      ImageUseCase imageUseCase, UserUseCase userUseCase) {
    return new NewCustomerViewModel(applicationSettingsUseCase, channelUseCase, customerCategoryUseCase, customerUseCase, imageUseCase, userUseCase);
  }
}
