/*
 * Provides AllTimesViewPagerContract.View by delegating to
 * AllTimesViewPagerModule.provideAllTimesViewPagerView, which needs no arguments. The factory
 * keeps only the module reference and computes nothing in advance.
 */
package com.pribenix.mainticket.di.module;

import com.pribenix.mainticket.mvp.contract.AllTimesViewPagerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllTimesViewPagerModule_ProvideAllTimesViewPagerViewFactory implements Factory<AllTimesViewPagerContract.View> {
  private final AllTimesViewPagerModule module;

  public AllTimesViewPagerModule_ProvideAllTimesViewPagerViewFactory(AllTimesViewPagerModule module) {
    this.module = module;
  }

  /**
   * Invokes the module on every call; checkNotNull throws NullPointerException if the view is
   * null, so callers never receive null.
   */
  @Override
  public AllTimesViewPagerContract.View get() {
    return Preconditions.checkNotNull(
        module.provideAllTimesViewPagerView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AllTimesViewPagerModule_ProvideAllTimesViewPagerViewFactory create(
      AllTimesViewPagerModule module) {
    return new AllTimesViewPagerModule_ProvideAllTimesViewPagerViewFactory(module);
  }

  /**
   * Same call and check, for code holding a module instance but no factory.
   */
  public static AllTimesViewPagerContract.View proxyProvideAllTimesViewPagerView(
      AllTimesViewPagerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAllTimesViewPagerView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
