/*
 * Fills an AlarmScreenPresenter's sqliteManager and preferenceManager fields from two providers
 * kept since construction, drawing one value from each provider on every injectMembers call.
 */
package com.skydoves.waterdays.alarm;

import com.skydoves.waterdays.persistence.preference.PreferenceManager;
import com.skydoves.waterdays.persistence.sqlite.SqliteManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmScreenPresenter_MembersInjector implements MembersInjector<AlarmScreenPresenter> {
  private final Provider<SqliteManager> sqliteManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public AlarmScreenPresenter_MembersInjector(Provider<SqliteManager> sqliteManagerProvider, Provider<PreferenceManager> preferenceManagerProvider) {  
    this.sqliteManagerProvider = sqliteManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(AlarmScreenPresenter instance) {  
    // A null target fails with a NullPointerException before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so they must not be private. Whether repeated calls give the
    // same instances depends on the providers, which the component wraps in DoubleCheck.
    instance.sqliteManager = sqliteManagerProvider.get();
    instance.preferenceManager = preferenceManagerProvider.get();
  }

  /**
   * Static entry point used by the component's initialize. The argument order is sqlite, then
   * preference.
   */
  public static MembersInjector<AlarmScreenPresenter> create(Provider<SqliteManager> sqliteManagerProvider, Provider<PreferenceManager> preferenceManagerProvider) {  
      return new AlarmScreenPresenter_MembersInjector(sqliteManagerProvider, preferenceManagerProvider);
  }
}
