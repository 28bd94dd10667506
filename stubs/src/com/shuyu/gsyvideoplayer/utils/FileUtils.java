// Stand-in for GSYVideoPlayer (not served): the player's folder on external storage.
package com.shuyu.gsyvideoplayer.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {
    private static final String SD_PATH = Environment.getExternalStorageDirectory().getPath();
    private static final String NAME = "GSYVideo";

    public static String getPath() {
        String path = SD_PATH + File.separator + NAME + File.separator;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }
}
