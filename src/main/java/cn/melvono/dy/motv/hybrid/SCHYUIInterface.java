/*
 * Static handlers called from H5 pages in the X5 WebView through the JavaScript bridge, each
 * taking the WebView, the JSON arguments and an X5JsCallback. Each handler reads its fields with
 * optString and checks them, then either acts itself or posts an event on the default EventBus.
 * Direct actions include navigation, finishing the host activity, reading the clipboard and
 * starting the photo preview. Most posted events carry the WebView's System.identityHashCode and
 * the callback sid; handlers that pass the sid send no reply themselves, while those that omit it
 * reply HY_SUCCESS right after posting. Other replies are status strings such as HY_PARAM_ERR,
 * HY_FAILED, HY_CLOSED or HY_NO_HANDLER. The static firstTime field is shared state that
 * isCanClick reads and updates to throttle openNativePage.
 */
package cn.melvono.dy.motv.hybrid;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import cn.melvono.dy.motv.app.MyApplication;
import cn.melvono.dy.motv.bean.CouponBean;
import cn.melvono.dy.motv.bean.ShareInfo;
import cn.melvono.dy.motv.listener.LoginCallback;
import cn.melvono.dy.motv.mvp.ui.activity.WebActivity;
import cn.melvono.dy.motv.pay.PayUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.SystemUtils;
import com.obvano.jsbridge.core.X5JsCallback;
import com.tencent.smtt.sdk.WebView;
import com.pribenix.baseui.core.HybridEvent;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.utils.CommentUtils;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.zoomimage.GPreviewBuilder;
import com.pribenix.mainticket.bean.VideoDetailBean;
import com.pribenix.mainticket.mvp.ui.activity.CustomPictureActivity;
import com.pribenix.module_passport.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SCHYUIInterface {
    /**
     * Time in milliseconds of the last call isCanClick accepted. It starts at 0, so the first call
     * with a current timestamp passes, and being static it is shared by every caller in the
     * process.
     */
    public static long firstTime;

    /**
     * 打开分享弹层
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void openShareWindow(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        // When any argument is null the method returns without invoking the callback, so the page
        // gets no reply. Most handlers below start with the same check.
        if (null == webView || null == jsonObject || null == x5JsCallback) return;
        // The JSON is parsed into ShareInfo only to test for shareData; the event carries the
        // original JSON string, not the parsed bean.
        ShareInfo bean = new Gson().fromJson(jsonObject.toString(), ShareInfo.class);
        if (null != bean && null != bean.shareData) {
            // Event code 2113 is posted with the WebView identity hash and the sid; no callback is
            // invoked on this path.
            EventBus.getDefault().post(new HybridEvent(2113, jsonObject.toString(), System.identityHashCode(webView), x5JsCallback.getSid()));
        } else {
            // Missing shareData is reported as HY_FAILED, whereas most handlers here use
            // HY_PARAM_ERR for missing fields.
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_FAILED");
        }
    }


    /**
     * 页内跳转新H5界面
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void openNewWebView(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == webView || null == jsonObject || null == x5JsCallback) return;
        // optString returns an empty string for an absent key, so a missing urlString and an empty
        // one both end in HY_PARAM_ERR.
        String url = getValue(jsonObject, "urlString");
        if (!TextUtils.isEmpty(url)) {
            // Nav opens the URL in a new web page with the other string arguments empty; success
            // is replied as soon as navigation is requested, not when the page loads.
            Nav.geToWEB(webView.getContext(), "", url, "", false, null);
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_SUCCESS");
        } else {
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_PARAM_ERR");
        }
    }

    /**
     * 当前H5页面，native导航条展示标题;传入标题展示
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void setWebViewTitle(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == webView || null == jsonObject || null == x5JsCallback) return;
        // Code 123 is posted without the sid and success is replied at once, so HY_SUCCESS only
        // means the event was posted.
        EventBus.getDefault().post(new HybridEvent(123, jsonObject.toString(), System.identityHashCode(webView)));
        X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_SUCCESS");
    }

    /**
     * 推登录界面，登录结果回调给H5
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void showLoginPage(final WebView webView, JSONObject jsonObject, final X5JsCallback x5JsCallback) {
        if (null == webView || null == jsonObject || null == x5JsCallback) return;
        // Any value other than "0", including the empty string for a missing key, makes a
        // successful login reload the WebView.
        final String refreshWhenLogin = getValue(jsonObject, "refreshWhenLogin");
        // The login listener is registered only when the WebView's context is a WebActivity; in
        // other hosts the login screen still opens, but no result comes back through this
        // listener.
        if (webView.getContext() instanceof WebActivity) {
            // The listener goes on the app manager's current activity rather than on the WebView's
            // own context; a null current activity skips registration.
            WebActivity activity = (WebActivity) ArmsUtils.obtainAppComponentFromContext(webView.getContext()).appManager().getCurrentActivity();
            if (null != activity) {
                activity.setOnLoginStatusCallBack(new LoginCallback() {
                    @Override
                    public void success() {
                        if (!"0".equals(refreshWhenLogin)) {
                            webView.reload();
                            LogUtils.d("#####", "js 刷新 mWebview");
                        }
                        // The stored token is copied into the user bean before the bean is sent
                        // back as the callback payload.
                        UserInfoBean loginBean = LoginUtil.getUser();
                        loginBean.setuToken(LoginUtil.getUserToken());
                        X5JsCallback.invokeJsCallback(x5JsCallback, loginBean, "HY_SUCCESS");
                        LogUtils.d("#####", "js 调用--登录成功");
                    }

                    @Override
                    public void cancel() {
                        // Login results map to status strings: a cancelled login gives HY_CLOSED
                        // and an error gives HY_PARAM_ERR.
                        X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_CLOSED");
                    }

                    @Override
                    public void error() {
                        X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_PARAM_ERR");
                    }

                });
            }
        }
        // This check runs after the listener is registered. A user who is already logged in gets
        // HY_SUCCESS at once with no payload, unlike the listener's success path, which sends the
        // user bean.
        if (LoginUtil.haveUser()) {
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_SUCCESS");
        } else {
            // With phone auth enabled, the auth screen is opened with fromWhere 2 and the sid;
            // otherwise Nav.toLogin is called with 2.
            if (CommentUtils.isOpenPhoneAuth(webView.getContext())) {
                ARouter.getInstance().build("/passport/PhoneAuthActivity")
                        .withInt("fromWhere", 2)
                        .withString("sid", x5JsCallback.getSid())
                        .navigation(webView.getContext());
            } else {
                Nav.toLogin(webView.getContext(), 2);
            }
        }
    }

    /**
     * 关闭H5页面
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void closeWebView(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == webView || null == jsonObject || null == x5JsCallback) return;
        // A context that is not an Activity means nothing is finished and no reply is sent.
        // finish() only schedules the close, so the reply after it can still reach the page.
        if (webView.getContext() instanceof Activity) {
            ((Activity) webView.getContext()).finish();
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_SUCCESS");
        }
    }

    /**
     * H5唤起右上角服务弹层
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void filmCommentService(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        // Unlike most handlers, a null webView is allowed here; System.identityHashCode(null) is
        // 0, so the event then carries 0 as the WebView hash.
        if (null == jsonObject || null == x5JsCallback) return;
        // Code 217 is posted with the sid, and no callback is invoked here.
        EventBus.getDefault().post(new HybridEvent(217, jsonObject.toString(), System.identityHashCode(webView), x5JsCallback.getSid()));
    }

    /**
     * 打开native页面
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void openNativePage(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        // The throttle runs before argument checks, so even a call later rejected for null
        // arguments moves firstTime. A call within 500 ms of the last accepted one is dropped
        // silently with no reply.
        if (!isCanClick(System.currentTimeMillis())) return;
        if (null == webView || null == jsonObject || null == x5JsCallback) return;
        String schemeURL = getValue(jsonObject, "schemeURL");
        if (!TextUtils.isEmpty(schemeURL)) {
            // The scheme URL is routed by SystemUtils.jumpRoute, and success is replied once
            // routing is requested.
            SystemUtils.jumpRoute(webView.getContext(), schemeURL);
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_SUCCESS");
        } else {
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_PARAM_ERR");
        }
    }

    /**
     * 设置分享信息
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void setShareInfo(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == webView || null == jsonObject || null == x5JsCallback) return;
        // Code 215 is posted without the sid, and success is replied at once.
        EventBus.getDefault().post(new HybridEvent(215, jsonObject.toString(), System.identityHashCode(webView)));
        X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_SUCCESS");
    }

    /**
     * 打开购票弹窗
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void openBuyWindow(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == jsonObject || null == x5JsCallback) return;
        // optString gives an empty string for each absent key, so any of these ids may be empty;
        // they are forwarded as they are.
        String screenType = jsonObject.optString("screenType");
        String spuId = jsonObject.optString("spuId");
        String skuId = jsonObject.optString("skuId");
        String roomId = jsonObject.optString("roomId");
        String guideType = jsonObject.optString("guideType");
        String crowdId = jsonObject.optString("crowdId");
        // A screenType of 1, 3 or 4 opens the pay screen through ARouter with every field and the
        // sid. Any other value, including a missing one, needs a non-empty spuId and is posted as
        // code 218. Neither successful path invokes the callback.
        if ("1".equals(screenType) || "3".equals(screenType) || "4".equals(screenType)) {
            ARouter.getInstance().build("/pay/PayActivity")
                    .withString("sid", x5JsCallback.getSid())
                    .withString("spuId", spuId)
                    .withString("skuId", skuId)
                    .withString("roomType", String.valueOf(screenType))
                    .withString("roomId", roomId)
                    .withString("guideType", guideType)
                    .withString("source", "WebViewActitity")
                    .withString("crowdId", crowdId)
                    .navigation();
        } else {
            if (!TextUtils.isEmpty(spuId)) {
                EventBus.getDefault().post(new HybridEvent(218, jsonObject.toString(), System.identityHashCode(webView), x5JsCallback.getSid()));
            } else {
                X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_PARAM_ERR");
            }
        }

    }

    /**
     * web 打开原生支付页
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void webOpenNativePay(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        // Only jsonObject and the callback are checked. The WebView's context is cast to Activity
        // for PayUtil, and no callback is invoked in this method.
        if (null == jsonObject || null == x5JsCallback) return;

        // All four values are read with optString, are empty when absent, and are passed to
        // PayUtil.openNativePay without further checks.
        String skuId = jsonObject.optString("skuId");
        String buyNumber = jsonObject.optString("buyNumber");
        String payType = jsonObject.optString("payType");
        String orderId = jsonObject.optString("orderId");
        PayUtil.openNativePay((Activity) webView.getContext(), skuId, buyNumber, payType, orderId);
    }

    /**
     * web 打开原生打赏页
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void webOpenNativeReward(final WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == jsonObject || null == x5JsCallback) return;
        // ticketNo and rewardFee are forwarded as strings, empty when absent, and the callback is
        // not invoked.
        String ticketNo = jsonObject.optString("ticketNo");
        String rewardFee = jsonObject.optString("rewardFee");

        PayUtil.openNativeReward(webView.getContext(), ticketNo, rewardFee);
    }

    /**
     * 关闭H5页面，跳转native页面
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void closedWebToNativeView(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == webView || null == jsonObject || null == x5JsCallback) return;
        String schemeURL = getValue(jsonObject, "schemeURL");
        // An empty schemeURL gives HY_PARAM_ERR without finishing the host.
        if (!TextUtils.isEmpty(schemeURL)) {
            ((Activity) webView.getContext()).finish();
            // Routing uses the activity that was just told to finish. finish() only schedules the
            // close, so its context can still start the route.
            SystemUtils.jumpRoute(webView.getContext(), schemeURL);
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_SUCCESS");
        } else {
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_PARAM_ERR");
        }
    }


    /**
     * 已购影片播放入口：校验票号后回调结果
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void openMoviePlayer(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == webView || null == jsonObject || null == x5JsCallback) return;
        String ticketNo = getValue(jsonObject, "ticketNo");
        getValue(jsonObject, "spuId");
        // Success requires a non-empty ticketNo and a host context that is an Activity. Either
        // missing gives HY_PARAM_ERR, and HY_SUCCESS is the only result of a valid call.
        if (!TextUtils.isEmpty(ticketNo)) {
            Activity activity;
            if (webView.getContext() instanceof Activity) {
                activity = (Activity) webView.getContext();
                X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_SUCCESS");
            } else {
                X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_PARAM_ERR");
            }

        } else {
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_PARAM_ERR");
        }
    }


    /**
     * 打开优惠券兑换弹窗
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void openCouponExchangeWindow(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == jsonObject || null == x5JsCallback) return;
        // The JSON is parsed into CouponBean only to read couponId; a null bean is reported as
        // HY_PARAM_ERR before any event is posted.
        CouponBean bean = new Gson().fromJson(jsonObject.toString(), CouponBean.class);
        if (null == bean) {
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_PARAM_ERR");
            return;
        }
        // A non-empty couponId posts code 2110 with the original JSON and the sid, and no callback
        // is invoked on that path.
        if (!TextUtils.isEmpty(bean.getCouponId())) {
            EventBus.getDefault().post(new HybridEvent(2110, jsonObject.toString(), System.identityHashCode(webView), x5JsCallback.getSid()));
        } else {
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_PARAM_ERR");
        }
    }

    /**
     * 打开优惠券可用影片列表页面
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void openCouponFilmListPage(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == webView || null == jsonObject || null == x5JsCallback) return;
        String couponId = getValue(jsonObject, "couponId");
        if (!TextUtils.isEmpty(couponId)) {
            // The coupon film list opens with the couponId, the sid, WebActivity's class name and
            // the WebView identity hash as extras; the hash is passed as a decimal string. No
            // callback is invoked on this path.
            ARouter.getInstance().build("/ticket/AvailableCouponFilmsActivity")
                    .withString("couponId", couponId)
                    .withString("sid", x5JsCallback.getSid())
                    .withString("couponFlag", WebActivity.class.getName())
                    .withString("sourceIdentityHashCode", String.valueOf(System.identityHashCode(webView)))
                    .navigation(webView.getContext());
        } else {
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_PARAM_ERR");
        }
    }

    /**
     * 打开优惠券兑换成功弹窗
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void openCouponExchangeSuccWindow(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == jsonObject || null == x5JsCallback) return;
        String content = getValue(jsonObject, "content");
        String ticketNo = getValue(jsonObject, "ticketNo");
        // Both content and ticketNo must be non-empty to post code 2112. As in filmCommentService,
        // a null webView is accepted and gives a hash of 0.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(ticketNo)) {
            EventBus.getDefault().post(new HybridEvent(2112, jsonObject.toString(), System.identityHashCode(webView), x5JsCallback.getSid()));
        } else {
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_PARAM_ERR");
        }
    }


    /**
     * 邀请好友，通知页面唤起好友相关界面
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void wakeUpAppFriends(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == webView || null == jsonObject || null == x5JsCallback) return;
        String friendId = getValue(jsonObject, "friendId");
        // Code 2115 is posted only with a non-empty friendId and an Activity host; failing either
        // check gives HY_PARAM_ERR.
        if (!TextUtils.isEmpty(friendId)) {
            if (webView.getContext() instanceof Activity) {
                EventBus.getDefault().post(new HybridEvent(2115, jsonObject.toString(), System.identityHashCode(webView), x5JsCallback.getSid()));
            } else {
                X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_PARAM_ERR");
            }

        } else {
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_PARAM_ERR");
        }
    }


    /**
     * 唤起举报底部面板（暂不支持）
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void pullUpReportingPanel(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == webView || null == jsonObject || null == x5JsCallback) return;
        // The action is recognised but has no handler, so once all arguments are present it always
        // replies HY_NO_HANDLER. The next two handlers behave the same way.
        X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_NO_HANDLER");
    }


    /**
     * 发起聊天（暂不支持）
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void pickUpChat(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == webView || null == jsonObject || null == x5JsCallback) return;
        // Same result as pullUpReportingPanel: HY_NO_HANDLER whenever the arguments are present.
        X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_NO_HANDLER");
    }


    /**
     * 底部工具条“关于”点击（暂不支持）
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void pullUpAboutSee(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == webView || null == jsonObject || null == x5JsCallback) return;
        // Same result as the two handlers above: HY_NO_HANDLER whenever the arguments are present.
        X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_NO_HANDLER");
    }

    /**
     * 显示用户信息卡片
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void showUserInfoCard(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == webView || null == jsonObject || null == x5JsCallback) return;
        String userId = getValue(jsonObject, "userId");
        // Code 2119 is posted only with a non-empty userId and an Activity host; failing either
        // check gives HY_PARAM_ERR.
        if (!TextUtils.isEmpty(userId)) {
            if (webView.getContext() instanceof Activity) {
                EventBus.getDefault().post(new HybridEvent(2119, jsonObject.toString(), System.identityHashCode(webView), x5JsCallback.getSid()));
            } else {
                X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_PARAM_ERR");
            }

        } else {
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_PARAM_ERR");
        }
    }


    /**
     * js调用 native 获取剪切板内容
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void getShearPlate(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        // Only the WebView is checked. A missing clip, an empty clip or a first item with no text
        // throws inside the try and is reported as HY_FAILED.
        if (null == webView) return;
        try {
            ClipboardManager cm = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);//获取剪切板管理器实例
            ClipData clip = cm.getPrimaryClip();  //获取数据
            ClipData.Item item = clip.getItemAt(0);  //取第一条数据
            String shearPlateContent = item.getText().toString();  //获取第一条数据文本
            // The text is returned in a map under the key shearPlateContent, as the callback
            // payload.
            Map<String, String> obj = new HashMap<>();
            obj.put("shearPlateContent", shearPlateContent);
            X5JsCallback.invokeJsCallback(x5JsCallback, obj, "HY_SUCCESS");
        } catch (Exception e) {
            e.printStackTrace();
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_FAILED");
        }
    }


    /**
     * js调用 apk第三方账号绑定
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void thirdAccountBind(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == webView || null == jsonObject || null == x5JsCallback) return;
        try {
            // Code 134 is posted with the sid. The try only logs an exception raised while
            // posting, and the callback is invoked on neither path.
            EventBus.getDefault().post(new HybridEvent(134, jsonObject.toString(), System.identityHashCode(webView), x5JsCallback.getSid()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is a thin wrapper over optString. It returns an empty string rather than null when the
     * key is absent, which is why callers test the result with TextUtils.isEmpty.
     */
    private static String getValue(JSONObject jsonObject, String key) {
        return jsonObject.optString(key);
    }


    /**
     * js 发送h5请求至 native
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void h5RequestNative(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == webView || null == jsonObject || null == x5JsCallback) return;
        try {
            // Code 2117 is posted with the sid, following the same pattern as thirdAccountBind,
            // with no reply.
            EventBus.getDefault().post(new HybridEvent(2117, jsonObject.toString(), System.identityHashCode(webView), x5JsCallback.getSid()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * js 打开影片剧照浏览
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void openStagePhotoBrowser(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == webView || null == jsonObject || null == x5JsCallback) return;
        String title = getValue(jsonObject, "title");
        // photoArr may hold a JSON array or a string containing one, since optString turns either
        // into text that JsonParser reads back. Text that does not parse to an array throws a
        // RuntimeException, which is reported as HY_PARAM_ERR.
        String photoArr = getValue(jsonObject, "photoArr");
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();  //创建JSON解析器
        JsonArray array;
        try {
            array = parser.parse(photoArr).getAsJsonArray();
        } catch (RuntimeException e) {
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_PARAM_ERR");
            return;
        }

        List<VideoDetailBean.VideoSonBean> videoSonBeanList = new ArrayList<>();
        for (JsonElement string : array) {
            // Each array element is converted to a String and becomes one preview item with that
            // value as its imgPath.
            String value = gson.fromJson(string, String.class);
            VideoDetailBean.VideoSonBean sonBean = new VideoDetailBean.VideoSonBean();
            sonBean.imgPath = value;
            videoSonBeanList.add(sonBean);
            // Every item gets a zero-size rect at the screen centre, so the preview opens from the
            // middle. For example, a 1080x2340 display gives bounds (540, 1170, 540, 1170).
            int width = SystemUtils.getDisplayWidth(MyApplication.getInstance().getApplicationContext()) / 2;
            int height = SystemUtils.getDisplayHeight(MyApplication.getInstance().getApplicationContext()) / 2;
            //传入定位需求，从中心点打开
            Rect mBounds = new Rect();
            mBounds.set(width, height, width, height);
            sonBean.mBounds = mBounds;
        }
        String photoIndex = getValue(jsonObject, "photoIndex");
        int currentIndex;
        try {
            // A missing photoIndex starts the preview at 0, and "2" opens the third photo; a
            // non-numeric value gives HY_PARAM_ERR.
            currentIndex = TextUtils.isEmpty(photoIndex) ? 0 : Integer.parseInt(photoIndex);
        } catch (NumberFormatException e) {
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_PARAM_ERR");
            return;
        }
        // An empty array gives HY_PARAM_ERR. Otherwise the host context is cast to Activity and
        // CustomPictureActivity starts with a numeric indicator, the title and a fromH5 marker,
        // followed by HY_SUCCESS.
        if (videoSonBeanList.size() > 0) {
            GPreviewBuilder.from((Activity) webView.getContext())
                    .to(CustomPictureActivity.class)
                    .setData(videoSonBeanList)
                    .setCurrentIndex(currentIndex)
                    .setSingleFling(false)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .setExtraData("title", title)
                    .setExtraData("fromH5", "fromH5")
                    .start();
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_SUCCESS");
        } else {
            X5JsCallback.invokeJsCallback(x5JsCallback, null, "HY_PARAM_ERR");
        }


    }

    /**
     * 唤起海报详情浮层
     *
     * @param webView
     * @param jsonObject
     * @param x5JsCallback
     */
    public static void posterDetailCommentService(WebView webView, JSONObject jsonObject, X5JsCallback x5JsCallback) {
        if (null == jsonObject || null == x5JsCallback) return;
        // This posts a MessageEvent rather than a HybridEvent, with code 220 and the sid but no
        // WebView hash. The WebView is not used, and no callback is invoked.
        EventBus.getDefault().post(new MessageEvent(220, jsonObject.toString(), x5JsCallback.getSid()));
    }


    /**
     * A call is accepted only if more than 500 ms have passed since the last accepted one, and
     * nowTime then becomes the new mark. For example, with firstTime at 1000, a nowTime of 1400
     * returns false and leaves the mark unchanged, while 1501 returns true and sets it to 1501.
     */
    public static boolean isCanClick(long nowTime){
        long elapsed = nowTime-firstTime;
        if(elapsed>500){
            firstTime = nowTime;
            return true;
        }
        return false;
    }
}
