/*
 * Wires the bind-manage screen without a module. The view is handed straight to the Builder, and
 * the model is created directly from the repository manager. Callers set the view and the
 * AppComponent, build, and call inject on BindManageActivity. The presenter receives the model,
 * the view, the error handler and the Application, and is created on the first inject. From then
 * on this component returns that same presenter.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.BindManageContract;
import cn.melvono.dy.motv.mvp.model.BindManageModel;
import cn.melvono.dy.motv.mvp.presenter.BindManagePresenter;
import cn.melvono.dy.motv.mvp.ui.activity.BindManageActivity;
import cn.melvono.dy.motv.mvp.ui.activity.BindManageActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentProviders;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape of Dagger's generated DaggerBindManageComponent: scoped bindings are
 * held in DoubleCheck providers, so one model and one presenter serve the component's whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBindManageComponent implements BindManageComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<Application> applicationProvider;
  private Provider<BindManageModel> bindManageModelProvider;
  private Provider<BindManageContract.View> viewProvider;
  private Provider<BindManageContract.Model> modelProvider;
  private Provider<BindManagePresenter> bindManagePresenterProvider;
  private MembersInjector<BindManageActivity> bindManageActivityMembersInjector;

  private DaggerBindManageComponent(Builder builder) {
    initialize(builder);
  }

  public static BindManageComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    // The first get() creates the model with only the repository manager; later calls return it.
    this.bindManageModelProvider = DoubleCheck.provider((Provider<BindManageModel>) () -> new BindManageModel(repositoryManagerProvider.get()));
    // Wraps the view instance given to the builder, so every get() returns that exact object;
    // nothing here creates or caches a different view.
    this.viewProvider = InstanceFactory.create(builder.view);
    // The raw cast reuses the memoized model provider under the contract type, so the concrete and
    // contract-typed model are one object.
    this.modelProvider = (Provider) bindManageModelProvider;
    // The lambda reads modelProvider and viewProvider when first called, by which time initialize
    // has assigned every field.
    this.bindManagePresenterProvider = DoubleCheck.provider((Provider<BindManagePresenter>) () -> new BindManagePresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get()));
    this.bindManageActivityMembersInjector = BindManageActivity_MembersInjector.create(bindManagePresenterProvider);
  }

  @Override
  public void inject(BindManageActivity activity) {
    // Passes the memoized presenter to the activity; a second inject through this component yields
    // the same presenter.
    bindManageActivityMembersInjector.injectMembers(activity);
  }

  // Holds the view and the AppComponent until build(). The setters throw on null right away, and a
  // repeated call replaces the value.
  private static final class Builder implements BindManageComponent.Builder {
    private BindManageContract.View view;

    private AppComponent appComponent;

    @Override
    public BindManageComponent build() {
      // A missing view or AppComponent fails here with an IllegalStateException naming its type,
      // before any provider is linked.
      if (view == null) {
        throw new IllegalStateException(BindManageContract.View.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindManageComponent(this);
    }

    @Override
    public Builder view(BindManageContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
