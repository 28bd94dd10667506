/*
 * Builds the ticket-giving screen's object graph and injects it into a GiveTicketActivity. The
 * Builder must be given a GiveTicketModule and an AppComponent, and build() throws if either is
 * absent. The constructor runs initialize once, which takes six app-wide providers from the
 * AppComponent, creates the GiveTicketModel from three of them, obtains view and contract-model
 * bindings from the module, and feeds those plus four app services to the presenter. inject passes
 * the activity through a members injector that draws on the presenter provider.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.GiveTicketModule;
import cn.melvono.dy.motv.di.module.GiveTicketModule_ProvideGiveTicketModelFactory;
import cn.melvono.dy.motv.di.module.GiveTicketModule_ProvideGiveTicketViewFactory;
import cn.melvono.dy.motv.mvp.contract.GiveTicketContract;
import cn.melvono.dy.motv.mvp.model.GiveTicketModel;
import cn.melvono.dy.motv.mvp.model.GiveTicketModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.GiveTicketPresenter;
import cn.melvono.dy.motv.mvp.presenter.GiveTicketPresenter_Factory;
import cn.melvono.dy.motv.mvp.ui.activity.GiveTicketActivity;
import cn.melvono.dy.motv.mvp.ui.activity.GiveTicketActivity_MembersInjector;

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
 * Hand-written in the shape of Dagger's generated DaggerGiveTicketComponent: scoped bindings are
 * held in DoubleCheck providers, so one model and one presenter serve the component's whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGiveTicketComponent implements GiveTicketComponent {
  // The six app-level providers are looked up from the AppComponent once and not reassigned later.
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  // Memoized: the first get() creates one GiveTicketModel, which every later get() returns; this
  // provider is what the module's model factory is given.
  private Provider<GiveTicketModel> giveTicketModelProvider;
  private Provider<GiveTicketContract.View> provideViewProvider;
  private Provider<GiveTicketContract.Model> provideModelProvider;
  private Provider<GiveTicketPresenter> giveTicketPresenterProvider;
  private MembersInjector<GiveTicketActivity> giveTicketActivityMembersInjector;

  private DaggerGiveTicketComponent(Builder builder) {
    initialize(builder);
  }

  public static GiveTicketComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // These lookups run before any factory because create(...) captures provider references
    // immediately; a provider assigned later would be captured as null.
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider = AppComponentProviders.appManager(builder.appComponent);
    this.giveTicketModelProvider = DoubleCheck.provider(GiveTicketModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideViewProvider = DoubleCheck.provider(GiveTicketModule_ProvideGiveTicketViewFactory.create(builder.giveTicketModule));
    // Needs giveTicketModelProvider and the module, so it must follow both of those assignments.
    this.provideModelProvider = DoubleCheck.provider(GiveTicketModule_ProvideGiveTicketModelFactory.create(builder.giveTicketModule, giveTicketModelProvider));
    // The six providers go in this order: contract model, view, error handler, application, image
    // loader and app manager. DoubleCheck makes the presenter a single instance for this
    // component's life.
    this.giveTicketPresenterProvider = DoubleCheck.provider(GiveTicketPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // Created last, after the presenter provider it depends on exists.
    this.giveTicketActivityMembersInjector = GiveTicketActivity_MembersInjector.create(giveTicketPresenterProvider);
  }

  @Override
  public void inject(GiveTicketActivity activity) {
    giveTicketActivityMembersInjector.injectMembers(activity);
  }

  private static final class Builder implements GiveTicketComponent.Builder {
    private GiveTicketModule giveTicketModule;

    private AppComponent appComponent;

    @Override
    public GiveTicketComponent build() {
      // With neither value set, this first check fires, so the error names the module rather than
      // the AppComponent.
      if (giveTicketModule == null) {
        throw new IllegalStateException(GiveTicketModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGiveTicketComponent(this);
    }

    @Override
    public Builder giveTicketModule(GiveTicketModule module) {
      // A null argument throws NullPointerException at once; a later call replaces the earlier
      // module.
      this.giveTicketModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
