/*
 * Dagger factory for RequestInterceptor: each get() pulls a handler and a print level from their
 * providers and passes both straight to the constructor. The constructor accepts null for either,
 * a null level meaning NONE.
 */
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new RequestInterceptor on each get().
 */
public final class RequestInterceptor_Factory implements Factory<RequestInterceptor> {
  private final Provider<GlobalHttpHandler> handlerProvider;

  private final Provider<RequestInterceptor.Level> levelProvider;

  public RequestInterceptor_Factory(Provider<GlobalHttpHandler> handlerProvider, Provider<RequestInterceptor.Level> levelProvider) {
    this.handlerProvider = handlerProvider;
    this.levelProvider = levelProvider;
  }

  @Override
  public RequestInterceptor get() {
    // Providers are read on every get(), so each interceptor built sees the providers' current
    // values.
    return new RequestInterceptor(handlerProvider.get(), levelProvider.get());
  }

  public static RequestInterceptor_Factory create(Provider<GlobalHttpHandler> handlerProvider, Provider<RequestInterceptor.Level> levelProvider) {
    return new RequestInterceptor_Factory(handlerProvider, levelProvider);
  }
}
