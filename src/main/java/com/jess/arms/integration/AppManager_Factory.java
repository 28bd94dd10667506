/*
 * Stateless Dagger factory for AppManager; create() always returns the one shared INSTANCE instead
 * of allocating a factory.
 */
package com.jess.arms.integration;

import dagger.internal.Factory;

/**
 * Builds a new AppManager on each get().
 */
public final class AppManager_Factory implements Factory<AppManager> {
  private static final AppManager_Factory INSTANCE = new AppManager_Factory();

  @Override
  public AppManager get() {
    return new AppManager();
  }

  public static AppManager_Factory create() {
    return INSTANCE;
  }
}
