/*
 * Assigns a ChartFragment's sqliteManager field from a provider that is captured at construction.
 * A null fragment triggers a NullPointerException before the provider is used, and the provider is
 * asked again on every injection.
 */
package com.skydoves.waterdays.main.statistic;

import com.skydoves.waterdays.persistence.sqlite.SqliteManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartFragment_MembersInjector implements MembersInjector<ChartFragment> {
  private final Provider<SqliteManager> sqliteManagerProvider;

  public ChartFragment_MembersInjector(Provider<SqliteManager> sqliteManagerProvider) {
    this.sqliteManagerProvider = sqliteManagerProvider;
  }

  public static MembersInjector<ChartFragment> create(Provider<SqliteManager> sqliteManagerProvider) {
    return new ChartFragment_MembersInjector(sqliteManagerProvider);
  }

  @Override
  public void injectMembers(ChartFragment instance) {
    // Failing here keeps the provider from being called for an absent fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sqliteManager = sqliteManagerProvider.get();
  }
}
