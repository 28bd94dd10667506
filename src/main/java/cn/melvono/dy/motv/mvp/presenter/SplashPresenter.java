/*
 * Presenter for the splash screen that does two independent jobs: a one-shot Baidu location lookup
 * that writes coordinates into static fields on HYBaseDevice, and a fetch of the splash ad
 * description, which is cached as JSON in shared preferences. After the fetch the ad media is
 * preloaded. On each successful fetch the new ad is compared with the cached one to decide whether
 * the per-ad show counters in SplashAdUtils must be reset. The new ad is then saved, and its image
 * or video is downloaded, with a preference flag set to true once the media is ready.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import cn.melvono.dy.motv.bean.SplashAdBean;
import cn.melvono.dy.motv.hybrid.HYBaseDevice;
import cn.melvono.dy.motv.mvp.contract.SplashContract;
import cn.melvono.dy.motv.net.Api;
import cn.melvono.dy.motv.utils.SplashAdUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.jess.arms.app.AppGlobal;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.listener.CallBitmapListener;
import com.jess.arms.listener.GetUserGPSListener;
import com.jess.arms.listener.MyLocationListener;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.FileUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.MMLog;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Tagged logger used only for the image/video branch trace messages in saveSplashImage.
     */
    MMLog mmLog = new MMLog("SplashPresenter");

    /**
     * Holds the current client so stopGPS and onDestroy can stop it; getUserGPS replaces it on
     * every call.
     */
    public LocationClient mLocationClient = null;
    /**
     * Both outcomes stop the client, so each getUserGPS call ends after its first result, whether
     * or not a position was obtained.
     */
    private MyLocationListener myListener = new MyLocationListener(new GetUserGPSListener() {
        @Override
        public void getScuess() {
            stopGPS();
        }

        @Override
        public void getFail() {
            stopGPS();
        }
    });
    /**
     * Shared-preferences key under which the last received SplashAdBean is kept as Gson JSON;
     * getSplashImageUrl both reads and overwrites it.
     */
    public static  final String SPLASH_AD_DATA="splash_ad_data";
    /**
     * Boolean preference set to true once the splash image has loaded or the splash video has
     * downloaded; nothing in this class sets it back to false.
     */
    public static  final String SPLASH_IAMGE_LOAD_STATUS_KEY="splash_image_load_status";
    @Inject
    public SplashPresenter(SplashContract.Model model, SplashContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is stopped before the reference is dropped, so the location SDK does not keep
        // delivering results to a destroyed presenter.
        stopGPS();
        mLocationClient = null;
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getUserGPS(Context context) {
        // Stops any client left from an earlier call before a new one replaces the field, so two
        // clients never run at once from this presenter.
        stopGPS();
        //声明LocationClient类
        mLocationClient = new LocationClient(context.getApplicationContext());
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        // GPS is left off, so the fix comes from whatever non-GPS sources the SDK uses.
        option.setOpenGps(false);// 是否打开GPS
        option.setIgnoreKillProcess(false);
        option.setScanSpan(0);
        option.SetIgnoreCacheException(true);
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        // This second listener is added after start and runs alongside myListener; it is the only
        // place that stores the coordinates, in static fields other code reads.
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                HYBaseDevice.mLongitude = bdLocation.getLongitude();
                HYBaseDevice.mLatitude = bdLocation.getLatitude();
                Log.i("SplashPresenter", "lo=" + bdLocation.getLongitude() + ",la=" + bdLocation.getLatitude());
            }
        });
        LogUtils.e("====Location", "start");
    }

    /**
     * Safe to call repeatedly or before getUserGPS; it does not clear the field, so a later call
     * stops the same client again.
     */
    public void stopGPS() {
        if (mLocationClient != null) {
            LogUtils.e("====Location", "stop");
            mLocationClient.stop();
        }
    }

    public void getSplashImageUrl() {
        // The Api service comes from the app component via AppGlobal.mApp rather than from mModel,
        // so this request works without the contract's model.
        Api apiservice = ArmsUtils.obtainAppComponentFromContext(AppGlobal.mApp).repositoryManager().obtainRetrofitService(Api.class);
        GetParamsUtill parames = new GetParamsUtill();
        Observable<BaseDataBean<SplashAdBean>> observable = apiservice.getSplashImageUrl(parames.getParams());
        // Failed requests are resubscribed up to 2 more times, 2 seconds apart, before the error
        // reaches mErrorHandler.
        RetryWithDelay maxRetries = new RetryWithDelay(2, 2);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(maxRetries)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Registers the subscription with the base presenter so it is disposed
                        // with the presenter instead of calling back after destroy.
                        addDispose(disposable);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<SplashAdBean>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseDataBean<SplashAdBean> bean) {
                        // Responses with a non-zero code or no data are ignored, leaving the
                        // cached ad and counters untouched.
                        if (bean.code == 0) {
                            if (bean.data != null) {
                                String oldData = BaseSharePreferenceUtill.getStringData(AppGlobal.mApp, SPLASH_AD_DATA, "");
                                SplashAdBean oldAdData = null;
                                try {
                                    if (!TextUtils.isEmpty(oldData)) {
                                        // A corrupt cache makes Gson throw; the catch leaves
                                        // oldAdData null, so the response is handled as if nothing
                                        // were cached.
                                        oldAdData =  new Gson(). fromJson(oldData, SplashAdBean.class);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                //没有缓存的广告数据
                                if (oldAdData == null) {
                                    BaseSharePreferenceUtill.saveStringData(AppGlobal.mApp, SPLASH_AD_DATA, new Gson().toJson(bean.data));
                                    saveSplashImage(bean.data);
                                } else {
                                    //ID不一致时清空展示次数
                                    if (oldAdData.id != bean.data.id) {
                                        SplashAdUtils.clearAllCount();
                                     } else {
                                        //id一致
                                        if(oldAdData.updatetime != bean.data.updatetime){
                                            if(oldAdData.showNumType != bean.data.showNumType){
                                                SplashAdUtils.clearAllCount();
                                            }
                                        }
                                    }
                                    // Whatever the comparison decided, the new ad replaces the
                                    // cache and its media is fetched again.
                                    BaseSharePreferenceUtill.saveStringData(AppGlobal.mApp, SPLASH_AD_DATA, new Gson().toJson(bean.data));
                                    saveSplashImage(bean.data);
                                }
                            }
                        }

                    }
                });
    }

    /**
     * Requires a non-null info; an empty starPageLink skips all loading, so the load-status flag
     * is left as it was.
     */
    public void saveSplashImage(SplashAdBean info) {
        if (!TextUtils.isEmpty(info.starPageLink)) {
            // mediaType 0 means an image; any other value takes the video download path.
            if(info.mediaType==0){
                mmLog.v("image");
                //图片资源
                ImageLoadProxy.into(mContext, info.starPageLink, null, new CallBitmapListener() {
                    @Override
                    public void onCall(Bitmap resource) {
                        BaseSharePreferenceUtill.saveBooleanData(AppGlobal.mApp, SPLASH_IAMGE_LOAD_STATUS_KEY, true);

                    }

                    @Override
                    public void onFail(Drawable resource) {

                    }
                }, false);
            }else {
                mmLog.v("mp4");
                //视频资源
                String savePath = FileUtils.getDiskFileDir(mContext, "splash").getAbsolutePath()+File.separator+info.id;
                FileDownloader
                        .getImpl()
                        .create(info.starPageLink)
                        .setPath(savePath)
                        .setListener(new FileDownloadSampleListener() {
                            @Override
                            protected void completed(BaseDownloadTask task) {
                                mmLog.v("mp4 -- completed");
                                BaseSharePreferenceUtill.saveBooleanData(AppGlobal.mApp, SPLASH_IAMGE_LOAD_STATUS_KEY, true);

                            }

                            @Override
                            protected void error(BaseDownloadTask task, Throwable e) {
                                // A failed download is only logged; the status flag keeps its
                                // previous value.
                                mmLog.v("mp4 -- error");

                            }
                        }).start();

            }

        }
    }


}
