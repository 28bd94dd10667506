/*
 * Sets up the app process at start: it installs MultiDex, records the singleton, and wires the
 * image loader, logging and debug tools. It then hands download, refresh-header, cache, routing
 * and JS-bridge setup to a thread-pool task, so onCreate returns without waiting for it. The
 * static mApp field is shared by getInstance, that background task and other code, so it is set
 * before any other step. getResources pins the font scale to 1.0 for every caller, and onTerminate
 * releases player resources only in the main process. isOpenTalkBack resolves a service through
 * ARouter, which needs the background task to have run ARouter.init first.
 */
package cn.melvono.dy.motv.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.multidex.MultiDex;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.hybrid.HYBaseAbility;
import cn.melvono.dy.motv.hybrid.HYBaseDevice;
import cn.melvono.dy.motv.hybrid.SCHYDataInterface;
import cn.melvono.dy.motv.hybrid.SCHYPoplayerInterface;
import cn.melvono.dy.motv.hybrid.SCHYSliderInterface;
import cn.melvono.dy.motv.hybrid.SCHYUIInterface;
import cn.melvono.dy.motv.hybrid.WVBaseUI;
import cn.melvono.dy.motv.service.TalkBackService;
import cn.melvono.dy.motv.utils.SystemCacheUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.cloudapi.sdk.signature.SignerFactoryManager;
import com.aliyun.security.yunceng.android.sdk.YunCeng;
import com.facebook.stetho.Stetho;
import com.jess.arms.aliapi.RequestSecret;
import com.jess.arms.app.AppGlobal;
import com.jess.arms.app.BaseApplication;
import com.jess.arms.download.CustomIdGenerator;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.StringUtill;
import com.jess.arms.utils.SystemUtils;
import com.jess.arms.utils.ThreadPoolUtil;
import com.jess.arms.utils.glide.GlideImageLoader;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.obvano.jsbridge.SCHybridJsBridge;
import com.pribenix.analytics.APMDataUtils;
import com.pribenix.analytics.PointDataUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pribenix.baseplayer.widget.IjkPlayerWidget;
import com.pribenix.baseui.view.MyRefreshLayoutHeader;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.utils.PlayReportUtil;
import com.pribenix.baseui.view.widget.webview.H5CacheManiFestBean;
import com.pribenix.baseui.view.widget.zoomimage.ZoomImageLoader;
import com.pribenix.baseui.view.widget.zoomimage.ZoomMediaLoader;

import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

