/*
 * Builds the given-ticket detail Model on request. get() first obtains a GivenTicketDetailModel
 * from modelProvider, then passes it through the module's provideGivenTicketDetailModel, and
 * throws a NullPointerException if the module returns null. create pairs a module with a provider.
 * The static proxy does the binding alone for a caller that already has a model.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.GivenTicketDetailContract;
import cn.melvono.dy.motv.mvp.model.GivenTicketDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GivenTicketDetailModule_ProvideGivenTicketDetailModelFactory implements Factory<GivenTicketDetailContract.Model> {
  private final GivenTicketDetailModule module;

  /**
   * Invoked once per get(); whether the same model is reused depends on this provider, not on the
   * factory.
   */
  private final Provider<GivenTicketDetailModel> modelProvider;

  public GivenTicketDetailModule_ProvideGivenTicketDetailModelFactory(
      GivenTicketDetailModule module, Provider<GivenTicketDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GivenTicketDetailContract.Model get() {
    // The provider is called before the module, so a failure while building the model surfaces
    // first and the null check never runs.
    return Preconditions.checkNotNull(
        module.provideGivenTicketDetailModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GivenTicketDetailModule_ProvideGivenTicketDetailModelFactory create(
      GivenTicketDetailModule module, Provider<GivenTicketDetailModel> modelProvider) {
    return new GivenTicketDetailModule_ProvideGivenTicketDetailModelFactory(module, modelProvider);
  }

  /**
   * Provider-free variant: binds the caller's model through the module under the same null rule.
   */
  public static GivenTicketDetailContract.Model proxyProvideGivenTicketDetailModel(
      GivenTicketDetailModule instance, GivenTicketDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideGivenTicketDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
