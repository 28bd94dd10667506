/*
 * Builds CLMyPointsPresenter instances for Dagger. Each get() call asks the model and view
 * providers for values and passes them to the constructor. It then asks four more providers for
 * framework objects and writes them into the new presenter through the static setters of
 * CLMyPointsPresenter_MembersInjector. The six providers are stored once in final fields, so one
 * factory can produce many presenters. create() is the static way to build the factory.
 * newCLMyPointsPresenter() runs only the constructor and leaves the four injected fields unset.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.CLMyPointsContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CLMyPointsPresenter_Factory implements Factory<CLMyPointsPresenter> {
  private final Provider<CLMyPointsContract.Model> modelProvider;

  private final Provider<CLMyPointsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CLMyPointsPresenter_Factory(Provider<CLMyPointsContract.Model> modelProvider,
      Provider<CLMyPointsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public CLMyPointsPresenter get() {
    // The constructor runs first because the field setters need an existing instance. Model and
    // view are requested again on every call, so whether presenters share them depends on those
    // providers.
    CLMyPointsPresenter instance = new CLMyPointsPresenter(modelProvider.get(), rootViewProvider.get());
    // The fields are set in the same order that injectMembers uses in the injector class: error
    // handler, application, image loader, then app manager.
    CLMyPointsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CLMyPointsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CLMyPointsPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CLMyPointsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static CLMyPointsPresenter_Factory create(
      Provider<CLMyPointsContract.Model> modelProvider,
      Provider<CLMyPointsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new CLMyPointsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static CLMyPointsPresenter newCLMyPointsPresenter(CLMyPointsContract.Model model,
      CLMyPointsContract.View rootView) {
    return new CLMyPointsPresenter(model, rootView);
  }
}
