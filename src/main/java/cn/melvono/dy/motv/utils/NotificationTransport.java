/*
 * Holds one pending push message (an id and a route) until the app is ready to act on it.
 * transport stores the pair, and digest handles and clears it only when the route is non-empty.
 * handel opens the splash screen when the route is empty. Otherwise it jumps to the route, reports
 * the message as read when a user is logged in, and records an analytics event.
 */
package cn.melvono.dy.motv.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.melvono.dy.motv.app.MyApplication;
import cn.melvono.dy.motv.mvp.ui.activity.SplashActivity;
import cn.melvono.dy.motv.net.Api;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.SystemUtils;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.analytics.util.PointMapUtils;
import com.pribenix.baseui.view.utils.LoginUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 推送传输方式 ：无跳转地址时默认打开启动页
 */
public class NotificationTransport {

    /**
     * The context passed to the first getInstance call is kept for the life of the instance;
     * contexts passed in later calls are ignored.
     */
    Context context;

    private static NotificationTransport mInstance;

    private String url;

    private String msgId;



    private NotificationTransport(Context context){
        this.context = context;
    }

    public static NotificationTransport getInstance(Context context){
        if (mInstance == null) {
            synchronized (NotificationTransport.class) {
                if (mInstance == null) {
                    mInstance = new NotificationTransport(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 暂存消息id 和 跳转地址，待 digest 时处理
     */
    public void transport(String msgId, String action) {
        this.msgId = msgId;
        this.url = action;
    }

    /**
     * With an empty route this does nothing, and the stored id stays until the next transport call
     * replaces it.
     */
    public void digest() {
        if(!TextUtils.isEmpty(url)){
            handel(msgId, url);
            // 消化后 清空
            cleanUp();
        }
    }

    /**
     * digest filters out empty routes, so the splash-screen branch runs only when handel is called
     * directly.
     */
    public void handel(String msgId, String openUrl ) {
        if (TextUtils.isEmpty(openUrl)) {
            Intent intent = new Intent(context, SplashActivity.class);
            context.startActivity(intent);
        } else {
            // The route jump uses the application's base context, not the stored context.
            SystemUtils.jumpRoute(MyApplication.getInstance().getBaseContext(), openUrl);
            // 已读上报，依赖于msgId
            if(LoginUtil.haveUser()) {
                HashMap map = new HashMap<>();
                map.put("msgId", msgId);
                ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(Api.class)
                        .msgReadSingle(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                        })
                        .subscribe(new ErrorHandleSubscriber<BaseDataBean>(ArmsUtils.obtainAppComponentFromContext(context)
                                .rxErrorHandler()) {
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(BaseDataBean baseDataBean) {

                            }
                        });
            }

            //埋点
            PointDataUtils.getInstance().insertPointDataEntity(new PointMapUtils()
                    .put("start", "push")
                    .put("event", "1")
                    .put("end", "0")
                    .put("type", "0")
                    .put("openUrl", openUrl)
                    .getMap());
        }
    }

    /**
     * Only the route is reset. The empty route makes a later digest a no-op, while msgId stays
     * stored.
     */
    private void cleanUp() {
        url = "";
    }
}
