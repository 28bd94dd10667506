/*
 * Supplies TicketFolderActivity with its presenter. The builder takes a TicketFolderModule and an
 * AppComponent, and build checks that both are present. initialize reads six providers from the
 * app component and builds the concrete model from three of them. It then lets the module supply
 * the view and the contract model, and feeds all of these into the presenter factory. The
 * activity's members injector is built last around the cached presenter provider, and inject only
 * delegates to it. One component therefore gives the same presenter to every activity it injects.
 */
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
  // Holds the presenter provider, not the presenter, so nothing is constructed until the first
  // inject call.
  private MembersInjector<TicketFolderActivity> ticketFolderActivityMembersInjector;

  private DaggerTicketFolderComponent(Builder builder) {
    initialize(builder);
  }

  public static TicketFolderComponent.Builder builder() {
    return new Builder();
  }

  // Each factory receives the field values current at its line, so these assignments must keep
  // this order. The app-level fields come first, then the model, the view and the contract model,
  // then the presenter, and the injector comes last.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider = AppComponentProviders.appManager(builder.appComponent);
    // The repository manager, Gson and Application feed the concrete model, and DoubleCheck keeps
    // the first instance it makes.
    this.ticketFolderModelProvider = DoubleCheck.provider(TicketFolderModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wrapping the module's view factory in DoubleCheck means the module is asked for the view
    // once per component.
    this.provideViewProvider = DoubleCheck.provider(TicketFolderModule_ProvideTicketFolderViewFactory.create(builder.ticketFolderModule));
    // The module's model factory receives the cached concrete-model provider as its input.
    this.provideModelProvider = DoubleCheck.provider(TicketFolderModule_ProvideTicketFolderModelFactory.create(builder.ticketFolderModule, ticketFolderModelProvider));
    // Takes the contract model and view plus the error handler, Application, image loader and app
    // manager, so all six app-level providers fetched above end up here.
    this.ticketFolderPresenterProvider = DoubleCheck.provider(TicketFolderPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // Created after the presenter provider is set, since it is handed that field's current value.
    this.ticketFolderActivityMembersInjector = TicketFolderActivity_MembersInjector.create(ticketFolderPresenterProvider);
  }

  @Override
  public void inject(TicketFolderActivity activity) {
    // Each call injects into the given activity through the same members injector and the same
    // cached presenter.
    ticketFolderActivityMembersInjector.injectMembers(activity);
  }

  private static final class Builder implements TicketFolderComponent.Builder {
    private TicketFolderModule ticketFolderModule;

    private AppComponent appComponent;

    @Override
    public TicketFolderComponent build() {
      // Either missing input stops build with an IllegalStateException that names the class.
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
      // Null is refused by checkNotNull, and calling the setter twice keeps the later module.
      this.ticketFolderModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
