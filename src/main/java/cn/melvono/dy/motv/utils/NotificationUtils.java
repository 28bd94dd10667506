/*
 * Builds and posts status-bar notifications for push messages, using the channel-based builder on
 * Android 8 and later and the compat builder before it. The constructor fixes one PendingIntent
 * for the plain sendNotification path: it opens MainActivity with a click flag, or PayActivity
 * when the message's redPointSites is "vrEvokePay". The three custom send methods build their own
 * broadcast intent to NotificationFilter carrying myurl and msgId, put a RemoteViews layout into
 * the built notification, and post it under a fresh id. They then record a push analytics point.
 * The channel is registered before every post on Android 8+, and the NotificationManager is
 * fetched once and cached.
 */
package cn.melvono.dy.motv.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.GTTransmitMsgBean;
import cn.melvono.dy.motv.mvp.MainActivity;
import cn.melvono.dy.motv.mvp.ui.activity.PayActivity;
import cn.melvono.dy.motv.receiver.NotificationFilter;

import com.jess.arms.utils.MMLog;
import com.jess.arms.utils.SystemUtils;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.analytics.util.PointMapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends ContextWrapper so that system services, the package name and the application context all
 * resolve through the Context passed to the constructor.
 */
public class NotificationUtils extends ContextWrapper {

    //渠道ID
    public static final String id = "channel_1";
    //渠道名称
    public static final String name = "channel_name_1";
    //通知管理
    private NotificationManager manager;
    //通知的唯一标识
    private List<Integer> notifyIds = new ArrayList<>();
    /**
     * Counter for the custom notifications. Each send method increments it before use, so the
     * first custom notification from an instance is posted with id 102, and the same value serves
     * as its broadcast request code.
     */
    private int notifyId = 101;
    //日志
    public MMLog mmlog = new MMLog("NotificationUtils");
    /**
     * Click target for builds from getChannelNotification and getNotification_25; the custom send
     * methods overwrite contentIntent on the built notification afterwards.
     */
    private PendingIntent mPendingIntent;

    public NotificationUtils(Context base, GTTransmitMsgBean gtTransmitMsgBean) {
        super(base);

        mmlog.v("NotificationUtils");
        Intent intent ;
        if(null != gtTransmitMsgBean ){
            // In the pay case the intent comes from the message URL via SystemUtils.getIntent, and
            // setClass then makes PayActivity its explicit target.
            if ( !gtTransmitMsgBean.redPointSites.equals("vrEvokePay")) {
                intent = new Intent(this, MainActivity.class).putExtra("intentFlag","NotificationClick");
            } else {
                intent = SystemUtils.getIntent(gtTransmitMsgBean.getUrl());
                intent.setClass(base, PayActivity.class);
            }
        }else{
            intent = new Intent(this, MainActivity.class).putExtra("intentFlag","NotificationClick");
        }
        // FLAG_CANCEL_CURRENT with request code 0 cancels any earlier pending intent that matches
        // this one, so each new instance replaces the previous click target instead of reusing it.
        mPendingIntent = PendingIntent.getActivity(this, 0,intent , PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * 创建通知通道
     */
    public void createNotificationChannel() {

        //通道 ID,通道名称，通道重要性
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);

        // Called only behind an SDK_INT >= O check, since NotificationChannel exists only from
        // Android 8; registering the same channel id again is accepted, which lets every send call
        // this before posting.
        getManager().createNotificationChannel(channel);
    }

    /**
     * 获取通知管理器
     *
     * @return
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * Android 8 使用
     *
     * @return
     */
    public Notification.Builder getChannelNotification(String title, String content) {
        // The channel id must equal the one registered in createNotificationChannel, or Android 8+
        // will not show the notification; setAutoCancel removes it when tapped.
        return new Notification.Builder(getApplicationContext(), id)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.push_small)
                .setContentIntent(mPendingIntent)
                .setAutoCancel(true);
    }


