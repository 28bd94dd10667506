/*
 * Implements VideoDetail2Component without a module. The view is bound directly from the builder
 * through InstanceFactory. VideoDetail2Model is built from the repository manager, Gson and
 * Application taken from AppComponent, and its provider is passed straight to the presenter
 * factory. The presenter also receives the view, error handler, image loader and app manager.
 * Callers reach the builder only through the VideoDetail2Component.Builder interface.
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
import com.pribenix.mainticket.mvp.contract.VideoDetail2Contract;
import com.pribenix.mainticket.mvp.model.VideoDetail2Model;
import com.pribenix.mainticket.mvp.model.VideoDetail2Model_Factory;
import com.pribenix.mainticket.mvp.presenter.VideoDetail2Presenter;
import com.pribenix.mainticket.mvp.presenter.VideoDetail2Presenter_Factory;
import com.pribenix.mainticket.mvp.ui.activity.VideoDetail2Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerVideoDetail2Component implements VideoDetail2Component {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<VideoDetail2Model> videoDetail2ModelProvider;

  private Provider<VideoDetail2Contract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<VideoDetail2Presenter> videoDetail2PresenterProvider;

  /**
   * Reached only from Builder.build, once both AppComponent and the view are known to be non-null.
   */
  private DaggerVideoDetail2Component(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns the interface type because the Builder class is private.
   */
  public static VideoDetail2Component.Builder builder() {
    return new Builder();
  }

  /**
   * A factory receives each provider field's current value, so every provider is assigned before
   * the presenter factory that consumes it. The model and presenter are cached with DoubleCheck,
   * so one of each exists per component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.videoDetail2ModelProvider =
        DoubleCheck.provider(
            VideoDetail2Model_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory always returns the same view object given to the builder, so it needs no
    // DoubleCheck wrapping.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // The raw Provider cast lets the VideoDetail2Model provider be passed where the presenter
    // factory expects its model provider type. No separate contract-level model binding is
    // involved.
    this.videoDetail2PresenterProvider =
        DoubleCheck.provider(
            VideoDetail2Presenter_Factory.create(
                (Provider) videoDetail2ModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Repeated injects through one component hand out the same cached presenter.
   */
  @Override
  public void inject(VideoDetail2Activity activity) {
    injectVideoDetail2Activity(activity);
  }

  /**
   * Sets the activity's mPresenter member. The first get() creates the model and presenter; the
   * view already exists.
   */
  private VideoDetail2Activity injectVideoDetail2Activity(VideoDetail2Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, videoDetail2PresenterProvider.get());
    return instance;
  }

  /**
   * Carries AppComponent and the activity's view. Each setter rejects null through
   * Preconditions.checkNotNull, and build rejects either value left unset.
   */
  private static final class Builder implements VideoDetail2Component.Builder {
    private AppComponent appComponent;

    private VideoDetail2Contract.View view;

    @Override
    public VideoDetail2Component build() {
      // AppComponent is checked before the view, so it is the one reported when both are missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            VideoDetail2Contract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoDetail2Component(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(VideoDetail2Contract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
