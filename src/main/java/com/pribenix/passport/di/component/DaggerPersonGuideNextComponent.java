/*
 * Creates and injects the presenter for PersonGuideNextActivity. The static builder() returns a
 * Builder that must receive a PersonGuideNextModule and an AppComponent before build. The private
 * constructor then calls initialize, which assembles a chain of providers without creating
 * anything. On inject, the presenter provider builds PersonGuideNextModel from the repository
 * manager, Gson and Application, and gets the contract model and view from the module. It adds the
 * error handler, application, image loader and app manager, and the result is set on the activity.
 * Each per-screen provider is memoized by DoubleCheck.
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
import com.pribenix.passport.di.module.PersonGuideNextModule;
import com.pribenix.passport.di.module.PersonGuideNextModule_ProvidePersonGuideNextModelFactory;
import com.pribenix.passport.di.module.PersonGuideNextModule_ProvidePersonGuideNextViewFactory;
import com.pribenix.passport.mvp.contract.PersonGuideNextContract;
import com.pribenix.passport.mvp.model.PersonGuideNextModel;
import com.pribenix.passport.mvp.model.PersonGuideNextModel_Factory;
import com.pribenix.passport.mvp.presenter.PersonGuideNextPresenter;
import com.pribenix.passport.mvp.presenter.PersonGuideNextPresenter_Factory;
import com.pribenix.passport.mvp.ui.activity.PersonGuideNextActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPersonGuideNextComponent implements PersonGuideNextComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Concrete model cache; only the module's model provider reads it.
   */
  private Provider<PersonGuideNextModel> personGuideNextModelProvider;

  /**
   * Holds whatever the module returns for PersonGuideNextContract.Model given the cached model.
   * The presenter sees only this type.
   */
  private Provider<PersonGuideNextContract.Model> providePersonGuideNextModelProvider;

  private Provider<PersonGuideNextContract.View> providePersonGuideNextViewProvider;

  private Provider<PersonGuideNextPresenter> personGuideNextPresenterProvider;

  private DaggerPersonGuideNextComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds providers in dependency order: app-level inputs, then the model, then the module model
   * and view, then the remaining app-level inputs, then the presenter. Each create call takes the
   * provider fields as they stand at that moment.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.personGuideNextModelProvider =
        DoubleCheck.provider(
            PersonGuideNextModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.providePersonGuideNextModelProvider =
        DoubleCheck.provider(
            PersonGuideNextModule_ProvidePersonGuideNextModelFactory.create(builder.personGuideNextModule, personGuideNextModelProvider));
    // Takes only the module, so the view object comes entirely from the PersonGuideNextModule
    // passed to the builder. DoubleCheck keeps the first one returned.
    this.providePersonGuideNextViewProvider =
        DoubleCheck.provider(
            PersonGuideNextModule_ProvidePersonGuideNextViewFactory.create(builder.personGuideNextModule));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.personGuideNextPresenterProvider =
        DoubleCheck.provider(
            PersonGuideNextPresenter_Factory.create(
                providePersonGuideNextModelProvider, providePersonGuideNextViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(PersonGuideNextActivity activity) {
    injectPersonGuideNextActivity(activity);
  }

  /**
   * Sets the activity's mPresenter through BaseActivity_MembersInjector and returns the same
   * activity it was given. inject discards this return value.
   */
  private PersonGuideNextActivity injectPersonGuideNextActivity(PersonGuideNextActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, personGuideNextPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PersonGuideNextModule personGuideNextModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Guards initialize, which reads both builder fields without null checks.
     */
    public PersonGuideNextComponent build() {
      if (personGuideNextModule == null) {
        throw new IllegalStateException(PersonGuideNextModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonGuideNextComponent(this);
    }

    /**
     * A null module throws from checkNotNull here instead of reaching build.
     */
    public Builder personGuideNextModule(PersonGuideNextModule personGuideNextModule) {
      this.personGuideNextModule = Preconditions.checkNotNull(personGuideNextModule);
      return this;
    }

    /**
     * The same null rule applies as for the module. The AppComponent supplies every app-level
     * provider used in initialize.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
