/*
 * Supplies the AllRoomContract.View binding from AllRoomModule.provideAllRoomView, which takes no
 * inputs, so the held module is the only state.
 */
package com.pribenix.mainticket.di.module;

import com.pribenix.mainticket.mvp.contract.AllRoomContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllRoomModule_ProvideAllRoomViewFactory implements Factory<AllRoomContract.View> {
  private final AllRoomModule module;

  public AllRoomModule_ProvideAllRoomViewFactory(AllRoomModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module again with no caching; a null view makes checkNotNull throw
   * NullPointerException instead of returning it.
   */
  @Override
  public AllRoomContract.View get() {
    return Preconditions.checkNotNull(
        module.provideAllRoomView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AllRoomModule_ProvideAllRoomViewFactory create(AllRoomModule module) {
    return new AllRoomModule_ProvideAllRoomViewFactory(module);
  }

  /**
   * Static form for callers holding their own module instance, with the same null check as get().
   */
  public static AllRoomContract.View proxyProvideAllRoomView(AllRoomModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAllRoomView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
