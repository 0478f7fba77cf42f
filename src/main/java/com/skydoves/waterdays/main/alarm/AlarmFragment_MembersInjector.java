/*
 * Fills the two dependency fields of an AlarmFragment from injected providers. The providers are
 * captured once, through the constructor or the create factory. Each injectMembers call then asks
 * both providers for a value and writes the results straight into the fragment's fields, so those
 * fields cannot be private.
 */
package com.skydoves.waterdays.main.alarm;

import com.skydoves.waterdays.persistence.sqlite.SqliteManager;
import com.skydoves.waterdays.utils.AlarmUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmFragment_MembersInjector implements MembersInjector<AlarmFragment> {
  private final Provider<SqliteManager> sqliteManagerProvider;

  private final Provider<AlarmUtils> alarmUtilsProvider;

  public AlarmFragment_MembersInjector(Provider<SqliteManager> sqliteManagerProvider, Provider<AlarmUtils> alarmUtilsProvider) {
    this.sqliteManagerProvider = sqliteManagerProvider;
    this.alarmUtilsProvider = alarmUtilsProvider;
  }

  public static MembersInjector<AlarmFragment> create(Provider<SqliteManager> sqliteManagerProvider, Provider<AlarmUtils> alarmUtilsProvider) {
    return new AlarmFragment_MembersInjector(sqliteManagerProvider, alarmUtilsProvider);
  }

  @Override
  public void injectMembers(AlarmFragment instance) {
    // A null target fails fast here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on every call, so whether two fragments share one instance
    // depends on how each provider is scoped.
    instance.sqliteManager = sqliteManagerProvider.get();
    instance.alarmUtils = alarmUtilsProvider.get();
  }
}
