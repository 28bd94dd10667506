/*
 * Builds the object graph for ChangeNicknameActivity. A Builder collects a ChangeNicknameModule
 * and an AppComponent. initialize then wires providers so that the presenter is made from the
 * module's model and view plus the app-wide error handler, application, image loader and app
 * manager. Every per-screen provider is wrapped in DoubleCheck, so within one component instance
 * each object is created on its first get() and then reused. inject is the only place that starts
 * creation: it builds the presenter chain lazily and stores the result in the activity.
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
import com.pribenix.passport.di.module.ChangeNicknameModule;
import com.pribenix.passport.di.module.ChangeNicknameModule_ProvideChangeNicknameModelFactory;
import com.pribenix.passport.di.module.ChangeNicknameModule_ProvideChangeNicknameViewFactory;
import com.pribenix.passport.mvp.contract.ChangeNicknameContract;
import com.pribenix.passport.mvp.model.ChangeNicknameModel;
import com.pribenix.passport.mvp.model.ChangeNicknameModel_Factory;
import com.pribenix.passport.mvp.presenter.ChangeNicknamePresenter;
import com.pribenix.passport.mvp.presenter.ChangeNicknamePresenter_Factory;
import com.pribenix.passport.mvp.ui.activity.ChangeNicknameActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerChangeNicknameComponent implements ChangeNicknameComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Caches the concrete model. It is fed into the module's model provider below, which returns it
   * as the contract type.
   */
  private Provider<ChangeNicknameModel> changeNicknameModelProvider;

  private Provider<ChangeNicknameContract.Model> provideChangeNicknameModelProvider;

  private Provider<ChangeNicknameContract.View> provideChangeNicknameViewProvider;

  private Provider<ChangeNicknamePresenter> changeNicknamePresenterProvider;

  private DaggerChangeNicknameComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call captures the provider fields as they are at
   * that moment. The app-level providers must be assigned before the model and presenter factories
   * that take them, or a null provider would be passed. Nothing is instantiated here; only
   * provider chains are built.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.changeNicknameModelProvider =
        DoubleCheck.provider(
            ChangeNicknameModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideChangeNicknameModelProvider =
        DoubleCheck.provider(
            ChangeNicknameModule_ProvideChangeNicknameModelFactory.create(builder.changeNicknameModule, changeNicknameModelProvider));
    this.provideChangeNicknameViewProvider =
        DoubleCheck.provider(
            ChangeNicknameModule_ProvideChangeNicknameViewFactory.create(builder.changeNicknameModule));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.changeNicknamePresenterProvider =
        DoubleCheck.provider(
            ChangeNicknamePresenter_Factory.create(
                provideChangeNicknameModelProvider, provideChangeNicknameViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(ChangeNicknameActivity activity) {
    injectChangeNicknameActivity(activity);
  }

  /**
   * Calling get() here walks the chain on first use: presenter, then the module model provider,
   * then ChangeNicknameModel with the repository manager, Gson and Application. Later calls on the
   * same component hand back the same presenter.
   */
  private ChangeNicknameActivity injectChangeNicknameActivity(ChangeNicknameActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, changeNicknamePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChangeNicknameModule changeNicknameModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory. A missing one fails here with an IllegalStateException
     * naming its class, rather than later inside initialize.
     */
    public ChangeNicknameComponent build() {
      if (changeNicknameModule == null) {
        throw new IllegalStateException(ChangeNicknameModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeNicknameComponent(this);
    }

    public Builder changeNicknameModule(ChangeNicknameModule changeNicknameModule) {
      // Null is rejected at once by checkNotNull. Calling the setter again replaces the earlier
      // module.
      this.changeNicknameModule = Preconditions.checkNotNull(changeNicknameModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
