/*
 * Fills a MakeAlarmPresenter's preferenceManager and sqliteManager fields from two providers that
 * are captured at construction. Callers can build the injector directly or through create, which
 * only forwards to the constructor. injectMembers needs a non-null presenter and assigns the
 * fields by direct access, so both fields must stay visible to this package.
 */
package com.skydoves.waterdays.main.alarm;

import com.skydoves.waterdays.persistence.preference.PreferenceManager;
import com.skydoves.waterdays.persistence.sqlite.SqliteManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeAlarmPresenter_MembersInjector implements MembersInjector<MakeAlarmPresenter> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SqliteManager> sqliteManagerProvider;

  public MakeAlarmPresenter_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider, Provider<SqliteManager> sqliteManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.sqliteManagerProvider = sqliteManagerProvider;
  }

  public static MembersInjector<MakeAlarmPresenter> create(Provider<PreferenceManager> preferenceManagerProvider, Provider<SqliteManager> sqliteManagerProvider) {
    return new MakeAlarmPresenter_MembersInjector(preferenceManagerProvider, sqliteManagerProvider);
  }

  @Override
  public void injectMembers(MakeAlarmPresenter instance) {
    // Rejecting null first means that neither provider is called for an invalid target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider returns at this moment; the injector keeps no cached
    // value between calls.
    instance.preferenceManager = preferenceManagerProvider.get();
    instance.sqliteManager = sqliteManagerProvider.get();
  }
}
