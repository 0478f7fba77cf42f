/*
 * Turns the module's SqliteManager provider method into a Factory, so the component can obtain a
 * SqliteManager through get() without calling the module directly.
 */
package com.skydoves.waterdays;

import com.skydoves.waterdays.persistence.sqlite.SqliteManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSqliteManager$app_releaseFactory implements Factory<SqliteManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSqliteManager$app_releaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SqliteManager get() {
    // The module is called on every get, and a null result fails immediately with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideSqliteManager$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SqliteManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideSqliteManager$app_releaseFactory(module);
  }
}
