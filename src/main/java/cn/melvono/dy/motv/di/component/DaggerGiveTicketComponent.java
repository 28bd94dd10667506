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
import com.jess.arms.di.scope.ActivityScope;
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
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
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
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.giveTicketModelProvider = DoubleCheck.provider(GiveTicketModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideViewProvider = DoubleCheck.provider(GiveTicketModule_ProvideGiveTicketViewFactory.create(builder.giveTicketModule));
    this.provideModelProvider = DoubleCheck.provider(GiveTicketModule_ProvideGiveTicketModelFactory.create(builder.giveTicketModule, giveTicketModelProvider));
    this.giveTicketPresenterProvider = DoubleCheck.provider(GiveTicketPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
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
      this.giveTicketModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
