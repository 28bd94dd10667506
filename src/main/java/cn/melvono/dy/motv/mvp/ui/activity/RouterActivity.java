/*
 * Handles deep-link intents that use the custom scheme. A "route" link carries a nested URI after
 * "uridata=", which is unwrapped and checked by intercept: live-room hosts start room access, and
 * login-only hosts open login when no user is signed in. Any other link goes to gotoCommonPage,
 * which looks up an ARouter path for the host in RouterMap and navigates with mNavCallback,
 * passing query parameters as string extras. Web hosts get a cleaned-up target URL, and
 * miniProgram hosts launch a WeChat mini program instead. The activity finishes when there is no
 * URI, the scheme is different or the host has no path.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.listener.MyFinishCallback;
import cn.melvono.dy.motv.utils.UrlEncoderUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.EncodeUtils;
import com.jess.arms.app.AppGlobal;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.MMLog;
import com.jess.arms.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pribenix.baseui.core.RouterMap;
import com.pribenix.baseui.utils.CommentUtils;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.passport.scene.LivePlayerRequestCotroller;
import com.pribenix.share.third.ThirdUtil;

import java.util.Set;

public class RouterActivity extends FragmentActivity {

    /**
     * One static logger shared by all instances; it logs each incoming URI and each forwarded
     * query parameter.
     */
    public static MMLog mmlog = new MMLog("mmlog-" + RouterActivity.class.getSimpleName());


    /**
     * Only URIs whose scheme equals this value are routed; any other scheme closes the activity.
     */
    private static String SCHEME = "dayoucinema";

    /**
     * The extra keys are put into every ARouter postcard. KEY_SCHEME_URL is also the expected
     * query prefix.
     */
    public static final String SCHEME_URL = "scheme_url";
    public static final String HOST_TYPE = "host_type";
    public static final String KEY_SCHEME_URL = "uridata";


    public MyFinishCallback mNavCallback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before handleUriData, because the navigation calls made from there receive this
        // callback.
        mNavCallback = new MyFinishCallback(this);
        handleUriData();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }


    private void handleUriData() {

        Intent intent = getIntent();
        if (null == intent) {
            finish();
        }

        Uri mUri = intent.getData();
        if (null == mUri) {
            finish();
            return;
        }

        String scheme = mUri.getScheme();
        String host = mUri.getAuthority();
        String query = mUri.getQuery();

        mmlog.v("route_url=" + mUri.toString());

        // A "route" host means a wrapped link that must be unwrapped. Any other host with this
        // scheme is dispatched directly, without the intercept step.
        if (SCHEME.equals(scheme) && "route".equals(host)) {

            if (query != null && query.startsWith(KEY_SCHEME_URL)) {
                try {
                    //跳过 "uridata=" 前缀
                    String uriData = query.substring(KEY_SCHEME_URL.length() + 1);
                    if (!TextUtils.isEmpty(uriData)) {
                        // The scheme of the nested URI is not compared with SCHEME; only its host
                        // decides where it goes.
                        mUri = Uri.parse(uriData);

                        if (null == mUri || TextUtils.isEmpty(mUri.toString())) {
                            finish();
                        }
                        // intercept returns true once it has started its own navigation. In that
                        // case the common dispatch is skipped.
                        if (!intercept(mUri)) {

                            if (null == mUri || TextUtils.isEmpty(mUri.toString())) {
                                finish();
                            }

                            // Host is read again from the nested URI, because the outer value is
                            // still "route".
                            host = mUri.getAuthority();
                            gotoCommonPage(mUri, host);
                        }
                    }
                } catch (Exception e) {
                    // Any exception in unwrapping or dispatch shows this toast and closes the
                    // activity. That includes the NullPointerException a switch on a null host in
                    // intercept throws.
                    ToastUtil.showToast(this, "mUri parse error");
                    finish();
                }
            } else {
                // A route link with no query, or with a query not starting with "uridata", is
                // dropped.
                finish();
            }

        } else if (SCHEME.equals(scheme) && !"route".equals(host)) {

            gotoCommonPage(mUri, host);

        } else {
            finish();
        }
    }


    /**
     * 普通页面走这个分发
     *
     * @param mUri
     * @param host
     */
    private void gotoCommonPage(Uri mUri, String host) {

        if ("web".equals(host)) {
            String path = RouterMap.sHashMap.get(host);
            if (TextUtils.isEmpty(path)) {
                finish();
                return;
            }
            //跳转WebActivity。
            Postcard postcard = ARouter.getInstance().build(RouterMap.sHashMap.get(host));
            postcard.withString(HOST_TYPE, host);
            postcard.withString(SCHEME_URL, mUri.toString());
            String pureUrl = mUri.toString().replace("dayoucinema://web?stringUrl=", "");
            //判断是否是编码过的
            if (UrlEncoderUtils.isEncoded(pureUrl)) {
                pureUrl = EncodeUtils.urlDecode(pureUrl);
            }
            postcard.withString("stringUrl", pureUrl);
            postcard.navigation(this, mNavCallback);
        } else if ("miniProgram".equals(host)) {

            // openMiniProgram finishes the activity itself, whether or not WeChat is installed.
            this.openMiniProgram(mUri, host);


            //普通页面跳转。
        } else {
            // Hosts without a RouterMap entry close the activity.
            String path = RouterMap.sHashMap.get(host);
            if (TextUtils.isEmpty(path)) {
                finish();
                return;
            }

            Postcard navigation = ARouter.getInstance().build(RouterMap.sHashMap.get(host));
            navigation.withString(HOST_TYPE, host);
            navigation.withString(SCHEME_URL, mUri.toString());

            // Each query parameter becomes a string extra with the same name. For example,
            // "couponList?page=2" adds page="2". A parameter named host_type or scheme_url
            // replaces the value set above.
            Set<String> keys = mUri.getQueryParameterNames();
            for (String key : keys) {
                navigation.withString(key, mUri.getQueryParameter(key));
                mmlog.v(key + "====" + mUri.getQueryParameter(key));
            }

            navigation.navigation(this, mNavCallback);
        }

    }


    /**
     * 行为拦截。
     */
    private boolean intercept(Uri mUri) {
        // A switch on a String throws NullPointerException when getHost() returns null. Hosts that
        // match no case leave the flag false, so normal dispatch follows.
        boolean interceptFlag = false;
        String host = mUri.getHost();

        switch (host) {

            //------------------------------------免登陆start------------------------------------
            case "newPrivatePlayWarm": //跳转私域直播暖场
            case "privateMovieField": //跳转私域直播大厅播放页-免登陆
            case "privateMovieHall"://跳转私域直播大厅列表-免登陆
            case "kolMovieHall"://跳转KOL直播大厅列表-免登陆
            case "kolEcho": //跳转KOL直播回响列表-免登陆
            case "premiereCelebrate": //跳转首映庆功-免登陆
            case "kolMovieField": //跳转KOL直播大厅播放页-免登陆
            case "kolCelebrate": //跳转KOL庆功-免登陆
            case "kolMovieFieldEcho"://跳转KOL直播大厅播放页-回响-免登陆
            case "kolCelebrateEcho"://跳转KOL庆功-回响-免登陆
            case "premiereField": //跳转首映直播大厅播放页-免登陆
            case "premiereFieldPlayer"://跳转首映直播播放页-免登陆
            case "premiereEcho": //跳转首映直播大厅播放页-回响-免登陆
            case "specialMovieField": //跳转包场直播大厅播放页-免登陆
            case "specialFieldPlayer": //跳转包场直播播放页-免登陆
            case "specialMovieFieldEcho": //跳转包场直播大厅播放页-回响-免登陆
            case "specialCelebrate": //跳转包场庆功-免登陆
            case "specialCelebrateEcho": //跳转包场庆功-回响-免登陆
                // Live-room hosts are always intercepted, whether or not a user is signed in.
                // fromType falls back to "0" and is stored in the static CommentUtils.mFromType,
                // where other code can read it. roomId may be null if the query lacks it.
                String fromType = mUri.getQueryParameter("fromType");
                CommentUtils.mFromType = TextUtils.isEmpty(fromType) ? "0" : fromType;
                String roomId = mUri.getQueryParameter("roomId");
                LivePlayerRequestCotroller cotroller = new LivePlayerRequestCotroller(this, roomId, host, 1, CommentUtils.mFromType);
                cotroller.roomAccess();
                interceptFlag = true;
                break;
            //------------------------------------免登陆end------------------------------------


            //需要登录
            case "couponList": //跳转优惠券列表页
            case "ticketList": //跳转我的订单
            case "notification": //跳转通知列表
            case "conversationList": //跳转消息列表
            case "friendReqList": //跳转好友申请列表

                // These hosts are intercepted only when no user exists. With one-tap phone auth
                // the original URI is forwarded as "schemeUrl"; the plain login route gets only
                // fromWhere. With a user signed in, the flag stays false and the page opens
                // normally.
                if (!LoginUtil.haveUser()) {
                    if (CommentUtils.isOpenPhoneAuth(this)) {//判断是否打开一键登录
                        ARouter.getInstance().build("/passport/PhoneAuthActivity").withInt("fromWhere", 2).withString("schemeUrl", mUri.toString()).navigation(this);
                    } else {
                        ARouter.getInstance().build("/passport/LoginActivity").withInt("fromWhere", 2).navigation(this);
                    }
                    interceptFlag = true;
                }

        }

        return interceptFlag;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void openMiniProgram(Uri mUri, String host) {
        ThirdUtil thirdUtil = new ThirdUtil(this);
        if (thirdUtil.isWeixinAppInstalled()) {
            thirdUtil.onlyOpenWX();
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // Uses the SDK's preview type in debug builds and the release type otherwise.
            req.miniprogramType = AppGlobal.isDebug ? 2 : 0;
            LogUtils.i("req-type", "--->" + req.miniprogramType);
            // A "userName" query parameter overrides the default mini program id. "stringUrl",
            // when present, becomes the page path; without it, path is left unset.
            if (!TextUtils.isEmpty(mUri.getQueryParameter("userName"))) {
                req.userName = mUri.getQueryParameter("userName");
            } else {
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
            }
            if (!TextUtils.isEmpty(mUri.getQueryParameter("stringUrl"))) {
                req.path = mUri.getQueryParameter("stringUrl");
            }
            msgApi.sendReq(req);
        } else {
            ToastUtil.showToast(this, getString(R.string.uninstall_wechat));
        }
        finish();
    }


}
