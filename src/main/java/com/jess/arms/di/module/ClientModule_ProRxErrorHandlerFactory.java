/*
 * Adapts ClientModule.proRxErrorHandler to a Provider: each get reads the Application and listener
 * providers and builds a new RxErrorHandler. Only the DoubleCheck wrapping applied in
 * DaggerAppComponent limits it to one instance.
 */
package com.jess.arms.di.module;

import android.app.Application;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides RxErrorHandler.
 */
public final class ClientModule_ProRxErrorHandlerFactory implements Factory<RxErrorHandler> {
  private final Provider<Application> applicationProvider;

  private final Provider<ResponseErrorListener> listenerProvider;

  public ClientModule_ProRxErrorHandlerFactory(Provider<Application> applicationProvider, Provider<ResponseErrorListener> listenerProvider) {
    this.applicationProvider = applicationProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public RxErrorHandler get() {
    // A null result is turned into a NullPointerException with the message below instead of being
    // passed on.
    return Preconditions.checkNotNull(
        ClientModule.proRxErrorHandler(applicationProvider.get(), listenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory called from DaggerAppComponent's initialize.
   */
  public static ClientModule_ProRxErrorHandlerFactory create(Provider<Application> applicationProvider, Provider<ResponseErrorListener> listenerProvider) {
    return new ClientModule_ProRxErrorHandlerFactory(applicationProvider, listenerProvider);
  }
}
