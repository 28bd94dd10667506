package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.TicketFolderDetailModule;
import cn.melvono.dy.motv.di.module.TicketFolderDetailModule_ProvideTicketFolderDetailModelFactory;
import cn.melvono.dy.motv.di.module.TicketFolderDetailModule_ProvideTicketFolderDetailViewFactory;
import cn.melvono.dy.motv.mvp.contract.TicketFolderDetailContract;
import cn.melvono.dy.motv.mvp.model.TicketFolderDetailModel;
import cn.melvono.dy.motv.mvp.model.TicketFolderDetailModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.TicketFolderDetailPresenter;
import cn.melvono.dy.motv.mvp.ui.activity.TicketFolderDetailActivity;
import cn.melvono.dy.motv.mvp.ui.activity.TicketFolderDetailActivity_MembersInjector;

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
 * Hand-written in the shape of Dagger's generated DaggerTicketFolderDetailComponent: scoped
 * bindings are held in DoubleCheck providers, so one model and one presenter serve the component's
 * whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTicketFolderDetailComponent implements TicketFolderDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<TicketFolderDetailModel> ticketFolderDetailModelProvider;
  private Provider<TicketFolderDetailContract.View> provideViewProvider;
  private Provider<TicketFolderDetailContract.Model> provideModelProvider;
  private Provider<TicketFolderDetailPresenter> ticketFolderDetailPresenterProvider;
  private MembersInjector<TicketFolderDetailActivity> ticketFolderDetailActivityMembersInjector;

  private DaggerTicketFolderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static TicketFolderDetailComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.ticketFolderDetailModelProvider = DoubleCheck.provider(TicketFolderDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideViewProvider = DoubleCheck.provider(TicketFolderDetailModule_ProvideTicketFolderDetailViewFactory.create(builder.ticketFolderDetailModule));
    this.provideModelProvider = DoubleCheck.provider(TicketFolderDetailModule_ProvideTicketFolderDetailModelFactory.create(builder.ticketFolderDetailModule, ticketFolderDetailModelProvider));
    this.ticketFolderDetailPresenterProvider = DoubleCheck.provider((Provider<TicketFolderDetailPresenter>) () -> new TicketFolderDetailPresenter(provideModelProvider.get(), provideViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    this.ticketFolderDetailActivityMembersInjector = TicketFolderDetailActivity_MembersInjector.create(ticketFolderDetailPresenterProvider);
  }

  @Override
  public void inject(TicketFolderDetailActivity activity) {
    ticketFolderDetailActivityMembersInjector.injectMembers(activity);
  }

  private static final class Builder implements TicketFolderDetailComponent.Builder {
    private TicketFolderDetailModule ticketFolderDetailModule;

    private AppComponent appComponent;

    @Override
    public TicketFolderDetailComponent build() {
      if (ticketFolderDetailModule == null) {
        throw new IllegalStateException(TicketFolderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTicketFolderDetailComponent(this);
    }

    @Override
    public Builder ticketFolderDetailModule(TicketFolderDetailModule module) {
      this.ticketFolderDetailModule = Preconditions.checkNotNull(module);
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
