/*
 * Collects the preview's settings as extras on one Intent and launches the chosen screen with it.
 * from() creates the builder, each setter writes one extra into the shared mIntent and returns the
 * builder, and start() must come last; a setter called twice keeps only its last value.
 */
package com.pribenix.baseui.view.widget.zoomimage;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.pribenix.baseui.view.widget.zoomimage.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts a picture preview:
 * GPreviewBuilder.from(activity).to(MyPreview.class).setData(list).setCurrentIndex(i).start().
 */
public class GPreviewBuilder {

    /** page indicator of the preview: dots, or "2/9" */
    public enum IndicatorType {
        Dot, Number
    }

    private final Activity mContext;
    private final Intent mIntent = new Intent();
    /**
     * Used unless to() names another screen; it is read only in start(), so to() may be called at
     * any point before that.
     */
    private Class<?> mClass = GPreviewActivity.class;

    private GPreviewBuilder(Activity activity) {
        mContext = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    /**
     * The preview screen, GPreviewActivity or a subclass of it.
     */
    public GPreviewBuilder to(Class<?> className) {
        mClass = className;
        return this;
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> list) {
        // Copies the list into a new ArrayList, which the Parcelable-typed extra requires;
        // IThumbViewInfo extends Parcelable, so every element fits.
        mIntent.putParcelableArrayListExtra(GPreviewActivity.KEY_PHOTO_LIST, new ArrayList<Parcelable>(list));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        mIntent.putExtra(GPreviewActivity.KEY_POSITION, currentIndex);
        return this;
    }

    /**
     * Whether a single tap on a picture closes the preview.
     */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        mIntent.putExtra(GPreviewActivity.KEY_SINGLE_FLING, singleFling);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        // An enum is Serializable, so this stores the type through the Serializable extra
        // overload.
        mIntent.putExtra(GPreviewActivity.KEY_TYPE, type);
        return this;
    }

    /**
     * An extra the preview screen reads with getIntent().getStringExtra(key).
     */
    public GPreviewBuilder setExtraData(String key, String value) {
        // A key equal to one of the GPreviewActivity keys replaces that extra, the last write
        // winning.
        mIntent.putExtra(key, value);
        return this;
    }

    public void start() {
        mIntent.setClass(mContext, mClass);
        mContext.startActivity(mIntent);
        // Zero for both animations turns off the platform's window transition for this launch.
        mContext.overridePendingTransition(0, 0);
    }
}
