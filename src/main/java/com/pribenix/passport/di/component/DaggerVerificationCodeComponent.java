/*
 * Assembles the presenter for VerificationCodeActivity from a VerificationCodeModule and the
 * services exposed by an AppComponent. Callers go through builder(), set both inputs, then call
 * build. build throws if either input is unset and otherwise constructs the component, whose
 * constructor fills every provider field in initialize. After that, inject can be called; it
 * fetches the memoized presenter and assigns it to the activity's presenter field.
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
import com.pribenix.passport.di.module.VerificationCodeModule;
import com.pribenix.passport.di.module.VerificationCodeModule_ProvideVerificationCodeModelFactory;
import com.pribenix.passport.di.module.VerificationCodeModule_ProvideVerificationCodeViewFactory;
import com.pribenix.passport.mvp.contract.VerificationCodeContract;
import com.pribenix.passport.mvp.model.VerificationCodeModel;
import com.pribenix.passport.mvp.model.VerificationCodeModel_Factory;
import com.pribenix.passport.mvp.presenter.VerificationCodePresenter;
import com.pribenix.passport.mvp.presenter.VerificationCodePresenter_Factory;
import com.pribenix.passport.mvp.ui.activity.VerificationCodeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerVerificationCodeComponent implements VerificationCodeComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The concrete model instance; the module's binding below republishes it as
   * VerificationCodeContract.Model for the presenter.
   */
  private Provider<VerificationCodeModel> verificationCodeModelProvider;

  private Provider<VerificationCodeContract.Model> provideVerificationCodeModelProvider;

  private Provider<VerificationCodeContract.View> provideVerificationCodeViewProvider;

  private Provider<VerificationCodePresenter> verificationCodePresenterProvider;

  private DaggerVerificationCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each AppComponentProviders call adapts one AppComponent getter into a Provider. Those adapters
   * are read by the factories created later in this method, so they must be assigned first.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // The model factory receives the repository manager, Gson and Application providers;
    // DoubleCheck makes it return one shared model per component.
    this.verificationCodeModelProvider =
        DoubleCheck.provider(
            VerificationCodeModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideVerificationCodeModelProvider =
        DoubleCheck.provider(
            VerificationCodeModule_ProvideVerificationCodeModelFactory.create(builder.verificationCodeModule, verificationCodeModelProvider));
    // The view binding needs no other provider, since the module already holds the view it was
    // constructed with.
    this.provideVerificationCodeViewProvider =
        DoubleCheck.provider(
            VerificationCodeModule_ProvideVerificationCodeViewFactory.create(builder.verificationCodeModule));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // The presenter factory reads six providers, and all were assigned above; the memoizing
    // wrapper keeps a single presenter for this component.
    this.verificationCodePresenterProvider =
        DoubleCheck.provider(
            VerificationCodePresenter_Factory.create(
                provideVerificationCodeModelProvider, provideVerificationCodeViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(VerificationCodeActivity activity) {
    injectVerificationCodeActivity(activity);
  }

  private VerificationCodeActivity injectVerificationCodeActivity(VerificationCodeActivity instance) {
    // Calling get here triggers the whole chain on first use: the model, the view binding and the
    // presenter are created once, and later injections reuse them.
    BaseActivity_MembersInjector.injectMPresenter(instance, verificationCodePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private VerificationCodeModule verificationCodeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; the module is tested first, so it is the one reported when both
     * are missing.
     */
    public VerificationCodeComponent build() {
      if (verificationCodeModule == null) {
        throw new IllegalStateException(VerificationCodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVerificationCodeComponent(this);
    }

    /**
     * checkNotNull makes a null module fail at once with NullPointerException instead of surfacing
     * in build.
     */
    public Builder verificationCodeModule(VerificationCodeModule verificationCodeModule) {
      this.verificationCodeModule = Preconditions.checkNotNull(verificationCodeModule);
      return this;
    }

    /**
     * Same null rejection as the module setter; returns the builder so the calls can be chained.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
