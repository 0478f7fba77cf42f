/*
 * Fills a MainWaterFragment's preferenceManager and sqliteManager fields from two providers that
 * are held since construction. create is a plain factory over the constructor. Each injectMembers
 * call checks the target for null, then asks each provider once in field order and assigns the
 * results by direct field access.
 */
package com.skydoves.waterdays.main.today;

import com.skydoves.waterdays.persistence.preference.PreferenceManager;
import com.skydoves.waterdays.persistence.sqlite.SqliteManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainWaterFragment_MembersInjector implements MembersInjector<MainWaterFragment> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SqliteManager> sqliteManagerProvider;

  public MainWaterFragment_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SqliteManager> sqliteManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.sqliteManagerProvider = sqliteManagerProvider;
  }

  public static MembersInjector<MainWaterFragment> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SqliteManager> sqliteManagerProvider) {
    return new MainWaterFragment_MembersInjector(preferenceManagerProvider, sqliteManagerProvider);
  }

  @Override
  public void injectMembers(MainWaterFragment instance) {
    // The target is checked before any provider runs, so a null call fetches nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The preference provider is asked before the SQLite one; a failure in the first leaves
    // sqliteManager unassigned.
    instance.preferenceManager = preferenceManagerProvider.get();
    instance.sqliteManager = sqliteManagerProvider.get();
  }
}
