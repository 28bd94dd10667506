/*
 * Holds the dependency wiring for PersonGuideActivity. Once Builder has both a PersonGuideModule
 * and an AppComponent, the constructor runs initialize, which only links providers. The model
 * comes from three app-level providers, and the contract model and view come from the module. The
 * presenter is built from those plus the error handler, application, image loader and app manager.
 * The first inject call brings the presenter and everything it needs into existence, and
 * DoubleCheck makes later calls on this component reuse them.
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
import com.pribenix.passport.di.module.PersonGuideModule;
import com.pribenix.passport.di.module.PersonGuideModule_ProvidePersonGuideModelFactory;
import com.pribenix.passport.di.module.PersonGuideModule_ProvidePersonGuideViewFactory;
import com.pribenix.passport.mvp.contract.PersonGuideContract;
import com.pribenix.passport.mvp.model.PersonGuideModel;
import com.pribenix.passport.mvp.model.PersonGuideModel_Factory;
import com.pribenix.passport.mvp.presenter.PersonGuidePresenter;
import com.pribenix.passport.mvp.presenter.PersonGuidePresenter_Factory;
import com.pribenix.passport.mvp.ui.activity.PersonGuideActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPersonGuideComponent implements PersonGuideComponent {
  /**
   * The first six providers come from the AppComponent. applicationProvider feeds both the model
   * and presenter factories; the others feed only one of them.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<PersonGuideModel> personGuideModelProvider;

  private Provider<PersonGuideContract.Model> providePersonGuideModelProvider;

  private Provider<PersonGuideContract.View> providePersonGuideViewProvider;

  private Provider<PersonGuidePresenter> personGuidePresenterProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked both inputs.
   */
  private DaggerPersonGuideComponent(Builder builder) {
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
    // Wrapped in DoubleCheck so the model built from the repository manager, Gson and Application
    // is created once per component, even if several providers ask for it.
    this.personGuideModelProvider =
        DoubleCheck.provider(
            PersonGuideModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.providePersonGuideModelProvider =
        DoubleCheck.provider(
            PersonGuideModule_ProvidePersonGuideModelFactory.create(builder.personGuideModule, personGuideModelProvider));
    this.providePersonGuideViewProvider =
        DoubleCheck.provider(
            PersonGuideModule_ProvidePersonGuideViewFactory.create(builder.personGuideModule));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // Depends on the two module-backed providers above, so those must already be assigned when
    // this line runs.
    this.personGuidePresenterProvider =
        DoubleCheck.provider(
            PersonGuidePresenter_Factory.create(
                providePersonGuideModelProvider, providePersonGuideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Injecting a second activity with the same component gives it the same cached presenter. A
   * fresh component is needed for each activity that must own its presenter.
   */
  @Override
  public void inject(PersonGuideActivity activity) {
    injectPersonGuideActivity(activity);
  }

  private PersonGuideActivity injectPersonGuideActivity(PersonGuideActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, personGuidePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PersonGuideModule personGuideModule;

    private AppComponent appComponent;

    private Builder() {}

    public PersonGuideComponent build() {
      if (personGuideModule == null) {
        throw new IllegalStateException(PersonGuideModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonGuideComponent(this);
    }

    /**
     * Rejects null via checkNotNull, so build's null check only catches a setter that was never
     * called.
     */
    public Builder personGuideModule(PersonGuideModule personGuideModule) {
      this.personGuideModule = Preconditions.checkNotNull(personGuideModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
