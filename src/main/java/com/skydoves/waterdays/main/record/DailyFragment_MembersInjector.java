/*
 * Sets a DailyFragment's sqliteManager field from a provider that is stored at construction. A
 * null fragment is refused before the provider is used, and every injection asks the provider
 * again rather than reusing an earlier value.
 */
package com.skydoves.waterdays.main.record;

import com.skydoves.waterdays.persistence.sqlite.SqliteManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyFragment_MembersInjector implements MembersInjector<DailyFragment> {
  private final Provider<SqliteManager> sqliteManagerProvider;

  public DailyFragment_MembersInjector(Provider<SqliteManager> sqliteManagerProvider) {
    this.sqliteManagerProvider = sqliteManagerProvider;
  }

  public static MembersInjector<DailyFragment> create(Provider<SqliteManager> sqliteManagerProvider) {
    return new DailyFragment_MembersInjector(sqliteManagerProvider);
  }

  @Override
  public void injectMembers(DailyFragment instance) {
    // The exception stops the call before the provider's get runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sqliteManager = sqliteManagerProvider.get();
  }
}
