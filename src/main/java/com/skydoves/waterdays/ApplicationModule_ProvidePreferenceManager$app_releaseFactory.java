/*
 * Turns the module's PreferenceManager provider method into a Factory, so the component can
 * request a PreferenceManager through get() without holding the module itself.
 */
package com.skydoves.waterdays;

import com.skydoves.waterdays.persistence.preference.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePreferenceManager$app_releaseFactory implements Factory<PreferenceManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePreferenceManager$app_releaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PreferenceManager get() {
    // The module method runs on every call, and a null return is rejected here with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providePreferenceManager$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvidePreferenceManager$app_releaseFactory(module);
  }
}
