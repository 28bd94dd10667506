/*
 * Hosts one hybrid web page in an X5 web view and bridges it to native features. JavaScript
 * requests arrive as EventBus HybridEvents, and app-wide results arrive as MessageEvents; both are
 * matched to this page by the identity hash of mWebView. Replies go back through X5JsCallback,
 * keyed by the request id (sid) that came with the request. Some requests are handled directly:
 * page title, background colour, third-party account binding, coupon exchange, the SKU window,
 * photo upload and proxied H5 requests. Setup runs in onCreate, initView and initData, and
 * onDestroy undoes the registrations. Some state is shared with other code: the static PayUtil
 * flags and the callback map in MMDataUtils.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.app.MyApplication;
import cn.melvono.dy.motv.bean.AvailableCouponBean;
import cn.melvono.dy.motv.bean.GiveCodeBean;
import cn.melvono.dy.motv.bean.ShareInfo;
import cn.melvono.dy.motv.bean.ThirdBindEntity;
import cn.melvono.dy.motv.component.FilmExchangeComponent;
import cn.melvono.dy.motv.di.component.DaggerWebComponent;
import cn.melvono.dy.motv.di.module.WebModule;
import cn.melvono.dy.motv.listener.LoginCallback;
import cn.melvono.dy.motv.mvp.contract.WebContract;
import cn.melvono.dy.motv.mvp.presenter.WebPresenter;
import cn.melvono.dy.motv.net.Api;
import cn.melvono.dy.motv.pay.PayUtil;
import cn.melvono.dy.motv.utils.CommentUtil;
import cn.melvono.dy.motv.utils.ToastUtil;
import cn.melvono.dy.motv.widget.MyPopShow;
import cn.melvono.dy.motv.widget.dialog.WatchFilmDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.jess.arms.app.MMDataUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.CollectionsUtils;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.SystemUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.obvano.jsbridge.BaseEvent;
import com.obvano.jsbridge.WarpMap;
import com.obvano.jsbridge.core.X5JsCallback;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.analytics.PribenixAgent;
import com.pribenix.baseui.bean.H5RequestParamsBean;
import com.pribenix.baseui.core.HybridEvent;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.utils.CommentUtils;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;
import com.pribenix.baseui.view.widget.webview.IWebTitle;
import com.pribenix.baseui.view.widget.webview.X5WebActivityWebView;
import com.pribenix.mainticket.bean.SkuInfoBean;
import com.pribenix.mainticket.view.FilmBuyComponent;
import com.pribenix.passport.scene.LivePlayerRequestCotroller;
import com.pribenix.share.bean.ShareInfoBean;
import com.pribenix.share.third.ThirdLoginCallback;
import com.pribenix.share.third.ThirdUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 混合开发中使用的Activity
 */
@Route(path = "/app/WebActivity")
public class WebActivity extends BaseActivity<WebPresenter> implements WebContract.View, TakePhoto.TakeResultListener, InvokeListener, IWebTitle {

    /**
     * 网页顶部导航栏
     */
    private TopBarView mTopBarView;


    /**
     * 网页类型特殊页面为close，分享页面为share
     */
    private String mType = "";
    /**
     * 网页标题
     */
    private String mTitle = "";

    /**
     * 网页加载地址
     */
    private String mUrls;
    /**
     * 网页请求session值
     */
    private String mSid;
    /**
     * Request id of the latest image-selection request (hybrid event 131), stored when the picker
     * popup is shown.
     */
    private String mPictureSid;

    /**
     * Parser for request parameters in onHybridEvent; parsing into a raw HashMap turns JSON
     * numbers into Double values.
     */
    private Gson mGson = new Gson();

    /**
     * 是否显示头部bar
     */
    private boolean isShowTopBarView;

    /**
     * Container view looked up in initView.
     */
    private LinearLayout mLinearLayout;

    /**
     * Current loading dialog. showLoading replaces it on each call, and hideLoading closes it only
     * while it is showing.
     */
    private Dialog mDialog;
    /**
     * Built in code by initWebView rather than inflated, so it is null until initData has run; its
     * identity hash tags every request and result that belongs to this page.
     */
    private X5WebActivityWebView mWebView;
    /**
     * Layout group that receives the programmatically created web view.
     */
    private ViewGroup mViewParent;

    /**
     * Listener set through setOnLoginStatusCallBack; message event 104 calls its success and
     * message event 134 calls its cancel.
     */
    private LoginCallback mLoginCallback;

    private ShareInfo.TicketParames mExtraData;

