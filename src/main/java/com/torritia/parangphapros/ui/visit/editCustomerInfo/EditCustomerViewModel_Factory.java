/*
 * Builds EditCustomerViewModel instances for Dagger from six use-case providers. The constructor
 * or create stores the providers. Each get call then asks every provider for a value in a fixed
 * order: customer, image, application settings, channel, customer category, user. It hands those
 * values to newInstance, which calls the view model's constructor. Whether a dependency is fresh
 * or shared depends on how each provider is scoped, not on this class.
 */
package com.torritia.parangphapros.ui.visit.editCustomerInfo;

import com.torritia.parangphapros.domain.usecase.applicationSettings.ApplicationSettingsUseCase;
import com.torritia.parangphapros.domain.usecase.channel.ChannelUseCase;
import com.torritia.parangphapros.domain.usecase.customer.CustomerUseCase;
import com.torritia.parangphapros.domain.usecase.customerCategory.CustomerCategoryUseCase;
import com.torritia.parangphapros.domain.usecase.image.ImageUseCase;
import com.torritia.parangphapros.domain.usecase.user.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCustomerViewModel_Factory implements Factory<EditCustomerViewModel> {
  /**
   * Providers are held instead of resolved values, so each dependency is fetched only when get
   * runs.
   */
  private final Provider<CustomerUseCase> customerUseCaseProvider;

  private final Provider<ImageUseCase> imageUseCaseProvider;

  private final Provider<ApplicationSettingsUseCase> applicationSettingsUseCaseProvider;

  private final Provider<ChannelUseCase> channelUseCaseProvider;

  private final Provider<CustomerCategoryUseCase> customerCategoryUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  public EditCustomerViewModel_Factory(Provider<CustomerUseCase> customerUseCaseProvider,
      Provider<ImageUseCase> imageUseCaseProvider,
      Provider<ApplicationSettingsUseCase> applicationSettingsUseCaseProvider,
      Provider<ChannelUseCase> channelUseCaseProvider,
      Provider<CustomerCategoryUseCase> customerCategoryUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.customerUseCaseProvider = customerUseCaseProvider;
    this.imageUseCaseProvider = imageUseCaseProvider;
    this.applicationSettingsUseCaseProvider = applicationSettingsUseCaseProvider;
    this.channelUseCaseProvider = channelUseCaseProvider;
    this.customerCategoryUseCaseProvider = customerCategoryUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  /**
   * Resolves all six providers on every call, so each call builds a new view model. The argument
   * order must match the EditCustomerViewModel constructor's parameter order.
   */
  @Override
  public EditCustomerViewModel get() {
    return newInstance(customerUseCaseProvider.get(), imageUseCaseProvider.get(), applicationSettingsUseCaseProvider.get(), channelUseCaseProvider.get(), customerCategoryUseCaseProvider.get(), userUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor with no caching, so two calls give two separate
   * factories.
   */
  public static EditCustomerViewModel_Factory create(
      Provider<CustomerUseCase> customerUseCaseProvider,
      Provider<ImageUseCase> imageUseCaseProvider,
      Provider<ApplicationSettingsUseCase> applicationSettingsUseCaseProvider,
      Provider<ChannelUseCase> channelUseCaseProvider,
      Provider<CustomerCategoryUseCase> customerCategoryUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    return new EditCustomerViewModel_Factory(customerUseCaseProvider, imageUseCaseProvider, applicationSettingsUseCaseProvider, channelUseCaseProvider, customerCategoryUseCaseProvider, userUseCaseProvider);
  }

  /**
   * Lets a caller that already holds resolved use cases build the view model directly, without
   * going through any provider.
   */
  public static EditCustomerViewModel newInstance(CustomerUseCase customerUseCase,
      ImageUseCase imageUseCase, ApplicationSettingsUseCase applicationSettingsUseCase,
      ChannelUseCase channelUseCase, CustomerCategoryUseCase customerCategoryUseCase,
      UserUseCase userUseCase) {
    return new EditCustomerViewModel(customerUseCase, imageUseCase, applicationSettingsUseCase, channelUseCase, customerCategoryUseCase, userUseCase);
  }
}
