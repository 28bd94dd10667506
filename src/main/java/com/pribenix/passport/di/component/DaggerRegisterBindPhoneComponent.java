/*
 * Wires the object graph for RegisterBindPhoneActivity and hands the activity its presenter. A
 * caller sets a RegisterBindPhoneModule and an AppComponent on the Builder and calls build, which
 * rejects a missing input and then runs initialize once. initialize chains the providers: the
 * shared services come from the AppComponent, the model and view come through the module, and the
 * presenter is assembled from both. inject then places the presenter held by this component
 * instance into the activity.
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
import com.pribenix.passport.di.module.RegisterBindPhoneModule;
import com.pribenix.passport.di.module.RegisterBindPhoneModule_ProvideRegisterBindPhoneModelFactory;
import com.pribenix.passport.di.module.RegisterBindPhoneModule_ProvideRegisterBindPhoneViewFactory;
import com.pribenix.passport.mvp.contract.RegisterBindPhoneContract;
import com.pribenix.passport.mvp.model.RegisterBindPhoneModel;
import com.pribenix.passport.mvp.model.RegisterBindPhoneModel_Factory;
import com.pribenix.passport.mvp.presenter.RegisterBindPhonePresenter;
import com.pribenix.passport.mvp.presenter.RegisterBindPhonePresenter_Factory;
import com.pribenix.passport.mvp.ui.activity.RegisterBindPhoneActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerRegisterBindPhoneComponent implements RegisterBindPhoneComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Builds the concrete model from the repository manager, Gson and Application; the next field
   * exposes that same model as the contract Model through the module.
   */
  private Provider<RegisterBindPhoneModel> registerBindPhoneModelProvider;

  private Provider<RegisterBindPhoneContract.Model> provideRegisterBindPhoneModelProvider;

  private Provider<RegisterBindPhoneContract.View> provideRegisterBindPhoneViewProvider;

  private Provider<RegisterBindPhonePresenter> registerBindPhonePresenterProvider;

  private DaggerRegisterBindPhoneComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns each provider before it is passed to a later factory, so the model comes before the
   * module's model binding, and all six inputs come before the presenter. Moving a line above the
   * assignment it reads would pass a null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // DoubleCheck memoizes the first result, so this component instance keeps one model, matching
    // the activity scope.
    this.registerBindPhoneModelProvider =
        DoubleCheck.provider(
            RegisterBindPhoneModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideRegisterBindPhoneModelProvider =
        DoubleCheck.provider(
            RegisterBindPhoneModule_ProvideRegisterBindPhoneModelFactory.create(builder.registerBindPhoneModule, registerBindPhoneModelProvider));
    this.provideRegisterBindPhoneViewProvider =
        DoubleCheck.provider(
            RegisterBindPhoneModule_ProvideRegisterBindPhoneViewFactory.create(builder.registerBindPhoneModule));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // The arguments follow the factory's parameter order: model, view, error handler, application,
    // image loader, app manager.
    this.registerBindPhonePresenterProvider =
        DoubleCheck.provider(
            RegisterBindPhonePresenter_Factory.create(
                provideRegisterBindPhoneModelProvider, provideRegisterBindPhoneViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(RegisterBindPhoneActivity activity) {
    injectRegisterBindPhoneActivity(activity);
  }

  private RegisterBindPhoneActivity injectRegisterBindPhoneActivity(RegisterBindPhoneActivity instance) {
    // Because the presenter provider is memoized, injecting the same or another activity through
    // this component gives the same presenter instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, registerBindPhonePresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs; each field stays null until its setter is called.
   */
  public static final class Builder {
    private RegisterBindPhoneModule registerBindPhoneModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so when neither is set the exception names the
     * module.
     */
    public RegisterBindPhoneComponent build() {
      if (registerBindPhoneModule == null) {
        throw new IllegalStateException(RegisterBindPhoneModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterBindPhoneComponent(this);
    }

    /**
     * A null argument fails here with a NullPointerException rather than later in build.
     */
    public Builder registerBindPhoneModule(RegisterBindPhoneModule registerBindPhoneModule) {
      this.registerBindPhoneModule = Preconditions.checkNotNull(registerBindPhoneModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
