package com.pribenix.passport.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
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
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<PersonGuideModel> personGuideModelProvider;

  private Provider<PersonGuideContract.Model> providePersonGuideModelProvider;

  private Provider<PersonGuideContract.View> providePersonGuideViewProvider;

  private Provider<PersonGuidePresenter> personGuidePresenterProvider;

  private DaggerPersonGuideComponent(Builder builder) {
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
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.personGuidePresenterProvider =
        DoubleCheck.provider(
            PersonGuidePresenter_Factory.create(
                providePersonGuideModelProvider, providePersonGuideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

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

    public Builder personGuideModule(PersonGuideModule personGuideModule) {
      this.personGuideModule = Preconditions.checkNotNull(personGuideModule);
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
