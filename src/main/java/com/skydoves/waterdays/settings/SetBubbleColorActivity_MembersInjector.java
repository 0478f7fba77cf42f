/*
 * Holds a Provider from construction, directly or through create, and on each injectMembers call
 * writes the provider's current value into the activity's preferenceManager field.
 */
package com.skydoves.waterdays.settings;

import com.skydoves.waterdays.persistence.preference.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the one preferenceManager field of a SetBubbleColorActivity from its provider.
 */
public final class SetBubbleColorActivity_MembersInjector implements MembersInjector<SetBubbleColorActivity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public SetBubbleColorActivity_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<SetBubbleColorActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new SetBubbleColorActivity_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(SetBubbleColorActivity instance) {
    // A null target fails at once with an explicit message instead of at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked anew on every call; InjectionTest expects every activity to end up
    // with the same instance.
    instance.preferenceManager = preferenceManagerProvider.get();
  }
}
