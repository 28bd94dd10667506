/*
 * Implements VideoDetailComponent. AppComponent supplies the repository manager, Gson,
 * Application, error handler, image loader and app manager. VideoDetailModel is built from the
 * first three of these. VideoDetailModule converts that model, together with a view it holds, into
 * the contract's Model and View bindings. VideoDetailPresenter is built from those bindings and
 * the remaining shared objects. All wiring runs once in the constructor; inject then only
 * retrieves the presenter.
 */
package com.pribenix.mainticket.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentProviders;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pribenix.mainticket.di.module.VideoDetailModule;
import com.pribenix.mainticket.di.module.VideoDetailModule_ProvideVideoDetailModelFactory;
import com.pribenix.mainticket.di.module.VideoDetailModule_ProvideVideoDetailViewFactory;
import com.pribenix.mainticket.mvp.contract.VideoDetailContract;
import com.pribenix.mainticket.mvp.model.VideoDetailModel;
import com.pribenix.mainticket.mvp.model.VideoDetailModel_Factory;
import com.pribenix.mainticket.mvp.presenter.VideoDetailPresenter;
import com.pribenix.mainticket.mvp.presenter.VideoDetailPresenter_Factory;
import com.pribenix.mainticket.mvp.ui.activity.VideoDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerVideoDetailComponent implements VideoDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<VideoDetailModel> videoDetailModelProvider;

  private Provider<VideoDetailContract.Model> provideVideoDetailModelProvider;

  private Provider<VideoDetailContract.View> provideVideoDetailViewProvider;

  private Provider<VideoDetailPresenter> videoDetailPresenterProvider;

  /**
   * Private, so construction goes through Builder.build and its checks for a missing module or
   * AppComponent.
   */
  private DaggerVideoDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider field is passed by its value at the moment a factory is created, so a dependency
   * used before its assignment would be null. Hence the presenter is wired last. DoubleCheck
   * limits the model, the contract bindings and the presenter to one instance per component, while
   * the AppComponent providers are passed through unchanged.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // Cached, so the module's model binding and the presenter on top of it share one
    // VideoDetailModel.
    this.videoDetailModelProvider =
        DoubleCheck.provider(
            VideoDetailModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideVideoDetailModelProvider =
        DoubleCheck.provider(
            VideoDetailModule_ProvideVideoDetailModelFactory.create(builder.videoDetailModule, videoDetailModelProvider));
    // Drawn from the module instance alone.
    this.provideVideoDetailViewProvider =
        DoubleCheck.provider(
            VideoDetailModule_ProvideVideoDetailViewFactory.create(builder.videoDetailModule));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.videoDetailPresenterProvider =
        DoubleCheck.provider(
            VideoDetailPresenter_Factory.create(
                provideVideoDetailModelProvider, provideVideoDetailViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The presenter provider is cached; injecting again through the same component yields the same
   * presenter, and only a new component gives a new one.
   */
  @Override
  public void inject(VideoDetailActivity activity) {
    injectVideoDetailActivity(activity);
  }

  /**
   * Writes the presenter into the activity's mPresenter member. The first get() creates the model,
   * view and presenter in dependency order.
   */
  private VideoDetailActivity injectVideoDetailActivity(VideoDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, videoDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Needs both the module and AppComponent. Null arguments fail at once with NullPointerException,
   * and unset inputs make build throw IllegalStateException.
   */
  public static final class Builder {
    private VideoDetailModule videoDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public VideoDetailComponent build() {
      // The module is validated before AppComponent, so its name is the one reported if both are
      // absent.
      if (videoDetailModule == null) {
        throw new IllegalStateException(VideoDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoDetailComponent(this);
    }

    public Builder videoDetailModule(VideoDetailModule videoDetailModule) {
      this.videoDetailModule = Preconditions.checkNotNull(videoDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
