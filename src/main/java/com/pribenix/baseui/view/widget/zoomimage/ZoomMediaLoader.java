package com.pribenix.baseui.view.widget.zoomimage;

/**
 * Holds the image loader the preview screens use; set once at start with
 * getInstance().init(loader).
 */
public class ZoomMediaLoader {

    private static volatile ZoomMediaLoader sInstance;

    private volatile ZoomImageLoader mLoader;

    private ZoomMediaLoader() {
    }

    public static ZoomMediaLoader getInstance() {
        if (sInstance == null) {
            synchronized (ZoomMediaLoader.class) {
                if (sInstance == null) {
                    sInstance = new ZoomMediaLoader();
                }
            }
        }
        return sInstance;
    }

    public void init(ZoomImageLoader loader) {
        mLoader = loader;
    }

    /**
     * The loader given to init; a Glide loader when init has not run yet.
     */
    public ZoomImageLoader getLoader() {
        if (mLoader == null) {
            mLoader = new ZoomImageLoader();
        }
        return mLoader;
    }
}
