package com.pribenix.baseui.view.widget.zoomimage.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/**
 * A picture for the preview: its address, and where its thumbnail sits on screen (the preview
 * opens out of, and closes back into, that rectangle; null for no thumbnail).
 */
public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    Rect getBounds();
}
