/*
 * Implements AllTimesComponent by wiring providers in a fixed chain. Application-wide values come
 * from AppComponent through AppComponentProviders. AllTimesModel is built from the repository
 * manager, Gson and Application. AllTimesModule turns that model, plus a view it supplies, into
 * contract bindings. The presenter is built from those bindings together with the error handler,
 * image loader and app manager. The graph is set up once in the constructor, and inject later
 * hands the activity its presenter.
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
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<AllTimesModel> allTimesModelProvider;

  private Provider<AllTimesContract.Model> provideAllTimesModelProvider;

  private Provider<AllTimesContract.View> provideAllTimesViewProvider;

  private Provider<AllTimesPresenter> allTimesPresenterProvider;

  /**
   * Private so instances come only from Builder.build, which has already rejected a missing module
   * or AppComponent.
   */
  private DaggerAllTimesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider field must be assigned before it is passed to a factory, because the factory
   * receives the field's value at that moment; a reordered line would hand over null. The
   * presenter provider therefore comes last. DoubleCheck makes the model, contract and presenter
   * providers produce one instance per component, while AppComponent providers are passed through
   * unwrapped.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // Because this provider is cached, the module's model binding and, through it, the presenter
    // share a single AllTimesModel.
    this.allTimesModelProvider =
        DoubleCheck.provider(
            AllTimesModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideAllTimesModelProvider =
        DoubleCheck.provider(
            AllTimesModule_ProvideAllTimesModelFactory.create(builder.allTimesModule, allTimesModelProvider));
    // The view binding is taken from the module instance alone and needs no other provider.
    this.provideAllTimesViewProvider =
        DoubleCheck.provider(
            AllTimesModule_ProvideAllTimesViewFactory.create(builder.allTimesModule));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.allTimesPresenterProvider =
        DoubleCheck.provider(
            AllTimesPresenter_Factory.create(
                provideAllTimesModelProvider, provideAllTimesViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Repeated calls on one component reuse the cached presenter, so a fresh presenter requires a
   * fresh component.
   */
  @Override
  public void inject(AllTimesActivity activity) {
    injectAllTimesActivity(activity);
  }

  /**
   * Assigns the presenter into the activity's mPresenter member. get() builds the model, view and
   * presenter on its first call.
   */
  private AllTimesActivity injectAllTimesActivity(AllTimesActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, allTimesPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once through
   * Preconditions.checkNotNull, which throws NullPointerException, and build rejects any input
   * that was never set.
   */
  public static final class Builder {
    private AllTimesModule allTimesModule;

    private AppComponent appComponent;

    private Builder() {}

    public AllTimesComponent build() {
      // The module is checked before AppComponent, so when both are missing only the module is
      // named in the IllegalStateException.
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
}
