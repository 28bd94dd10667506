package com.jess.arms.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Result of loading an image as a bitmap.
 */
public interface CallBitmapListener {

    void onCall(Bitmap bitmap);

    /**
     * The load failed; the drawable may be null.
     */
    default void onFail(Drawable errorDrawable) {
    }
}
