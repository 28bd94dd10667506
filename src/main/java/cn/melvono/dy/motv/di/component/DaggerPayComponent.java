/*
 * Wires up the pay screen. A Builder takes a PayModule and the AppComponent, and build checks that
 * both are set. initialize then builds providers for six app-level services, and a PayModel that
 * PayModel_Factory makes from the repository manager, Gson and Application. It also builds the
 * module's view and model bindings and a PayPresenter. The presenter is built in two steps: the
 * constructor takes the model and the view, then injectPayPresenter sets four service fields.
 * inject passes a PayActivity to a members injector backed by the presenter provider.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.PayModule;
import cn.melvono.dy.motv.di.module.PayModule_ProvidePayModelFactory;
import cn.melvono.dy.motv.di.module.PayModule_ProvidePayViewFactory;
import cn.melvono.dy.motv.mvp.contract.PayContract;
import cn.melvono.dy.motv.mvp.model.PayModel;
import cn.melvono.dy.motv.mvp.model.PayModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.PayPresenter;
import cn.melvono.dy.motv.mvp.presenter.PayPresenter_MembersInjector;
import cn.melvono.dy.motv.mvp.ui.activity.PayActivity;
import cn.melvono.dy.motv.mvp.ui.activity.PayActivity_MembersInjector;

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
 * Hand-written in the shape of Dagger's generated DaggerPayComponent: scoped bindings are held in
 * DoubleCheck providers, so one model and one presenter serve the component's whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPayComponent implements PayComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  // These providers are read only by injectPayPresenter, after the presenter has been constructed.
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<PayModel> payModelProvider;
  private Provider<PayContract.View> provideViewProvider;
  private Provider<PayContract.Model> provideModelProvider;
  private Provider<PayPresenter> payPresenterProvider;
  private MembersInjector<PayActivity> payActivityMembersInjector;

  private DaggerPayComponent(Builder builder) {
    initialize(builder);
  }

  public static PayComponent.Builder builder() {
    return new Builder();
  }

  // The model factory and the module model factory receive provider objects, not values, so every
  // provider they take must be assigned earlier in this method. Moving an assignment below its use
  // would hand them null. The presenter lambda reads its fields only when get is called.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider = AppComponentProviders.appManager(builder.appComponent);
    this.payModelProvider = DoubleCheck.provider(PayModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideViewProvider = DoubleCheck.provider(PayModule_ProvidePayViewFactory.create(builder.payModule));
    this.provideModelProvider = DoubleCheck.provider(PayModule_ProvidePayModelFactory.create(builder.payModule, payModelProvider));
    // DoubleCheck stores the lambda's result, so injectPayPresenter runs once per component and
    // the four fields are set exactly once on the single presenter.
    this.payPresenterProvider = DoubleCheck.provider((Provider<PayPresenter>) () -> injectPayPresenter(new PayPresenter(provideModelProvider.get(), provideViewProvider.get())));
    this.payActivityMembersInjector = PayActivity_MembersInjector.create(payPresenterProvider);
  }

  @Override
  public void inject(PayActivity activity) {
    payActivityMembersInjector.injectMembers(activity);
  }

  // Sets the error handler, Application, image loader and app manager on a presenter that is
  // already constructed. It returns the same object so the provider lambda can build and fill the
  // presenter in one expression. It reads providers assigned in initialize, so it must not run
  // before initialize has.
  private PayPresenter injectPayPresenter(PayPresenter instance) {
    PayPresenter_MembersInjector.injectMErrorHandler(instance, rxErrorHandlerProvider.get());
    PayPresenter_MembersInjector.injectMApplication(instance, applicationProvider.get());
    PayPresenter_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    PayPresenter_MembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  private static final class Builder implements PayComponent.Builder {
    private PayModule payModule;

    private AppComponent appComponent;

    /**
     * Both the module and the AppComponent are required; whichever is missing is named in the
     * IllegalStateException.
     */
    @Override
    public PayComponent build() {
      if (payModule == null) {
        throw new IllegalStateException(PayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayComponent(this);
    }

    /**
     * A null module is rejected at once by checkNotNull; calling this again replaces the earlier
     * module.
     */
    @Override
    public Builder payModule(PayModule module) {
      this.payModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
