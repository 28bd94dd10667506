/*
 * Implements ArticlelistComponent as a chain of providers. The repository manager, Gson,
 * Application, error handler, image loader and app manager are taken from AppComponent.
 * ArticlelistModel is built from the first three of these. ArticlelistModule exposes that model
 * and its own view under the contract types. The presenter combines those contract bindings with
 * the remaining AppComponent values. All wiring happens in the constructor; inject only reads the
 * finished presenter provider.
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
import com.pribenix.mainticket.di.module.ArticlelistModule;
import com.pribenix.mainticket.di.module.ArticlelistModule_ProvideArticlelistModelFactory;
import com.pribenix.mainticket.di.module.ArticlelistModule_ProvideArticlelistViewFactory;
import com.pribenix.mainticket.mvp.contract.ArticlelistContract;
import com.pribenix.mainticket.mvp.model.ArticlelistModel;
import com.pribenix.mainticket.mvp.model.ArticlelistModel_Factory;
import com.pribenix.mainticket.mvp.presenter.ArticlelistPresenter;
import com.pribenix.mainticket.mvp.presenter.ArticlelistPresenter_Factory;
import com.pribenix.mainticket.mvp.ui.activity.ArticlelistActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerArticlelistComponent implements ArticlelistComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ArticlelistModel> articlelistModelProvider;

  private Provider<ArticlelistContract.Model> provideArticlelistModelProvider;

  private Provider<ArticlelistContract.View> provideArticlelistViewProvider;

  private Provider<ArticlelistPresenter> articlelistPresenterProvider;

  /**
   * Reachable only through Builder.build, so both inputs are known to be non-null here.
   */
  private DaggerArticlelistComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order follows dependencies. A factory receives each provider field's current value, so
   * that field must already be assigned, or the factory would get null. The presenter is therefore
   * wired after everything it needs. DoubleCheck wraps the model, both contract bindings and the
   * presenter, giving one instance of each per component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // A single cached ArticlelistModel backs the module's model binding, so every consumer in this
    // component sees the same model.
    this.articlelistModelProvider =
        DoubleCheck.provider(
            ArticlelistModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideArticlelistModelProvider =
        DoubleCheck.provider(
            ArticlelistModule_ProvideArticlelistModelFactory.create(builder.articlelistModule, articlelistModelProvider));
    // The view comes from the module object handed to the builder.
    this.provideArticlelistViewProvider =
        DoubleCheck.provider(
            ArticlelistModule_ProvideArticlelistViewFactory.create(builder.articlelistModule));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.articlelistPresenterProvider =
        DoubleCheck.provider(
            ArticlelistPresenter_Factory.create(
                provideArticlelistModelProvider, provideArticlelistViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The presenter provider is cached, so injecting twice through the same component gives both
   * targets one shared presenter.
   */
  @Override
  public void inject(ArticlelistActivity activity) {
    injectArticlelistActivity(activity);
  }

  /**
   * Stores the presenter into the activity's mPresenter member. The first get() creates the model,
   * view and presenter.
   */
  private ArticlelistActivity injectArticlelistActivity(ArticlelistActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, articlelistPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters reject null immediately with NullPointerException from
   * Preconditions.checkNotNull. build throws IllegalStateException for any input left unset.
   */
  public static final class Builder {
    private ArticlelistModule articlelistModule;

    private AppComponent appComponent;

    private Builder() {}

    public ArticlelistComponent build() {
      // The module check runs first, so it is the one reported when both inputs are absent.
      if (articlelistModule == null) {
        throw new IllegalStateException(ArticlelistModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerArticlelistComponent(this);
    }

    public Builder articlelistModule(ArticlelistModule articlelistModule) {
      this.articlelistModule = Preconditions.checkNotNull(articlelistModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
