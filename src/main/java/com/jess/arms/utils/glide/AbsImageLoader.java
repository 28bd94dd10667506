/*
 * Contract for loading an image by URL or File and delivering it to an ImageView, a
 * CallBitmapListener or a View's background. ImageLoadProxy holds one implementation and forwards
 * each of its calls to the matching overload here. The interface extends Serializable, so
 * implementations can be passed wherever Serializable is required.
 */
package com.jess.arms.utils.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.jess.arms.listener.CallBitmapListener;

import java.io.File;
import java.io.Serializable;

public interface AbsImageLoader extends Serializable {

    void displayImage(final Context context, String url, Drawable placeholder, boolean isCircleCrop, ImageView iv);

    void displayImage(final Context context, File file, Drawable placeholder, final ImageView iv);

    void displayImage(final Context context, String url, Drawable placeholder, ImageView iv);

    void displayImage(final Context context, String url, CallBitmapListener callBitmapListener);

    /**
     * This overload and the next differ only in whether the boolean comes before or after the
     * listener, so argument order picks which one runs.
     */
    void displayImage(final Context context, String url, Drawable placeholder, final CallBitmapListener callBitmapListener, boolean useDontAnimation);

    void displayImage(final Context context, String url, Drawable placeholder, boolean asKeepSize, final CallBitmapListener callBitmapListener);

    void displayImage(final Context context, String url, Drawable placeholder, int width, int height, CallBitmapListener callBitmapListener);

    void displayImage(final Context context, String url, final View view, int width, int height);

}
