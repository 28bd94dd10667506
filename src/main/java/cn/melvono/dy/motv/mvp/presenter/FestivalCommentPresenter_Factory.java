/*
 * Builds FestivalCommentPresenter instances for Dagger. get() pulls the model and view from their
 * providers and calls the presenter constructor. It then fills the four @Inject fields through the
 * static setters of FestivalCommentPresenter_MembersInjector. Because constructor injection
 * happens before field injection, the error handler, application, image loader and app manager are
 * still null inside the presenter constructor. The static create method wraps six providers in a
 * factory, while newFestivalCommentPresenter builds a bare presenter with no field injection.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.FestivalCommentContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FestivalCommentPresenter_Factory implements Factory<FestivalCommentPresenter> {
  private final Provider<FestivalCommentContract.Model> modelProvider;

  private final Provider<FestivalCommentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public FestivalCommentPresenter_Factory(Provider<FestivalCommentContract.Model> modelProvider,
      Provider<FestivalCommentContract.View> rootViewProvider,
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
  public FestivalCommentPresenter get() {
    FestivalCommentPresenter instance =
        new FestivalCommentPresenter(modelProvider.get(), rootViewProvider.get());
    FestivalCommentPresenter_MembersInjector.injectMErrorHandler(instance,
        mErrorHandlerProvider.get());
    FestivalCommentPresenter_MembersInjector.injectMApplication(instance,
        mApplicationProvider.get());
    FestivalCommentPresenter_MembersInjector.injectMImageLoader(instance,
        mImageLoaderProvider.get());
    FestivalCommentPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static FestivalCommentPresenter_Factory create(
      Provider<FestivalCommentContract.Model> modelProvider,
      Provider<FestivalCommentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new FestivalCommentPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Leaves all four injected fields null; a caller taking this path has to assign them itself, for
   * example through the members injector's static setters.
   */
  public static FestivalCommentPresenter newFestivalCommentPresenter(
      FestivalCommentContract.Model model, FestivalCommentContract.View rootView) {
    return new FestivalCommentPresenter(model, rootView);
  }
}
