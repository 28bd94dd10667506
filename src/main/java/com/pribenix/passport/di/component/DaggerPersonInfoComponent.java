/*
 * Connects PersonInfoActivity to a PersonInfoPresenter. The Builder requires both a
 * PersonInfoModule and an AppComponent. From them, initialize lays out providers for
 * PersonInfoModel, the module's contract model and view, and the presenter. The presenter also
 * takes the error handler, application, image loader and app manager from the AppComponent. Work
 * is deferred until inject calls get on the presenter provider, and the DoubleCheck wrappers make
 * each per-screen object a single instance for this component.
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
import com.pribenix.passport.di.module.PersonInfoModule;
import com.pribenix.passport.di.module.PersonInfoModule_ProvidePersonInfoModelFactory;
import com.pribenix.passport.di.module.PersonInfoModule_ProvidePersonInfoViewFactory;
import com.pribenix.passport.mvp.contract.PersonInfoContract;
import com.pribenix.passport.mvp.model.PersonInfoModel;
import com.pribenix.passport.mvp.model.PersonInfoModel_Factory;
import com.pribenix.passport.mvp.presenter.PersonInfoPresenter;
import com.pribenix.passport.mvp.presenter.PersonInfoPresenter_Factory;
import com.pribenix.passport.mvp.ui.activity.PersonInfoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPersonInfoComponent implements PersonInfoComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached concrete model, built with the repository manager, Gson and Application providers.
   */
  private Provider<PersonInfoModel> personInfoModelProvider;

  private Provider<PersonInfoContract.Model> providePersonInfoModelProvider;

  private Provider<PersonInfoContract.View> providePersonInfoViewProvider;

  /**
   * The top of the chain. Calling get on it constructs everything the presenter depends on, at
   * most once per component.
   */
  private Provider<PersonInfoPresenter> personInfoPresenterProvider;

  /**
   * Runs initialize exactly once, so the provider fields are fixed for the life of the component.
   */
  private DaggerPersonInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.personInfoModelProvider =
        DoubleCheck.provider(
            PersonInfoModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module converts the cached PersonInfoModel into the PersonInfoContract.Model handed to
    // the presenter. DoubleCheck keeps the first result.
    this.providePersonInfoModelProvider =
        DoubleCheck.provider(
            PersonInfoModule_ProvidePersonInfoModelFactory.create(builder.personInfoModule, personInfoModelProvider));
    this.providePersonInfoViewProvider =
        DoubleCheck.provider(
            PersonInfoModule_ProvidePersonInfoViewFactory.create(builder.personInfoModule));
    // Assigned before the presenter factory below, which captures these fields by value at create
    // time.
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.personInfoPresenterProvider =
        DoubleCheck.provider(
            PersonInfoPresenter_Factory.create(
                providePersonInfoModelProvider, providePersonInfoViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(PersonInfoActivity activity) {
    injectPersonInfoActivity(activity);
  }

  /**
   * Uses get on the presenter provider, so the first injection pays for building the presenter and
   * model and later ones reuse them.
   */
  private PersonInfoActivity injectPersonInfoActivity(PersonInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, personInfoPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PersonInfoModule personInfoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws an IllegalStateException naming the unset class. PersonInfoModule is checked before
     * AppComponent.
     */
    public PersonInfoComponent build() {
      if (personInfoModule == null) {
        throw new IllegalStateException(PersonInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonInfoComponent(this);
    }

    public Builder personInfoModule(PersonInfoModule personInfoModule) {
      this.personInfoModule = Preconditions.checkNotNull(personInfoModule);
      return this;
    }

    /**
     * Null throws at once; a second call replaces the stored AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
