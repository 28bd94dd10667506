package com.jess.arms.download;

import android.text.TextUtils;

import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

/**
 * FileDownloader task ids that ignore the URL's query string, so a resource whose link carries
 * changing signature or expiry parameters keeps one id (and resumes) for the same target path.
 */
public class CustomIdGenerator implements FileDownloadHelper.IdGenerator {

    @Override
    public int transOldId(int oldId, String url, String path, boolean pathAsDirectory) {
        return generateId(url, path, pathAsDirectory);
    }

    @Override
    public int generateId(String url, String path, boolean pathAsDirectory) {
        String key = stripQuery(url) + File.separator + path;
        if (pathAsDirectory) {
            key = key + File.separator;
        }
        return FileDownloadUtils.md5(key).hashCode();
    }

    private static String stripQuery(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int end = url.indexOf('?');
        if (end < 0) {
            end = url.indexOf('#');
        }
        return end < 0 ? url : url.substring(0, end);
    }
}