    //jessyan依赖库需要使用
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger graph with this activity as the View given to WebModule and injects
        // mPresenter, which the H5 request, upload and friend-apply paths use.
        DaggerWebComponent.builder()
                .appComponent(appComponent)
                .webModule(new WebModule(this))
                .build()
                .inject(this);
    }

    //jessyan依赖库需要使用
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // The layout must provide the topbar, container and webView ids that initView looks up.
        return R.layout.activity_h5_layout;
    }

    //jessyan依赖库需要使用
    @Override
    public boolean useFragment() {
        return false;
    }

    //jessyan依赖库需要使用
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Views are only looked up here; the web view itself is added to mViewParent later, in
        // initWebView.
        mTopBarView = findViewById(R.id.topbar);
        mLinearLayout = findViewById(R.id.container);
        mViewParent = findViewById(R.id.webView);
    }

    /**
     * 获取intent传递进来的数据
     */
    public void getIntentData() {
        // Called from initData before the top bar is built, because the title, type and bar flag
        // read here drive that setup.
        Intent intent = getIntent();
        if (intent.hasExtra("urls")) {
            mUrls = intent.getStringExtra("urls");
        }

        // Read after "urls", so when both extras are present "stringUrl" wins.
        if (intent.hasExtra("stringUrl")) {
            mUrls = intent.getStringExtra("stringUrl");
        }

        if (intent.hasExtra("title")) {
            mTitle = intent.getStringExtra("title");
        }

        // Without a type extra the page falls back to "share", which installs a share icon that
        // stays hidden.
        if (intent.hasExtra("type")) {
            mType = intent.getStringExtra("type");
        } else {
            if (TextUtils.isEmpty(mType)) {
                mType = "share";
            }
        }

        // Defaults to false; initData hides the top bar when this flag is true, and
        // setTopBarViewVisible later reassigns it from the URL.
        if (intent.hasExtra("isShowTopBarView")) {
            isShowTopBarView = intent.getBooleanExtra("isShowTopBarView", false);
        }

        if (intent.hasExtra("shareInfo")) {
            // Kept in mShareInfoBean.
            mShareInfoBean = (ShareInfoBean) intent.getSerializableExtra("shareInfo");
        }
        mmlog.v("web=" + mUrls);
    }

    //jessyan依赖库需要使用
    @Override
    public void initData(Bundle savedInstanceState) {

        //开启硬件加速
        try {
            // Any parse failure is swallowed, which only skips setting the hardware-acceleration
            // flag.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
        getIntentData();
        // Left button: step back in the web history if possible, otherwise finish. Right button:
        // acts only while this activity is on top and only for the "close" type.
        mTopBarView.initTopbar(0, mTitle, null, new TopbarClick() {

            @Override
            public void leftImgClick() {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    killMyself();
                }
            }

            @Override
            public void rightImgClick() {
                // Ignores clicks that arrive while another activity is in front.
                if (ActivityUtils.getTopActivity() != WebActivity.this) {
                    return;
                }
                if ("close".equals(mType)) {
                    finish();
                }

            }

            @Override
            public boolean shwoDivider() {
                return true;
            }
        });
        // For "share" the icon and its description are set but the button is hidden; for "close"
        // it stays visible and finishes the page.
        if ("share".equals(mType)) {
            mTopBarView.setTopBarRightImg(R.drawable.ic_share);
            mTopBarView.getTopBarRightImg().setContentDescription("分享");
            mTopBarView.setTopBarRightImgVisible(false);
        } else if ("close".equals(mType)) {
            mTopBarView.setTopBarRightImg(R.drawable.web_close);
            mTopBarView.getTopBarRightImg().setContentDescription("关闭");
        }

        mTopBarView.setVisibility(isShowTopBarView ? View.GONE : View.VISIBLE);
        // Runs after the intent-based visibility, so it can only hide the bar further: for
        // example, a URL of "page?showNavBar=0" hides the bar and clears the status-bar background
        // even when the intent asked to show it.
        setTopBarViewVisible(mUrls);
        // The web view is created last, so the top-bar listener only touches mWebView once the
        // page can be clicked.
        initWebView();




        // Binding results from ThirdUtil go back to JavaScript under mSid, the request id saved by
        // hybrid event 134. Cancel and error both report code "1".
        mThirdUtil = new ThirdUtil(this);
        mThirdLoginCallback = new ThirdLoginCallback() {
            @Override
            public void success(int expire_in, String openid, String nickName, String headImagePath, String unionid) {
                Log.d(TAG, "绑定成功success: "+expire_in+" "+openid+" "+nickName+" "+headImagePath+" "+unionid);
                callJSThirdAccountBindSuccessEvent(openid, nickName, headImagePath, unionid);
            }

            @Override
            public void cancel() {
                Log.d(TAG, "绑定取消cancel: ");
                callJSThirdAccountBindFailEvent("1");
            }

            @Override
            public void error(String error) {
                Log.d(TAG, "绑定错误error: ");
                callJSThirdAccountBindFailEvent("1");
            }
        };
        mThirdUtil.registerLoginCallBack(mThirdLoginCallback);
        // Stored in a shared map keyed by simple class name, so a newer WebActivity overwrites an
        // older one's entry; onDestroy removes the entry only if it still holds this instance's
        // callback.
        MMDataUtils.getInstance().mLoginCallbacks.put(getClass().getSimpleName(), mThirdLoginCallback);

    }

    private void initWebView() {
        // Created with this activity as both context and listener, then attached to mViewParent;
        // the URL load is posted so it runs after the view has been added.
        mWebView = new X5WebActivityWebView(this, this, null);
        // Shares the application-wide web cache map across web pages.
        mWebView.setHashMap(MyApplication.getInstance().mWebCacheMap);
        mViewParent.addView(mWebView);
        // Registers the web view with the analytics agent.
        PribenixAgent.montiorSensors().showUpX5WebView(mWebView, true);

        mViewParent.post(() -> mWebView.loadUrl(mUrls));
    }

    //监听键盘按钮返回键进行业务处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks the web history first and only falls through to the default finish
        // once no page is left to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }




    @Override
    protected void onPause() {
        // Pauses the web view and tells the page it went to the background; nothing is sent if the
        // view was never created.
        if (mWebView != null) {
            mWebView.onPause();
            callJSEvent("HYBaseEvent_AppDidEnterBackground");
        }
        super.onPause();
    }


    @Override
    protected void onResume() {
        // Mirrors onPause with the foreground event.
        if (mWebView != null) {
            mWebView.onResume();
            callJSEvent("HYBaseEvent_AppDidEnterForeground");
        }
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mTakePhoto is created in onCreate, so it exists here; ThirdUtil also sees every result,
        // for its login flows.
        mTakePhoto.onActivityResult(requestCode, resultCode, data);

        if (this.mThirdUtil != null) {
            this.mThirdUtil.activityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Callback shared with MMDataUtils, so onDestroy can tell whether the shared entry still
     * belongs to this page.
     */
    private ThirdLoginCallback mThirdLoginCallback;
    private ShareInfoBean mShareInfoBean;
    private ThirdUtil mThirdUtil;

    /**
     * Starts the ThirdUtil login with 3, only when the WeChat app is installed; otherwise it shows
     * a toast. The activity name is recorded in MMDataUtils before the login starts.
     */
    private void wxBind() {
        if (this.mThirdUtil == null) return;

        if (this.mThirdUtil.isWeixinAppInstalled()) {
            MMDataUtils.getInstance().mActivityName = getClass().getSimpleName();
            this.mThirdUtil.login(3);
        } else {
            ToastUtil.showToast(this, getString(R.string.uninstall_wechat));
        }
    }

    /**
     * Same flow as wxBind, passing 4 and with no install check.
     */
    private void qqBind() {
        if (this.mThirdUtil != null) {
            MMDataUtils.getInstance().mActivityName = getClass().getSimpleName();
            this.mThirdUtil.login(4);
        }

    }

    /**
     * Same flow as wxBind, passing 5 and with no install check.
     */
    private void weiboBind() {
        if (this.mThirdUtil != null) {
            MMDataUtils.getInstance().mActivityName = getClass().getSimpleName();
            this.mThirdUtil.login(5);
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no EventBus event can reach the web view after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        if (mWebView != null) {
            mWebView.destroy();
        }
        if (this.mThirdUtil != null) {
            this.mThirdUtil.destroy();
        }
        // Compared by reference, so an entry registered by another WebActivity instance is left in
        // place.
        if (MMDataUtils.getInstance().mLoginCallbacks.get(getClass().getSimpleName()) == mThirdLoginCallback) {
            MMDataUtils.getInstance().mLoginCallbacks.remove(getClass().getSimpleName());
        }
        // Resets the static redirect flag that the payment message events check, so it does not
        // carry over to the next page.
        PayUtil.REDIRECT_URL = false;
        super.onDestroy();
    }

    protected String getUrl() {
        return mUrls;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered only after super.onCreate has returned; the subscribers rely on mWebView,
        // which initData creates.
        EventBus.getDefault().register(this);
        // Stops any playing GSY videos before the web page takes over.
        onVideoRelase();
        mTakePhoto = getTakePhoto();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private TakePhoto mTakePhoto;

    /**
     * Creates the TakePhoto lazily as a proxy from TakePhotoInvocationHandler, so its calls go
     * through this activity's invoke permission check.
     */
    public TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            mTakePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return mTakePhoto;
    }

    private void onVideoRelase() {
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void showLoading() {
        // Shows the loading dialog with the default wait text.
        showLoading(getString(R.string.loading_wait_tip));
    }

    @Override
    public void hideLoading() {
        // mDialog is null until showLoading has run at least once.
        if (mDialog == null) {
            return;
        }
        if (mDialog.isShowing()) {
            LoadingDialogUtils.getInstance().closeDialog(mDialog);
        }
    }

    /**
     * 显示加载动画
     *
     * @param strTip
     */
    private void showLoading(String strTip) {
        // Each call creates a new dialog; hideLoading can only close the most recent one.
        mDialog = LoadingDialogUtils.getInstance().createLoadingDialog(this, strTip);
        mDialog.show();
    }

    @Override
    public void showMessage(String message) {
        // Preconditions rejects a null message before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    //H5 Request 回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHybridEvent(HybridEvent event) {
        // Several web pages can be alive at once, so events raised by other web views are dropped
        // here.
        if (event.getWebViewIdentifyHashCode() != System.identityHashCode(mWebView)) {
            return;
        }
        String requestParams = event.getRequestParams();
        // Requests with no parameters are ignored for every event type, including those that would
        // not parse them.
        if (TextUtils.isEmpty(requestParams)) {
            return;
        }
        switch (event.getEventType()) {
            //{"webViewTitle": "网页标题"}
            case 123:
                // Event 123 sets the top-bar title; a null or missing webViewTitle leaves the
                // title unchanged.
                HashMap title = mGson.fromJson(requestParams, HashMap.class);
                if (title == null) {
                    return;
                }
                String webViewTitle = (String) title.get("webViewTitle");
                if (null != webViewTitle) {
                    mTopBarView.setTopBarTitle(webViewTitle);
                }
                break;
            //{"bgColor": "#ffffff"} Color类
            case 124:
                // Event 124 sets the web view background; Color.parseColor throws on a string such
                // as "white1", and the catch leaves the old colour in place.
                HashMap colors = mGson.fromJson(requestParams, HashMap.class);
                if (colors == null) {
                    return;
                }
                String bgColor = (String) colors.get("bgColor");
                if (null != bgColor) {
                    try {
                        mWebView.setBackgroundColor(Color.parseColor(bgColor));
                    } catch (Exception e) {
                    }
                }
                break;

            //第三方账号绑定
            case 134:
                // Event 134 is third-party binding. uType must arrive as a numeric JSON string
                // such as "3"; only 3 starts a binding, but the request id is stored in mSid for
                // any value, so later bind results reply to the latest request.
                HashMap map = mGson.fromJson(requestParams, HashMap.class);
                if (map == null) {
                    return;
                }
                Integer status = Integer.valueOf((String) map.get("uType"));
                if (status == 3) {
                    wxBind();
                    PointDataUtils.getInstance().insertPointDataEntity("grzx", "grzx.set.bd.wx", "2", "0");
                }

                mSid = event.getRequestId();
                break;
            //券兑换
            case 2110:
                map = mGson.fromJson(requestParams, HashMap.class);
                if (map == null){
                    return;
                }
                // couponType is turned into a string because Gson yields a Double for JSON numbers
                // (1 becomes "1.0"); it must be present. sid and this web view's hash are added so
                // the result can be routed back.
                map.put("couponType", map.get("couponType").toString());
                map.put("sid",event.getRequestId());
                map.put("sourceIdentityHashCode", String.valueOf(System.identityHashCode(mWebView)));
                getFilmBySkuId(map);
                break;
            // Event 2112 opens the watch-film dialog and replies under the request id when the
            // dialog is dismissed.
            case 2112:
                map = mGson.fromJson(requestParams, HashMap.class);
                new HashMap();
                if (map == null){
                    return;
                }
                map.put("sid",event.getRequestId());
                showCouponDialog(map);
                break;
            // Event 217 opens the native comment view with the raw parameters, then reloads the
            // page.
            case 217:
                CommentUtil.getInstance().showCommentView(this, mWebView,event.getRequestId(),requestParams);
                mWebView.reload();
                break;
            case 218:
                map = mGson.fromJson(requestParams, HashMap.class);
                if (map == null){
                    return;
                }
                // Builds the string parameters for the SKU window. Every listed key must be
                // present, because toString is called on each value; screenType is renamed
                // roomType, and beginTimestamp is renamed roomBeginTime.
                HashMap<String, String> skuParams = new HashMap<>();
                skuParams.put("sid", event.getRequestId());
                skuParams.put("skuId", map.get("skuId").toString());
                skuParams.put("spuId", map.get("spuId").toString());
                skuParams.put("roomId", map.get("roomId").toString());
                skuParams.put("roomType", map.get("screenType").toString());
                skuParams.put("roomBeginTime", map.get("beginTimestamp").toString());
                skuParams.put("guideType", map.get("guideType").toString());
                skuParams.put("crowdId", map.get("crowdId").toString());
                skuParams.put("sourceIdentityHashCode", String.valueOf(System.identityHashCode(mWebView)));
                getSKUInfo(skuParams);
                break;
            case 2117:
                // Event 2117 proxies a network request through the presenter. A non-empty baseUrl
                // selects the NoSDN variants; only the exact method "GET" issues a GET, and
                // anything else, including no method, issues a POST.
                H5RequestParamsBean bean = new Gson().fromJson(requestParams, H5RequestParamsBean.class);
                if (!TextUtils.isEmpty(bean.baseUrl)){
                    bean.mH5Sid = event.getRequestId();
                    mmlog.v("mH5Sid=" + bean.mH5Sid);

                    if ("GET".equals(bean.method)) {
                        mPresenter.getH5RequestNoSDN(bean);
                    } else {
                        mPresenter.postH5RequestNoSDN(bean);
                    }
                } else {
                    bean.mH5Sid = event.getRequestId();
                    mmlog.v("mH5Sid=" + bean.mH5Sid);

                    if ("GET".equals(bean.method)) {
                        mPresenter.getH5Request(bean);
                    } else {
                        mPresenter.postH5Request(bean);
                    }
                }

                break;
            case 131:
                // Event 131 saves the request id, turns on image correction, and opens the picker
                // popup; the chosen image arrives in takeSuccess.
                mPictureSid = event.getRequestId();
                configTakePhotoOption(mTakePhoto);
                MyPopShow.SelectImagePopShow(getBaseContext(), mTakePhoto,2);
                break;

            default:
                break;
        }
    }

    private String mSkuId;
    private String mRoomId;

    /**
     * 处理全局消息事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Same string form that takeSuccess passes to uploadToOSS and that the coupon paths store
        // as sourceIdentityHashCode, so string comparison identifies this page.
        String webViewIdentity = String.valueOf(System.identityHashCode(mWebView));
        switch (event.code) {
            // Event 182 enters a live room using the roomId carried by an Intent argument when a
            // user is logged in; otherwise it opens phone authentication or the login page, both
            // with fromWhere 2.
            case 182:
                if (LoginUtil.haveUser()) {
                    if (event.arg != null && event.arg instanceof Intent) {
                        String roomId = ((Intent) event.arg).getStringExtra("roomId");
                        LivePlayerRequestCotroller livePlayerRequestCotroller = new LivePlayerRequestCotroller(this, roomId);
                        livePlayerRequestCotroller.roomAccess();
                    }
                } else {
                    if (CommentUtils.isOpenPhoneAuth(getBaseContext())) {
                        ARouter.getInstance().build("/passport/PhoneAuthActivity").withInt("fromWhere", 2).navigation(getBaseContext());
                    } else {
                        Nav.toLogin(getBaseContext(), 2);
                    }
                }
                break;

            case 102:
            case 103:
                // A pending reward (REWARD_ID other than -1) is reported to the page instead of
                // reloading it; without one, the page reloads only when REDIRECT_URL is false.
                if (PayUtil.REWARD_ID != -1) {
                    callJSRewardEvent(PayUtil.REWARD_ID);
                } else if (!PayUtil.REDIRECT_URL) {
                    mWebView.reload();
                    PayUtil.REDIRECT_URL = false;
                }
                break;
            case -103:
            case -102:
                // On events -102 and -103 the page reloads only when no reward is pending.
                if (PayUtil.REWARD_ID == -1) {
                    mWebView.reload();
                }
                break;
            case 104:
                if (mLoginCallback != null) {
                    mLoginCallback.success();
                }
                break;
            case 134:
                if (mLoginCallback != null) {
                    mLoginCallback.cancel();
                }
                break;
            // Event 145 hides the loading dialog only when arg1 is a String naming this web view.
            case 145:
                Object arg1 = event.arg1;
                if (!(arg1 instanceof String)) {
                    return;
                }
                if (arg1.equals(webViewIdentity)) {
                    hideLoading();
                }
                break;
            case 125:
                // Event 125 replies with the ticket number only when ticketNo, sid and couponFlag
                // are all non-empty, couponFlag equals this class's full name, and the source hash
                // matches this web view.
                if ((event.arg != null) && (event.arg instanceof HashMap)) {
                    HashMap couponParams = (HashMap) event.arg;
                    String ticketNo = (String) couponParams.get("ticketNo");
                    String sid = (String) couponParams.get("sid");
                    String couponFlag = (String) couponParams.get("couponFlag");
                    if (TextUtils.isEmpty(ticketNo) || TextUtils.isEmpty(sid) || TextUtils.isEmpty(couponFlag)) {
                        return;
                    }
                    if(!WebActivity.class.getName().equals(couponFlag)){
                        return;
                    }

                    Object object = couponParams.get("sourceIdentityHashCode");
                    if (object == null || !(object instanceof String)) {
                        return;
                    }
                    String sourceHash = (String) object;
                    if (!sourceHash.equals(webViewIdentity)) {
                        return;
                    }


                    try {
                        HashMap map = new HashMap();
                        map.put("ticketNo", ticketNo);
                        X5JsCallback.newInstance(mWebView, sid).call(map, "HY_SUCCESS");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case 108:
                // Event 108 forwards the whole map to the page as the reply, but only when it has
                // a sid and a String source hash equal to this web view's.
                if (event.arg instanceof HashMap) {
                    HashMap couponParams = (HashMap) event.arg;
                    if(!couponParams.containsKey("sid") || !couponParams.containsKey("sourceIdentityHashCode")){
                        return;
                    }
                    String sid = (String) couponParams.get("sid");
                    Object object = couponParams.get("sourceIdentityHashCode");
                    if (object == null || !(object instanceof String)) {
                        return;
                    }
                    String sourceHash = (String) object;
                    if (!sourceHash.equals(webViewIdentity)) {
                        return;
                    }



                    try {
                        X5JsCallback.newInstance(mWebView, sid).call(couponParams, "HY_SUCCESS");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;

            default:
                break;
        }
    }

    /**
     * Delegates to the presenter, and does nothing if injection has not happened.
     */
    public void getAfsResult(String sid, String frendId, String status) {
        if (mPresenter != null) {
            mPresenter.getAfsResult(sid, frendId, status);
        }
    }

    private void setTopBarViewVisible(String urls) {
        // parseUrl never returns null, so the flag is always reassigned: true unless showNavBar is
        // exactly "0".
        HashMap<String, String> maps = parseUrl(urls);
        if (maps != null) {
            isShowTopBarView = !"0".equals(maps.get("showNavBar"));
            if (!isShowTopBarView) {
                mTopBarView.setVisibility(View.GONE);
                SystemUtils.setStatusBarBg(this, 0);
            }
        }
    }



    /**
     * Example: "h/p?showNavBar=0&t=a%20b" gives {showNavBar="0", t="a b"}. A URL with no '?' or
     * with more than one gives an empty map; "k" and "k=" are skipped; "k=a=b" keeps only "a";
     * undecodable values are dropped.
     */
    private HashMap<String, String> parseUrl(String url) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(url)) {
            String[] arr = url.split("[?]");
            if ((arr != null) && (arr.length == 2)) {
                String part = arr[1];
                String[] params = part.split("&");
                if ((params != null) && (params.length > 0)) {
                    for (int i = 0; i < params.length; i++) {
                        String elem = params[i];
                        if (!TextUtils.isEmpty(elem)) {
                            String[] paramKV = elem.split("=");
                            if ((paramKV != null) && paramKV.length > 1) {
                                try {
                                    map.put(paramKV[0], URLDecoder.decode(paramKV[1], "utf-8"));
                                } catch (UnsupportedEncodingException e) {
                                }
                            }

                        }
                    }
                }
            }
        }
        return map;
    }

    /**
     * 配置TakePhoto参数，是否矫正图片
     *
     * @param takePhoto
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        // Turns on image correction before each selection, because event 131 calls this every time
        // it opens the picker.
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }


    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setOnLoginStatusCallBack(LoginCallback listener) {
        mLoginCallback = listener;
    }

    //获取sku的信息
    public void getSKUInfo(HashMap<String,String> params){
        // Only spuId and apiVersion "1.1" go to the server; the full params map, including sid and
        // the source hash, goes on to the SKU window. Failed requests are retried twice, two
        // seconds apart.
        showLoading();
        GetParamsUtill getParamsUtill = new GetParamsUtill();
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(Api.class)
                .getSKUInfo(getParamsUtill.add("spuId", params.get("spuId")).add("apiVersion", "1.1").getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2))
                .doFinally(() -> {

                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<SkuInfoBean>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseDataBean<SkuInfoBean> baseDataBean) {
                        // A code of 0 means success: the window opens when data is present, and
                        // the loading dialog is closed on both branches; any other code shows the
                        // server message in an alert.
                        if(baseDataBean.code == 0) {
                            if(baseDataBean.data != null) {
                                FilmBuyComponent.getInstance().createSKUWindow(WebActivity.this, baseDataBean.data,params);
                            }
                            hideLoading();
                        } else {
                            hideLoading();
                            DialogUtils.showDialog(WebActivity.this,
                                    new AlertDialog(WebActivity.this,
                                            baseDataBean.msg,
                                            "我知道了",
                                            "",true,null));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network errors go to the shared rx error handler through super, then
                        // close the loading dialog.
                        super.onError(t);
                        hideLoading();
                    }
                });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void getFilmBySkuId(HashMap<String,String> params){
        // sid is captured by the exchange callbacks below; couponType is read but not sent.
        String couponType = params.get("couponType");
        String couponId = params.get("couponId");
        String spu = params.get("spuId");
        String sid = params.get("sid");

        showLoading();

        GetParamsUtill getParamsUtill = new GetParamsUtill();

        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(Api.class)
                .getAvailableCouponBeanList(getParamsUtill.add("couponId", couponId).add("spuId", spu).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2))
                .doFinally(() -> hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<AvailableCouponBean>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseDataBean<AvailableCouponBean> baseDataBean) {
                        if (baseDataBean.code == 0) {
                            if (baseDataBean.data != null) {
                                // An empty page of items opens no window and sends no reply to the
                                // page; only the first item is offered.
                                if (baseDataBean.data.pageBean == null || CollectionsUtils.isEmpty(baseDataBean.data.pageBean.item)) {
                                    return;
                                }
                                FilmExchangeComponent.getInstance().createSKUWindow(WebActivity.this, baseDataBean.data.couponInfo, baseDataBean.data.pageBean.item.get(0), new FilmExchangeComponent.CouponExchangeListener() {
                                    // Cancel replies operationType 0; success replies
                                    // operationType 1 plus the ticket number.
                                    @Override
                                    public void exchangeCancel() {
                                        try {
                                            HashMap m = new HashMap();
                                            m.put("operationType", 0);
                                            X5JsCallback.newInstance(mWebView, sid).call(m, "HY_SUCCESS");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void exchangeSuccess(String payTicket, String couponId, String couponExchangeId) {
                                        try {
                                            HashMap m = new HashMap();
                                            m.put("operationType", 1);
                                            m.put("ticketNo", payTicket);
                                            X5JsCallback.newInstance(mWebView, sid).call(m, "HY_SUCCESS");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void exchangeToBuy() {

                                    }

                                    @Override
                                    public void exchangeError() {

                                    }
                                });
                            }
                        } else {
                           // A non-zero code shows the server message as a toast and leaves the
                           // request unanswered.
                           com.jess.arms.utils.ToastUtil.showToast(getBaseContext(), baseDataBean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    private void showCouponDialog(HashMap<String,String> params){
        // The dialog receives content as its token name and spuId in the argument held in skuId;
        // dismissal replies operationType 0 under the request id.
        String tokenName = params.get("content");
        String ticketNo = params.get("ticketNo");
        String sid = params.get("sid");
        String skuId = params.get("spuId");

        DialogUtils.showDialog(this, new WatchFilmDialog(this, 1,  tokenName, ticketNo, "", skuId, new WatchFilmDialog.WatchFilmListener() {
            @Override
            public void onDismiss() {
                try {
                    HashMap m = new HashMap();
                    m.put("operationType", 0);
                    X5JsCallback.newInstance(mWebView, sid).call(m, "HY_SUCCESS");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void toPlay() {

            }
        }));
    }

    @Override
    public void takeSuccess(TResult result) {


        File imgFile;
        // Prefers the compressed file when one was produced, otherwise the original.
        if (result.getImage().getCompressPath() != null) {
            imgFile = new File(result.getImage().getCompressPath());
        } else {
            imgFile = new File(result.getImage().getOriginalPath());
        }

        // The web view's identity string is sent along with the file, matching what message event
        // 145 compares before it hides the loading dialog.
        mPresenter.uploadToOSS(imgFile.getName(), imgFile.getAbsolutePath(), String.valueOf(System.identityHashCode(mWebView)));
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }



    /**
     * Replies to the friend-apply request with the status as a string, for example {"status":"1"}.
     */
    @Override
    public void frendApply(String sid, int status) {

        try {
            HashMap m = new HashMap();
            m.put("status", String.valueOf(status));
            X5JsCallback.newInstance(mWebView, sid).call(m, "HY_SUCCESS");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the presenter's JSON string to the page unchanged as the HY_SUCCESS reply for that
     * sid.
     */
    @Override
    public void backH5Request(String sid, String json) {
        try {
            X5JsCallback.newInstance(mWebView, sid).call(json, "HY_SUCCESS");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void whenGetCode(int resultCode, GiveCodeBean bean) {

    }

    /**
     * Called with the page title; the title must not be null, and an empty title leaves the top
     * bar unchanged.
     */
    @Override
    public void setTitle(String title) {
        if(!title.isEmpty()){
            mTopBarView.setTopBarTitle(title);
        }
    }

    private InvokeParam mInvokeParam;

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A WAIT result means permissions were requested, so the call is kept for
        // onRequestPermissionsResult to resume.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.mInvokeParam = invokeParam;
        }
        return type;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, mInvokeParam, this);
    }

    /**
     * Builds an unsolicited event (empty sid) with baseData {platformType} and
     * extraData.giftTicketData {consumeTicketCount}.
     */
    public void callJSShareResult(String shareType, String giveTicketCount) {
        BaseEvent event = new BaseEvent();
        Map map = new HashMap();
        map.put("platformType", shareType);
        WarpMap warpMap = new WarpMap();
        HashMap giftTicketData = new HashMap();
        giftTicketData.put("consumeTicketCount", giveTicketCount);
        warpMap.setGiftTicketData(giftTicketData);
        event.setBaseData(map);
        event.setExtraData(warpMap);
        Gson gson = new Gson();
        X5JsCallback.newInstance(mWebView, "").callJS("HYBaseEvent_ShareEvent", gson.toJson(event));
    }

    /**
     * Sends the named event with an empty BaseEvent payload; onPause and onResume use it for
     * lifecycle notices.
     */
    public void callJSEvent(String event) {
        BaseEvent baseEvent = new BaseEvent();
        Gson gson = new Gson();
        X5JsCallback.newInstance(mWebView, "").callJS(event, gson.toJson(baseEvent));
    }

    /**
     * Sends {"rewardId": n} as a plain map; message events 102 and 103 call it with the pending
     * reward id.
     */
    public void callJSRewardEvent(int rewardId){
        Map map = new HashMap();
        map.put("rewardId", rewardId);
        Gson gson = new Gson();
        X5JsCallback.newInstance(mWebView,"").callJS("SCHYUIInterface_rewardSuccess",gson.toJson(map));
    }

    /**
     * Wraps the comment ids in a BaseEvent's baseData; the deleted variant below sends the same
     * keys as a plain map.
     */
    public void callJSCommentEvent(String sourceId, String resultId) {
        BaseEvent baseEvent = new BaseEvent();
        Map map = new HashMap();
        map.put("commentTargetId", sourceId);
        map.put("commentId", resultId);
        baseEvent.setBaseData(map);
        Gson gson = new Gson();
        X5JsCallback.newInstance(mWebView, "").callJS("HYBusinessEvent_commentSuccess", gson.toJson(baseEvent));
    }

    public void callJsCommentDelete(String sourceId, String resultId){
        Map map = new HashMap();
        map.put("commentTargetId", sourceId);
        map.put("commentId", resultId);
        Gson gson = new Gson();
        X5JsCallback.newInstance(mWebView, "").callJS("HYBusinessEvent_commentDeleted", gson.toJson(map));
    }

    /**
     * ownerCircleId is sent under the key crowdId, and type under status.
     */
    public void callJSCreateRoomEvent(String type,String roomId,String ownerCircleId,String roomType){
        Map map = new HashMap();
        map.put("status",type);
        map.put("roomId",roomId);
        map.put("crowdId",ownerCircleId);
        map.put("roomType",roomType);
        Gson gson = new Gson();
        X5JsCallback.newInstance(mWebView, "").callJS("HYBusinessEvent_createContractComplete", gson.toJson(map));
    }

    /**
     * Replies to the stored bind request with code "0" plus the openid, nickname, avatar path and
     * unionid; exceptions are caught so a failed reply cannot crash the login callback.
     */
    public void callJSThirdAccountBindSuccessEvent(String openId, String nickName, String headImagePath, String unionId) {
        try {
            ThirdBindEntity map  = new ThirdBindEntity();
            map.code  = "0";
            map.result = new ThirdBindEntity.BindData();
            map.result.uIdentity = openId;
            map.result.uNickname = nickName;
            map.result.uImage = headImagePath;
            map.result.uWbId = unionId;
            Gson gson = new Gson();
            String json = gson.toJson(map);
            X5JsCallback.newInstance(mWebView, mSid).call(json, "HY_SUCCESS");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the given code, with no result data, to the stored bind request.
     */
    public void callJSThirdAccountBindFailEvent(String code) {
        try {
            ThirdBindEntity map  = new ThirdBindEntity();
            map.code  = code;
            Gson gson = new Gson();
            String json = gson.toJson(map);
            X5JsCallback.newInstance(mWebView, mSid).call(json, "HY_SUCCESS");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
