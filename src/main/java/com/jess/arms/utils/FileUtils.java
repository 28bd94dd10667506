/*
 * Storage helpers that find storage roots and free space, copy and write files, check and delete
 * files, and close streams. They also build cache file paths under
 * BaseSystemUtils.getDiskCacheDir, creating that directory when absent. Most failures come back as
 * a return value (false, null, -1, a message string or an empty File) instead of an exception.
 */
package com.jess.arms.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.jess.arms.app.AppGlobal;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
	public static final String TYPE_AUDIO = "audio";
	public static final String TYPE_VIDEO = "video";
	public static final String TYPE_MAP = "map";
	public static final int BUFSIZE = 8192;
	public static final  String RESOLUTION_1080P = "1080P";
	public static final  String RESOLUTION_2K = "2K";
    private static final String TAG = "FileUtils";

    public static File getRootPath() {
        File path;
        // External storage is used only when it is mounted and writable; otherwise the data
        // directory is returned.
        if (sdCardIsAvailable()) {
            path = Environment.getExternalStorageDirectory(); // 取得sdcard文件路径
        } else {
            path = Environment.getDataDirectory();
        }
        return path;
    }

	/**
	 * 判断（SD卡）外储是否可用
	 *
	 * @return true：可用 false：不可用
	 */
	public static boolean isSDCardEnable() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}
	public static String getSDCardPath() {
		if (!isSDCardEnable()) {
			// Returns a message string in place of a path, so callers must check isSDCardEnable
			// first, as the two free-space methods do.
			return "sdcard unable!";
		}
		File file = Environment.getExternalStorageDirectory();
		return file.getPath() + File.separator;
	}
	public static String getFreeSpaceByFormat(){
		if (!isSDCardEnable()) {
			return "sdcard unable!";
		}
		StatFs sf = new StatFs(getSDCardPath());
		// Free bytes are available blocks times block size, e.g. 1000 × 4096 = 4,096,000, then
		// formatted by DataUtils.byte2FitSize.
		return DataUtils.byte2FitSize(sf.getAvailableBlocksLong() * sf.getBlockSizeLong());
	}
	public static long getFreeSpace(){
		if (!isSDCardEnable()) {
			// -1 marks unavailable storage, distinct from 0 free bytes.
			return -1;
		}
		StatFs sf = new StatFs(getSDCardPath());
		return sf.getAvailableBlocksLong() * sf.getBlockSizeLong();
	}

	public static boolean sdCardIsAvailable() {

		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist) {
			sdDir = new File(Environment.getExternalStorageDirectory()
					.getPath());// 获取跟目录
			// Storage that is mounted but not writable also gives false.
			if (sdDir.canWrite())
				return true;
		} else
			return false;
		return false;
	}

	/**
	 * Overwrites the destination and returns false on any exception. The closeIO calls in finally
	 * cover paths that throw before the explicit closes.
	 */
	public static boolean copy(String filePathStr, String newPathStr) {
		InputStream inStream = null;

		FileOutputStream fs = null;
		try {

			inStream = new FileInputStream(filePathStr); // 读入原文件

			fs = new FileOutputStream(newPathStr);

			byte[] buffer = new byte[1024];

			int length;

			while ((length = inStream.read(buffer)) != -1) {

				fs.write(buffer, 0, length);

			}

			inStream.close();

			fs.flush();

			fs.close();

			return true;

		} catch (Exception e) {

			return false;

		} finally {
			closeIO(inStream);
			closeIO(fs);
		}
	}

	/**
	 * Replaces the file's content with the text; errors are printed and swallowed.
	 */
	public static void write(String lastNicknamePath, String nickName) {
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new FileWriter(lastNicknamePath));
			out.write(nickName);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
			}
		}
	}
    /**
     * 根据文件路径获取文件
     *
     * @param filePath 文件路径
     * @return 文件
     */
    public static File getFileByPath(final String filePath) {
        return DataUtils.isNullString(filePath) ? null : new File(filePath);
    }
    /**
     * 判断文件是否存在
     *
     * @param filePath 文件路径
     * @return {@code true}: 存在<br>{@code false}: 不存在
     */
    public static boolean isFileExists(final String filePath) {
        return isFileExists(getFileByPath(filePath));
    }

    /**
     * 判断文件是否存在
     *
     * @param file 文件
     * @return {@code true}: 存在<br>{@code false}: 不存在
     */
    public static boolean isFileExists(final File file) {
        return file != null && file.exists();
    }
    /**
     * 删除文件
     *
     * @param file 文件
     * @return {@code true}: 删除成功<br>{@code false}: 删除失败
     */
    public static boolean deleteFile(final File file) {
        // True when the file is absent or was deleted; false for null, for a directory, or when
        // deletion fails.
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

	/**
	 * 关闭流
	 *
	 * @param closeables io流
	 */
	public static void closeIO(Closeable... closeables) {
		// A null array returns at once; the first IOException stops the closing of any later
		// streams.
		if (closeables == null)
			return;
		try {
			for (Closeable closeable : closeables) {
				if (closeable != null) {
					closeable.close();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static String getMotvFilePathByType(String hscid, String teamId, String vid, String resultionType){
		File file = new File(BaseSystemUtils.getDiskCacheDir(AppGlobal.mApp));
		if (!file.exists()) {
			file.mkdirs();
		}
		// The name joins the parts with no separator in the order hscid, vid, teamId, resolution,
		// e.g. "h", "t", "v", "1080P" gives "hvt1080P".
		return file + File.separator + hscid + vid + teamId + resultionType;
	}

	public static String getMapUrlFilePathByType(String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		int startIndex = url.indexOf("?");
		String validUrl = url;
		if(!TextUtils.isEmpty(url)&&startIndex!=-1){
			validUrl =  url.substring(0, startIndex);
		}
		File file = new File(BaseSystemUtils.getDiskCacheDir(AppGlobal.mApp));
		if (!file.exists()) {
			file.mkdirs();
		}
		return file + File.separator + MD5Util.getMD5Str(validUrl);
	}

    public static File getDiskFileDir(Context context, String dir) {
        if (context == null) {
            // A null context yields an empty File as the failure marker.
            return new File("");
        }
        try {

            String cachePath;
            // External app files are used when storage is mounted or built in. A null from
            // getExternalFilesDir throws here and is caught, giving the empty File.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                cachePath = context.getExternalFilesDir(null).getPath();
            } else {
                cachePath = context.getFilesDir().getPath();
            }
            return new File(cachePath + File.separator + dir);
        } catch (Exception e) {
        }
        return new File("");
    }
}
