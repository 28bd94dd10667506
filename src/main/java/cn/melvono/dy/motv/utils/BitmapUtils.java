/*
 * Builds a composite bitmap by stretching one image over a copy of another, and holds an image
 * folder path under the external storage root.
 */
package cn.melvono.dy.motv.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class BitmapUtils {
    /**
     * Computed once, when the class is first loaded, from the storage root that getSDCardPath
     * returns.
     */
    public static final String SAVE_IMAGE_PATH = getSDCardPath() + "/movie_mobile/Image";
    private static String getSDCardPath() {
        // 未挂载时也使用平台给出的根目录路径，避免类加载失败
        File SDdir = Environment.getExternalStorageDirectory();//获取根目录
        return SDdir.toString();
    }
    /**
     * 两图片合并，前图拉伸覆盖到背景图上
     */
    public static Bitmap mergeBitmap(Bitmap backBitmap, Bitmap frontBitmap) {
        if (backBitmap == null || backBitmap.isRecycled() || frontBitmap == null
                || frontBitmap.isRecycled()) {
            Log.e("BitmapUtils", "backBitmap=" + backBitmap + ";frontBitmap=" + frontBitmap);
            return null;
        }
        // The background is copied into a mutable ARGB_8888 bitmap because a Canvas can only draw
        // into a mutable bitmap; neither input is changed.
        Bitmap bitmap = backBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Rect baseRect = new Rect(0, 0, backBitmap.getWidth(), backBitmap.getHeight());
        Rect frontRect = new Rect(0, 0, frontBitmap.getWidth(), frontBitmap.getHeight());
        // The whole front image is scaled to the background's size on each axis separately. For
        // example, a 100x50 front over a 400x200 background is scaled 4x on both axes, but a
        // square front over that background is stretched.
        canvas.drawBitmap(frontBitmap, frontRect, baseRect, null);
        return bitmap;
    }
}
