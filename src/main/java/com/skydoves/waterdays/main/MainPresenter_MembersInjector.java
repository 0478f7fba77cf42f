/*
 * Dagger members injector for MainPresenter, covering the same two persistence fields. Providers
 * handed to create are kept as they are. injectMembers pulls from each provider on every call and
 * writes the results into the presenter's non-private fields.
 */
package com.skydoves.waterdays.main;

import com.skydoves.waterdays.persistence.preference.PreferenceManager;
import com.skydoves.waterdays.persistence.sqlite.SqliteManager;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SqliteManager> sqliteManagerProvider;

  public MainPresenter_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SqliteManager> sqliteManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.sqliteManagerProvider = sqliteManagerProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SqliteManager> sqliteManagerProvider) {
    return new MainPresenter_MembersInjector(preferenceManagerProvider, sqliteManagerProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // Rejects null with NullPointerException before any provider runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.preferenceManager = preferenceManagerProvider.get();
    // Runs after preferenceManager is assigned, so a failure in the first provider leaves both
    // fields unassigned.
    instance.sqliteManager = sqliteManagerProvider.get();
  }
}
