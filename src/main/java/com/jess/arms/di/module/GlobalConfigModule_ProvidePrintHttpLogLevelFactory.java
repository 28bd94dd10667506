/*
 * Supplies the log level to RequestInterceptor's factory through a Provider. No null check is
 * applied here, though the module itself maps an unset level to NONE.
 */
package com.jess.arms.di.module;

import com.jess.arms.http.log.RequestInterceptor;
import dagger.internal.Factory;

/**
 * Nullable: Provides the RequestInterceptor.Level set on the GlobalConfigModule builder.
 */
public final class GlobalConfigModule_ProvidePrintHttpLogLevelFactory implements Factory<RequestInterceptor.Level> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvidePrintHttpLogLevelFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public RequestInterceptor.Level get() {
    // Gives the same level on every call, since the module's field is final.
    return module.providePrintHttpLogLevel();
  }

  public static GlobalConfigModule_ProvidePrintHttpLogLevelFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvidePrintHttpLogLevelFactory(module);
  }
}
