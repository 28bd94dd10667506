package com.pribenix.mainticket.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pribenix.mainticket.di.module.AllTimesModule;
import com.pribenix.mainticket.di.module.AllTimesModule_ProvideAllTimesModelFactory;
import com.pribenix.mainticket.di.module.AllTimesModule_ProvideAllTimesViewFactory;
import com.pribenix.mainticket.mvp.contract.AllTimesContract;
import com.pribenix.mainticket.mvp.model.AllTimesModel;
import com.pribenix.mainticket.mvp.model.AllTimesModel_Factory;
import com.pribenix.mainticket.mvp.presenter.AllTimesPresenter;
import com.pribenix.mainticket.mvp.presenter.AllTimesPresenter_Factory;
import com.pribenix.mainticket.mvp.ui.activity.AllTimesActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAllTimesComponent implements AllTimesComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<AllTimesModel> allTimesModelProvider;

  private Provider<AllTimesContract.Model> provideAllTimesModelProvider;

  private Provider<AllTimesContract.View> provideAllTimesViewProvider;

  private Provider<AllTimesPresenter> allTimesPresenterProvider;

  private DaggerAllTimesComponent(Builder builder) {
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
    this.allTimesModelProvider =
        DoubleCheck.provider(
            AllTimesModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideAllTimesModelProvider =
        DoubleCheck.provider(
            AllTimesModule_ProvideAllTimesModelFactory.create(builder.allTimesModule, allTimesModelProvider));
    this.provideAllTimesViewProvider =
        DoubleCheck.provider(
            AllTimesModule_ProvideAllTimesViewFactory.create(builder.allTimesModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.allTimesPresenterProvider =
        DoubleCheck.provider(
            AllTimesPresenter_Factory.create(
                provideAllTimesModelProvider, provideAllTimesViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(AllTimesActivity activity) {
    injectAllTimesActivity(activity);
  }

  private AllTimesActivity injectAllTimesActivity(AllTimesActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, allTimesPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AllTimesModule allTimesModule;

    private AppComponent appComponent;

    private Builder() {}

    public AllTimesComponent build() {
      if (allTimesModule == null) {
        throw new IllegalStateException(AllTimesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllTimesComponent(this);
    }

    public Builder allTimesModule(AllTimesModule allTimesModule) {
      this.allTimesModule = Preconditions.checkNotNull(allTimesModule);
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
