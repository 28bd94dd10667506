package com.pribenix.mainticket.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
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
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<SellTicketModel> sellTicketModelProvider;

  private Provider<SellTicketContract.Model> provideSellTicketModelProvider;

  private Provider<SellTicketContract.View> provideSellTicketViewProvider;

  private Provider<SellTicketPresenter> sellTicketPresenterProvider;

  private DaggerSellTicketComponent(Builder builder) {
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
    this.sellTicketModelProvider =
        DoubleCheck.provider(
            SellTicketModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideSellTicketModelProvider =
        DoubleCheck.provider(
            SellTicketModule_ProvideSellTicketModelFactory.create(builder.sellTicketModule, sellTicketModelProvider));
    this.provideSellTicketViewProvider =
        DoubleCheck.provider(
            SellTicketModule_ProvideSellTicketViewFactory.create(builder.sellTicketModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.sellTicketPresenterProvider =
        DoubleCheck.provider(
            SellTicketPresenter_Factory.create(
                provideSellTicketModelProvider, provideSellTicketViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SellTicketFragment fragment) {
    injectSellTicketFragment(fragment);
  }

  private SellTicketFragment injectSellTicketFragment(SellTicketFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, sellTicketPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SellTicketModule sellTicketModule;

    private AppComponent appComponent;

    private Builder() {}

    public SellTicketComponent build() {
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
