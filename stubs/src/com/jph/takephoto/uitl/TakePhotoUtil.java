// Stand-in for TakePhoto (not served): the output file and crop options of a profile picture.
package com.jph.takephoto.uitl;

import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.model.CropOptions;

import java.io.File;

public class TakePhotoUtil {
    public static Uri getFilePath() {
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return Uri.fromFile(file);
    }

    public static CropOptions getCropOptions() {
        return new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
    }
}
