/*
 * Implements MobileMirDetailComponent. Shared objects come from AppComponent: the repository
 * manager, Gson, Application, the error handler, the image loader and the app manager.
 * MobileMirDetailModel is built from the first three of these. MobileMirDetailModule maps that
 * model, along with a view it provides, to the contract interfaces. MobileMirDetailPresenter is
 * assembled from the contract bindings and the other three shared objects. The graph is wired once
 * in the constructor, and inject then uses it to supply the activity's presenter.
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
import com.pribenix.mainticket.di.module.MobileMirDetailModule;
import com.pribenix.mainticket.di.module.MobileMirDetailModule_ProvideMobileMirDetailModelFactory;
import com.pribenix.mainticket.di.module.MobileMirDetailModule_ProvideMobileMirDetailViewFactory;
import com.pribenix.mainticket.mvp.contract.MobileMirDetailContract;
import com.pribenix.mainticket.mvp.model.MobileMirDetailModel;
import com.pribenix.mainticket.mvp.model.MobileMirDetailModel_Factory;
import com.pribenix.mainticket.mvp.presenter.MobileMirDetailPresenter;
import com.pribenix.mainticket.mvp.presenter.MobileMirDetailPresenter_Factory;
import com.pribenix.mainticket.mvp.ui.activity.MobileMirDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMobileMirDetailComponent implements MobileMirDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MobileMirDetailModel> mobileMirDetailModelProvider;

  private Provider<MobileMirDetailContract.Model> provideMobileMirDetailModelProvider;

  private Provider<MobileMirDetailContract.View> provideMobileMirDetailViewProvider;

  private Provider<MobileMirDetailPresenter> mobileMirDetailPresenterProvider;

  /**
   * Private so that a component exists only after Builder.build has validated both inputs.
   */
  private DaggerMobileMirDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wiring order tracks dependencies. Each factory is given the current value of the provider
   * fields it needs, so a field assigned after its use would reach the factory as null.
   * DoubleCheck wraps the model, the two contract bindings and the presenter, so each is created
   * at most once per component. AppComponent providers are used as returned.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // This model is cached, so the module binding below and the presenter share one
    // MobileMirDetailModel.
    this.mobileMirDetailModelProvider =
        DoubleCheck.provider(
            MobileMirDetailModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMobileMirDetailModelProvider =
        DoubleCheck.provider(
            MobileMirDetailModule_ProvideMobileMirDetailModelFactory.create(builder.mobileMirDetailModule, mobileMirDetailModelProvider));
    // The view is taken from the module passed to the builder.
    this.provideMobileMirDetailViewProvider =
        DoubleCheck.provider(
            MobileMirDetailModule_ProvideMobileMirDetailViewFactory.create(builder.mobileMirDetailModule));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.mobileMirDetailPresenterProvider =
        DoubleCheck.provider(
            MobileMirDetailPresenter_Factory.create(
                provideMobileMirDetailModelProvider, provideMobileMirDetailViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * With the presenter cached, injecting again through the same component returns the identical
   * presenter; a new component is needed to get another.
   */
  @Override
  public void inject(MobileMirDetailActivity activity) {
    injectMobileMirDetailActivity(activity);
  }

  /**
   * Assigns the presenter into the activity's mPresenter member. The first get() triggers creation
   * of the model, view and presenter.
   */
  private MobileMirDetailActivity injectMobileMirDetailActivity(MobileMirDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mobileMirDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Requires both the module and AppComponent. A null argument to either setter throws
   * NullPointerException via Preconditions.checkNotNull, and an unset input makes build throw
   * IllegalStateException.
   */
  public static final class Builder {
    private MobileMirDetailModule mobileMirDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public MobileMirDetailComponent build() {
      // Checked ahead of AppComponent, so the module is named when both are missing.
      if (mobileMirDetailModule == null) {
        throw new IllegalStateException(MobileMirDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMobileMirDetailComponent(this);
    }

    public Builder mobileMirDetailModule(MobileMirDetailModule mobileMirDetailModule) {
      this.mobileMirDetailModule = Preconditions.checkNotNull(mobileMirDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
