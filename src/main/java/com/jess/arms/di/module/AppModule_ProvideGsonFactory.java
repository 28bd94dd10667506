/*
 * Adapts AppModule.provideGson to a Provider: each get pulls the Application and the optional
 * configuration from their providers and calls the static method. Caching depends on how the
 * caller wraps this factory; DaggerAppComponent uses DoubleCheck.
 */
package com.jess.arms.di.module;

import android.app.Application;
import com.google.gson.Gson;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides Gson.
 */
public final class AppModule_ProvideGsonFactory implements Factory<Gson> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppModule.GsonConfiguration> configurationProvider;

  public AppModule_ProvideGsonFactory(Provider<Application> applicationProvider, Provider<AppModule.GsonConfiguration> configurationProvider) {
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Gson get() {
    // The configuration may be null, but a null Gson is rejected with NullPointerException.
    return Preconditions.checkNotNull(
        AppModule.provideGson(applicationProvider.get(), configurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideGsonFactory create(Provider<Application> applicationProvider, Provider<AppModule.GsonConfiguration> configurationProvider) {
    return new AppModule_ProvideGsonFactory(applicationProvider, configurationProvider);
  }
}
