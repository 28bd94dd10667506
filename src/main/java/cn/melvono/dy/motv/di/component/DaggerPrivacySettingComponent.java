/*
 * Wires up the privacy-setting screen. A Builder collects a PrivacySettingModule and the
 * AppComponent, and build checks both. initialize takes six app-level providers from the
 * AppComponent and builds a PrivacySettingModel from the repository manager, Gson and Application.
 * It also builds the module's view and model bindings and a PrivacySettingPresenter. The presenter
 * is constructed with the model and the view, then receives the error handler, Application, image
 * loader and app manager through injectPrivacySettingPresenter. inject passes a
 * PrivacySettingActivity to a members injector backed by the presenter provider.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.PrivacySettingModule;
import cn.melvono.dy.motv.di.module.PrivacySettingModule_ProvidePrivacySettingModelFactory;
import cn.melvono.dy.motv.di.module.PrivacySettingModule_ProvidePrivacySettingViewFactory;
import cn.melvono.dy.motv.mvp.contract.PrivacySettingContract;
import cn.melvono.dy.motv.mvp.model.PrivacySettingModel;
import cn.melvono.dy.motv.mvp.model.PrivacySettingModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.PrivacySettingPresenter;
import cn.melvono.dy.motv.mvp.presenter.PrivacySettingPresenter_MembersInjector;
import cn.melvono.dy.motv.mvp.ui.activity.PrivacySettingActivity;
import cn.melvono.dy.motv.mvp.ui.activity.PrivacySettingActivity_MembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentProviders;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape of Dagger's generated DaggerPrivacySettingComponent: scoped bindings
 * are held in DoubleCheck providers, so one model and one presenter serve the component's whole
 * life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPrivacySettingComponent implements PrivacySettingComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  // Used twice: as a model factory input and as a field set on the presenter after construction.
  private Provider<Application> applicationProvider;
  // The error handler, image loader and app manager providers are read only by
  // injectPrivacySettingPresenter, never by the presenter constructor.
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<PrivacySettingModel> privacySettingModelProvider;
  private Provider<PrivacySettingContract.View> provideViewProvider;
  private Provider<PrivacySettingContract.Model> provideModelProvider;
  private Provider<PrivacySettingPresenter> privacySettingPresenterProvider;
  private MembersInjector<PrivacySettingActivity> privacySettingActivityMembersInjector;

  private DaggerPrivacySettingComponent(Builder builder) {
    initialize(builder);
  }

  public static PrivacySettingComponent.Builder builder() {
    return new Builder();
  }

  // The model factory, the module model factory and the members injector all receive provider
  // objects, so each provider they take must be assigned earlier in this method, or null would be
  // passed. The presenter lambda reads its fields only at get time.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider = AppComponentProviders.appManager(builder.appComponent);
    this.privacySettingModelProvider = DoubleCheck.provider(PrivacySettingModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideViewProvider = DoubleCheck.provider(PrivacySettingModule_ProvidePrivacySettingViewFactory.create(builder.privacySettingModule));
    this.provideModelProvider = DoubleCheck.provider(PrivacySettingModule_ProvidePrivacySettingModelFactory.create(builder.privacySettingModule, privacySettingModelProvider));
    // Because the result is stored, the lambda and the field setting inside it run once per
    // component. Every later get returns the presenter with its fields already filled.
    this.privacySettingPresenterProvider = DoubleCheck.provider((Provider<PrivacySettingPresenter>) () -> injectPrivacySettingPresenter(new PrivacySettingPresenter(provideModelProvider.get(), provideViewProvider.get())));
    this.privacySettingActivityMembersInjector = PrivacySettingActivity_MembersInjector.create(privacySettingPresenterProvider);
  }

  @Override
  public void inject(PrivacySettingActivity activity) {
    privacySettingActivityMembersInjector.injectMembers(activity);
  }

  // Returns the same instance it was given after setting four fields. This lets the provider
  // lambda construct and fill the presenter in one expression. It reads providers assigned in
  // initialize, so it must only run after that.
  private PrivacySettingPresenter injectPrivacySettingPresenter(PrivacySettingPresenter instance) {
    PrivacySettingPresenter_MembersInjector.injectMErrorHandler(instance, rxErrorHandlerProvider.get());
    PrivacySettingPresenter_MembersInjector.injectMApplication(instance, applicationProvider.get());
    PrivacySettingPresenter_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    PrivacySettingPresenter_MembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  private static final class Builder implements PrivacySettingComponent.Builder {
    private PrivacySettingModule privacySettingModule;

    private AppComponent appComponent;

    /**
     * Fails with an IllegalStateException naming whichever of the module or the AppComponent was
     * not supplied.
     */
    @Override
    public PrivacySettingComponent build() {
      if (privacySettingModule == null) {
        throw new IllegalStateException(PrivacySettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPrivacySettingComponent(this);
    }

    /**
     * A null module is rejected immediately; a repeated call overwrites the earlier one.
     */
    @Override
    public Builder privacySettingModule(PrivacySettingModule module) {
      this.privacySettingModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * checkNotNull throws at once on null, so build only has to detect a setter that was never
     * called.
     */
    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
