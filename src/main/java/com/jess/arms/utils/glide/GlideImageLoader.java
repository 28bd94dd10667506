/*
 * Implements the loader contract with Glide. Each overload builds a request from the context and
 * loads a URL or File, then does one of three things: puts the result into an ImageView, hands the
 * decoded Bitmap to a CallBitmapListener, or sets it as a View's background. ImageView overloads
 * add the placeholder and high priority through RequestOptions, while callback overloads load
 * asBitmap into a SimpleTarget. Every overload except the background one wraps the request in
 * try/catch, printing and swallowing exceptions thrown while it is built.
 */
package com.jess.arms.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.listener.CallBitmapListener;

import java.io.File;

/**
 * Glide 加载图片逻辑处理
 */
public class GlideImageLoader implements AbsImageLoader {

    /**
     * 显示网络图片
     */
    @Override
    public void displayImage(final Context context, String url, Drawable p, ImageView iv) {
        try {
            RequestOptions requestOptions = new RequestOptions();
            // The placeholder shows until the load finishes; HIGH priority moves this request
            // ahead of lower-priority ones waiting in Glide's queue.
            requestOptions.placeholder(p)
                    .priority(Priority.HIGH);//优先级
            Glide.with(context).load(url).apply(requestOptions).into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示网络图片
     */
    @Override
    public void displayImage(final Context context, String url, Drawable p, boolean isCircleCrop, ImageView iv) {
        try {
            RequestOptions requestOptions = new RequestOptions();
            // The circle path differs from the plain one only by the GlideCircleTransform added
            // before the priority.
            if (isCircleCrop) {
                requestOptions.placeholder(p)
                        .transform(new GlideCircleTransform(context))
                        .priority(Priority.HIGH);
            } else {
                requestOptions.placeholder(p)
                        .priority(Priority.HIGH);//优先级
            }
            Glide.with(context).load(url).apply(requestOptions).into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示本地图片
     */
    @Override
    public void displayImage(final Context context, File file, Drawable p, final ImageView iv) {
        try {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(p)
                    .priority(Priority.HIGH);//优先级
            // Same options as the URL overload, with a local File as the source instead.
            Glide.with(context)
                    .load(file).apply(requestOptions).into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示网络图片（圆形裁剪）
     */
    @Override
    public void displayImage(final Context context, String url, Drawable p, int width, int height, final CallBitmapListener callBitmapListener) {
        try {
            // The result is circle-cropped. The target is given the requested width and height,
            // so the bitmap is decoded at that size.
            RequestOptions requestOptions = RequestOptions.circleCropTransform();
            // Only onResourceReady is overridden here, so a failed load never reaches the
            // listener.
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(requestOptions)
                    .into(new SimpleTarget<Bitmap>(width, height) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // Glide delivers the resource on the main thread, so the listener may
                            // touch views directly.
                            callBitmapListener.onCall(bitmap);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示网络图片
     */
    @Override
    public void displayImage(final Context context, String url, Drawable p, boolean useDontAnimation, final CallBitmapListener callBitmapListener) {
        try {
            // The no-argument SimpleTarget requests Glide's original size, so the bitmap arrives
            // at full resolution, and failures are not reported to the listener.
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            callBitmapListener.onCall(bitmap);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示网络图片
     */
    @Override
    public void displayImage(final Context context, String url, Drawable p, final CallBitmapListener callBitmapListener, boolean isCircleCrop) {
        try {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            callBitmapListener.onCall(bitmap);
                        }

                        // Overriding onLoadFailed forwards failures to onFail; the drawable may be
                        // null because this request sets no error drawable.
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // The super call runs before onFail so the base target's own failure
                            // handling still happens.
                            super.onLoadFailed(errorDrawable);
                            callBitmapListener.onFail(errorDrawable);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示网络图片
     */
    @Override
    public void displayImage(final Context context, String url, final CallBitmapListener callBitmapListener) {
        try {
            // Same success and failure forwarding as the previous overload, without placeholder or
            // flag parameters.
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            callBitmapListener.onCall(bitmap);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            callBitmapListener.onFail(errorDrawable);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置view背景
     */
    @Override
    public void displayImage(final Context context, String url, final View view, int width, int height) {
        // Without a try/catch, exceptions thrown while building this request, for example from
        // Glide.with, reach the caller.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // The bitmap is already bounded by the width and height given to the
                        // target, so the background is not decoded at full size.
                        Drawable drawable = new BitmapDrawable(bitmap);
                        // View.setBackground exists from API 16; on older devices the bitmap is
                        // loaded but no background is set.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            view.setBackground(drawable);
                        }
                    }
                });
    }
}
