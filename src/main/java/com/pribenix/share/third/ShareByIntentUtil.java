/*
 * Shares a file, image, video, audio or plain text through an Android ACTION_SEND intent. A
 * Builder collects the activity, MIME type, text, file URI, optional target component, request
 * code and chooser switch, and build() copies them into an instance. shareBySystem then validates
 * them with checkShareParam, builds the intent with createShareIntent, wraps it in a chooser if
 * asked and starts it. shareExcelFile chains the steps: downExcelFile saves the remote file on a
 * background thread, then on the UI thread the saved path becomes a FileProvider URI that is
 * shared with request code FILE_EXCEL_SHARE_CODE.
 */
package com.pribenix.share.third;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.jess.arms.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class ShareByIntentUtil {

    /**
     * Request code used by shareExcelFile, so the calling activity can tell this share apart in
     * onActivityResult.
     */
    public static final int FILE_EXCEL_SHARE_CODE = 1003;
    private static final String TAG = "ShareByIntentUtil";

    /**
     * Copied from the Builder once; only title is changed afterwards, when shareBySystem replaces
     * a null title.
     */
    private Activity activity;

    /**
     * 文件类别
     */
    private String contentType;
    /**
     * -1 means start without a result; any other value selects startActivityForResult.
     */
    private int requestCode;
    private String title;
    private String contentText;
    private Uri shareFileUri;
    private String componentPackageName;
    private String componentClassName;
    /**
     * 是否强制使用系统默认选择器
     */
    private boolean forcedUseSystemChooser;

    /**
     * 使用构造器模式,隐藏构造函数
     */
    private ShareByIntentUtil(Builder builder) {
        this.activity = builder.activity;
        this.contentType = builder.contentType;
        this.title = builder.title;
        this.shareFileUri = builder.shareFileUri;
        this.contentText = builder.textContent;
        this.componentPackageName = builder.componentPackageName;
        this.componentClassName = builder.componentClassName;
        this.requestCode = builder.requestCode;
        this.forcedUseSystemChooser = builder.forcedUseSystemChooser;
    }

    /**
     * Does nothing and reports nothing when the parameters fail validation, the content type has
     * no intent mapping, or no installed activity can handle the intent.
     */
    public void shareBySystem() {
        if (!checkShareParam()) {
            return;
        }
        Intent shareIntent;
        shareIntent = createShareIntent();
        if (shareIntent == null) {
            return;
        }
        // A null title becomes empty before it reaches createChooser; the field keeps that value
        // for later calls.
        if (title == null) {
            title = "";
        }

        // When the chooser is not forced, the plain intent is started directly: with a component
        // set it goes straight to that app, otherwise the system resolves it.
        Intent chooser = shareIntent;
        if (forcedUseSystemChooser) {
            chooser = Intent.createChooser(shareIntent, title);
        }

        // Without this check, starting an intent that no activity handles would throw
        // ActivityNotFoundException.
        if (chooser.resolveActivity(activity.getPackageManager()) != null) {
            try {
                // NEW_TASK is cleared on the intent being started because an activity launched
                // into a new task sends back an immediate cancel instead of its real result.
                if (requestCode != -1) {
                    chooser.setFlags(chooser.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivityForResult(chooser, requestCode);
                } else {
                    activity.startActivity(chooser);
                }
            } catch (Exception e) {
                // Any failure to start is only logged; the caller gets no signal.
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }
    }


    private Intent createShareIntent() {
        final Intent ret = new Intent();
        ret.setAction(Intent.ACTION_SEND);
        ret.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ret.addCategory(Intent.CATEGORY_DEFAULT);
        // Both names are needed; if only one is set no component is fixed and normal resolution
        // applies.
        if (!TextUtils.isEmpty(componentPackageName) && !TextUtils.isEmpty(componentClassName)) {
            ComponentName comp = new ComponentName(componentPackageName, componentClassName);
            ret.setComponent(comp);
        }
        // contentType is non-null here because checkShareParam rejects an empty type first; a
        // switch on a null String would throw NullPointerException.
        switch (contentType) {
            case ShareByIntentContentType.FILE:
            case ShareByIntentContentType.IMAGE:
            case ShareByIntentContentType.VIDEO:
            case ShareByIntentContentType.AUDIO:
                ret.setAction(Intent.ACTION_SEND);
                ret.addCategory(Intent.CATEGORY_DEFAULT);
                ret.setType(contentType);
                // The file travels as EXTRA_STREAM, and the grant flag gives the receiving app
                // temporary read access to it.
                ret.putExtra(Intent.EXTRA_STREAM, shareFileUri);
                ret.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ret.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                /** 授权给新的app */
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    List<ResolveInfo> resInfoList = activity.getPackageManager()
                            .queryIntentActivities(ret, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        this.activity.grantUriPermission(packageName, shareFileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }

                break;
            // Text shares carry only EXTRA_TEXT; no URI is attached and no permission is granted.
            case ShareByIntentContentType.TEXT:
                ret.putExtra(Intent.EXTRA_TEXT, contentText);
                ret.setType("text/plain");
                break;
            default:
                return null;
        }
        return ret;
    }

    /**
     * Returns false for a null activity, an empty type, a text share with empty text, or any other
     * type with a null URI; for example a FILE share with text set but no URI fails.
     */
    private boolean checkShareParam() {
        /**分享文件的类型不是文本，但是给的Uri是 null*/
        if (activity == null) {
            return false;
        }
        if (TextUtils.isEmpty(contentType)) {
            return false;
        }
        // Only the five constants get an intent; any other non-empty type with a URI passes this
        // check and is rejected later when createShareIntent returns null.
        if (ShareByIntentContentType.TEXT.equals(contentType)) {
            //当为分享字符串文本时
            if (TextUtils.isEmpty(contentText)) {
                return false;
            }
        } else {
            if (shareFileUri == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * 下载分享文件
     */
    public static void shareExcelFile(Activity activity, String shareTitle, String excelFileUrl) {
        // The download runs on a new thread because network access on the main thread throws
        // NetworkOnMainThreadException; the share itself is posted back to the UI thread.
        new Thread(() -> {
            String filePath = downExcelFile(excelFileUrl, shareTitle);
            activity.runOnUiThread(() -> {
                // A failed download returns null, so nothing is shown and the user gets no
                // message.
                if (!TextUtils.isEmpty(filePath)) {
                    try {
                        // The FileProvider authority is the app package name followed by
                        // ".installapk"; it must match a provider declared with a path covering
                        // the download folder, or getUriForFile throws and the exception is only
                        // printed.
                        String packageName = activity.getApplication().getPackageName();
                        Uri fileUri = FileProvider.getUriForFile(activity,
                                activity.getApplication().getPackageManager()
                                        .getPackageInfo(packageName, 0).packageName + ".installapk",
                                new File(filePath));
                        new Builder(activity)
                                .setContentType(ShareByIntentContentType.FILE)
                                .setShareFileUri(fileUri)
                                .setTitle(shareTitle)
                                .setOnActivityResult(FILE_EXCEL_SHARE_CODE)
                                .build()
                                .shareBySystem();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }).start();
    }

    /**
     * @param fileUrl
     * @return 文件保存路径
     */
    public static String downExcelFile(String fileUrl, String saveFileName) {
        // Returns the saved absolute path, or null after any exception. Without a saveFileName the
        // name comes from the URL's last segment with its query removed: "a/b/report.xlsx?v=2"
        // gives "report.xlsx", and a URL with no "/" keeps its whole text, because lastIndexOf
        // returns -1 and substring(0) starts at the first character.
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/pribenix_temp_file";
            Log.i("DOWNLOAD", "startTime=" + System.currentTimeMillis());
            if (TextUtils.isEmpty(saveFileName)) {
                saveFileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
                int queryIndex = saveFileName.indexOf("?");
                if (queryIndex >= 0) {
                    saveFileName = saveFileName.substring(0, queryIndex);
                }
            }
            // Names that resolve outside the folder are refused; "../x.xls" resolves to the parent
            // folder, fails the prefix test and the method returns null.
            String dirCanonicalPath = new File(dir).getCanonicalPath();
            String targetCanonicalPath = new File(dir, saveFileName).getCanonicalPath();
            if (!targetCanonicalPath.startsWith(dirCanonicalPath + File.separator)) {
                throw new RuntimeException("invalid file name");
            }
            URL myURL = new URL(fileUrl);
            URLConnection conn = myURL.openConnection();
            conn.connect();
            is = conn.getInputStream();
            // getContentLength returns -1 when the server sends no length, so such responses, like
            // empty ones, end in null.
            int fileSize = conn.getContentLength();// 根据响应获取文件大小
            if (fileSize <= 0) {
                throw new RuntimeException("无法获知文件大小 ");
            }
            if (is == null) {
                throw new RuntimeException("jStream jStream null");
            }
            // The mkdirs result is not checked; if the folder cannot be made, FileOutputStream
            // throws and null is returned.
            File path = new File(dir);
            if (!path.exists()) {
                path.mkdirs();
            }
            String filePath = dir + "/" + saveFileName;
            File file = new File(filePath);
            // An earlier file with the same name is deleted and replaced.
            if (file.exists()) {//如果已存在，删除原先的文件
                file.delete();
            }

            fos = new FileOutputStream(filePath);
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            byte[] buf = new byte[1024];
            while (true) {
                int numRead = is.read(buf);
                if (numRead == -1) {
                    break;
                }
                fos.write(buf, 0, numRead);
            }
            // Streams are closed here only on success; on any exception the catch closes them
            // instead.
            is.close();
            fos.close();
            return filePath;
        } catch (Exception e) {
            FileUtils.closeIO(is);
            FileUtils.closeIO(fos);
            return null;
        }
    }

    /**
     * Defaults: type FILE, request code -1 for no result, chooser forced on.
     */
    public static class Builder {

        private Activity activity;

        /**文件类别*/
        private String contentType = ShareByIntentContentType.FILE;

        /**是否需要渠道选择器有掉用者的返回值*/
        private int requestCode = -1;

        private String title;

        /**只有文本时需要这个参数*/
        private String textContent;

        /**文本时可以不设置这个属性*/
        private Uri shareFileUri;

        /**
         * 分享给指定渠道
         */
        private String componentPackageName;
        private String componentClassName;

        /**
         * 是否强制使用系统默认选择器
         */
        private boolean forcedUseSystemChooser = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * The annotation is source-only and checks nothing at runtime; an unsupported string is
         * accepted here and later makes shareBySystem do nothing.
         */
        public Builder setContentType(@ShareByIntentContentType String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Builder setTextContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        /**
         * Both names must be non-empty, or createShareIntent ignores them.
         */
        public Builder setShareToComponent(String componentPackageName, String componentClassName) {
            this.componentPackageName = componentPackageName;
            this.componentClassName = componentClassName;
            return this;
        }

        /**
         * Any value other than -1 makes shareBySystem call startActivityForResult.
         */
        public Builder setOnActivityResult(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * With false, the intent is started without a chooser.
         */
        public Builder forcedUseSystemChooser(boolean forcedUseSystemChooser) {
            this.forcedUseSystemChooser = forcedUseSystemChooser;
            return this;
        }

        /**
         * Performs no validation; all checks happen in shareBySystem.
         */
        public ShareByIntentUtil build() {
            return new ShareByIntentUtil(this);
        }
    }
}
