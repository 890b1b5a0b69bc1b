/*
 * Builds LoadingHelper objects for Dagger from a Context provider. Each get() fetches a Context
 * and passes it to newInstance, which calls the constructor, so every call yields a new helper.
 */
package com.torritia.parangphapros.ui.loading;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadingHelper_Factory implements Factory<LoadingHelper> {
  private final Provider<Context> contextProvider;

  public LoadingHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoadingHelper get() {
    return newInstance(contextProvider.get());
  }

  public static LoadingHelper_Factory create(Provider<Context> contextProvider) {
    return new LoadingHelper_Factory(contextProvider);
  }

  // Has no null check, so the Context goes to the constructor as given.
  public static LoadingHelper newInstance(Context context) {
    return new LoadingHelper(context);
  }
}
