/*
 * Shows an update prompt from a VersionBean, then downloads and installs the APK. updateType 1 is
 * an optional update and updateType 2 is a forced one. Confirming the dialog from versionDialog
 * starts startUpdate. startUpdate first clears the old APK, then downloads to a fixed file name
 * and calls install when the download completes. The static downloadingDialog is created in
 * versionDialog and used by the download listener, so versionDialog must run before startUpdate.
 */
package com.pribenix.baseui.view.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;

import com.jess.arms.bean.VersionBean;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.ToastUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.exception.FileDownloadOutOfSpaceException;
import com.pribenix.baseui.R;
import com.pribenix.baseui.view.widget.dialog.CheckVersionDialog;
import com.pribenix.baseui.view.widget.dialog.DownloadingDialog;

import java.io.File;

public class VersionUtil {

    /**
     * This dialog is shared across calls and replaced each time versionDialog runs. The listener
     * always uses the most recently created instance.
     */
    public static DownloadingDialog downloadingDialog;

    private static final String APK_NAME = "smartCinema.apk";

    public static void showUpdataDialogNew(Activity activity, VersionBean versionBean) {
        CheckVersionDialog checkVersionDialog = new CheckVersionDialog(activity);
        //设置点击空白不消失
        checkVersionDialog.setCanNotDismiss();

        //有更新
        if (versionBean.updateType == 1) {
            // update_cancel_time holds a millisecond timestamp as a string. 259200000 equals 3 ×
            // 24 × 3600 × 1000, so the prompt reappears only once more than that many milliseconds
            // have passed. If the key was never set, the prompt is shown right away.
            if (!TextUtils.isEmpty(DataHelper.getStringSF(activity, "update_cancel_time"))) {
                //距离上次点击取消时间大于三天
                if (System.currentTimeMillis() - Long.valueOf(DataHelper.getStringSF(activity, "update_cancel_time")) > 259200000L) {
                    versionDialog(activity, checkVersionDialog, versionBean);
                }
            } else {
                versionDialog(activity, checkVersionDialog, versionBean);
            }
            //强制更新
        } else if (versionBean.updateType == 2) {
            versionDialog(activity, checkVersionDialog, versionBean);
        }
    }

    public static boolean check = false;

    /**
     * Unlike showUpdataDialogNew, this ignores the last cancel time, so an optional update is
     * always offered.
     */
    public static void showUpdataDialogBySettingActivity(Activity activity, VersionBean versionBean) {
        CheckVersionDialog checkVersionDialog = new CheckVersionDialog(activity);
        //设置点击空白不消失
        checkVersionDialog.setCanNotDismiss();

        //有更新
        if (versionBean.updateType == 1) {
            versionDialog(activity, checkVersionDialog, versionBean);
            //强制更新
        } else if (versionBean.updateType == 2) {
            versionDialog(activity, checkVersionDialog, versionBean);
        }
    }


    private static void versionDialog(Activity activity, CheckVersionDialog checkVersionDialog, VersionBean versionBean) {
        // An update with empty tips shows no dialog at all, so no download can be started from it.
        if (versionBean == null || TextUtils.isEmpty(versionBean.tips)) return;
        DialogUtils.showDialog(activity, checkVersionDialog);
        downloadingDialog = new DownloadingDialog(activity);
        checkVersionDialog.hasCancelBtn(versionBean.updateType);
        checkVersionDialog.setContent(versionBean.tips);
        // The confirm handler captures this dialog, which lets a failed forced download show it
        // again from the error callback.
        checkVersionDialog.setConfirmOnClicklistener(view -> {
            startUpdate(activity, versionBean, checkVersionDialog);
            checkVersionDialog.dismiss();
        });
    }

    private static void startUpdate(Context context, VersionBean versionBean, CheckVersionDialog checkVersionDialog) {
        // Must run before the download. It makes sure the directory exists and removes any earlier
        // APK, so a leftover file is not mistaken for the new download.
        checkLocalPath(context);
        String target = BaseSystemUtils.getAPKDownloaderCacheDir(context) + File.separator + APK_NAME;
        FileDownloader
                .getImpl().create(versionBean.downloadUrl)
                .setPath(target)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void started(BaseDownloadTask task) {
                        super.started(task);
                        if (!downloadingDialog.isShowing()) {
                            downloadingDialog.show();
                            downloadingDialog.setCancelTvIsShow(View.GONE);
                            downloadingDialog.setTvMsgContent("下载中...");
                        }
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                        LogUtils.i("soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes);
                        // Converting to KB before multiplying by 100 keeps the product within int
                        // range for large files. For example, 512 KB of 2048 KB gives 25.
                        int soFar = soFarBytes / 1024, total = totalBytes / 1024;
                        // 总大小未知或不足 1KB 时无法计算百分比
                        if (total != 0) {
                            downloadingDialog.setPercent(Math.abs(soFar * 100 / total));
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        ToastUtil.showToast(context, R.string.version_download_success);
                        downloadingDialog.setPercent(100);
                        downloadingDialog.dismiss();
                        // install looks for the APK at the same fixed path that setPath used
                        // above.
                        install(context);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        downloadingDialog.dismiss();
                        //强制更新时重新弹出更新提示，以便重试
                        if (versionBean.updateType == 2) {
                            checkVersionDialog.show();
                        }
                        if (e instanceof FileDownloadOutOfSpaceException) {
                            ToastUtil.showToast(context, R.string.version_out_size);
                        } else {
                            ToastUtil.showToast(context, R.string.version_download_fail);
                        }
                        LogUtils.e("download fail:", e);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                    }

                }).start();
    }


    private static void checkLocalPath(Context context) {
        String path = BaseSystemUtils.getAPKDownloaderCacheDir(context);
        //目录是否存在，不存在就创建
        File fileTarget = new File(path);
        if (!fileTarget.exists()) {
            // The result of mkdirs is not checked. If the directory cannot be created, the failure
            // shows up later as a download error.
            fileTarget.mkdirs();
        }
        File file = new File(fileTarget, APK_NAME);
        if (file.exists()) {
            file.delete();
        }
    }

    private static void install(Context context) {
        try {
            File file = new File(BaseSystemUtils.getAPKDownloaderCacheDir(context), APK_NAME);
            // 不存在就不开启了
            if (!file.exists()) {
                return;
            }
            if (Build.VERSION.SDK_INT <= 23) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The authority is the package name plus ".installapk", and it must match a
                // FileProvider declared in the manifest.
                Uri contentUri = FileProvider.getUriForFile(context, BaseSystemUtils.getPackageName() + ".installapk", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure, such as a missing provider or no activity for the intent, is only
            // logged, and the install is silently skipped.
            LogUtils.e("", e);
        }
    }

}
