/*
 * Supplies TicketFolderDetailActivity with its presenter. The builder needs a
 * TicketFolderDetailModule and an AppComponent before build succeeds. initialize takes six
 * providers from the app component and builds a cached concrete model from three of them. The
 * module supplies the view and the contract model. A cached lambda then builds the presenter from
 * the contract pieces and the other four app-level values. inject delegates to a members injector
 * created once around the presenter provider, so every activity injected through one component
 * shares that presenter.
 */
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
  // Wraps the presenter provider, so each inject call pulls the same cached presenter.
  private MembersInjector<TicketFolderDetailActivity> ticketFolderDetailActivityMembersInjector;

  private DaggerTicketFolderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static TicketFolderDetailComponent.Builder builder() {
    return new Builder();
  }

  // The factory calls copy field values as they stand, so the model field must be set before the
  // contract-model line uses it. The presenter lambda at the end reads its fields later, when get
  // runs.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider = AppComponentProviders.appManager(builder.appComponent);
    // The concrete model needs the repository manager, Gson and Application, and DoubleCheck keeps
    // its first result.
    this.ticketFolderDetailModelProvider = DoubleCheck.provider(TicketFolderDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module is asked for the view at most once, because its factory sits behind DoubleCheck.
    this.provideViewProvider = DoubleCheck.provider(TicketFolderDetailModule_ProvideTicketFolderDetailViewFactory.create(builder.ticketFolderDetailModule));
    // The module's model factory is fed the cached concrete-model provider.
    this.provideModelProvider = DoubleCheck.provider(TicketFolderDetailModule_ProvideTicketFolderDetailModelFactory.create(builder.ticketFolderDetailModule, ticketFolderDetailModelProvider));
    // The lambda calls get on six providers when the presenter is first requested, in constructor
    // order: contract model, view, error handler, Application, image loader and app manager.
    // DoubleCheck runs it only once per component. The cast fixes the lambda's target type for
    // DoubleCheck.provider.
    this.ticketFolderDetailPresenterProvider = DoubleCheck.provider((Provider<TicketFolderDetailPresenter>) () -> new TicketFolderDetailPresenter(provideModelProvider.get(), provideViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    // Must follow the presenter line, because create is handed that field's value as it stands
    // now.
    this.ticketFolderDetailActivityMembersInjector = TicketFolderDetailActivity_MembersInjector.create(ticketFolderDetailPresenterProvider);
  }

  @Override
  public void inject(TicketFolderDetailActivity activity) {
    // Delegates to the stored members injector, which fills the activity from the cached presenter
    // provider.
    ticketFolderDetailActivityMembersInjector.injectMembers(activity);
  }

  private static final class Builder implements TicketFolderDetailComponent.Builder {
    private TicketFolderDetailModule ticketFolderDetailModule;

    private AppComponent appComponent;

    @Override
    public TicketFolderDetailComponent build() {
      // An unset module or app component fails here with an IllegalStateException naming the
      // class.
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
      // Null throws at once, and a repeated call overwrites the earlier module.
      this.ticketFolderDetailModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Same rule as the module setter: null is rejected, and the last value set wins.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
