/*
 * Gives a SelectDrinkPresenter its sqliteManager from a provider that is stored at construction. A
 * null presenter is rejected with NullPointerException, and otherwise the provider's current value
 * is written straight into the field.
 */
package com.skydoves.waterdays.main.today;

import com.skydoves.waterdays.persistence.sqlite.SqliteManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDrinkPresenter_MembersInjector implements MembersInjector<SelectDrinkPresenter> {
  private final Provider<SqliteManager> sqliteManagerProvider;

  public SelectDrinkPresenter_MembersInjector(Provider<SqliteManager> sqliteManagerProvider) {
    this.sqliteManagerProvider = sqliteManagerProvider;
  }

  public static MembersInjector<SelectDrinkPresenter> create(
      Provider<SqliteManager> sqliteManagerProvider) {
    return new SelectDrinkPresenter_MembersInjector(sqliteManagerProvider);
  }

  @Override
  public void injectMembers(SelectDrinkPresenter instance) {
    // The check comes before the provider call, so get is never run for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sqliteManager = sqliteManagerProvider.get();
  }
}
