/*
 * Produces AcceptTicketRecordContract.Model in two steps: it first gets an AcceptTicketRecordModel
 * from modelProvider, then passes it through
 * AcceptTicketRecordModule.provideAcceptTicketRecordModel. A null result throws. create supplies
 * the factory to a component, and proxyProvideAcceptTicketRecordModel serves callers that already
 * hold a model.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.AcceptTicketRecordContract;
import cn.melvono.dy.motv.mvp.model.AcceptTicketRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AcceptTicketRecordModule_ProvideAcceptTicketRecordModelFactory
    implements Factory<AcceptTicketRecordContract.Model> {
  private final AcceptTicketRecordModule module;

  /**
   * The provider is not called in the constructor, only in get, so no model is built until one is
   * requested.
   */
  private final Provider<AcceptTicketRecordModel> modelProvider;

  public AcceptTicketRecordModule_ProvideAcceptTicketRecordModelFactory(
      AcceptTicketRecordModule module, Provider<AcceptTicketRecordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AcceptTicketRecordContract.Model get() {
    // The module method returns its argument, so the object returned is whatever modelProvider
    // hands back.
    return Preconditions.checkNotNull(
        module.provideAcceptTicketRecordModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AcceptTicketRecordModule_ProvideAcceptTicketRecordModelFactory create(
      AcceptTicketRecordModule module, Provider<AcceptTicketRecordModel> modelProvider) {
    return new AcceptTicketRecordModule_ProvideAcceptTicketRecordModelFactory(module, modelProvider);
  }

  /**
   * No provider is used here, so the caller controls which model instance goes in.
   */
  public static AcceptTicketRecordContract.Model proxyProvideAcceptTicketRecordModel(
      AcceptTicketRecordModule instance, AcceptTicketRecordModel model) {
    return Preconditions.checkNotNull(
        instance.provideAcceptTicketRecordModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
