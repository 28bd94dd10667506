/*
 * Dagger factory for the argument-free ImageLoader; create() makes a new factory on each call, and
 * get() calls the injected constructor.
 */
package com.jess.arms.http.imageloader;

import dagger.internal.Factory;

/**
 * Builds a new ImageLoader on each get().
 */
public final class ImageLoader_Factory implements Factory<ImageLoader> {
  public ImageLoader_Factory() {
  }

  @Override
  public ImageLoader get() {
    return new ImageLoader();
  }

  public static ImageLoader_Factory create() {
    return new ImageLoader_Factory();
  }
}
