/*
 * Wires the WebActivity presenter together. builder() collects a WebModule and an AppComponent,
 * and build() checks both before running initialize. initialize chains the AppComponent's shared
 * objects through WebModel and the module's view and model bindings into a single presenter
 * provider. inject then hands that presenter to the activity. The only state is the provider
 * fields, which are set once in initialize and only read after that.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.WebModule;
import cn.melvono.dy.motv.di.module.WebModule_ProvideServiceAgreementModelFactory;
import cn.melvono.dy.motv.di.module.WebModule_ProvideServiceAgreementViewFactory;
import cn.melvono.dy.motv.mvp.contract.WebContract;
import cn.melvono.dy.motv.mvp.model.WebModel;
import cn.melvono.dy.motv.mvp.model.WebModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.WebPresenter;
import cn.melvono.dy.motv.mvp.presenter.WebPresenter_Factory;
import cn.melvono.dy.motv.mvp.ui.activity.WebActivity;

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
 * Hand-written in the shape of Dagger's generated DaggerWebComponent: scoped bindings are held in
 * DoubleCheck providers, so one model and one presenter serve the component's whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWebComponent implements WebComponent {
  // Each of these six fields wraps one getter of the AppComponent, so the app-wide instances are
  // looked up on demand rather than copied here.
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<WebModel> webModelProvider;
  private Provider<WebContract.View> provideViewProvider;
  private Provider<WebContract.Model> provideModelProvider;
  private Provider<WebPresenter> webPresenterProvider;

  private DaggerWebComponent(Builder builder) {
    initialize(builder);
  }

  // Returns an empty Builder behind the interface type, so callers can only reach the two setters
  // and build().
  public static WebComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider = AppComponentProviders.appManager(builder.appComponent);
    this.webModelProvider = DoubleCheck.provider(WebModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideViewProvider = DoubleCheck.provider(WebModule_ProvideServiceAgreementViewFactory.create(builder.webModule));
    this.provideModelProvider = DoubleCheck.provider(WebModule_ProvideServiceAgreementModelFactory.create(builder.webModule, webModelProvider));
    // The presenter receives the module-bound model and view plus four AppComponent objects.
    this.webPresenterProvider = DoubleCheck.provider(WebPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(WebActivity activity) {
    injectWebActivity(activity);
  }

  private WebActivity injectWebActivity(WebActivity instance) {
    // Because the provider is scoped per component instance, calling inject twice on one component
    // gives the same presenter, while a new component gives a new one.
    BaseActivity_MembersInjector.injectMPresenter(instance, webPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements WebComponent.Builder {
    private WebModule webModule;

    private AppComponent appComponent;

    @Override
    public WebComponent build() {
      // Both setters must have been called. A null argument never gets this far, because each
      // setter already rejects it through checkNotNull.
      if (webModule == null) {
        throw new IllegalStateException(WebModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebComponent(this);
    }

    @Override
    public Builder webModule(WebModule module) {
      this.webModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
