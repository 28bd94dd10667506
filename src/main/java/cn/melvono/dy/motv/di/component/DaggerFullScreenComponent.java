/*
 * Creates the dependencies for the full-screen activity and injects them into a
 * FullScreenActivity. The Builder collects a FullScreenModule and an AppComponent, and build()
 * only constructs the component when both are present. initialize then wires the graph once, in
 * dependency order: six services from the AppComponent, a FullScreenModel over three of them, the
 * module's view and contract-model bindings, and a presenter over the contract model, the view and
 * four app services. inject hands the activity to a members injector fed by the memoized presenter
 * provider.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.FullScreenModule;
import cn.melvono.dy.motv.di.module.FullScreenModule_ProvideFullScreenModelFactory;
import cn.melvono.dy.motv.di.module.FullScreenModule_ProvideFullScreenViewFactory;
import cn.melvono.dy.motv.mvp.contract.FullScreenContract;
import cn.melvono.dy.motv.mvp.model.FullScreenModel;
import cn.melvono.dy.motv.mvp.model.FullScreenModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.FullScreenPresenter;
import cn.melvono.dy.motv.mvp.presenter.FullScreenPresenter_Factory;
import cn.melvono.dy.motv.mvp.ui.activity.FullScreenActivity;
import cn.melvono.dy.motv.mvp.ui.activity.FullScreenActivity_MembersInjector;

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
 * Hand-written in the shape of Dagger's generated DaggerFullScreenComponent: scoped bindings are
 * held in DoubleCheck providers, so one model and one presenter serve the component's whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFullScreenComponent implements FullScreenComponent {
  // These six providers expose AppComponent services; like every field here, they are set once
  // during initialize.
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  // DoubleCheck-wrapped: the FullScreenModel is constructed on the first get() only, and that
  // instance is what the module's model factory receives from then on.
  private Provider<FullScreenModel> fullScreenModelProvider;
  private Provider<FullScreenContract.View> provideViewProvider;
  private Provider<FullScreenContract.Model> provideModelProvider;
  private Provider<FullScreenPresenter> fullScreenPresenterProvider;
  private MembersInjector<FullScreenActivity> fullScreenActivityMembersInjector;

  private DaggerFullScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static FullScreenComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // These assignments precede the factories because each create(...) stores the provider
    // references it is given at that moment; reordering would pass nulls.
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider = AppComponentProviders.appManager(builder.appComponent);
    this.fullScreenModelProvider = DoubleCheck.provider(FullScreenModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view binding depends only on the module. It is memoized too, so every consumer inside
    // this component receives one view object.
    this.provideViewProvider = DoubleCheck.provider(FullScreenModule_ProvideFullScreenViewFactory.create(builder.fullScreenModule));
    this.provideModelProvider = DoubleCheck.provider(FullScreenModule_ProvideFullScreenModelFactory.create(builder.fullScreenModule, fullScreenModelProvider));
    // The presenter factory takes its six providers in this order: contract model, view, error
    // handler, application, image loader and app manager. DoubleCheck ensures the presenter is
    // built once per component.
    this.fullScreenPresenterProvider = DoubleCheck.provider(FullScreenPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.fullScreenActivityMembersInjector = FullScreenActivity_MembersInjector.create(fullScreenPresenterProvider);
  }

  @Override
  public void inject(FullScreenActivity activity) {
    // The presenter provider is memoized, so repeated injections through one component see the
    // same presenter.
    fullScreenActivityMembersInjector.injectMembers(activity);
  }

  private static final class Builder implements FullScreenComponent.Builder {
    private FullScreenModule fullScreenModule;

    private AppComponent appComponent;

    @Override
    public FullScreenComponent build() {
      // Both values are checked before construction. Omitting either fails here with an
      // IllegalStateException rather than deeper inside initialize.
      if (fullScreenModule == null) {
        throw new IllegalStateException(FullScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFullScreenComponent(this);
    }

    @Override
    public Builder fullScreenModule(FullScreenModule module) {
      // Null is rejected immediately with a NullPointerException; calling again overwrites the
      // stored module.
      this.fullScreenModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
