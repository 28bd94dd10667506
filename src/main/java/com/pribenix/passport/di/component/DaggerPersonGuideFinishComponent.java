/*
 * Supplies PersonGuideFinishActivity with its presenter. Builder gathers a PersonGuideFinishModule
 * and an AppComponent, and initialize then links the providers. App-wide objects become inputs for
 * PersonGuideFinishModel, which is routed through the module as the contract model, and the view
 * is taken from the module. These are combined with the error handler, app manager, image loader
 * and application to form the presenter. Nothing is built until inject asks for the presenter, and
 * each per-screen object is then kept for the life of this component.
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
import com.pribenix.passport.di.module.PersonGuideFinishModule;
import com.pribenix.passport.di.module.PersonGuideFinishModule_ProvidePersonGuideFinishModelFactory;
import com.pribenix.passport.di.module.PersonGuideFinishModule_ProvidePersonGuideFinishViewFactory;
import com.pribenix.passport.mvp.contract.PersonGuideFinishContract;
import com.pribenix.passport.mvp.model.PersonGuideFinishModel;
import com.pribenix.passport.mvp.model.PersonGuideFinishModel_Factory;
import com.pribenix.passport.mvp.presenter.PersonGuideFinishPresenter;
import com.pribenix.passport.mvp.presenter.PersonGuideFinishPresenter_Factory;
import com.pribenix.passport.mvp.ui.activity.PersonGuideFinishActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPersonGuideFinishComponent implements PersonGuideFinishComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Declared, assigned and passed in a different order from the sibling components: here the app
   * manager comes before the image loader.
   */
  private Provider<AppManager> appManagerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<PersonGuideFinishModel> personGuideFinishModelProvider;

  private Provider<PersonGuideFinishContract.Model> providePersonGuideFinishModelProvider;

  private Provider<PersonGuideFinishContract.View> providePersonGuideFinishViewProvider;

  private Provider<PersonGuideFinishPresenter> personGuideFinishPresenterProvider;

  private DaggerPersonGuideFinishComponent(Builder builder) {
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
    // The model receives the repository manager, Gson and Application providers. It is cached so
    // the module provider below always wraps the same model instance.
    this.personGuideFinishModelProvider =
        DoubleCheck.provider(
            PersonGuideFinishModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.providePersonGuideFinishModelProvider =
        DoubleCheck.provider(
            PersonGuideFinishModule_ProvidePersonGuideFinishModelFactory.create(builder.personGuideFinishModule, personGuideFinishModelProvider));
    this.providePersonGuideFinishViewProvider =
        DoubleCheck.provider(
            PersonGuideFinishModule_ProvidePersonGuideFinishViewFactory.create(builder.personGuideFinishModule));
    // These three app-level providers are read by the presenter factory at its create call, so
    // they must stay above it.
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.imageLoaderProvider =
        AppComponentProviders.imageLoader(builder.appComponent);
    // After the error handler, the arguments run app manager, image loader, application. This
    // order differs from the other components and has to follow this presenter factory's own
    // parameter list.
    this.personGuideFinishPresenterProvider =
        DoubleCheck.provider(
            PersonGuideFinishPresenter_Factory.create(
                providePersonGuideFinishModelProvider, providePersonGuideFinishViewProvider, rxErrorHandlerProvider, appManagerProvider, imageLoaderProvider, applicationProvider));
  }

  @Override
  public void inject(PersonGuideFinishActivity activity) {
    injectPersonGuideFinishActivity(activity);
  }

  /**
   * The presenter pulled here is the cached one. On the first call it also builds the model and
   * fetches the view from the module.
   */
  private PersonGuideFinishActivity injectPersonGuideFinishActivity(PersonGuideFinishActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, personGuideFinishPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PersonGuideFinishModule personGuideFinishModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, then appComponent, so when both are missing the message names
     * PersonGuideFinishModule.
     */
    public PersonGuideFinishComponent build() {
      if (personGuideFinishModule == null) {
        throw new IllegalStateException(PersonGuideFinishModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonGuideFinishComponent(this);
    }

    public Builder personGuideFinishModule(PersonGuideFinishModule personGuideFinishModule) {
      this.personGuideFinishModule = Preconditions.checkNotNull(personGuideFinishModule);
      return this;
    }

    /**
     * checkNotNull throws on null straight away. The builder returns itself so setters can be
     * chained before build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