    /**
     * Android 7.1 使用
     *
     * @return
     */
    public NotificationCompat.Builder getNotification_25(String title, String content) {
        // Uses the compat constructor without a channel id, so it serves only the pre-Android-8
        // branch of the send methods.
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.push_small)
                .setContentIntent(mPendingIntent)
                .setAutoCancel(true);
    }

    /**
     * 发送通知
     *
     * @param title
     * @param content
     */
    public void sendNotification(String title, String content) {
        // Both branches post with the fixed id 1, so a new plain notification replaces the
        // previous plain one instead of stacking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            createNotificationChannel();

            Notification notification = getChannelNotification(title, content).build();
            getManager().notify(1, notification);


        } else {
            Notification notification = getNotification_25(title, content).build();
            getManager().notify(1, notification);
        }


    }

    /**
     * 发送pushsdk自定义小图片推送
     *
     * @param title
     * @param content
     */
    public void sendSmallNotification(String title, String content, String msgId, String myurl, Bitmap bitmap_small_icon) {
        // Incremented first so that this post and its request code get a value not used by any
        // earlier call on this instance.
        notifyId++;
        Intent intent = new Intent(getBaseContext(), NotificationFilter.class);
        intent.putExtra("myurl", myurl);
        intent.putExtra("msgId", msgId);
        // Extras are not part of PendingIntent matching, so each custom notification uses its
        // notifyId as the request code. FLAG_UPDATE_CURRENT writes this notification's myurl and
        // msgId into it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getBaseContext(), notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_small);
        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setTextViewText(R.id.summary, content);
        remoteViews.setImageViewBitmap(R.id.right_icon, bitmap_small_icon);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            createNotificationChannel();

            Notification notification = getChannelNotification(title, content).build();
            // These fields are set after build(), so they override what the builder set: the
            // custom layout replaces the standard content and the broadcast intent replaces
            // mPendingIntent. DEFAULT_ALL asks for the default sound, vibration and lights.
            notification.contentView = remoteViews;
            notification.largeIcon = bitmap_small_icon;
            notification.contentIntent = pendingIntent;
            notification.defaults = Notification.DEFAULT_ALL;
            getManager().notify(notifyId, notification);
        } else {
            Notification notification = getNotification_25(title, content).build();
            notification.contentView = remoteViews;
            notification.largeIcon = bitmap_small_icon;
            notification.contentIntent = pendingIntent;
            notification.defaults = Notification.DEFAULT_ALL;
            getManager().notify(notifyId, notification);
        }
        // Logged after posting, with the same msgId and url that the click broadcast carries.
        notificationPoint(msgId, myurl, title);
    }

    /**
     * 发送pushsdk自定义大图片推送
     *
     * @param title
     * @param content
     */
    public void sendBigNotification(String title, String content, String msgId, String myurl, Bitmap bitmap_small_icon, Bitmap bitmap_big_icon) {
        notifyId++;
        Intent intent = new Intent(getBaseContext(), NotificationFilter.class);
        intent.putExtra("myurl", myurl);
        intent.putExtra("msgId", msgId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getBaseContext(), notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_small);
        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setTextViewText(R.id.summary, content);
        remoteViews.setImageViewBitmap(R.id.right_icon, bitmap_small_icon);

        // Expanded layout with the same title, summary and small icon as the collapsed one, plus
        // the large bitmap in big_img. Assigned to bigContentView, it shows when the notification
        // is expanded.
        RemoteViews remoteViews1 = new RemoteViews(getPackageName(), R.layout.notification_big);
        remoteViews1.setTextViewText(R.id.title, title);
        remoteViews1.setTextViewText(R.id.summary, content);
        remoteViews1.setImageViewBitmap(R.id.right_icon, bitmap_small_icon);
        remoteViews1.setImageViewBitmap(R.id.big_img, bitmap_big_icon);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            createNotificationChannel();

            Notification notification = getChannelNotification(title, content).build();
            notification.contentView = remoteViews;
            notification.bigContentView = remoteViews1;
            notification.contentIntent = pendingIntent;
            notification.defaults = Notification.DEFAULT_ALL;
            getManager().notify(notifyId, notification);
        } else {
            Notification notification = getNotification_25(title, content).build();
            notification.contentView = remoteViews;
            notification.bigContentView = remoteViews1;
            notification.contentIntent = pendingIntent;
            notification.defaults = Notification.DEFAULT_ALL;
            getManager().notify(notifyId, notification);
        }
        notificationPoint(msgId, myurl, title);
    }

    /**
     * 发送pushsdk默认通知推送
     *
     * @param title
     * @param content
     */
    public void sendDefaultNotification(String title, String content, String msgId, String myurl) {
        notifyId++;
        Intent intent = new Intent(getBaseContext(), NotificationFilter.class);
        intent.putExtra("myurl", myurl);
        intent.putExtra("msgId", msgId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getBaseContext(), notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Unlike the other two custom paths, this one sets no bitmap on the layout and no
        // largeIcon on the notification.
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_small);
        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setTextViewText(R.id.summary, content);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            createNotificationChannel();

            Notification notification = getChannelNotification(title, content).build();
            notification.contentView = remoteViews;
            notification.contentIntent = pendingIntent;
            notification.defaults = Notification.DEFAULT_ALL;
            getManager().notify(notifyId, notification);
        } else {
            Notification notification = getNotification_25(title, content).build();
            notification.contentView = remoteViews;
            notification.contentIntent = pendingIntent;
            notification.defaults = Notification.DEFAULT_ALL;
            getManager().notify(notifyId, notification);
        }
        notificationPoint(msgId, myurl, title);
    }

    /**
     * Records one analytics entry as a string map; start and type are "push" and event is "2" for
     * every custom notification sent.
     */
    public void notificationPoint(String msgId, String myurl, String title) {
        PointDataUtils.getInstance().insertPointDataEntity(new PointMapUtils().put("start", "push")
                .put("event", "2")
                .put("end", "0")
                .put("type", "push")
                .put("msgId", msgId)
                .put("url", myurl)
                .put("title", title)
                .getMap());
    }
}
