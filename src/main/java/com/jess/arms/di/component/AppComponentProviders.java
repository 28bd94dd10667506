/*
 * Wraps each accessor of an AppComponent in a javax.inject Provider, so a screen's component can
 * take its dependencies from the application graph. Each provider calls the accessor again on
 * every get and caches nothing itself. Sharing comes from the component, which in
 * DaggerAppComponent returns DoubleCheck singletons. A null from an accessor becomes a
 * NullPointerException carrying NON_NULL.
 */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The providers through which every screen's component reads what it takes from the AppComponent
 * it depends on (Dagger writes these as nested classes of each component; here all share them).
 */
public final class AppComponentProviders {
  private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Holds static factories only and is never instantiated.
   */
  private AppComponentProviders() {
  }

  public static Provider<Application> application(AppComponent appComponent) {
    // The lambda captures the component, so the provider stays tied to the component instance it
    // was made from.
    return () -> Preconditions.checkNotNull(appComponent.application(), NON_NULL);
  }

  public static Provider<AppManager> appManager(AppComponent appComponent) {
    return () -> Preconditions.checkNotNull(appComponent.appManager(), NON_NULL);
  }

  public static Provider<Gson> gson(AppComponent appComponent) {
    return () -> Preconditions.checkNotNull(appComponent.gson(), NON_NULL);
  }

  public static Provider<ImageLoader> imageLoader(AppComponent appComponent) {
    return () -> Preconditions.checkNotNull(appComponent.imageLoader(), NON_NULL);
  }

  public static Provider<IRepositoryManager> repositoryManager(AppComponent appComponent) {
    return () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NON_NULL);
  }

  public static Provider<RxErrorHandler> rxErrorHandler(AppComponent appComponent) {
    return () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NON_NULL);
  }
}
