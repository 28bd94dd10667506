/*
 * Wires the main activity's dependencies and injects its presenter into a MainActivity. The
 * Builder requires a MainActivityModule and an AppComponent, and build() then runs initialize
 * once. initialize takes six app services from the AppComponent, builds a MainActivityModel from
 * three of them, gets view and contract-model bindings from the module, and creates a memoized
 * presenter from the contract model, the view and four app services. Unlike the other components,
 * inject keeps no members-injector field: it sets the presenter directly through
 * BaseActivity_MembersInjector.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.MainActivityModule;
import cn.melvono.dy.motv.di.module.MainActivityModule_ProvideMainActivityModelFactory;
import cn.melvono.dy.motv.di.module.MainActivityModule_ProvideMainActivityViewFactory;
import cn.melvono.dy.motv.mvp.MainActivity;
import cn.melvono.dy.motv.mvp.contract.MainActivityContract;
import cn.melvono.dy.motv.mvp.model.MainActivityModel;
import cn.melvono.dy.motv.mvp.model.MainActivityModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.MainActivityPresenter;
import cn.melvono.dy.motv.mvp.presenter.MainActivityPresenter_Factory;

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
 * Hand-written in the shape of Dagger's generated DaggerMainActivityComponent: scoped bindings are
 * held in DoubleCheck providers, so one model and one presenter serve the component's whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMainActivityComponent implements MainActivityComponent {
  // Each provider field is assigned once in initialize; the first six come from the AppComponent.
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  // Memoized MainActivityModel: the first get() constructs it and later calls return the same
  // instance, and this provider feeds the module's model factory.
  private Provider<MainActivityModel> mainActivityModelProvider;
  private Provider<MainActivityContract.View> provideViewProvider;
  private Provider<MainActivityContract.Model> provideModelProvider;
  private Provider<MainActivityPresenter> mainActivityPresenterProvider;

  private DaggerMainActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static MainActivityComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The app providers are fetched first because the create(...) calls below capture provider
    // references when they run; a provider assigned later would be captured as null.
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider = AppComponentProviders.appManager(builder.appComponent);
    this.mainActivityModelProvider = DoubleCheck.provider(MainActivityModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideViewProvider = DoubleCheck.provider(MainActivityModule_ProvideMainActivityViewFactory.create(builder.mainActivityModule));
    // Requires mainActivityModelProvider, so it must follow that assignment.
    this.provideModelProvider = DoubleCheck.provider(MainActivityModule_ProvideMainActivityModelFactory.create(builder.mainActivityModule, mainActivityModelProvider));
    // Provider order for the presenter factory: contract model, view, error handler, application,
    // image loader and app manager. DoubleCheck keeps one presenter for this component.
    this.mainActivityPresenterProvider = DoubleCheck.provider(MainActivityPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    // Delegates to injectMainActivity and discards the activity it returns.
    injectMainActivity(activity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // get() runs at injection time, so the first inject through this component triggers
    // construction of the presenter, and later injects reuse it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mainActivityPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements MainActivityComponent.Builder {
    private MainActivityModule mainActivityModule;

    private AppComponent appComponent;

    @Override
    public MainActivityComponent build() {
      // A missing module or AppComponent is reported here with an IllegalStateException. If both
      // are missing, the module is named first.
      if (mainActivityModule == null) {
        throw new IllegalStateException(MainActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivityComponent(this);
    }

    @Override
    public Builder mainActivityModule(MainActivityModule module) {
      // Null fails immediately with a NullPointerException; a repeat call replaces the previous
      // module.
      this.mainActivityModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
