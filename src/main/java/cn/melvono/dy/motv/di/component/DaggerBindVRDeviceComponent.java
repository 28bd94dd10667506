/*
 * Wires the VR-device binding screen, giving BindVRDeviceActivity a BindVRDevicePresenter built
 * from a model, a view supplied by BindVRDeviceModule, the error handler and the Application. This
 * component keeps no members-injector field. inject delegates to a private helper that sets the
 * presenter through BaseActivity_MembersInjector.injectMPresenter. Callers must set both the
 * module and the AppComponent before build(). The presenter and model are created on the first
 * inject and reused for the life of the component.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.BindVRDeviceModule;
import cn.melvono.dy.motv.di.module.BindVRDeviceModule_ProvideBindVRDeviceModelFactory;
import cn.melvono.dy.motv.di.module.BindVRDeviceModule_ProvideBindVRDeviceViewFactory;
import cn.melvono.dy.motv.mvp.contract.BindVRDeviceContract;
import cn.melvono.dy.motv.mvp.model.BindVRDeviceModel;
import cn.melvono.dy.motv.mvp.presenter.BindVRDevicePresenter;
import cn.melvono.dy.motv.mvp.ui.activity.BindVRDeviceActivity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentProviders;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape of Dagger's generated DaggerBindVRDeviceComponent: scoped bindings are
 * held in DoubleCheck providers, so one model and one presenter serve the component's whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBindVRDeviceComponent implements BindVRDeviceComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<Application> applicationProvider;
  private Provider<BindVRDeviceModel> bindVRDeviceModelProvider;
  private Provider<BindVRDeviceContract.Model> provideBindVRDeviceModelProvider;
  private Provider<BindVRDeviceContract.View> provideBindVRDeviceViewProvider;
  private Provider<BindVRDevicePresenter> bindVRDevicePresenterProvider;

  private DaggerBindVRDeviceComponent(Builder builder) {
    initialize(builder);
  }

  public static BindVRDeviceComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    // The first get() creates the model from the repository manager alone; DoubleCheck returns
    // that instance afterwards.
    this.bindVRDeviceModelProvider = DoubleCheck.provider((Provider<BindVRDeviceModel>) () -> new BindVRDeviceModel(repositoryManagerProvider.get()));
    // Must follow the model provider's assignment, since create() receives
    // bindVRDeviceModelProvider now and would keep a null reference otherwise.
    this.provideBindVRDeviceModelProvider = DoubleCheck.provider(BindVRDeviceModule_ProvideBindVRDeviceModelFactory.create(builder.bindVRDeviceModule, bindVRDeviceModelProvider));
    // The view does not depend on the model, so this line could sit before or after the model
    // line; the module's view method runs at most once.
    this.provideBindVRDeviceViewProvider = DoubleCheck.provider(BindVRDeviceModule_ProvideBindVRDeviceViewFactory.create(builder.bindVRDeviceModule));
    // The four constructor arguments are read on the first get(), by which point every provider
    // field above is set.
    this.bindVRDevicePresenterProvider = DoubleCheck.provider((Provider<BindVRDevicePresenter>) () -> new BindVRDevicePresenter(provideBindVRDeviceModelProvider.get(), provideBindVRDeviceViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get()));
  }

  @Override
  public void inject(BindVRDeviceActivity activity) {
    // Delegates so the activity is set up only through injectBindVRDeviceActivity.
    injectBindVRDeviceActivity(activity);
  }

  // Sets the presenter field declared on the activity's base class and returns the same instance.
  // Injecting twice through one component assigns the same presenter again.
  private BindVRDeviceActivity injectBindVRDeviceActivity(BindVRDeviceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, bindVRDevicePresenterProvider.get());
    return instance;
  }

  // Each setter rejects null at once through Preconditions.checkNotNull, and a later call
  // overwrites the earlier value.
  private static final class Builder implements BindVRDeviceComponent.Builder {
    private BindVRDeviceModule bindVRDeviceModule;

    private AppComponent appComponent;

    @Override
    public BindVRDeviceComponent build() {
      // The module is checked first and then the AppComponent, so when both are missing the error
      // names the module.
      if (bindVRDeviceModule == null) {
        throw new IllegalStateException(BindVRDeviceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindVRDeviceComponent(this);
    }

    @Override
    public Builder bindVRDeviceModule(BindVRDeviceModule module) {
      this.bindVRDeviceModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
