/*
 * Fills four fields of a MainActivityPresenter from Dagger providers. create, or the constructor,
 * stores the providers. injectMembers asks each provider for a value and writes it through the
 * matching static setter: error handler, then application, then image loader, then app manager.
 * The setters write the fields directly, so those fields must be visible within this package.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivityPresenter_MembersInjector implements MembersInjector<MainActivityPresenter> {
  // Providers, not values, are kept, so nothing is resolved until injectMembers runs.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // The providers are stored without null checks; a null one fails only when injectMembers calls
  // it.
  public MainActivityPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  // Does the same as the constructor and serves as a static entry point for building the injector.
  public static MembersInjector<MainActivityPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new MainActivityPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Every provider is asked again on each call, so unscoped bindings give fresh objects. Injecting
  // twice replaces earlier values.
  @Override
  public void injectMembers(MainActivityPresenter instance) {
    // get() is called once per provider per injection; if one throws, the fields after it are not
    // set.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  // These setters can be used one at a time. They accept null, which leaves that field unusable.
  public static void injectMErrorHandler(MainActivityPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(MainActivityPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(MainActivityPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(MainActivityPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
