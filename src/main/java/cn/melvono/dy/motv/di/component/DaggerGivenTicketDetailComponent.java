/*
 * Puts together the dependencies of the given-ticket detail screen and injects them into a
 * GivenTicketDetailActivity. A Builder collects a GivenTicketDetailModule and an AppComponent, and
 * build() throws unless both were supplied. Construction runs initialize once, in dependency
 * order: six AppComponent providers, a GivenTicketDetailModel created from three of them, the
 * module's view and contract-model bindings, and a presenter combining the contract model, the
 * view and four app services. inject passes the activity to a members injector that takes the
 * presenter from the memoized provider.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.GivenTicketDetailModule;
import cn.melvono.dy.motv.di.module.GivenTicketDetailModule_ProvideGivenTicketDetailModelFactory;
import cn.melvono.dy.motv.di.module.GivenTicketDetailModule_ProvideGivenTicketDetailViewFactory;
import cn.melvono.dy.motv.mvp.contract.GivenTicketDetailContract;
import cn.melvono.dy.motv.mvp.model.GivenTicketDetailModel;
import cn.melvono.dy.motv.mvp.model.GivenTicketDetailModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.GivenTicketDetailPresenter;
import cn.melvono.dy.motv.mvp.presenter.GivenTicketDetailPresenter_Factory;
import cn.melvono.dy.motv.mvp.ui.activity.GivenTicketDetailActivity;
import cn.melvono.dy.motv.mvp.ui.activity.GivenTicketDetailActivity_MembersInjector;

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
 * Hand-written in the shape of Dagger's generated DaggerGivenTicketDetailComponent: scoped
 * bindings are held in DoubleCheck providers, so one model and one presenter serve the component's
 * whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGivenTicketDetailComponent implements GivenTicketDetailComponent {
  // Providers for AppComponent services; these fields, like the rest, are written only in
  // initialize.
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  // DoubleCheck caches the first GivenTicketDetailModel built, so the module's model factory
  // always obtains that same object through this provider.
  private Provider<GivenTicketDetailModel> givenTicketDetailModelProvider;
  private Provider<GivenTicketDetailContract.View> provideViewProvider;
  private Provider<GivenTicketDetailContract.Model> provideModelProvider;
  private Provider<GivenTicketDetailPresenter> givenTicketDetailPresenterProvider;
  private MembersInjector<GivenTicketDetailActivity> givenTicketDetailActivityMembersInjector;

  private DaggerGivenTicketDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static GivenTicketDetailComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // These six lines must precede the factories below, since each create(...) keeps the provider
    // references it receives at call time and would otherwise keep nulls.
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider = AppComponentProviders.appManager(builder.appComponent);
    this.givenTicketDetailModelProvider = DoubleCheck.provider(GivenTicketDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideViewProvider = DoubleCheck.provider(GivenTicketDetailModule_ProvideGivenTicketDetailViewFactory.create(builder.givenTicketDetailModule));
    // Uses givenTicketDetailModelProvider, so this line must stay after that assignment.
    this.provideModelProvider = DoubleCheck.provider(GivenTicketDetailModule_ProvideGivenTicketDetailModelFactory.create(builder.givenTicketDetailModule, givenTicketDetailModelProvider));
    // Argument order matches the presenter factory: contract model, view, error handler,
    // application, image loader and app manager. The presenter is built on the first get() and
    // reused for every later one.
    this.givenTicketDetailPresenterProvider = DoubleCheck.provider(GivenTicketDetailPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // Depends on the presenter provider, so it is assigned last.
    this.givenTicketDetailActivityMembersInjector = GivenTicketDetailActivity_MembersInjector.create(givenTicketDetailPresenterProvider);
  }

  @Override
  public void inject(GivenTicketDetailActivity activity) {
    // Because the presenter provider is memoized, every activity injected through this component
    // receives the same presenter.
    givenTicketDetailActivityMembersInjector.injectMembers(activity);
  }

  private static final class Builder implements GivenTicketDetailComponent.Builder {
    private GivenTicketDetailModule givenTicketDetailModule;

    private AppComponent appComponent;

    @Override
    public GivenTicketDetailComponent build() {
      // The module is checked before the AppComponent, so if both are missing the message names
      // the module.
      if (givenTicketDetailModule == null) {
        throw new IllegalStateException(GivenTicketDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGivenTicketDetailComponent(this);
    }

    @Override
    public Builder givenTicketDetailModule(GivenTicketDetailModule module) {
      // Rejects null with a NullPointerException at call time; setting it again keeps only the
      // newest module.
      this.givenTicketDetailModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
