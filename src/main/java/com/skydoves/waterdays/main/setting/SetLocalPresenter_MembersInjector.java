/*
 * Gives a SetLocalPresenter its preferenceManager by writing the field directly, using a provider
 * that is stored when the injector is built. The create factory only wraps the constructor.
 * Injection throws on a null presenter and otherwise calls the provider once per injection.
 */
package com.skydoves.waterdays.main.setting;

import com.skydoves.waterdays.persistence.preference.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetLocalPresenter_MembersInjector implements MembersInjector<SetLocalPresenter> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public SetLocalPresenter_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<SetLocalPresenter> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new SetLocalPresenter_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(SetLocalPresenter instance) {
    // The null check runs before the provider, so a bad call leaves no side effects from get.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferenceManager = preferenceManagerProvider.get();
  }
}
