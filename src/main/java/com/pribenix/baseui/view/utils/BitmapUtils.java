package com.pribenix.baseui.view.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves pictures into the phone's camera album.
 */
public class BitmapUtils {

    /** format argument of saveBitmapToCamera: JPEG */
    public static final int TYPE_JPG = 0;
    /** format argument of saveBitmapToCamera: PNG */
    public static final int TYPE_PNG = 1;

    private static volatile BitmapUtils sInstance;

    private BitmapUtils() {
    }

    public static BitmapUtils getInstance() {
        if (sInstance == null) {
            synchronized (BitmapUtils.class) {
                if (sInstance == null) {
                    sInstance = new BitmapUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Writes the bitmap to DCIM/Camera as "<name>_<time>.jpg" (or .png for TYPE_PNG) and tells the
     * media scanner, so the album shows it.
     *
     * @return the saved file's path, or null when it could not be written
     */
    public String saveBitmapToCamera(Context context, Bitmap bitmap, int type, String name) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        boolean png = type == TYPE_PNG;
        File file = new File(dir, name + "_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }
}
