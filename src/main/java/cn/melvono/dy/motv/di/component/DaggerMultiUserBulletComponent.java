/*
 * Builds the multi-user bullet fragment's graph and injects it into a MultiUserBulletFragment. The
 * Builder receives a view instance directly, with no module, and an AppComponent; build() requires
 * both. initialize takes only the repository manager from the AppComponent and builds the model
 * from it. The same memoized model also serves as the contract model, and the presenter is created
 * lazily from that model and the view.
 */
package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.mvp.contract.MultiUserBulletContract;
import cn.melvono.dy.motv.mvp.model.MultiUserBulletModel;
import cn.melvono.dy.motv.mvp.presenter.MultiUserBulletPresenter;
import cn.melvono.dy.motv.mvp.ui.fragment.MultiUserBulletFragment;
import cn.melvono.dy.motv.mvp.ui.fragment.MultiUserBulletFragment_MembersInjector;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentProviders;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hand-written in the shape of Dagger's generated DaggerMultiUserBulletComponent: scoped bindings
 * are held in DoubleCheck providers, so one model and one presenter serve the component's whole
 * life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMultiUserBulletComponent implements MultiUserBulletComponent {
  // All fields are set once in initialize; repositoryManagerProvider is the only dependency drawn
  // from the AppComponent.
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<MultiUserBulletModel> multiUserBulletModelProvider;
  private Provider<MultiUserBulletContract.View> viewProvider;
  private Provider<MultiUserBulletContract.Model> modelProvider;
  private Provider<MultiUserBulletPresenter> multiUserBulletPresenterProvider;
  private MembersInjector<MultiUserBulletFragment> multiUserBulletFragmentMembersInjector;

  private DaggerMultiUserBulletComponent(Builder builder) {
    initialize(builder);
  }

  public static MultiUserBulletComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    // The lambda runs on the first get() only; DoubleCheck returns that same MultiUserBulletModel
    // afterwards.
    this.multiUserBulletModelProvider = DoubleCheck.provider((Provider<MultiUserBulletModel>) () -> new MultiUserBulletModel(repositoryManagerProvider.get()));
    // InstanceFactory always returns the object it wraps; build() has already ensured the view is
    // non-null.
    this.viewProvider = InstanceFactory.create(builder.view);
    // The raw cast makes modelProvider the very same provider object, so the contract model and
    // the concrete model are one instance.
    this.modelProvider = (Provider) multiUserBulletModelProvider;
    // modelProvider and viewProvider are read only when get() first runs, by which time initialize
    // has assigned both. The presenter is then kept for this component's life.
    this.multiUserBulletPresenterProvider = DoubleCheck.provider((Provider<MultiUserBulletPresenter>) () -> new MultiUserBulletPresenter(modelProvider.get(), viewProvider.get()));
    this.multiUserBulletFragmentMembersInjector = MultiUserBulletFragment_MembersInjector.create(multiUserBulletPresenterProvider);
  }

  @Override
  public void inject(MultiUserBulletFragment fragment) {
    multiUserBulletFragmentMembersInjector.injectMembers(fragment);
  }

  private static final class Builder implements MultiUserBulletComponent.Builder {
    private MultiUserBulletContract.View view;

    private AppComponent appComponent;

    @Override
    public MultiUserBulletComponent build() {
      // The view is checked before the AppComponent, so with neither set the message names the
      // view contract.
      if (view == null) {
        throw new IllegalStateException(MultiUserBulletContract.View.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMultiUserBulletComponent(this);
    }

    @Override
    public Builder view(MultiUserBulletContract.View view) {
      // A null view throws NullPointerException immediately; calling again replaces the stored
      // view.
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
