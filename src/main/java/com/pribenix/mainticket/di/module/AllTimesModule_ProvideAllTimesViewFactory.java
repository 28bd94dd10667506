/*
 * Exposes AllTimesModule.provideAllTimesView as an AllTimesContract.View factory, holding only the
 * module passed to the constructor or to create.
 */
package com.pribenix.mainticket.di.module;

import com.pribenix.mainticket.mvp.contract.AllTimesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllTimesModule_ProvideAllTimesViewFactory implements Factory<AllTimesContract.View> {
  private final AllTimesModule module;

  public AllTimesModule_ProvideAllTimesViewFactory(AllTimesModule module) {
    this.module = module;
  }

  /**
   * Calls the module on each request with no stored result; a null view triggers
   * NullPointerException from checkNotNull.
   */
  @Override
  public AllTimesContract.View get() {
    return Preconditions.checkNotNull(
        module.provideAllTimesView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AllTimesModule_ProvideAllTimesViewFactory create(AllTimesModule module) {
    return new AllTimesModule_ProvideAllTimesViewFactory(module);
  }

  /**
   * Bypasses the factory object but applies the same null rule as get().
   */
  public static AllTimesContract.View proxyProvideAllTimesView(AllTimesModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAllTimesView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
