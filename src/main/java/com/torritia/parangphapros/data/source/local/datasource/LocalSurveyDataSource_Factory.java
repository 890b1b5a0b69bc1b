/*
 * Produces LocalSurveyDataSource instances for dependency injection, each built from the SurveyDao
 * that the stored provider returns when get() is called.
 */
package com.torritia.parangphapros.data.source.local.datasource;

import com.torritia.parangphapros.data.source.local.room.SurveyDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalSurveyDataSource_Factory implements Factory<LocalSurveyDataSource> {
  private final Provider<SurveyDao> surveyDaoProvider;

  public LocalSurveyDataSource_Factory(Provider<SurveyDao> surveyDaoProvider) {
    this.surveyDaoProvider = surveyDaoProvider;
  }

  @Override
  public LocalSurveyDataSource get() {
    return newInstance(surveyDaoProvider.get());
  }

  // Static entry that binds the provider into a new factory, equivalent to calling the
  // constructor.
  public static LocalSurveyDataSource_Factory create(Provider<SurveyDao> surveyDaoProvider) {
    return new LocalSurveyDataSource_Factory(surveyDaoProvider);
  }

  public static LocalSurveyDataSource newInstance(SurveyDao surveyDao) {
    return new LocalSurveyDataSource(surveyDao);
  }
}
