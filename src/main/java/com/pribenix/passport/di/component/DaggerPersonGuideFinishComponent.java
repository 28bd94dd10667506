package com.pribenix.passport.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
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
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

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
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider =
        new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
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
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.personGuideFinishPresenterProvider =
        DoubleCheck.provider(
            PersonGuideFinishPresenter_Factory.create(
                providePersonGuideFinishModelProvider, providePersonGuideFinishViewProvider, rxErrorHandlerProvider, appManagerProvider, imageLoaderProvider, applicationProvider));
  }

  @Override
  public void inject(PersonGuideFinishActivity activity) {
    injectPersonGuideFinishActivity(activity);
  }

  private PersonGuideFinishActivity injectPersonGuideFinishActivity(PersonGuideFinishActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, personGuideFinishPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PersonGuideFinishModule personGuideFinishModule;

    private AppComponent appComponent;

    private Builder() {}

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
}
