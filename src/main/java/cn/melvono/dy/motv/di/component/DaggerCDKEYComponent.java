/*
 * Wires the CDKEY screen, giving CDKEYActivity a CDKEYPresenter made from a model, a view supplied
 * by CDKEYModule, the error handler and the Application. Callers set the module and the
 * AppComponent on the Builder, build, and call inject. Providers are only linked in initialize.
 * The model, view and presenter are each created on first demand and then reused for this
 * component's life.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.CDKEYModule;
import cn.melvono.dy.motv.di.module.CDKEYModule_ProvideCDKEYModelFactory;
import cn.melvono.dy.motv.di.module.CDKEYModule_ProvideCDKEYViewFactory;
import cn.melvono.dy.motv.mvp.contract.CDKEYContract;
import cn.melvono.dy.motv.mvp.model.CDKEYModel;
import cn.melvono.dy.motv.mvp.presenter.CDKEYPresenter;
import cn.melvono.dy.motv.mvp.ui.activity.CDKEYActivity;
import cn.melvono.dy.motv.mvp.ui.activity.CDKEYActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentProviders;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape of Dagger's generated DaggerCDKEYComponent: scoped bindings are held
 * in DoubleCheck providers, so one model and one presenter serve the component's whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCDKEYComponent implements CDKEYComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<Application> applicationProvider;
  private Provider<CDKEYModel> cDKEYModelProvider;
  private Provider<CDKEYContract.View> provideViewProvider;
  private Provider<CDKEYContract.Model> provideModelProvider;
  private Provider<CDKEYPresenter> cDKEYPresenterProvider;
  private MembersInjector<CDKEYActivity> cDKEYActivityMembersInjector;

  private DaggerCDKEYComponent(Builder builder) {
    initialize(builder);
  }

  public static CDKEYComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    // Model created from the repository manager on first get() and cached by DoubleCheck for later
    // calls.
    this.cDKEYModelProvider = DoubleCheck.provider((Provider<CDKEYModel>) () -> new CDKEYModel(repositoryManagerProvider.get()));
    // The module's view method is called at most once, so the presenter always works against one
    // view object.
    this.provideViewProvider = DoubleCheck.provider(CDKEYModule_ProvideCDKEYViewFactory.create(builder.cDKEYModule));
    // Receives the memoized model provider, so the module is always given the same model instance.
    this.provideModelProvider = DoubleCheck.provider(CDKEYModule_ProvideCDKEYModelFactory.create(builder.cDKEYModule, cDKEYModelProvider));
    // The lambda reads the provider fields on first get(), not at assignment, so their order in
    // initialize does not affect it.
    this.cDKEYPresenterProvider = DoubleCheck.provider((Provider<CDKEYPresenter>) () -> new CDKEYPresenter(provideModelProvider.get(), provideViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get()));
    this.cDKEYActivityMembersInjector = CDKEYActivity_MembersInjector.create(cDKEYPresenterProvider);
  }

  @Override
  public void inject(CDKEYActivity activity) {
    // Sets the activity's presenter from the memoized provider. For example, two inject calls on
    // one component give one presenter, while two separately built components give two.
    cDKEYActivityMembersInjector.injectMembers(activity);
  }

  // Collects the module and the AppComponent. The setters throw on null immediately, and calling
  // one twice keeps the second value.
  private static final class Builder implements CDKEYComponent.Builder {
    private CDKEYModule cDKEYModule;

    private AppComponent appComponent;

    @Override
    public CDKEYComponent build() {
      // Both required inputs are checked before the constructor runs, so initialize never
      // dereferences a missing one.
      if (cDKEYModule == null) {
        throw new IllegalStateException(CDKEYModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCDKEYComponent(this);
    }

    @Override
    public Builder cDKEYModule(CDKEYModule module) {
      this.cDKEYModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
