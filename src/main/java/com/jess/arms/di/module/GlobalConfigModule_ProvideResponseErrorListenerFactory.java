/*
 * Supplies the error listener to ClientModule.proRxErrorHandler through a Provider bound to one
 * module. The module replaces a missing listener with a lambda that ignores errors.
 */
package com.jess.arms.di.module;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the ResponseErrorListener set on the GlobalConfigModule builder.
 */
public final class GlobalConfigModule_ProvideResponseErrorListenerFactory implements Factory<ResponseErrorListener> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideResponseErrorListenerFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public ResponseErrorListener get() {
    // The null check keeps the non-null contract; with the module's fallback in place, it does not
    // fire for an unset listener.
    return Preconditions.checkNotNull(
        module.provideResponseErrorListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GlobalConfigModule_ProvideResponseErrorListenerFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideResponseErrorListenerFactory(module);
  }
}
