/*
 * Handles a broadcast that carries a target url and a message id. It saves the id under
 * "noticeId", then forwards the message based on the task at the top of the activity stack. If the
 * app's SplashActivity is on top, or another package is on top, or no task is found, the message
 * goes to NotificationTransport.transport. Any other screen of the app uses handel. When the app
 * is not on top, it also opens "/app/MainActivity" through ARouter.
 */
package cn.melvono.dy.motv.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.melvono.dy.motv.mvp.ui.activity.SplashActivity;
import cn.melvono.dy.motv.utils.NotificationTransport;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.app.BaseApplication;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.MMLog;

import java.util.List;

public class NotificationFilter extends BroadcastReceiver {
    public MMLog mmlog = new MMLog("NotificationFilter");

    @Override
    public void onReceive(Context context, Intent intent) {
        String targetUrl = intent.getStringExtra("myurl");
        String messageId = intent.getStringExtra("msgId");
        mmlog.v("onReceive");
        // The id is stored through the application context before any routing, so it is saved
        // whichever branch runs.
        BaseSharePreferenceUtill.saveStringData(BaseApplication.getInstance().getApplicationContext(), "noticeId", messageId);
        ActivityManager.RunningTaskInfo topActivity = getTopActivity(context);
        //获取现在手机处于哪个页面。未启动是无页面，其它包。
        if (topActivity != null && topActivity.topActivity != null
                && topActivity.topActivity.getPackageName().equals(context.getApplicationContext().getPackageName())) {
            if (topActivity.topActivity.getClassName().equals(SplashActivity.class.getName())) {//启动页
                NotificationTransport.getInstance(context).transport(messageId, targetUrl);
            } else {
                NotificationTransport.getInstance(context).handel(messageId, targetUrl);
            }
        } else {
            NotificationTransport.getInstance(context).transport(messageId, targetUrl);
            // Navigation uses the receiver's context, not an Activity.
            ARouter.getInstance().build("/app/MainActivity").navigation(context);
        }

    }

    /**
     * Asks ActivityManager for at most one running task and returns the first one. It returns null
     * when the list is null or empty, and callers still need to check its topActivity for null.
     */
    public static ActivityManager.RunningTaskInfo getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty())
            return (runningTaskInfos.get(0));
        else
            return null;
    }

}
