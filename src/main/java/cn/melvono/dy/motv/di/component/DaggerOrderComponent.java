/*
 * Assembles everything the order screen needs. A Builder collects an OrderModule and the app-wide
 * AppComponent, and build checks that both are present. initialize then connects providers from
 * the AppComponent to an OrderModel, the module's view and model bindings, and an OrderPresenter.
 * inject passes an OrderActivity to a members injector backed by the presenter provider. Because
 * the module's view binding is also wrapped in DoubleCheck, a presenter always receives the single
 * view object held by this component.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.OrderModule;
import cn.melvono.dy.motv.di.module.OrderModule_ProvideOrderModelFactory;
import cn.melvono.dy.motv.di.module.OrderModule_ProvideOrderViewFactory;
import cn.melvono.dy.motv.mvp.contract.OrderContract;
import cn.melvono.dy.motv.mvp.model.OrderModel;
import cn.melvono.dy.motv.mvp.presenter.OrderPresenter;
import cn.melvono.dy.motv.mvp.ui.activity.OrderActivity;
import cn.melvono.dy.motv.mvp.ui.activity.OrderActivity_MembersInjector;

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
 * Hand-written in the shape of Dagger's generated DaggerOrderComponent: scoped bindings are held
 * in DoubleCheck providers, so one model and one presenter serve the component's whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOrderComponent implements OrderComponent {
  // These five providers come from the AppComponent and supply app-level services; the fields
  // after them hold this component's own bindings.
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<Application> applicationProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<OrderModel> orderModelProvider;
  private Provider<OrderContract.View> provideViewProvider;
  private Provider<OrderContract.Model> provideModelProvider;
  private Provider<OrderPresenter> orderPresenterProvider;
  private MembersInjector<OrderActivity> orderActivityMembersInjector;

  private DaggerOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static OrderComponent.Builder builder() {
    return new Builder();
  }

  // Order matters wherever a provider object is passed by reference. The module model factory
  // receives orderModelProvider itself, so that field must be assigned first, or the factory would
  // keep null. The lambdas read the fields only when get is called, and that happens after
  // initialize has finished.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.imageLoaderProvider = AppComponentProviders.imageLoader(builder.appComponent);
    this.appManagerProvider = AppComponentProviders.appManager(builder.appComponent);
    // The repository manager is fetched only on the first get, not while the component is being
    // built.
    this.orderModelProvider = DoubleCheck.provider((Provider<OrderModel>) () -> new OrderModel(repositoryManagerProvider.get()));
    this.provideViewProvider = DoubleCheck.provider(OrderModule_ProvideOrderViewFactory.create(builder.orderModule));
    this.provideModelProvider = DoubleCheck.provider(OrderModule_ProvideOrderModelFactory.create(builder.orderModule, orderModelProvider));
    // The first get sets off a chain: it resolves the module model (which creates the OrderModel),
    // then the view, then four app services, in argument order. The finished presenter is stored
    // and returned on every later call.
    this.orderPresenterProvider = DoubleCheck.provider((Provider<OrderPresenter>) () -> new OrderPresenter(provideModelProvider.get(), provideViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    // The injector keeps this provider, not a presenter, so nothing is constructed until an
    // activity is injected.
    this.orderActivityMembersInjector = OrderActivity_MembersInjector.create(orderPresenterProvider);
  }

  @Override
  public void inject(OrderActivity activity) {
    orderActivityMembersInjector.injectMembers(activity);
  }

  private static final class Builder implements OrderComponent.Builder {
    private OrderModule orderModule;

    private AppComponent appComponent;

    /**
     * Both inputs are required. A missing one fails here with an IllegalStateException that names
     * the class, rather than later inside a provider.
     */
    @Override
    public OrderComponent build() {
      if (orderModule == null) {
        throw new IllegalStateException(OrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderComponent(this);
    }

    /**
     * A null module is refused at once by checkNotNull; calling this again replaces the stored
     * module.
     */
    @Override
    public Builder orderModule(OrderModule module) {
      this.orderModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
