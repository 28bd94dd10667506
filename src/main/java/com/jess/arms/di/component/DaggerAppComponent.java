/*
 * Implements AppComponent by wiring factory objects into a provider graph once, at construction,
 * and serving every accessor from those providers. The Builder gathers the Application and the
 * GlobalConfigModule, build checks both, and the constructor runs initialize, which creates each
 * provider after the ones it needs. Nearly every provider is wrapped in DoubleCheck, so its object
 * is made on the first get and that same object is returned afterwards, across threads. Nothing is
 * built until an accessor or inject first asks for it.
 */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.module.AppModule_ProvideGsonFactory;
import com.jess.arms.di.module.ClientModule_ProRxErrorHandlerFactory;
import com.jess.arms.di.module.ClientModule_ProvideClientFactory;
import com.jess.arms.di.module.ClientModule_ProvideRetrofitFactory;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.di.module.GlobalConfigModule_ProvideBaseUrlFactory;
import com.jess.arms.di.module.GlobalConfigModule_ProvideCacheFactoryFactory;
import com.jess.arms.di.module.GlobalConfigModule_ProvideGlobalHttpHandlerFactory;
import com.jess.arms.di.module.GlobalConfigModule_ProvideGsonConfigurationFactory;
import com.jess.arms.di.module.GlobalConfigModule_ProvideOkhttpConfigurationFactory;
import com.jess.arms.di.module.GlobalConfigModule_ProvidePrintHttpLogLevelFactory;
import com.jess.arms.di.module.GlobalConfigModule_ProvideResponseErrorListenerFactory;
import com.jess.arms.di.module.GlobalConfigModule_ProvideRetrofitConfigurationFactory;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.ImageLoader_Factory;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.http.log.RequestInterceptor_Factory;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.AppManager_Factory;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.RepositoryManager_Factory;
import com.jess.arms.integration.cache.Cache;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds the application graph; singletons are held in DoubleCheck providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned once in initialize and never reassigned; the accessors only
   * call get on them.
   */
  private Provider<Application> applicationProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<RequestInterceptor> requestInterceptorProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<HttpUrl> provideBaseUrlProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Cache.Factory> provideCacheFactoryProvider;

  private Provider<RepositoryManager> repositoryManagerProvider;

  private Provider<RxErrorHandler> proRxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point: set application and globalConfigModule, then call build.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The same module object is passed to every GlobalConfigModule factory, so every setting read
    // comes from this one instance.
    GlobalConfigModule module = builder.globalConfigModule;
    // InstanceFactory returns the same Application object on every get; it needs no DoubleCheck
    // because nothing is created.
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.appManagerProvider = DoubleCheck.provider(AppManager_Factory.create());
    // Gson is wrapped twice: the configuration provider is cached, and the Gson built from it is
    // cached too, so provideGson and its configGson hook run at most once.
    this.provideGsonProvider =
        DoubleCheck.provider(
            AppModule_ProvideGsonFactory.create(
                applicationProvider,
                DoubleCheck.provider(GlobalConfigModule_ProvideGsonConfigurationFactory.create(module))));
    // The interceptor needs the optional HTTP handler and the log level, and it must be assigned
    // before the OkHttp client below, which captures requestInterceptorProvider; in the reverse
    // order the client factory would be given null.
    this.requestInterceptorProvider =
        DoubleCheck.provider(
            RequestInterceptor_Factory.create(
                DoubleCheck.provider(GlobalConfigModule_ProvideGlobalHttpHandlerFactory.create(module)),
                DoubleCheck.provider(GlobalConfigModule_ProvidePrintHttpLogLevelFactory.create(module))));
    this.provideClientProvider =
        DoubleCheck.provider(
            ClientModule_ProvideClientFactory.create(
                applicationProvider,
                DoubleCheck.provider(GlobalConfigModule_ProvideOkhttpConfigurationFactory.create(module)),
                requestInterceptorProvider));
    this.provideBaseUrlProvider =
        DoubleCheck.provider(GlobalConfigModule_ProvideBaseUrlFactory.create(module));
    // Retrofit reuses the client, base URL and Gson provider fields made above, so Retrofit and
    // okHttpClient() share one OkHttpClient, and gson() returns the same Gson the converter uses.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ClientModule_ProvideRetrofitFactory.create(
                applicationProvider,
                DoubleCheck.provider(GlobalConfigModule_ProvideRetrofitConfigurationFactory.create(module)),
                provideClientProvider,
                provideBaseUrlProvider,
                provideGsonProvider));
    this.provideCacheFactoryProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvideCacheFactoryFactory.create(module));
    // The repository manager is handed the Retrofit and cache-factory providers, not their
    // objects, and repositoryManager() returns it as IRepositoryManager.
    this.repositoryManagerProvider =
        DoubleCheck.provider(
            RepositoryManager_Factory.create(provideRetrofitProvider, provideCacheFactoryProvider));
    // The error handler takes the Application and a cached listener provider; when no listener was
    // configured, the module supplies one that does nothing.
    this.proRxErrorHandlerProvider =
        DoubleCheck.provider(
            ClientModule_ProRxErrorHandlerFactory.create(
                applicationProvider,
                DoubleCheck.provider(GlobalConfigModule_ProvideResponseErrorListenerFactory.create(module))));
    // Like AppManager, ImageLoader comes from a factory with no inputs and is cached on its first
    // get.
    this.imageLoaderProvider = DoubleCheck.provider(ImageLoader_Factory.create());
  }

  @Override
  public Application application() {
    return applicationProvider.get();
  }

  @Override
  public AppManager appManager() {
    return appManagerProvider.get();
  }

  @Override
  public IRepositoryManager repositoryManager() {
    return repositoryManagerProvider.get();
  }

  @Override
  public RxErrorHandler rxErrorHandler() {
    return proRxErrorHandlerProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {
    return imageLoaderProvider.get();
  }

  @Override
  public OkHttpClient okHttpClient() {
    return provideClientProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public Cache.Factory cacheFactory() {
    return provideCacheFactoryProvider.get();
  }

  @Override
  public void inject(AppDelegate delegate) {
    injectAppDelegate(delegate);
  }

  private AppDelegate injectAppDelegate(AppDelegate instance) {
    // Field injection gives the delegate the shared AppManager singleton, the same object that
    // appManager() returns.
    instance.mAppManager = appManagerProvider.get();
    return instance;
  }

  /**
   * Private, so callers see it only as AppComponent.Builder through builder(). Each setter rejects
   * null at once with NullPointerException. build rejects a setter that was never called by
   * throwing IllegalStateException naming the missing type.
   */
  private static final class Builder implements AppComponent.Builder {
    private GlobalConfigModule globalConfigModule;

    private Application application;

    @Override
    public AppComponent build() {
      // Checked before construction so initialize never sees a missing module; because of this
      // order, a builder missing both values reports the module first.
      if (globalConfigModule == null) {
        throw new IllegalStateException(GlobalConfigModule.class.getCanonicalName() + " must be set");
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
      this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
      return this;
    }
  }
}
