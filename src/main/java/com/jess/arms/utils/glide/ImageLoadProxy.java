/*
 * Static front for image loading that forwards every into overload to one AbsImageLoader kept in a
 * static field. Callers choose an overload by its arguments and never see the implementation. init
 * must run before any into call. A later init replaces the loader for every call that follows,
 * since all overloads read the same field.
 */
package com.jess.arms.utils.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.jess.arms.listener.CallBitmapListener;
import com.jess.arms.utils.LogUtils;

import java.io.File;

public class ImageLoadProxy {

    /**
     * Loader shared by all into calls; it stays null until init is called.
     */
    private static AbsImageLoader mInstance = null;

    /**
     * Stores the given loader as is; passing null clears it.
     */
    public static void init(AbsImageLoader glide) {
        mInstance = glide;
    }

    public static void into(Context context, String url, Drawable p, ImageView iv) {
        if (mInstance == null)
            LogUtils.e("ImageLoadProxy mInstance == null");
        mInstance.displayImage(context, url, p, iv);
    }

    public static void into(Context context, String url, boolean isCircleCrop, Drawable p, ImageView iv) {
        if (mInstance == null)
            LogUtils.e("ImageLoadProxy mInstance == null");
        mInstance.displayImage(context, url, p, isCircleCrop, iv);
    }

    public static void into(final Context context, File file, Drawable p, final ImageView iv) {
        if (mInstance == null)
            LogUtils.e("ImageLoadProxy mInstance == null");
        mInstance.displayImage(context, file, p, iv);
    }

    /**
     * The width and height go to the implementation as the target size, so the bitmap handed to
     * the listener is decoded at that size.
     */
    public static void into(Context context, String url, Drawable p, int defaultWidth, int defaultHeight, CallBitmapListener callBitmapListener) {
        if (mInstance == null)
            LogUtils.e("ImageLoadProxy mInstance == null");
        mInstance.displayImage(context, url, p, defaultWidth, defaultHeight, callBitmapListener);
    }

    /**
     * The boolean is placed before the listener, which selects the implementation's overload
     * taking the flag fourth.
     */
    public static void into(Context context, String url, Drawable p, boolean asBitmap, CallBitmapListener callBitmapListener) {
        if (mInstance == null)
            LogUtils.e("ImageLoadProxy mInstance == null");
        mInstance.displayImage(context, url, p, asBitmap, callBitmapListener);
    }

    /**
     * The listener is placed before the boolean, which selects the other five-argument overload,
     * the one that reports failures to onFail in the Glide loader.
     */
    public static void into(Context context, String url, Drawable p, CallBitmapListener callBitmapListener, boolean keepSize) {
        if (mInstance == null)
            LogUtils.e("ImageLoadProxy mInstance == null");
        mInstance.displayImage(context, url, p, callBitmapListener, keepSize);
    }

    public static void into(Context context, String url, CallBitmapListener callBitmapListener) {
        if (mInstance == null)
            LogUtils.e("ImageLoadProxy mInstance == null");
        mInstance.displayImage(context, url, callBitmapListener);
    }

    /**
     * 设置View背景
     */
    public static void into(Context context, String url, View view, int defaultWidth, int defaultHeight) {
        // The defaults become the target size for the bitmap that the loader sets as the view's
        // background.
        if (mInstance == null)
            LogUtils.e("ImageLoadProxy mInstance == null");
        mInstance.displayImage(context, url, view, defaultWidth, defaultHeight);
    }

}
