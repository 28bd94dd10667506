/*
 * Builds and injects the BackPwd screen's object graph: Builder collects a BackPwdModule and an
 * AppComponent, initialize wires every provider once, and inject hands the activity its presenter.
 * App-wide objects come through AppComponentProviders, while model, view and presenter are wrapped
 * in DoubleCheck so each is made at most once per component instance.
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
import com.pribenix.passport.di.module.BackPwdModule;
import com.pribenix.passport.di.module.BackPwdModule_ProvideBackPwdModelFactory;
import com.pribenix.passport.di.module.BackPwdModule_ProvideBackPwdViewFactory;
import com.pribenix.passport.mvp.contract.BackPwdContract;
import com.pribenix.passport.mvp.model.BackPwdModel;
import com.pribenix.passport.mvp.model.BackPwdModel_Factory;
import com.pribenix.passport.mvp.presenter.BackPwdPresenter;
import com.pribenix.passport.mvp.presenter.BackPwdPresenter_Factory;
import com.pribenix.passport.mvp.ui.activity.BackPwdActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerBackPwdComponent implements BackPwdComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<BackPwdModel> backPwdModelProvider;

  private Provider<BackPwdContract.Model> provideBackPwdModelProvider;

  private Provider<BackPwdContract.View> provideBackPwdViewProvider;

  private Provider<BackPwdPresenter> backPwdPresenterProvider;

  /**
   * Only Builder.build calls this, after checking that both parts are set, so initialize always
   * sees a non-null module and AppComponent.
   */
  private DaggerBackPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each provider is assigned before any factory that takes it, because create keeps the
    // provider reference it is given; reordering would hand a factory null.
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // The concrete model is built from the repository manager, Gson and Application, and the
    // module's model provider then wraps that single instance.
    this.backPwdModelProvider =
        DoubleCheck.provider(
            BackPwdModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideBackPwdModelProvider =
        DoubleCheck.provider(
            BackPwdModule_ProvideBackPwdModelFactory.create(builder.backPwdModule, backPwdModelProvider));
    // Takes only the module and no other provider, so the view it yields depends on the module
    // object given to the Builder.
    this.provideBackPwdViewProvider =
        DoubleCheck.provider(
            BackPwdModule_ProvideBackPwdViewFactory.create(builder.backPwdModule));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // The presenter gets six providers; with DoubleCheck, calling inject again on this component
    // reuses the same presenter.
    this.backPwdPresenterProvider =
        DoubleCheck.provider(
            BackPwdPresenter_Factory.create(
                provideBackPwdModelProvider, provideBackPwdViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(BackPwdActivity activity) {
    injectBackPwdActivity(activity);
  }

  private BackPwdActivity injectBackPwdActivity(BackPwdActivity instance) {
    // Calling get here creates the presenter, and through it the model, on first use rather than
    // in initialize.
    BaseActivity_MembersInjector.injectMPresenter(instance, backPwdPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BackPwdModule backPwdModule;

    private AppComponent appComponent;

    private Builder() {}

    public BackPwdComponent build() {
      // A missing part fails here with IllegalStateException naming its class, before any provider
      // is wired.
      if (backPwdModule == null) {
        throw new IllegalStateException(BackPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBackPwdComponent(this);
    }

    public Builder backPwdModule(BackPwdModule backPwdModule) {
      // checkNotNull makes a null argument fail at this call instead of at build.
      this.backPwdModule = Preconditions.checkNotNull(backPwdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
