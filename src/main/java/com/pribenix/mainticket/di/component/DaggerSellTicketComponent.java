/*
 * Implements SellTicketComponent for a fragment rather than an activity. AppComponent supplies the
 * shared objects. SellTicketModel is built from the repository manager, Gson and Application.
 * SellTicketModule exposes that model and a view as the contract's Model and View. The presenter
 * is built from those bindings plus the error handler, image loader and app manager. The
 * constructor wires the full graph, and inject places the presenter into the fragment.
 */
package com.pribenix.mainticket.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentProviders;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pribenix.mainticket.di.module.SellTicketModule;
import com.pribenix.mainticket.di.module.SellTicketModule_ProvideSellTicketModelFactory;
import com.pribenix.mainticket.di.module.SellTicketModule_ProvideSellTicketViewFactory;
import com.pribenix.mainticket.mvp.contract.SellTicketContract;
import com.pribenix.mainticket.mvp.model.SellTicketModel;
import com.pribenix.mainticket.mvp.model.SellTicketModel_Factory;
import com.pribenix.mainticket.mvp.presenter.SellTicketPresenter;
import com.pribenix.mainticket.mvp.presenter.SellTicketPresenter_Factory;
import com.pribenix.mainticket.mvp.ui.fragment.SellTicketFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSellTicketComponent implements SellTicketComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SellTicketModel> sellTicketModelProvider;

  private Provider<SellTicketContract.Model> provideSellTicketModelProvider;

  private Provider<SellTicketContract.View> provideSellTicketViewProvider;

  private Provider<SellTicketPresenter> sellTicketPresenterProvider;

  /**
   * Only Builder.build constructs this, after both inputs have been verified.
   */
  private DaggerSellTicketComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A factory receives the provider field values current at its creation, so each dependency is
   * assigned before any factory that uses it, and the presenter comes last. Model, contract and
   * presenter providers are cached with DoubleCheck, one instance each per component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider =
        AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider =
        AppComponentProviders.application(builder.appComponent);
    // Caching here means the module's model binding and the presenter use the same
    // SellTicketModel.
    this.sellTicketModelProvider =
        DoubleCheck.provider(
            SellTicketModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideSellTicketModelProvider =
        DoubleCheck.provider(
            SellTicketModule_ProvideSellTicketModelFactory.create(builder.sellTicketModule, sellTicketModelProvider));
    // Obtained from the module alone; no other binding feeds the view.
    this.provideSellTicketViewProvider =
        DoubleCheck.provider(
            SellTicketModule_ProvideSellTicketViewFactory.create(builder.sellTicketModule));
    this.rxErrorHandlerProvider =
        AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider =
        AppComponentProviders.appManager(builder.appComponent);
    this.sellTicketPresenterProvider =
        DoubleCheck.provider(
            SellTicketPresenter_Factory.create(
                provideSellTicketModelProvider, provideSellTicketViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Because the presenter is cached, all fragments injected by one component would share a single
   * presenter.
   */
  @Override
  public void inject(SellTicketFragment fragment) {
    injectSellTicketFragment(fragment);
  }

  /**
   * Uses the fragment-side injector to set the fragment's mPresenter member. The first get()
   * builds the model, view and presenter.
   */
  private SellTicketFragment injectSellTicketFragment(SellTicketFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, sellTicketPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the module and AppComponent. Setters throw NullPointerException on null, and build
   * throws IllegalStateException if either is missing.
   */
  public static final class Builder {
    private SellTicketModule sellTicketModule;

    private AppComponent appComponent;

    private Builder() {}

    public SellTicketComponent build() {
      // The module is verified first, so its name appears in the error when neither input was
      // supplied.
      if (sellTicketModule == null) {
        throw new IllegalStateException(SellTicketModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSellTicketComponent(this);
    }

    public Builder sellTicketModule(SellTicketModule sellTicketModule) {
      this.sellTicketModule = Preconditions.checkNotNull(sellTicketModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
