/*
 * Turns the module's AlarmUtils provider method into a Factory, so the component can obtain an
 * AlarmUtils through get().
 */
package com.skydoves.waterdays;

import com.skydoves.waterdays.utils.AlarmUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAlarmUtils$app_releaseFactory implements Factory<AlarmUtils> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAlarmUtils$app_releaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AlarmUtils get() {
    // Each get calls the module method again, and a null result fails here with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideAlarmUtils$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmUtils> create(ApplicationModule module) {
    return new ApplicationModule_ProvideAlarmUtils$app_releaseFactory(module);
  }
}
