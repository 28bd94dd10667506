/*
 * Builds GivenTicketDetailPresenter objects for Dagger by passing six dependencies straight into
 * the presenter's constructor: model, view, error handler, Application, image loader and
 * AppManager. No member-injection step follows, because the presenter takes everything through its
 * constructor and keeps the values in private fields. Each get call resolves every provider once
 * and returns a new presenter. create is the static entry point that wraps the six providers in a
 * factory.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.GivenTicketDetailContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GivenTicketDetailPresenter_Factory
    implements Factory<GivenTicketDetailPresenter> {
  /**
   * Providers are kept unresolved; values are fetched only inside get, once for each presenter
   * built.
   */
  private final Provider<GivenTicketDetailContract.Model> modelProvider;

  private final Provider<GivenTicketDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public GivenTicketDetailPresenter_Factory(
      Provider<GivenTicketDetailContract.Model> modelProvider,
      Provider<GivenTicketDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public GivenTicketDetailPresenter get() {
    // The argument order must match the presenter constructor: model, view, handler, application,
    // image loader, app manager.
    return new GivenTicketDetailPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Returns a new factory on each call; it holds the providers and nothing else.
   */
  public static GivenTicketDetailPresenter_Factory create(
      Provider<GivenTicketDetailContract.Model> modelProvider,
      Provider<GivenTicketDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GivenTicketDetailPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
