/*
 * Builds the dependencies for SignNameActivity and injects its presenter. The Builder takes a
 * SignNameModule and an AppComponent, and build refuses to proceed if either is absent. The
 * constructor then runs initialize, which connects providers from the AppComponent's shared
 * services, through the module's model and view bindings, to the presenter. inject reads the
 * presenter from the cached provider and stores it in the activity's mPresenter field.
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
import com.pribenix.passport.di.module.SignNameModule;
import com.pribenix.passport.di.module.SignNameModule_ProvideSignNameModelFactory;
import com.pribenix.passport.di.module.SignNameModule_ProvideSignNameViewFactory;
import com.pribenix.passport.mvp.contract.SignNameContract;
import com.pribenix.passport.mvp.model.SignNameModel;
import com.pribenix.passport.mvp.model.SignNameModel_Factory;
import com.pribenix.passport.mvp.presenter.SignNamePresenter;
import com.pribenix.passport.mvp.presenter.SignNamePresenter_Factory;
import com.pribenix.passport.mvp.ui.activity.SignNameActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSignNameComponent implements SignNameComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * This holds the concrete model; the field after it is the same instance seen through the
   * contract's Model type via the module.
   */
  private Provider<SignNameModel> signNameModelProvider;

  private Provider<SignNameContract.Model> provideSignNameModelProvider;

  private Provider<SignNameContract.View> provideSignNameViewProvider;

  private Provider<SignNamePresenter> signNamePresenterProvider;

  private DaggerSignNameComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory takes the provider fields as they stand when it is created.
   * The three shared providers feed the model, and the model and view providers feed the
   * presenter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    this.signNameModelProvider =
        DoubleCheck.provider(
            SignNameModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideSignNameModelProvider =
        DoubleCheck.provider(
            SignNameModule_ProvideSignNameModelFactory.create(builder.signNameModule, signNameModelProvider));
    // The view provider depends only on the module and returns the view handed to the module's
    // constructor.
    this.provideSignNameViewProvider =
        DoubleCheck.provider(
            SignNameModule_ProvideSignNameViewFactory.create(builder.signNameModule));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // Wrapped in DoubleCheck, so the first get builds the presenter and its model once, and later
    // calls reuse them for the life of this component.
    this.signNamePresenterProvider =
        DoubleCheck.provider(
            SignNamePresenter_Factory.create(
                provideSignNameModelProvider, provideSignNameViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SignNameActivity activity) {
    injectSignNameActivity(activity);
  }

  private SignNameActivity injectSignNameActivity(SignNameActivity instance) {
    // injectMPresenter stores the presenter into the activity's base-class field.
    BaseActivity_MembersInjector.injectMPresenter(instance, signNamePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SignNameModule signNameModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module or AppComponent throws IllegalStateException with that class's canonical
     * name; the module is checked first.
     */
    public SignNameComponent build() {
      if (signNameModule == null) {
        throw new IllegalStateException(SignNameModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignNameComponent(this);
    }

    /**
     * checkNotNull rejects null immediately; calling the setter twice keeps only the last module.
     */
    public Builder signNameModule(SignNameModule signNameModule) {
      this.signNameModule = Preconditions.checkNotNull(signNameModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
