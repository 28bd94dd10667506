package com.jess.arms.http.imageloader;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The framework's image loader handed to presenters; images themselves go through
 * com.jess.arms.utils.glide.ImageLoadProxy.
 */
@Singleton
public final class ImageLoader {
    @Inject
    public ImageLoader() {
    }
}
