/*
 * Supplies RemoteSurveyDataSource objects through Dagger's Factory interface. It keeps a Context
 * provider and a SurveyApi provider. Each get() pulls one value from each provider and passes both
 * to newInstance, which calls the constructor.
 */
package com.torritia.parangphapros.data.source.remote.datasource;

import android.content.Context;

import com.torritia.parangphapros.data.source.remote.network.SurveyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteSurveyDataSource_Factory implements Factory<RemoteSurveyDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<SurveyApi> surveyApiProvider;

  public RemoteSurveyDataSource_Factory(Provider<Context> contextProvider,
      Provider<SurveyApi> surveyApiProvider) {
    this.contextProvider = contextProvider;
    this.surveyApiProvider = surveyApiProvider;
  }

  @Override
  public RemoteSurveyDataSource get() {
    // Both providers are queried on every call, so each get() constructs a new data source.
    // Whether the Context and SurveyApi are shared depends on what the providers return.
    return newInstance(contextProvider.get(), surveyApiProvider.get());
  }

  public static RemoteSurveyDataSource_Factory create(Provider<Context> contextProvider,
      Provider<SurveyApi> surveyApiProvider) {
    return new RemoteSurveyDataSource_Factory(contextProvider, surveyApiProvider);
  }

  public static RemoteSurveyDataSource newInstance(Context context, SurveyApi surveyApi) {
    return new RemoteSurveyDataSource(context, surveyApi);
  }
}
