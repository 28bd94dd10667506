/*
 * Builds the object graph for SplashActivity. The builder collects a SplashModule and an
 * AppComponent, and build refuses to continue until both are set. initialize then wires providers
 * from the app component into factories for the concrete model, the module's view, the contract
 * model and the presenter. inject hands the cached presenter to the activity. The first inject
 * call creates the whole chain, and later calls through the same component reuse it.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.SplashModule;
import cn.melvono.dy.motv.di.module.SplashModule_ProvideSplashModelFactory;
import cn.melvono.dy.motv.di.module.SplashModule_ProvideSplashViewFactory;
import cn.melvono.dy.motv.mvp.contract.SplashContract;
import cn.melvono.dy.motv.mvp.model.SplashModel;
import cn.melvono.dy.motv.mvp.model.SplashModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.SplashPresenter;
import cn.melvono.dy.motv.mvp.presenter.SplashPresenter_Factory;
import cn.melvono.dy.motv.mvp.ui.activity.SplashActivity;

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
 * Hand-written in the shape of Dagger's generated DaggerSplashComponent: scoped bindings are held
 * in DoubleCheck providers, so one model and one presenter serve the component's whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSplashComponent implements SplashComponent {
  // Each provider field is assigned once in initialize and left unchanged afterwards. The six
  // app-level fields are all read from the app component held by the builder.
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<SplashModel> splashModelProvider;
  private Provider<SplashContract.View> provideViewProvider;
  private Provider<SplashContract.Model> provideModelProvider;
  private Provider<SplashPresenter> splashPresenterProvider;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  // Returns the private Builder typed as the interface, so callers reach the component only
  // through the interface's setters and build.
  public static SplashComponent.Builder builder() {
    return new Builder();
  }

  // Order matters here because each factory is handed the current value of a provider field. A
  // field read before its own assignment would pass null into that factory. Setting the model
  // first, then the view, then the contract model and then the presenter keeps every argument set.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider = AppComponentProviders.appManager(builder.appComponent);
    // The concrete model is built from the repository manager, Gson and Application of the app
    // component. DoubleCheck keeps the first model it returns.
    this.splashModelProvider = DoubleCheck.provider(SplashModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideViewProvider = DoubleCheck.provider(SplashModule_ProvideSplashViewFactory.create(builder.splashModule));
    // The module's model factory is given the cached SplashModel provider as input, and its own
    // result is cached in turn.
    this.provideModelProvider = DoubleCheck.provider(SplashModule_ProvideSplashModelFactory.create(builder.splashModule, splashModelProvider));
    this.splashPresenterProvider = DoubleCheck.provider(SplashPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // Writes the presenter straight into the activity's mPresenter through the base-activity
    // injector. Because the provider is cached, a second activity injected through this component
    // receives the same presenter. The returned instance is not used by inject.
    BaseActivity_MembersInjector.injectMPresenter(instance, splashPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements SplashComponent.Builder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    @Override
    public SplashComponent build() {
      // A missing module or app component fails here with an IllegalStateException naming the
      // class, before any provider is wired.
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    @Override
    public Builder splashModule(SplashModule module) {
      // Preconditions.checkNotNull throws at once on null. Calling this setter again replaces the
      // module held so far.
      this.splashModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
