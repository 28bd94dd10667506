/*
 * Wires LoginActivity to its presenter from a NewLoginModule and an AppComponent. initialize turns
 * the AppComponent's shared objects into providers and builds LoginModel from the repository
 * manager, Gson and Application. It exposes that model through the module as LoginContract.Model,
 * then feeds it, the module's view and the app-level handlers into LoginPresenter. Objects are
 * created lazily when inject first asks for the presenter, and the DoubleCheck wrappers keep one
 * of each per component.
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
import com.pribenix.passport.di.module.NewLoginModule;
import com.pribenix.passport.di.module.NewLoginModule_ProvideNewLoginModelFactory;
import com.pribenix.passport.di.module.NewLoginModule_ProvideNewLoginViewFactory;
import com.pribenix.passport.mvp.contract.LoginContract;
import com.pribenix.passport.mvp.model.LoginModel;
import com.pribenix.passport.mvp.model.LoginModel_Factory;
import com.pribenix.passport.mvp.presenter.LoginPresenter;
import com.pribenix.passport.mvp.presenter.LoginPresenter_Factory;
import com.pribenix.passport.mvp.ui.activity.LoginActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNewLoginComponent implements NewLoginComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<LoginModel> loginModelProvider;

  /**
   * The module receives the cached LoginModel and returns it as the contract type the presenter
   * depends on.
   */
  private Provider<LoginContract.Model> provideNewLoginModelProvider;

  /**
   * Comes only from the module, which takes no other provider here.
   */
  private Provider<LoginContract.View> provideNewLoginViewProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private DaggerNewLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The AppComponent providers each factory reads are fetched before that factory captures them.
   * Moving a factory above an assignment it reads would pass a null provider into the chain.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.loginModelProvider =
        DoubleCheck.provider(
            LoginModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideNewLoginModelProvider =
        DoubleCheck.provider(
            NewLoginModule_ProvideNewLoginModelFactory.create(builder.newLoginModule, loginModelProvider));
    this.provideNewLoginViewProvider =
        DoubleCheck.provider(
            NewLoginModule_ProvideNewLoginViewFactory.create(builder.newLoginModule));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // Six providers are handed over in this order: model, view, error handler, application, image
    // loader, app manager.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(
                provideNewLoginModelProvider, provideNewLoginViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  /**
   * Sets the activity's mPresenter field from the cached presenter, creating the presenter and its
   * model on the first call. It returns the same activity it was given.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private NewLoginModule newLoginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either newLoginModule or appComponent was never
     * supplied, so initialize can read both without checks.
     */
    public NewLoginComponent build() {
      if (newLoginModule == null) {
        throw new IllegalStateException(NewLoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewLoginComponent(this);
    }

    public Builder newLoginModule(NewLoginModule newLoginModule) {
      this.newLoginModule = Preconditions.checkNotNull(newLoginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
