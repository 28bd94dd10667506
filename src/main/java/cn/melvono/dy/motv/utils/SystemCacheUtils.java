package cn.melvono.dy.motv.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Size and clearing of the app's cache: its internal cache directory and, when external storage
 * is mounted, its external cache directory. The image loader keeps its disk cache in a folder of
 * the given name inside the cache directory; clearing empties everything and leaves that folder in
 * place (empty) so the image loader can keep writing to it. Set up once with getInstance at start.
 */
public class SystemCacheUtils {
    private static volatile SystemCacheUtils sInstance;

    private final Context mContext;
    private final String mImageCacheDirName;

    private SystemCacheUtils(Context context, String imageCacheDirName) {
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.mImageCacheDirName = imageCacheDirName;
    }

    public static SystemCacheUtils getInstance(Context context, String imageCacheDirName) {
        if (sInstance == null) {
            synchronized (SystemCacheUtils.class) {
                if (sInstance == null) {
                    sInstance = new SystemCacheUtils(context, imageCacheDirName);
                }
            }
        }
        return sInstance;
    }

    /**
     * Total size of the cache directories, formatted like "0KB", "512.25KB" or "3.10MB". Before
     * getInstance has run there is nothing to measure and "0KB" is returned.
     */
    public static String getCacheSize() throws Exception {
        long size = 0;
        if (sInstance != null) {
            for (File dir : sInstance.cacheDirs()) {
                size += folderSize(dir);
            }
        }
        return formatSize(size);
    }

    /**
     * Deletes the content of the cache directories. Files that cannot be deleted are left.
     */
    public static void clear() {
        if (sInstance == null) {
            return;
        }
        for (File dir : sInstance.cacheDirs()) {
            File imageDir = sInstance.mImageCacheDirName == null ? null : new File(dir, sInstance.mImageCacheDirName);
            boolean hadImageDir = imageDir != null && imageDir.isDirectory();
            deleteContent(dir);
            if (hadImageDir) {
                imageDir.mkdirs();
            }
        }
    }

    private List<File> cacheDirs() {
        List<File> dirs = new ArrayList<>();
        File internal = mContext.getCacheDir();
        if (internal != null) {
            dirs.add(internal);
        }
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File external = mContext.getExternalCacheDir();
            if (external != null && !external.equals(internal)) {
                dirs.add(external);
            }
        }
        return dirs;
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContent(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContent(child);
            }
            child.delete();
        }
    }

    /**
     * Bytes to a short text: under 1 KB is "0KB", otherwise KB, MB, GB or TB with two decimals.
     */
    static String formatSize(long bytes) {
        double kiloByte = bytes / 1024d;
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        double teraByte = gigaByte / 1024;
        if (teraByte < 1) {
            return scale(gigaByte) + "GB";
        }
        return scale(teraByte) + "TB";
    }

    private static String scale(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