public class MyApplication extends BaseApplication {
    private static String SA_SERVER_URL_DEBUG = "https://analytics.example:8100/sa?project=default";
    private static String SA_SERVER_URL_RELEASE = "https://analytics.example:8100/sa?project=production";
    /**
     * Global auto-play flag shared through the class; it starts true until some code assigns it.
     */
    public static boolean isAutoPlay = true;
    /**
     * Null until onCreate runs; getInstance and the background setup task both read it.
     */
    public static MyApplication mApp = null;
    /**
     * Filled lazily by isOpenTalkBack on first call and reused afterwards.
     */
    public static TalkBackService mTalkBackService = null;
    public static int region;
    /**
     * Concurrent map keyed by string, so the H5 cache entries can be read and written from more
     * than one thread without extra locking.
     */
    public ConcurrentHashMap<String, H5CacheManiFestBean.ResourcesBean> mWebCacheMap = new ConcurrentHashMap<>();
    public boolean isFromBackstage = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can be loaded by everything that runs afterwards.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup because the thread-pool task started by initDownLoad
        // reads MyApplication.mApp.
        mApp = this;
        ImageLoadProxy.init(new GlideImageLoader());
        AppGlobal.init(this);
        // The debug tree is planted in every build, not only when AppGlobal.isDebug is true.
        Timber.plant(new Timber.DebugTree());
        // ARouter's log and debug switches have to be turned on before ARouter.init, which here
        // runs later on the pool thread.
        if (AppGlobal.isDebug) {
            Stetho.initializeWithDefaults(this);
            ARouter.openLog();
            ARouter.openDebug();
        }
        // Only queues work; the calls below can run before the routing, JS-bridge and download
        // setup inside that task has finished.
        initDownLoad();
        LoginUtil.init(this);
        PointDataUtils.getInstance().init(this);
        APMDataUtils.getInstance().init(this);
        PlayReportUtil.uploadPlayReport();
    }

    private void initDownLoad() {
        // The steps inside run in order on one pool thread; RouteTables.register must stay ahead
        // of ARouter.init so the routes exist when ARouter starts.
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Configures FileDownloader with 15000 ms connect and read timeouts and a custom
                // id generator; commit applies the builder.
                FileDownloader.setupOnApplicationOnCreate(MyApplication.mApp).connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration().connectTimeout(15000).readTimeout(15000))).idGenerator(new CustomIdGenerator()).commit();
                // Sets the header factory for every SmartRefreshLayout created later, so each one
                // gets a MyRefreshLayoutHeader unless it sets its own.
                SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                    @Override
                    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                        return new MyRefreshLayoutHeader(context);
                    }
                });
                // Called only for its side effect with the name Glide; the returned instance is
                // discarded.
                SystemCacheUtils.getInstance(MyApplication.this.getApplicationContext(), "Glide");
                ZoomMediaLoader.getInstance().init(new ZoomImageLoader());
                // The result is discarded; the call is made only to look up the signer for the
                // configured signature method.
                SignerFactoryManager.findSignerFactory(RequestSecret.SIGNATURE_METHOD);
                RouteTables.register();
                ARouter.init(MyApplication.mApp);
                // Registers seven interface classes with the JS bridge and then calls inject once;
                // a new class must be chained before inject to take part.
                SCHybridJsBridge.getInstance().clazz(HYBaseDevice.class).clazz(SCHYUIInterface.class).clazz(SCHYDataInterface.class).clazz(HYBaseAbility.class).clazz(WVBaseUI.class).clazz(SCHYPoplayerInterface.class).clazz(SCHYSliderInterface.class).inject();
            }
        });
    }

    /**
     * Returns whatever mApp holds, which is null if called before onCreate.
     */
    public static synchronized MyApplication getInstance() {
        MyApplication myApplication;
        synchronized (MyApplication.class) {
            myApplication = mApp;
        }
        return myApplication;
    }

    // Keep text size independent of the system font scale
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration config = resources.getConfiguration();
        // A system scale of 1.3, for example, is reset to 1.0 and pushed back into the resources;
        // when it is already 1.0 the update is skipped, so repeat calls do no extra work.
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onTerminate() {
        // Comparing the current process name with the package name limits the player teardown to
        // the main process; Android calls onTerminate only in emulated environments.
        String procName = SystemUtils.getCurProcessName(this);
        String packageName = getApplicationInfo().packageName;
        if (procName.equals(packageName)) {
            IjkPlayerWidget.onTerminate(this);
        }
        super.onTerminate();
    }

    private void initAutoPlayState() {
        isAutoPlay = BaseSharePreferenceUtill.getBooleanData(this, "IS_AUTO_PLAY", true);
    }

    private void initKdxf() {
    }

    private void initVideoListener() {
    }

    private void initAliYunceng() {
        String uid = BaseSharePreferenceUtill.getStringData(this, "uid_new", "");
        String appKey = getResources().getString(R.string.appkey);
        if (StringUtill.isEmpty(uid)) {
            uid = "default";
        }
        int result = YunCeng.initEx(appKey, uid);
        LogUtils.i("yuncengsdk initfailed", "用户id：" + uid);
        if (result != 0) {
            LogUtils.i("yuncengsdk initfailed " + Integer.toString(result));
        } else {
            LogUtils.i("yuncengsdk initsuccess ");
        }
    }

    /**
     * Resolves TalkBackService through ARouter on first use and caches it in the static field, so
     * later calls skip the lookup.
     */
    public static boolean isOpenTalkBack() {
        if (mTalkBackService == null) {
            mTalkBackService = (TalkBackService) ARouter.getInstance().navigation(TalkBackService.class);
        }
        return mTalkBackService.isAccessibilityEnabled();
    }
}
