/*
 * Returns the AvailableCouponFilmsCouponsContract.View that an AvailableCouponFilmsModule holds,
 * throwing a NullPointerException instead of yielding null. create wraps the module for a
 * component, and proxyProvideCardRollView applies the same lookup to a given instance.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.AvailableCouponFilmsCouponsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvailableCouponFilmsModule_ProvideCardRollViewFactory
    implements Factory<AvailableCouponFilmsCouponsContract.View> {
  private final AvailableCouponFilmsModule module;

  public AvailableCouponFilmsModule_ProvideCardRollViewFactory(AvailableCouponFilmsModule module) {
    this.module = module;
  }

  @Override
  public AvailableCouponFilmsCouponsContract.View get() {
    // The object returned is the one passed to the module's constructor, so a null there surfaces
    // here.
    return Preconditions.checkNotNull(
        module.provideCardRollView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AvailableCouponFilmsModule_ProvideCardRollViewFactory create(
      AvailableCouponFilmsModule module) {
    return new AvailableCouponFilmsModule_ProvideCardRollViewFactory(module);
  }

  /**
   * This reads from the module argument, not from the stored field.
   */
  public static AvailableCouponFilmsCouponsContract.View proxyProvideCardRollView(
      AvailableCouponFilmsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCardRollView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
