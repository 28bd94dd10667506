/*
 * Receives callbacks from the push SDK's GTIntentService. Most callbacks only log.
 * onReceiveClientId saves a non-empty client id under "clientid". onReceiveMessageData does the
 * main work. A payload without "{" becomes a plain notification titled with the app name. Any
 * other payload is parsed as GTTransmitMsgBean and recorded as a "receive" analytics point.
 * Depending on its fields, it may then show a message bar, handle a "vrEvokePay" template, post
 * red-point events, or build a system notification with images fetched by downloadUrlBitmap.
 */
package cn.melvono.dy.motv.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.GTTransmitMsgBean;
import cn.melvono.dy.motv.utils.NotificationUtils;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.StringUtill;
import com.jess.arms.utils.SystemUtils;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.analytics.util.PointMapUtils;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.view.messgebar.MessageBarController;
import com.pribenix.baseui.view.utils.LoginUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class GeTuiIntentService extends GTIntentService {

    /**
     * Created the first time a transmitted message arrives and reused for later messages on this
     * service instance.
     */
    NotificationUtils notificationUtils;
    @Override
    public void onReceiveServicePid(Context context, int i) {
        LogUtils.i("getui->", "pid=" + i);
    }

    /**
     * 接收透传消息
     *
     * @param context
     * @param message
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
        LogUtils.i("getui->", "cmdMessage:" + message.toString());

        if (notificationUtils == null){
            notificationUtils = new NotificationUtils(getBaseContext(), null);
        }

        // Exceptions from here on, including bad JSON and failed notification calls, are caught
        // and printed, so one bad message ends only its own handling.
        try {
            byte[] payload = message.getPayload();
            LogUtils.i("getui->","msg:"+message);
            if (payload != null) {
                // Decodes the payload with the platform default charset.
                String data = new String(payload);
                LogUtils.i("getui->","json:"+data);
                // Only the presence of "{" decides the path. For example, "hello" becomes a plain
                // notification, while anything containing "{" goes to Gson and throws into the
                // catch below if it is not valid JSON.
                if (!data.contains("{")){
                    notificationUtils.sendNotification(SystemUtils.getAppName(this),data);
                }else {
                    Gson gson = new Gson();
                    GTTransmitMsgBean bean = gson.fromJson(data, GTTransmitMsgBean.class);
                    if (bean != null) {
                        // The analytics point is recorded before any display decision, so each
                        // parsed message is counted even if a later check returns early.
                        PointDataUtils.getInstance().insertPointDataEntity(new PointMapUtils()
                                .put("start", "push")
                                .put("event", "2")
                                .put("end", "0")
                                .put("type", "receive")
                                .put("msgId", bean.getMsgId())
                                .put("url", bean.getUrl())
                                .put("title", bean.getTitle())
                                .getMap());
                        //应用在前台 判断是否显示顶部通知。
                        if (AppUtils.isAppForeground()&&bean.notice != null){
                            MessageBarController.getInstance().addMessage(bean.notice);
                        }
                        // The returns inside this block leave the whole method, so a vrEvokePay
                        // message with no url or no title also skips the red-point and
                        // notification handling below.
                        if (!TextUtils.isEmpty(bean.templateCode)&&bean.templateCode.equals("vrEvokePay")){
                            if (bean.getUrl()==null) return;
                            Intent mIntent = SystemUtils.getIntent(bean.getUrl());
                            // Acts only when the "uId" in the url's intent matches the logged-in
                            // user id. Messages for other users, or arriving while no one is
                            // logged in, are ignored here.
                            if (mIntent.getStringExtra("uId")!=null && LoginUtil.getUserId()!=null
                                    &&mIntent.getStringExtra("uId").equals(LoginUtil.getUserId())){
                                // In the foreground the url route opens at once. In the background
                                // a small notification with the bundled push_small image is posted
                                // instead.
                                if (AppUtils.isAppForeground()){
                                    SystemUtils.jumpRoute(this,bean.getUrl());
                                }else {
                                    if (bean.getTitle() == null) return;
                                    if (TextUtils.isEmpty(bean.getTitle())){
                                        notificationUtils.sendSmallNotification(bean.getTitle(),bean.getContent(),
                                                bean.getMsgId(),bean.getUrl(),BitmapFactory.decodeResource(getResources(), R.drawable.push_small));
                                    }else {
                                        notificationUtils.sendSmallNotification(bean.getTitle(),bean.getContent(),
                                                bean.getMsgId(),bean.getUrl(),BitmapFactory.decodeResource(getResources(), R.drawable.push_small));
                                    }
                                }
                            }
                        }

                        // Each site entry is matched on its own. Unknown values are skipped, and a
                        // repeated value posts its event again. "show" also saves receive_ticket
                        // as true, so the red point persists after the event.
                        if (bean.redPointSites!=null && bean.redPointSites.size()>0){
                            for (int i = 0; i < bean.redPointSites.size(); i++) {
                                if (bean.redPointSites.get(i).equals("show")){//演出领取红点提示
                                    BaseSharePreferenceUtill.saveBooleanData(context,"receive_ticket",true);
                                    EventBus.getDefault().post(new MessageEvent(118,"",""));
                                }else if (bean.redPointSites.get(i).equals("coupon")){//优惠券管理红点提示
                                    EventBus.getDefault().post(new MessageEvent(121,"true",""));
                                }else if (bean.redPointSites.get(i).equals("messageBox")){//消息更新 更新消息列表
                                    EventBus.getDefault().post(new MessageEvent(200,"true","updateData"));
                                }
                            }
                        }
                        // A system notification is built only when displayType is 1 and handle
                        // type is 0. When the app is in the foreground the method returns and
                        // shows nothing.
                        if (bean.getDisplayType() == 1){ //通知栏消息
                            if (bean.getAndroidHandleType() == 0){//固定操作,点击打开应用
                                if (AppUtils.isAppForeground()){
                                    return;
                                }
                                //不带大图的通知
                                if (TextUtils.isEmpty(bean.getAndroidConfig().getAndroidMainImg())){
                                    Bitmap smallBitmap = downloadUrlBitmap(bean.getAndroidConfig().getAndroidSmallImg());
                                    if (smallBitmap!=null){
                                        //小图通知
                                        notificationUtils.sendSmallNotification(bean.getTitle(),bean.getContent(),bean.getMsgId(),bean.getUrl(),smallBitmap);
                                    }else {
                                        notificationUtils.sendDefaultNotification(bean.getTitle(),bean.getContent(),bean.getMsgId(),bean.getUrl());
                                    }
                                }else {//带大图通知
                                    // Both images are downloaded on the thread running this
                                    // callback, one after the other.
                                    Bitmap smallBitmap = downloadUrlBitmap(bean.getAndroidConfig().getAndroidSmallImg());
                                    Bitmap mainBitmap = downloadUrlBitmap(bean.getAndroidConfig().getAndroidMainImg());
                                    // Both bitmaps must load. If either one fails, a default
                                    // notification with no images is posted.
                                    if (smallBitmap!=null&&mainBitmap!=null){
                                        //大图通知
                                        notificationUtils.sendBigNotification(bean.getTitle(),bean.getContent(),bean.getMsgId(),bean.getUrl(),smallBitmap,mainBitmap);
                                    }else {
                                        notificationUtils.sendDefaultNotification(bean.getTitle(),bean.getContent(),bean.getMsgId(),bean.getUrl());
                                    }
                                }
                            }

                        }

                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * token
     *
     * @param context
     * @param token
     */
    @Override
    public void onReceiveClientId(Context context, String token) {
        LogUtils.e("getui -> ", "clientid = " + token);
        // Empty ids are not saved, so a previously stored client id is kept.
        if (!StringUtill.isEmpty(token)) {
            BaseSharePreferenceUtill.saveStringData(context, "clientid", token);
        }

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils.e("getui->", "online=" + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtils.e("getui->", "cmdMessage=" + cmdMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

        LogUtils.e("getui->", "gtNotificationMessage" + gtNotificationMessage + " " +
                gtNotificationMessage.getTitle() + " " + gtNotificationMessage.getContent() + " " + gtNotificationMessage.getTaskId());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        LogUtils.e("getui->", "gtNotificationMessage" + gtNotificationMessage);
    }


    /**
     * 根据图片的url路径获得Bitmap对象
     *
     * @param url
     * @return
     */
    private Bitmap downloadUrlBitmap(String url) {
        // Opens a connection to url and decodes the response into a Bitmap through an 8 KB
        // buffered stream. It returns null when an IOException occurs, including a malformed URL,
        // or when decodeStream cannot decode the data.
        HttpURLConnection urlConnection = null;
        BufferedInputStream bis = null;

        Bitmap bitmap = null;
        try {
            URL mUrl = new URL(url);
            urlConnection = (HttpURLConnection) mUrl.openConnection();
            bis = new BufferedInputStream(urlConnection.getInputStream(), 8 * 1024);
            bitmap = BitmapFactory.decodeStream(bis);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both are null-checked because a failure in new URL or openConnection leaves one or
            // both unset. The connection is disconnected before the stream is closed.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;

    }
}
