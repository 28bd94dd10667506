// Stand-in for the Weibo SDK (not served): the image part of a Weibo share.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    public Bitmap imageBitmap;

    public void setImageObject(Bitmap bitmap) {
        this.imageBitmap = bitmap;
    }
}
