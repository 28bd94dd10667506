/*
 * Supplies AvailableCouponFilmsCouponsContract.Model through
 * AvailableCouponFilmsModule.provideCardRollModel, feeding it an AvailableCouponFilmsModel taken
 * from modelProvider. A null result throws. create gives a component a reusable factory, while
 * proxyProvideCardRollModel takes a model directly.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.AvailableCouponFilmsCouponsContract;
import cn.melvono.dy.motv.mvp.model.AvailableCouponFilmsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AvailableCouponFilmsModule_ProvideCardRollModelFactory
    implements Factory<AvailableCouponFilmsCouponsContract.Model> {
  private final AvailableCouponFilmsModule module;

  /**
   * The provider is stored rather than called here, so a model is obtained lazily on each get.
   */
  private final Provider<AvailableCouponFilmsModel> modelProvider;

  public AvailableCouponFilmsModule_ProvideCardRollModelFactory(AvailableCouponFilmsModule module,
      Provider<AvailableCouponFilmsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AvailableCouponFilmsCouponsContract.Model get() {
    // Renaming provideCardRollModel in the module means changing this call too, because the
    // factory calls the method by name.
    return Preconditions.checkNotNull(
        module.provideCardRollModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AvailableCouponFilmsModule_ProvideCardRollModelFactory create(
      AvailableCouponFilmsModule module, Provider<AvailableCouponFilmsModel> modelProvider) {
    return new AvailableCouponFilmsModule_ProvideCardRollModelFactory(module, modelProvider);
  }

  /**
   * This path runs the same module call and null check without any provider.
   */
  public static AvailableCouponFilmsCouponsContract.Model proxyProvideCardRollModel(
      AvailableCouponFilmsModule instance, AvailableCouponFilmsModel model) {
    return Preconditions.checkNotNull(
        instance.provideCardRollModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
