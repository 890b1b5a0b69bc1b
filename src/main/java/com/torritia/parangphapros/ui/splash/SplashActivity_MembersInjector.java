/*
 * Fills the retrofit field of an already created SplashActivity. injectMembers takes a Retrofit
 * from the provider stored at construction and passes it to the static injectRetrofit, which
 * assigns the field directly.
 */
package com.torritia.parangphapros.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Retrofit> retrofitProvider;

  public SplashActivity_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<Retrofit> retrofitProvider) {
    return new SplashActivity_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The provider is asked on each injection, so each activity instance gets whatever that
    // provider returns at that moment.
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(SplashActivity instance, Retrofit retrofit) {
    // Plain field assignment, so the field must be visible from this package.
    instance.retrofit = retrofit;
  }
}
