/*
 * Adapts ClientModule.provideClient to a Provider: on each get it reads the Application, the
 * optional OkhttpConfiguration and the RequestInterceptor, then builds a new OkHttpClient. The
 * graph shares one client only because DaggerAppComponent wraps this factory in DoubleCheck.
 */
package com.jess.arms.di.module;

import android.app.Application;
import com.jess.arms.http.log.RequestInterceptor;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides OkHttpClient.
 */
public final class ClientModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final Provider<Application> applicationProvider;

  private final Provider<ClientModule.OkhttpConfiguration> configurationProvider;

  private final Provider<RequestInterceptor> interceptProvider;

  public ClientModule_ProvideClientFactory(Provider<Application> applicationProvider, Provider<ClientModule.OkhttpConfiguration> configurationProvider, Provider<RequestInterceptor> interceptProvider) {
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
    this.interceptProvider = interceptProvider;
  }

  @Override
  public OkHttpClient get() {
    // The configuration provider may return null, which provideClient skips; only a null client
    // fails, with NullPointerException.
    return Preconditions.checkNotNull(
        ClientModule.provideClient(applicationProvider.get(), configurationProvider.get(), interceptProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the providers without calling them, so nothing is built until get.
   */
  public static ClientModule_ProvideClientFactory create(Provider<Application> applicationProvider, Provider<ClientModule.OkhttpConfiguration> configurationProvider, Provider<RequestInterceptor> interceptProvider) {
    return new ClientModule_ProvideClientFactory(applicationProvider, configurationProvider, interceptProvider);
  }
}
