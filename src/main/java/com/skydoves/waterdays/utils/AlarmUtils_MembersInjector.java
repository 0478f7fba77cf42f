/*
 * Members-injector that, given a Provider of SqliteManager, sets the sqliteManager field of an
 * existing AlarmUtils on each injectMembers call; create is a static shorthand for the
 * constructor.
 */
package com.skydoves.waterdays.utils;

import com.skydoves.waterdays.persistence.sqlite.SqliteManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the one sqliteManager field of an AlarmUtils from its provider.
 */
public final class AlarmUtils_MembersInjector implements MembersInjector<AlarmUtils> {
  private final Provider<SqliteManager> sqliteManagerProvider;

  public AlarmUtils_MembersInjector(Provider<SqliteManager> sqliteManagerProvider) {
    this.sqliteManagerProvider = sqliteManagerProvider;
  }

  public static MembersInjector<AlarmUtils> create(Provider<SqliteManager> sqliteManagerProvider) {
    return new AlarmUtils_MembersInjector(sqliteManagerProvider);
  }

  @Override
  public void injectMembers(AlarmUtils instance) {
    // Rejects a null target up front with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every call; whether targets share one manager depends on the provider.
    instance.sqliteManager = sqliteManagerProvider.get();
  }
}
