package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.TicketFolderModule;
import cn.melvono.dy.motv.di.module.TicketFolderModule_ProvideTicketFolderModelFactory;
import cn.melvono.dy.motv.di.module.TicketFolderModule_ProvideTicketFolderViewFactory;
import cn.melvono.dy.motv.mvp.contract.TicketFolderContract;
import cn.melvono.dy.motv.mvp.model.TicketFolderModel;
import cn.melvono.dy.motv.mvp.model.TicketFolderModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.TicketFolderPresenter;
import cn.melvono.dy.motv.mvp.presenter.TicketFolderPresenter_Factory;
import cn.melvono.dy.motv.mvp.ui.activity.TicketFolderActivity;
import cn.melvono.dy.motv.mvp.ui.activity.TicketFolderActivity_MembersInjector;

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
 * Hand-written in the shape of Dagger's generated DaggerTicketFolderComponent: scoped bindings are
 * held in DoubleCheck providers, so one model and one presenter serve the component's whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTicketFolderComponent implements TicketFolderComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<TicketFolderModel> ticketFolderModelProvider;
  private Provider<TicketFolderContract.View> provideViewProvider;
  private Provider<TicketFolderContract.Model> provideModelProvider;
  private Provider<TicketFolderPresenter> ticketFolderPresenterProvider;
  private MembersInjector<TicketFolderActivity> ticketFolderActivityMembersInjector;

  private DaggerTicketFolderComponent(Builder builder) {
    initialize(builder);
  }

  public static TicketFolderComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.ticketFolderModelProvider = DoubleCheck.provider(TicketFolderModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideViewProvider = DoubleCheck.provider(TicketFolderModule_ProvideTicketFolderViewFactory.create(builder.ticketFolderModule));
    this.provideModelProvider = DoubleCheck.provider(TicketFolderModule_ProvideTicketFolderModelFactory.create(builder.ticketFolderModule, ticketFolderModelProvider));
    this.ticketFolderPresenterProvider = DoubleCheck.provider(TicketFolderPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.ticketFolderActivityMembersInjector = TicketFolderActivity_MembersInjector.create(ticketFolderPresenterProvider);
  }

  @Override
  public void inject(TicketFolderActivity activity) {
    ticketFolderActivityMembersInjector.injectMembers(activity);
  }

  private static final class Builder implements TicketFolderComponent.Builder {
    private TicketFolderModule ticketFolderModule;

    private AppComponent appComponent;

    @Override
    public TicketFolderComponent build() {
      if (ticketFolderModule == null) {
        throw new IllegalStateException(TicketFolderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTicketFolderComponent(this);
    }

    @Override
    public Builder ticketFolderModule(TicketFolderModule module) {
      this.ticketFolderModule = Preconditions.checkNotNull(module);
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
