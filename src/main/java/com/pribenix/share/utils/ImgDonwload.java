package com.pribenix.share.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.util.concurrent.ExecutionException;

/**
 * Fetches a picture from the network and saves it to a file (BitMapUtil), for shares that need a
 * local picture.
 */
public class ImgDonwload {

    public interface ImageLoadCallBack {
        /**
         * On the main thread, once the picture is fetched and saved.
         */
        void call(Bitmap bitmap, String sdCardPath);
    }

    /**
     * Fetches url on a background thread; the callback is not called when the picture cannot be
     * fetched or the activity has gone.
     */
    public void donwloadImg(final String url, final ImageLoadCallBack callBack, final Activity activity) {
        if (TextUtils.isEmpty(url) || callBack == null || activity == null) {
            return;
        }
        new Thread(() -> {
            try {
                Bitmap bitmap = Glide.with(activity.getApplicationContext()).asBitmap().load(url).submit().get();
                String path = BitMapUtil.saveBitmap(bitmap);
                if (!activity.isFinishing()) {
                    activity.runOnUiThread(() -> callBack.call(bitmap, path));
                }
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, "ImgDonwload").start();
    }
}
