/*
 * Adapts ClientModule.provideRetrofit to a Provider over five inputs: the Application, the
 * optional RetrofitConfiguration, the OkHttpClient, the base HttpUrl and the Gson. Each get reads
 * all five providers in that order and builds a new Retrofit. DaggerAppComponent wraps this
 * factory in DoubleCheck so only one is built, and it passes the cached client, URL and Gson
 * providers so Retrofit shares them with the rest of the graph.
 */
package com.jess.arms.di.module;

import android.app.Application;
import com.google.gson.Gson;
import javax.inject.Provider;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides Retrofit.
 */
public final class ClientModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Application> applicationProvider;

  private final Provider<ClientModule.RetrofitConfiguration> configurationProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<HttpUrl> httpUrlProvider;

  private final Provider<Gson> gsonProvider;

  public ClientModule_ProvideRetrofitFactory(Provider<Application> applicationProvider, Provider<ClientModule.RetrofitConfiguration> configurationProvider, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> httpUrlProvider, Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
    this.clientProvider = clientProvider;
    this.httpUrlProvider = httpUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Reading clientProvider here may be the first request for the OkHttpClient, which builds it
    // and its interceptor along the way; a null Retrofit becomes a NullPointerException.
    return Preconditions.checkNotNull(
        ClientModule.provideRetrofit(applicationProvider.get(), configurationProvider.get(), clientProvider.get(), httpUrlProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClientModule_ProvideRetrofitFactory create(Provider<Application> applicationProvider, Provider<ClientModule.RetrofitConfiguration> configurationProvider, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> httpUrlProvider, Provider<Gson> gsonProvider) {
    return new ClientModule_ProvideRetrofitFactory(applicationProvider, configurationProvider, clientProvider, httpUrlProvider, gsonProvider);
  }
}
