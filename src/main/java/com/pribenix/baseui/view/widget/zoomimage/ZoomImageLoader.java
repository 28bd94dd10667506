/*
 * Starts a Glide request that loads a path into an ImageView and reports the outcome to an
 * optional LoadCallback. Glide.with(fragment) ties the request to that fragment's lifecycle.
 */
package com.pribenix.baseui.view.widget.zoomimage;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads preview pictures with Glide, tied to the fragment showing them.
 */
public class ZoomImageLoader {

    public interface LoadCallback {
        void onResourceReady();

        void onLoadFailed();
    }

    public void displayImage(Fragment fragment, String path, ImageView imageView, final LoadCallback callback) {
        Glide.with(fragment)
                .load(path)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The callback may be null; the request then runs without reporting.
                        if (callback != null) {
                            callback.onLoadFailed();
                        }
                        // Returning false lets Glide continue its own handling, so on success the
                        // drawable still reaches the ImageView.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onResourceReady();
                        }
                        return false;
                    }
                })
                .into(imageView);
    }
}
