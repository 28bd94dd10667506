/*
 * Supplies two activities, PayMachineActivity and PayCrowdFinishActivity, from one graph. A
 * Builder collects a PayMachineModule and the AppComponent, and build checks both. initialize
 * builds a PayMachineModel from the repository manager, Gson and Application, then the module's
 * model and view bindings, and a PayMachinePresenter from those two. Each activity has its own
 * members injector, but both injectors are created from the same presenter provider.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.PayMachineModule;
import cn.melvono.dy.motv.di.module.PayMachineModule_ProvidePayMachineModelFactory;
import cn.melvono.dy.motv.di.module.PayMachineModule_ProvidePayMachineViewFactory;
import cn.melvono.dy.motv.mvp.contract.PayMachineContract;
import cn.melvono.dy.motv.mvp.model.PayMachineModel;
import cn.melvono.dy.motv.mvp.model.PayMachineModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.PayMachinePresenter;
import cn.melvono.dy.motv.mvp.ui.activity.PayCrowdFinishActivity;
import cn.melvono.dy.motv.mvp.ui.activity.PayCrowdFinishActivity_MembersInjector;
import cn.melvono.dy.motv.mvp.ui.activity.PayMachineActivity;
import cn.melvono.dy.motv.mvp.ui.activity.PayMachineActivity_MembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentProviders;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hand-written in the shape of Dagger's generated DaggerPayMachineComponent: scoped bindings are
 * held in DoubleCheck providers, so one model and one presenter serve the component's whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPayMachineComponent implements PayMachineComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<PayMachineModel> payMachineModelProvider;
  private Provider<PayMachineContract.View> provideViewProvider;
  private Provider<PayMachineContract.Model> provideModelProvider;
  // Both members injectors read from this one provider. Within one component, both activity types
  // therefore draw on the same stored presenter, and through it on the single view binding from
  // the module.
  private Provider<PayMachinePresenter> payMachinePresenterProvider;
  private MembersInjector<PayMachineActivity> payMachineActivityMembersInjector;
  private MembersInjector<PayCrowdFinishActivity> payCrowdFinishActivityMembersInjector;

  private DaggerPayMachineComponent(Builder builder) {
    initialize(builder);
  }

  public static PayMachineComponent.Builder builder() {
    return new Builder();
  }

  // The model factory and the module model factory take provider references, so the providers they
  // use must be assigned above them. The presenter lambda reads its fields only when get runs.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.payMachineModelProvider = DoubleCheck.provider(PayMachineModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideViewProvider = DoubleCheck.provider(PayMachineModule_ProvidePayMachineViewFactory.create(builder.payMachineModule));
    this.provideModelProvider = DoubleCheck.provider(PayMachineModule_ProvidePayMachineModelFactory.create(builder.payMachineModule, payMachineModelProvider));
    this.payMachinePresenterProvider = DoubleCheck.provider((Provider<PayMachinePresenter>) () -> new PayMachinePresenter(provideModelProvider.get(), provideViewProvider.get()));
    this.payMachineActivityMembersInjector = PayMachineActivity_MembersInjector.create(payMachinePresenterProvider);
    // This uses the same presenter provider as the line above, not a second one.
    this.payCrowdFinishActivityMembersInjector = PayCrowdFinishActivity_MembersInjector.create(payMachinePresenterProvider);
  }

  @Override
  public void inject(PayMachineActivity activity) {
    payMachineActivityMembersInjector.injectMembers(activity);
  }

  // Java chooses between the two inject overloads by the static type of the argument.
  @Override
  public void inject(PayCrowdFinishActivity activity) {
    payCrowdFinishActivityMembersInjector.injectMembers(activity);
  }

  private static final class Builder implements PayMachineComponent.Builder {
    private PayMachineModule payMachineModule;

    private AppComponent appComponent;

    /**
     * Fails with an IllegalStateException if either setter was skipped; the setters already refuse
     * null through checkNotNull.
     */
    @Override
    public PayMachineComponent build() {
      if (payMachineModule == null) {
        throw new IllegalStateException(PayMachineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayMachineComponent(this);
    }

    /**
     * A second call replaces the stored module; nothing is built until build.
     */
    @Override
    public Builder payMachineModule(PayMachineModule module) {
      this.payMachineModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
