/*
 * Produces a QueryLikeFilmNamePresenter for QueryLikeFilmNameActivity from a
 * QueryLikeFilmNameModule and an AppComponent. initialize builds QueryLikeFilmNameModel from the
 * repository manager, Gson and Application, then passes it through the module's model factory. It
 * takes the view from the module's view factory and combines both with the error handler,
 * application, image loader and app manager in the presenter factory. The Builder refuses to build
 * unless both inputs are set. inject triggers the lazy, per-component creation of these objects
 * through DoubleCheck.
 */
package com.pribenix.passport.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentProviders;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pribenix.passport.di.module.QueryLikeFilmNameModule;
import com.pribenix.passport.di.module.QueryLikeFilmNameModule_ProvideChangeNicknameModelFactory;
import com.pribenix.passport.di.module.QueryLikeFilmNameModule_ProvideChangeNicknameViewFactory;
import com.pribenix.passport.mvp.contract.QueryLikeFilmNameContract;
import com.pribenix.passport.mvp.model.QueryLikeFilmNameModel;
import com.pribenix.passport.mvp.model.QueryLikeFilmNameModel_Factory;
import com.pribenix.passport.mvp.presenter.QueryLikeFilmNamePresenter;
import com.pribenix.passport.mvp.presenter.QueryLikeFilmNamePresenter_Factory;
import com.pribenix.passport.mvp.ui.activity.QueryLikeFilmNameActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerQueryLikeFilmNameComponent implements QueryLikeFilmNameComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<QueryLikeFilmNameModel> queryLikeFilmNameModelProvider;

  /**
   * Holds the QueryLikeFilmNameContract.Model that QueryLikeFilmNameModule returns for the cached
   * QueryLikeFilmNameModel.
   */
  private Provider<QueryLikeFilmNameContract.Model> provideChangeNicknameModelProvider;

  /**
   * Holds the QueryLikeFilmNameContract.View from QueryLikeFilmNameModule. The presenter receives
   * it as its second argument.
   */
  private Provider<QueryLikeFilmNameContract.View> provideChangeNicknameViewProvider;

  private Provider<QueryLikeFilmNamePresenter> queryLikeFilmNamePresenterProvider;

  private DaggerQueryLikeFilmNameComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The first three providers must exist before the model factory, and the model and view
   * providers before the presenter factory. Each create call keeps the provider references it
   * receives at that point.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.queryLikeFilmNameModelProvider =
        DoubleCheck.provider(
            QueryLikeFilmNameModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Both module factories take builder.queryLikeFilmNameModule, which build has already checked
    // is non-null.
    this.provideChangeNicknameModelProvider =
        DoubleCheck.provider(
            QueryLikeFilmNameModule_ProvideChangeNicknameModelFactory.create(builder.queryLikeFilmNameModule, queryLikeFilmNameModelProvider));
    this.provideChangeNicknameViewProvider =
        DoubleCheck.provider(
            QueryLikeFilmNameModule_ProvideChangeNicknameViewFactory.create(builder.queryLikeFilmNameModule));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // Arguments run model, view, error handler, application, image loader, app manager. Because
    // the presenter provider is memoized, all of them are resolved only on its first get.
    this.queryLikeFilmNamePresenterProvider =
        DoubleCheck.provider(
            QueryLikeFilmNamePresenter_Factory.create(
                provideChangeNicknameModelProvider, provideChangeNicknameViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(QueryLikeFilmNameActivity activity) {
    injectQueryLikeFilmNameActivity(activity);
  }

  /**
   * Injects only mPresenter through BaseActivity_MembersInjector; this component sets no other
   * activity members.
   */
  private QueryLikeFilmNameActivity injectQueryLikeFilmNameActivity(QueryLikeFilmNameActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, queryLikeFilmNamePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private QueryLikeFilmNameModule queryLikeFilmNameModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, then AppComponent. Each failure message is the canonical class
     * name followed by "must be set".
     */
    public QueryLikeFilmNameComponent build() {
      if (queryLikeFilmNameModule == null) {
        throw new IllegalStateException(QueryLikeFilmNameModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQueryLikeFilmNameComponent(this);
    }

    /**
     * checkNotNull turns a null argument into an immediate exception, leaving build's check for
     * setters that were never called.
     */
    public Builder queryLikeFilmNameModule(QueryLikeFilmNameModule queryLikeFilmNameModule) {
      this.queryLikeFilmNameModule = Preconditions.checkNotNull(queryLikeFilmNameModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
