package com.pribenix.mainticket.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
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
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<ArticlelistModel> articlelistModelProvider;

  private Provider<ArticlelistContract.Model> provideArticlelistModelProvider;

  private Provider<ArticlelistContract.View> provideArticlelistViewProvider;

  private Provider<ArticlelistPresenter> articlelistPresenterProvider;

  private DaggerArticlelistComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider =
        new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.articlelistModelProvider =
        DoubleCheck.provider(
            ArticlelistModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideArticlelistModelProvider =
        DoubleCheck.provider(
            ArticlelistModule_ProvideArticlelistModelFactory.create(builder.articlelistModule, articlelistModelProvider));
    this.provideArticlelistViewProvider =
        DoubleCheck.provider(
            ArticlelistModule_ProvideArticlelistViewFactory.create(builder.articlelistModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.articlelistPresenterProvider =
        DoubleCheck.provider(
            ArticlelistPresenter_Factory.create(
                provideArticlelistModelProvider, provideArticlelistViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(ArticlelistActivity activity) {
    injectArticlelistActivity(activity);
  }

  private ArticlelistActivity injectArticlelistActivity(ArticlelistActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, articlelistPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ArticlelistModule articlelistModule;

    private AppComponent appComponent;

    private Builder() {}

    public ArticlelistComponent build() {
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

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
