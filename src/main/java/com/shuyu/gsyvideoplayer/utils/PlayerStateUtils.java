/*
 * Saves and reads per-item playback positions in the private SharedPreferences file "YT_PROGRESS".
 * Each entry is keyed "newVersion:" plus note.toString(), so the two methods must receive equal
 * note strings. A position never saved reads back as 0.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class PlayerStateUtils {

    /**
     * Description 保存播放记录
     *
     * @param progress 播放进度
     */
    public static void saveProgress(Context context, Object note, long progress) {
        Log.i("PlayerStateUtils", "saveProgress: "+progress+",identification = "+note);

        //播放点小于1时记为0
        progress = progress < 1 ? 0 : progress;

        SharedPreferences sharedPreferences = context.getSharedPreferences("YT_PROGRESS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // A null note throws here on toString. apply queues an asynchronous write, then commit on
        // the same editor writes to disk synchronously.
        editor.putLong("newVersion:"+note.toString(), progress).apply();

        //提交到SharedPreferences中
        editor.commit();

    }

    /**
     * Description 获取保存进度
     *
     * @return 返回保存进度
     */
    public static long getSavedProgress(Context context, Object note) {
        SharedPreferences read = context.getSharedPreferences("YT_PROGRESS", Context.MODE_PRIVATE);
        // The preference is read once for the log and again for the return value. Both reads
        // default to 0.
        Log.i("PlayerStateUtils", "getSavedProgress: "+read.getLong("newVersion:"+note.toString(), 0)+",identification = "+note);
        return read.getLong("newVersion:"+note.toString(), 0);
    }




}
