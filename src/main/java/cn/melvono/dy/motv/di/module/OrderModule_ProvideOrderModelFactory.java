/*
 * Obtains the Order model by taking an OrderModel from a provider and passing it to
 * OrderModule.provideOrderModel. The result is null-checked before it is returned.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.OrderContract;
import cn.melvono.dy.motv.mvp.model.OrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProvideOrderModelFactory implements Factory<OrderContract.Model> {
  private final OrderModule module;

  /**
   * Provides the concrete OrderModel. This factory keeps no copy, so each get goes back to this
   * provider.
   */
  private final Provider<OrderModel> modelProvider;

  public OrderModule_ProvideOrderModelFactory(OrderModule module,
      Provider<OrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderContract.Model get() {
    // The provider runs first, then the module method. A null return throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideOrderModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderModule_ProvideOrderModelFactory create(OrderModule module,
      Provider<OrderModel> modelProvider) {
    return new OrderModule_ProvideOrderModelFactory(module, modelProvider);
  }

  /**
   * Path that skips the provider: the caller supplies the OrderModel, and null is rejected as in
   * get.
   */
  public static OrderContract.Model proxyProvideOrderModel(OrderModule instance, OrderModel model) {
    return Preconditions.checkNotNull(
        instance.provideOrderModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
