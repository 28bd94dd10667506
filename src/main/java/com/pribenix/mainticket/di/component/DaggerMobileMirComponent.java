/*
 * Implements MobileMirComponent by wiring providers in order. App-wide objects are drawn from
 * AppComponent. MobileMirModel is created from the repository manager, Gson and Application.
 * MobileMirModule publishes that model and its own view as the contract's Model and View.
 * MobileMirPresenter is created from those two bindings plus the error handler, image loader and
 * app manager. The constructor builds the full graph once, and inject supplies the activity's
 * presenter from it.
 */
package com.pribenix.mainticket.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentProviders;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pribenix.mainticket.di.module.MobileMirModule;
import com.pribenix.mainticket.di.module.MobileMirModule_ProvideMobileMirModelFactory;
import com.pribenix.mainticket.di.module.MobileMirModule_ProvideMobileMirViewFactory;
import com.pribenix.mainticket.mvp.contract.MobileMirContract;
import com.pribenix.mainticket.mvp.model.MobileMirModel;
import com.pribenix.mainticket.mvp.model.MobileMirModel_Factory;
import com.pribenix.mainticket.mvp.presenter.MobileMirPresenter;
import com.pribenix.mainticket.mvp.presenter.MobileMirPresenter_Factory;
import com.pribenix.mainticket.mvp.ui.activity.MobileMirActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMobileMirComponent implements MobileMirComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MobileMirModel> mobileMirModelProvider;

  private Provider<MobileMirContract.Model> provideMobileMirModelProvider;

  private Provider<MobileMirContract.View> provideMobileMirViewProvider;

  private Provider<MobileMirPresenter> mobileMirPresenterProvider;

  /**
   * Only Builder.build calls this, after confirming both the module and AppComponent are set.
   */
  private DaggerMobileMirComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A factory captures each provider field's value when it is created, so a field used before its
   * assignment would pass null. This is why the presenter is wired last. DoubleCheck caches the
   * model, contract and presenter providers per component instance, while the AppComponent
   * providers stay as returned.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // Cached, so the module's model binding and the presenter built on it share one
    // MobileMirModel.
    this.mobileMirModelProvider =
        DoubleCheck.provider(
            MobileMirModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMobileMirModelProvider =
        DoubleCheck.provider(
            MobileMirModule_ProvideMobileMirModelFactory.create(builder.mobileMirModule, mobileMirModelProvider));
    // Depends on nothing but the module, which is where the view binding comes from.
    this.provideMobileMirViewProvider =
        DoubleCheck.provider(
            MobileMirModule_ProvideMobileMirViewFactory.create(builder.mobileMirModule));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.mobileMirPresenterProvider =
        DoubleCheck.provider(
            MobileMirPresenter_Factory.create(
                provideMobileMirModelProvider, provideMobileMirViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The presenter provider is cached, so every inject on this component supplies the same
   * presenter instance.
   */
  @Override
  public void inject(MobileMirActivity activity) {
    injectMobileMirActivity(activity);
  }

  /**
   * Puts the presenter into the activity's mPresenter member. The first get() lazily creates the
   * model, view and presenter in turn.
   */
  private MobileMirActivity injectMobileMirActivity(MobileMirActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mobileMirPresenterProvider.get());
    return instance;
  }

  /**
   * Gathers the module and AppComponent. Setters fail fast on null with NullPointerException, and
   * build refuses to proceed until both are present.
   */
  public static final class Builder {
    private MobileMirModule mobileMirModule;

    private AppComponent appComponent;

    private Builder() {}

    public MobileMirComponent build() {
      // The module is tested before AppComponent, so a builder missing both reports the module.
      if (mobileMirModule == null) {
        throw new IllegalStateException(MobileMirModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMobileMirComponent(this);
    }

    public Builder mobileMirModule(MobileMirModule mobileMirModule) {
      this.mobileMirModule = Preconditions.checkNotNull(mobileMirModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
