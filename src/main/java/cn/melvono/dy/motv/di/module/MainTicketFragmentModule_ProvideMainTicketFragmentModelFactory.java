/*
 * Produces the ticket fragment's model by taking a MainTicketFragmentModel from a provider and
 * routing it through MainTicketFragmentModule.provideMainTicketFragmentModel. A null outcome is
 * turned into an exception.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.MainTicketFragmentContract;
import cn.melvono.dy.motv.mvp.model.MainTicketFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainTicketFragmentModule_ProvideMainTicketFragmentModelFactory implements Factory<MainTicketFragmentContract.Model> {
  private final MainTicketFragmentModule module;

  /**
   * Supplies the concrete model. Instance reuse across calls is decided by this provider, not by
   * the factory.
   */
  private final Provider<MainTicketFragmentModel> modelProvider;

  /**
   * Both references are kept final; the factory never swaps the module or the provider after
   * construction.
   */
  public MainTicketFragmentModule_ProvideMainTicketFragmentModelFactory(
      MainTicketFragmentModule module, Provider<MainTicketFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainTicketFragmentContract.Model get() {
    // Order matters: modelProvider.get runs first, then the module method, then the null check. A
    // null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMainTicketFragmentModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Plain construction helper with no extra checks on its arguments.
   */
  public static MainTicketFragmentModule_ProvideMainTicketFragmentModelFactory create(
      MainTicketFragmentModule module, Provider<MainTicketFragmentModel> modelProvider) {
    return new MainTicketFragmentModule_ProvideMainTicketFragmentModelFactory(module, modelProvider);
  }

  /**
   * For callers that already hold the model: no provider is involved, but a null result still
   * throws.
   */
  public static MainTicketFragmentContract.Model proxyProvideMainTicketFragmentModel(
      MainTicketFragmentModule instance, MainTicketFragmentModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainTicketFragmentModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
