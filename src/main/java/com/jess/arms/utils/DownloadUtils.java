/*
 * Downloads a URL to a file on a new thread and reports the outcome to the given Handler. Each
 * report is a Message whose obj is the caller's id. On success the message carries what
 * STATE_SUCCESS (0); on failure it carries what -1, with arg1 holding the HTTP status or a failure
 * code. Every path through download sends exactly one message.
 */
package com.jess.arms.utils;

import android.os.Handler;
import android.os.Message;

import com.jess.arms.app.AppGlobal;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadUtils {
    public final static int STATE_SUCCESS = 0;
    public final static int STATE_FAIL = 1;

    public static void download(final String httpUrl, final String finalSaveFile, final Handler handler, final String id) {
        File videoFile = new File(finalSaveFile);
        // An existing file counts as done: a message goes out at once on the calling thread. Its
        // what is left at the default 0, which equals STATE_SUCCESS.
        if (videoFile.exists()) {
            Message msg = new Message();
            msg.obj = id;
            handler.sendMessage(msg);
            return;
        }
        if (!"".equals(httpUrl) && httpUrl != null && httpUrl.startsWith("http://")) {
            LogUtils.i("DownloadUtils", "saveFile = " + finalSaveFile);
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    FileOutputStream fos = null;
                    InputStream is = null;
                    HttpURLConnection conn = null;
                    boolean isSuccess = false;
                    try {
                        URL url = new URL(httpUrl);  //目标网络地址
                        conn = (HttpURLConnection) url.openConnection();
                        conn.setConnectTimeout(30000); //设置连接超时的时间
                        conn.setReadTimeout(30000); //设置读取超时的时间
                        int code = conn.getResponseCode();
                        // Only 200 counts as success. A 404, for example, sends what -1 with arg1
                        // 404 and returns; finally still closes the connection, and the later
                        // report block is skipped.
                        if (code == 200) {
                            is = conn.getInputStream(); //获取数据输入流
                            fos = new FileOutputStream(finalSaveFile); //创建写入本地的输出流
                            int len;
                            byte[] buffer = new byte[1024]; //创建一个字节数组，当做缓冲
                            conn.getContentLength();//请求到文件总长度
                            // Copies 1 KB at a time until read returns -1 at end of stream.
                            while ((len = is.read(buffer)) != -1) { //循环将读取出来的字节数据写入输出流,-1标志字节读取完了
                                fos.write(buffer, 0, len); //writer到本地
                            }
                            isSuccess = true;
                        } else {
                            Message msg = new Message();
                            msg.what = -1;
                            msg.arg1 = code;
                            msg.obj = id;
                            handler.sendMessage(msg);
                            return;
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();

                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        FileUtils.closeIO(is);
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }
                    // The report comes after the streams are closed, so on success the file is
                    // complete when the handler runs.
                    if (isSuccess) {
                        Message msg = new Message();
                        msg.what = STATE_SUCCESS;
                        msg.obj = id;
                        handler.sendMessage(msg);
                    } else {
                        // fos being non-null means the file was created, so the partial file is
                        // removed. Otherwise the exists() check at the top would later report it
                        // as a finished download.
                        if (fos != null) {
                            new File(finalSaveFile).delete();
                        }
                        Message msg = new Message();
                        msg.what = -1;
                        // arg1 separates a failure with no network (a fixed code) from any other
                        // failure (-5).
                        if (!BaseSystemUtils.isNetworkAvailable(AppGlobal.mApp)) {
                            msg.arg1 = 502002007;
                        } else {
                            msg.arg1 = -5;
                        }
                        msg.obj = id;
                        handler.sendMessage(msg);
                    }
                }
            }.start();
        } else {
            // A rejected URL reports what -1 with arg1 left at 0.
            Message msg = new Message();
            msg.what = -1;
            msg.obj = id;
            handler.sendMessage(msg);
        }
    }
}
