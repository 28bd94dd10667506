/*
 * Creates and connects the dependencies that VerificationCodeNewActivity needs, ending in its
 * presenter. The Builder gathers a VerificationCodeNewModule and an AppComponent; build verifies
 * both are present before constructing the component. initialize then links providers in
 * dependency order: the app-level services, the model built from them, the module's model and view
 * bindings, and finally the presenter. inject retrieves that presenter and writes it into the
 * activity through the base activity's member injector.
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
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The concrete VerificationCodeNewModel is held here; the module binding in the following field
   * returns this object typed as the contract Model.
   */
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

  /**
   * Runs once, from the constructor, so every provider is set before inject can be called. Each
   * factory captures the provider fields already assigned, which is why the model and view
   * bindings precede the presenter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // Model construction needs the repository manager, Gson and Application. The DoubleCheck
    // wrapper guarantees a single model per component even if get is called repeatedly.
    this.verificationCodeNewModelProvider =
        DoubleCheck.provider(
            VerificationCodeNewModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideVerificationCodeNewModelProvider =
        DoubleCheck.provider(
            VerificationCodeNewModule_ProvideVerificationCodeNewModelFactory.create(builder.verificationCodeNewModule, verificationCodeNewModelProvider));
    // This provider returns whatever view object the module was built with; the view is not
    // created here.
    this.provideVerificationCodeNewViewProvider =
        DoubleCheck.provider(
            VerificationCodeNewModule_ProvideVerificationCodeNewViewFactory.create(builder.verificationCodeNewModule));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    // The presenter's inputs must be listed in the factory's order: model, view, error handler,
    // application, image loader, app manager.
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
    // The presenter provider is memoized, so every activity injected by this component instance
    // receives the identical presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, verificationCodeNewPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private VerificationCodeNewModule verificationCodeNewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if the module or AppComponent was never set, checking the
     * module first; otherwise it passes this builder to the private constructor.
     */
    public VerificationCodeNewComponent build() {
      if (verificationCodeNewModule == null) {
        throw new IllegalStateException(VerificationCodeNewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVerificationCodeNewComponent(this);
    }

    /**
     * Null is refused immediately via checkNotNull; repeated calls overwrite the earlier module.
     */
    public Builder verificationCodeNewModule(VerificationCodeNewModule verificationCodeNewModule) {
      this.verificationCodeNewModule = Preconditions.checkNotNull(verificationCodeNewModule);
      return this;
    }

    /**
     * Rejects null the same way and returns this builder for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
