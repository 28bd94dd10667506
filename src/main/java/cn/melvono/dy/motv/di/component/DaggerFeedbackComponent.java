/*
 * Assembles the feedback screen's object graph and injects it into a FeedbackActivity. The Builder
 * gathers a FeedbackModule and an AppComponent, and build() refuses to continue until both are
 * set. The private constructor then runs initialize once, which wires providers in dependency
 * order: app-wide services from the AppComponent, the FeedbackModel built from three of them, the
 * module's view and contract-model bindings, and finally the presenter. inject passes the activity
 * to a members injector backed by that presenter provider.
 */
package cn.melvono.dy.motv.di.component;

import android.app.Application;

import cn.melvono.dy.motv.di.module.FeedbackModule;
import cn.melvono.dy.motv.di.module.FeedbackModule_ProvideFeedbackModelFactory;
import cn.melvono.dy.motv.di.module.FeedbackModule_ProvideFeedbackViewFactory;
import cn.melvono.dy.motv.mvp.contract.FeedbackContract;
import cn.melvono.dy.motv.mvp.model.FeedbackModel;
import cn.melvono.dy.motv.mvp.model.FeedbackModel_Factory;
import cn.melvono.dy.motv.mvp.presenter.FeedbackPresenter;
import cn.melvono.dy.motv.mvp.ui.activity.FeedbackActivity;
import cn.melvono.dy.motv.mvp.ui.activity.FeedbackActivity_MembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentProviders;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the shape of Dagger's generated DaggerFeedbackComponent: scoped bindings are
 * held in DoubleCheck providers, so one model and one presenter serve the component's whole life.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFeedbackComponent implements FeedbackComponent {
  // Every field below is assigned once in initialize and only read afterwards. These first four
  // wrap services held by the AppComponent given to the Builder.
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  // Memoized provider handed to the module's model factory; its first get() builds the
  // FeedbackModel and later calls return that same object.
  private Provider<FeedbackModel> feedbackModelProvider;
  private Provider<FeedbackContract.View> provideViewProvider;
  private Provider<FeedbackContract.Model> provideModelProvider;
  private Provider<FeedbackPresenter> feedbackPresenterProvider;
  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private DaggerFeedbackComponent(Builder builder) {
    initialize(builder);
  }

  public static FeedbackComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // These app-level lookups must come first. The create(...) calls below capture provider
    // references at the moment they run, so a field still unassigned at that point would be
    // captured as null.
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(builder.appComponent);
    this.gsonProvider = AppComponentProviders.gson(builder.appComponent);
    this.applicationProvider = AppComponentProviders.application(builder.appComponent);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(builder.appComponent);
    this.feedbackModelProvider = DoubleCheck.provider(FeedbackModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideViewProvider = DoubleCheck.provider(FeedbackModule_ProvideFeedbackViewFactory.create(builder.feedbackModule));
    // Takes feedbackModelProvider as an argument, which is why that assignment has to come before
    // this one.
    this.provideModelProvider = DoubleCheck.provider(FeedbackModule_ProvideFeedbackModelFactory.create(builder.feedbackModule, feedbackModelProvider));
    // The lambda reads the four provider fields only on its first get(), and DoubleCheck keeps the
    // result. Calling inject twice on one component therefore gives both activities the same
    // presenter.
    this.feedbackPresenterProvider = DoubleCheck.provider((Provider<FeedbackPresenter>) () -> new FeedbackPresenter(provideModelProvider.get(), provideViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get()));
    this.feedbackActivityMembersInjector = FeedbackActivity_MembersInjector.create(feedbackPresenterProvider);
  }

  @Override
  public void inject(FeedbackActivity activity) {
    feedbackActivityMembersInjector.injectMembers(activity);
  }

  private static final class Builder implements FeedbackComponent.Builder {
    private FeedbackModule feedbackModule;

    private AppComponent appComponent;

    @Override
    public FeedbackComponent build() {
      // A missing module or AppComponent fails here with an IllegalStateException naming the type,
      // instead of surfacing later as a null inside a provider.
      if (feedbackModule == null) {
        throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    @Override
    public Builder feedbackModule(FeedbackModule module) {
      // checkNotNull throws NullPointerException on null at call time; a second call replaces the
      // module stored by the first.
      this.feedbackModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
