/*
 * Assembles the pay-complete screen's dependencies. A Builder collects a PayCompleteModule and the
 * AppComponent, and build rejects the call if either is missing. initialize chains the repository
 * manager into a PayCompleteModel, then into the module's model and view bindings, and finally
 * into a PayCompletePresenter built from just those two. inject hands a PayCompleteActivity to a
 * members injector made from the presenter provider.
 */
package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.PayCompleteModule;
import cn.melvono.dy.motv.di.module.PayCompleteModule_ProvidePayCompleteModelFactory;
import cn.melvono.dy.motv.di.module.PayCompleteModule_ProvidePayCompleteViewFactory;
import cn.melvono.dy.motv.mvp.contract.PayCompleteContract;
import cn.melvono.dy.motv.mvp.model.PayCompleteModel;
import cn.melvono.dy.motv.mvp.presenter.PayCompletePresenter;
import cn.melvono.dy.motv.mvp.ui.activity.PayCompleteActivity;
import cn.melvono.dy.motv.mvp.ui.activity.PayCompleteActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentProviders;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hand-written in the shape of Dagger's generated DaggerPayCompleteComponent: scoped bindings are
 * held in DoubleCheck providers, so one model and one presenter serve the component's whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPayCompleteComponent implements PayCompleteComponent {
  // The only provider taken from the AppComponent, because the presenter constructor receives only
  // the model and the view.
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<PayCompleteModel> payCompleteModelProvider;
  private Provider<PayCompleteContract.View> provideViewProvider;
  private Provider<PayCompleteContract.Model> provideModelProvider;
  private Provider<PayCompletePresenter> payCompletePresenterProvider;
  private MembersInjector<PayCompleteActivity> payCompleteActivityMembersInjector;

  private DaggerPayCompleteComponent(Builder builder) {
    initialize(builder);
  }

  public static PayCompleteComponent.Builder builder() {
    return new Builder();
  }

  // The module model factory is given payCompleteModelProvider by reference, so that field must be
  // assigned above it. The lambdas read their fields only when get runs, so their position is
  // free.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.payCompleteModelProvider = DoubleCheck.provider((Provider<PayCompleteModel>) () -> new PayCompleteModel(repositoryManagerProvider.get()));
    this.provideViewProvider = DoubleCheck.provider(PayCompleteModule_ProvidePayCompleteViewFactory.create(builder.payCompleteModule));
    this.provideModelProvider = DoubleCheck.provider(PayCompleteModule_ProvidePayCompleteModelFactory.create(builder.payCompleteModule, payCompleteModelProvider));
    // The first get builds the model, then the view, and stores the presenter; later gets return
    // that same object.
    this.payCompletePresenterProvider = DoubleCheck.provider((Provider<PayCompletePresenter>) () -> new PayCompletePresenter(provideModelProvider.get(), provideViewProvider.get()));
    this.payCompleteActivityMembersInjector = PayCompleteActivity_MembersInjector.create(payCompletePresenterProvider);
  }

  @Override
  public void inject(PayCompleteActivity activity) {
    payCompleteActivityMembersInjector.injectMembers(activity);
  }

  private static final class Builder implements PayCompleteComponent.Builder {
    private PayCompleteModule payCompleteModule;

    private AppComponent appComponent;

    /**
     * Fails fast with an IllegalStateException when either setter was never called. The setters
     * themselves refuse null through checkNotNull, so this only has to detect a missing call.
     */
    @Override
    public PayCompleteComponent build() {
      if (payCompleteModule == null) {
        throw new IllegalStateException(PayCompleteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayCompleteComponent(this);
    }

    @Override
    public Builder payCompleteModule(PayCompleteModule module) {
      this.payCompleteModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Rejects null immediately; a repeated call overwrites the earlier AppComponent.
     */
    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
