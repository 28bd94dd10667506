/*
 * Wires up the settings screen. A Builder takes a SettingModule and the AppComponent, and build
 * checks both. initialize builds a SettingModel from the repository manager, Gson and Application,
 * then the module's model and view bindings. It then builds a SettingPresenter, which
 * SettingPresenter_Factory makes from the model, the view and four app services. No
 * members-injector field is kept: inject calls injectSettingActivity, which sets the activity's
 * presenter through BaseActivity_MembersInjector.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.SettingModule;
import cn.melvono.dy.motv.di.module.SettingModule_ProvideSettingModelFactory;
import cn.melvono.dy.motv.di.module.SettingModule_ProvideSettingViewFactory;
import cn.melvono.dy.motv.mvp.contract.SettingContract;
import cn.melvono.dy.motv.mvp.model.SettingModel;
import cn.melvono.dy.motv.mvp.model.SettingModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.SettingPresenter;
import cn.melvono.dy.motv.mvp.presenter.SettingPresenter_Factory;
import cn.melvono.dy.motv.mvp.ui.activity.SettingActivity;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentProviders;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape of Dagger's generated DaggerSettingComponent: scoped bindings are held
 * in DoubleCheck providers, so one model and one presenter serve the component's whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSettingComponent implements SettingComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<SettingModel> settingModelProvider;
  private Provider<SettingContract.View> provideViewProvider;
  private Provider<SettingContract.Model> provideModelProvider;
  // The only binding read outside initialize, by injectSettingActivity.
  private Provider<SettingPresenter> settingPresenterProvider;

  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static SettingComponent.Builder builder() {
    return new Builder();
  }

  // Every scoped binding here is made from factories that take provider objects rather than
  // lambdas, so the whole sequence depends on order. The presenter factory, for example, needs the
  // model, view and four service providers already assigned. Assigning a provider after the line
  // that passes it on would leave that factory holding null.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider = AppComponentProviders.appManager(builder.appComponent);
    this.settingModelProvider = DoubleCheck.provider(SettingModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideViewProvider = DoubleCheck.provider(SettingModule_ProvideSettingViewFactory.create(builder.settingModule));
    this.provideModelProvider = DoubleCheck.provider(SettingModule_ProvideSettingModelFactory.create(builder.settingModule, settingModelProvider));
    this.settingPresenterProvider = DoubleCheck.provider(SettingPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  // Delegates to injectSettingActivity and discards the instance it returns.
  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  // Calls get on the presenter provider each time an activity is injected. Since the provider is
  // memoized, every SettingActivity injected through this component receives the same presenter.
  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, settingPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements SettingComponent.Builder {
    private SettingModule settingModule;

    private AppComponent appComponent;

    /**
     * Throws an IllegalStateException when the module or the AppComponent was never set.
     */
    @Override
    public SettingComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    @Override
    public Builder settingModule(SettingModule module) {
      this.settingModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * checkNotNull throws at once on null, so build only has to test for a setter that was never
     * called.
     */
    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
