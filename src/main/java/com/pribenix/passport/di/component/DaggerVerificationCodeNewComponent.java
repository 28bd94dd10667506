package com.pribenix.passport.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pribenix.passport.di.module.VerificationCodeNewModule;
import com.pribenix.passport.di.module.VerificationCodeNewModule_ProvideVerificationCodeNewModelFactory;
import com.pribenix.passport.di.module.VerificationCodeNewModule_ProvideVerificationCodeNewViewFactory;
import com.pribenix.passport.mvp.contract.VerificationCodeNewContract;
import com.pribenix.passport.mvp.model.VerificationCodeNewModel;
import com.pribenix.passport.mvp.model.VerificationCodeNewModel_Factory;
import com.pribenix.passport.mvp.presenter.VerificationCodeNewPresenter;
import com.pribenix.passport.mvp.presenter.VerificationCodeNewPresenter_Factory;
import com.pribenix.passport.mvp.ui.activity.VerificationCodeNewActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerVerificationCodeNewComponent implements VerificationCodeNewComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<VerificationCodeNewModel> verificationCodeNewModelProvider;

  private Provider<VerificationCodeNewContract.Model> provideVerificationCodeNewModelProvider;

  private Provider<VerificationCodeNewContract.View> provideVerificationCodeNewViewProvider;

  private Provider<VerificationCodeNewPresenter> verificationCodeNewPresenterProvider;

  private DaggerVerificationCodeNewComponent(Builder builder) {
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
    this.verificationCodeNewModelProvider =
        DoubleCheck.provider(
            VerificationCodeNewModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideVerificationCodeNewModelProvider =
        DoubleCheck.provider(
            VerificationCodeNewModule_ProvideVerificationCodeNewModelFactory.create(builder.verificationCodeNewModule, verificationCodeNewModelProvider));
    this.provideVerificationCodeNewViewProvider =
        DoubleCheck.provider(
            VerificationCodeNewModule_ProvideVerificationCodeNewViewFactory.create(builder.verificationCodeNewModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.verificationCodeNewPresenterProvider =
        DoubleCheck.provider(
            VerificationCodeNewPresenter_Factory.create(
                provideVerificationCodeNewModelProvider, provideVerificationCodeNewViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(VerificationCodeNewActivity activity) {
    injectVerificationCodeNewActivity(activity);
  }

  private VerificationCodeNewActivity injectVerificationCodeNewActivity(VerificationCodeNewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, verificationCodeNewPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private VerificationCodeNewModule verificationCodeNewModule;

    private AppComponent appComponent;

    private Builder() {}

    public VerificationCodeNewComponent build() {
      if (verificationCodeNewModule == null) {
        throw new IllegalStateException(VerificationCodeNewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVerificationCodeNewComponent(this);
    }

    public Builder verificationCodeNewModule(VerificationCodeNewModule verificationCodeNewModule) {
      this.verificationCodeNewModule = Preconditions.checkNotNull(verificationCodeNewModule);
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
