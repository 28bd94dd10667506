/*
 * Reports a ticket's playback progress to the server, sending normal and crash reports at most
 * once per configured interval and pause, finish, back and stuck reports at once. With no network,
 * or when the request still fails after its retries, the report is turned into JSON and stored
 * locally through PlayReportDaoUtils. A successful finish report posts EventBus event 109, and
 * response code 100004004 writes the server's last progress into the user's local cache. The
 * interval and the last upload time are static, so throttling is shared by every ticket and caller
 * in the process.
 */
package com.pribenix.player2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.app.AppGlobal;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.PlayReportBean;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseLoginUtil;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.ConfigUtil;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.NetUtils;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.localdata.entity.PlayReportEntity;
import com.pribenix.localdata.utils.CacheDaoUtils;
import com.pribenix.localdata.utils.PlayReportDaoUtils;
import com.pribenix.player.api.PlayerApi;
import com.pribenix.player2.bean.ProgressBean;

import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.greenrobot.eventbus.EventBus;

public class ProgressReportUtil {

    /**
     * Interval in seconds, read once when the class loads; a value of 0 is replaced by 60 on the
     * first report.
     */
    private static int playReport = ConfigUtil.getPlayReport();
    public static final int TYPE_NORMAL = 0;//上传播放时长
    public static final int TYPE_PAUSE = 1;//暂停上传
    public static final int TYPE_CRASH = 2;//崩溃上传
    public static final int TYPE_STUCK = 3;//卡顿上传
    public static final int TYPE_FINISH = 4;//完成观影 上传
    public static final int TYPE_BACK = 5;//返回按钮点击上传
    /**
     * Starts at 0, so the first report after the process starts always passes the interval check.
     */
    private static long lastUploadTime;

    /**
     * playProgress is in milliseconds; a value of 0 means nothing is reported or saved.
     */
    public static void ticketProgress(Context context, int type,long playProgress,String ticketNo,String skuId,String codeType,String resolution,int playType,int decodeMode,String livePlayType,String globalWatchFilmInterval) {
        if(playProgress==0L){
            //播放时长为0时不上报
            return;
        }
        // The non-short-circuit | gives the same result as ||, so only TYPE_NORMAL, TYPE_CRASH and
        // unknown types are held back by the interval.
        boolean needNowUpload=(type == TYPE_PAUSE | type == TYPE_FINISH) | type == TYPE_BACK | type == TYPE_STUCK;//特殊行为 需要马上上传
        long nowTime = System.currentTimeMillis();
        if(playReport==0){
            playReport=60;//默认60s
        }
        // Example: with playReport 60 the window is 60000 ms, so a normal report 30 s after the
        // last one is dropped, while a pause report at the same moment goes on.
        if (nowTime - lastUploadTime < playReport * 1000 && !needNowUpload) {//按配置间隔上传，特殊行为直接上传
            return;
        }

        // Set before the network check, so a report saved offline also starts a new interval.
        lastUploadTime = nowTime;
        boolean isNet = NetUtils.isNetworkAvailable(context);//有网策略
        if (!isNet) {
            savePlayReport(context,type,playProgress,ticketNo,skuId,codeType,resolution,playType,decodeMode);
            return;
        }

        GetParamsUtill builder = new GetParamsUtill();
        if (!TextUtils.isEmpty(codeType)) {
            builder.add("codingStandard", codeType);
        }
        if (!TextUtils.isEmpty(resolution)) {
            builder.add("resolution", resolution);
        }
        // Network type is always sent, while the optional fields below are skipped when empty or
        // 0.
        builder.add("networkType", BaseSystemUtils.getNetworkType(context));

        if(playType!=0) {//0不传
            builder.add("playMode", String.valueOf(playType));
        }
        if(decodeMode!=0){
            builder.add("decodingMode", String.valueOf(decodeMode));
        }
        if(!TextUtils.isEmpty(livePlayType)){
            builder.add("livePlayType", livePlayType);//直播或直播回放
        }
        if(!TextUtils.isEmpty(globalWatchFilmInterval)){
            builder.add("global_watch_film_interval", globalWatchFilmInterval);
        }
        // Integer division truncates: 95500 ms is sent as 95.
        int playProgressSecond = (int) (playProgress / 1000);//播放时长需要秒
        // reportType, device fields, progress and ticketNo are always added on top of the optional
        // fields built above.
        ArmsUtils.obtainAppComponentFromContext(context)
                .repositoryManager()
                .obtainRetrofitService(PlayerApi.class)
                .ticketProgress(builder.add("reportType", String.valueOf(type))//0正常；1：暂停；2：崩溃；3卡顿；4完成；5返回
                    .add("phoneSystem", String.valueOf(Build.VERSION.SDK_INT))
                    .add("phoneType", Build.MODEL)
                    .add("playProgress", playProgressSecond + "")
                    .add("ticketNo", ticketNo).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<ProgressBean>>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    // Response codes other than 0 and 100004004 are neither logged nor stored.
                    @Override
                    public void onNext(BaseDataBean<ProgressBean> dataBean) {
                        if (dataBean.code == 0) {//播放进度上传成功
                            if (TYPE_FINISH == type) {
                                // Only a finish report the server accepted posts this event, with
                                // the ticket number and skuId.
                                EventBus.getDefault().post(new MessageEvent(109, ticketNo,skuId));
                            }
                            LogUtils.i("上送成功 type = "+type);
                        } else if (dataBean.code == 100004004) {//更新进度失败,记录服务端返回的进度
                            // The server's progress is in seconds and is scaled to milliseconds
                            // here; updateLocalProgress divides it back, so 120 becomes 120000 and
                            // then 120 again.
                            int  time = dataBean.data.getTheLastTimeProgress();
                            updateLocalProgress(context, playProgress, time * 1000,ticketNo);
                            LogUtils.i("上送失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure after the retries is logged, and the report is stored for
                        // later as on the no-network path.
                        LogUtils.d("=====", "发送失败");
                        savePlayReport(context,type,playProgress,ticketNo,skuId,codeType,resolution,playType,decodeMode);
                    }
                });

    }

    /**
     * 无网时保存播放记录
     *
     * @param type    0正常；1：暂停；2：崩溃；3卡顿；4完成；5返回
     */
    private static void savePlayReport(Context context, int type,long playProgress, String ticketNo, String skuId, String codeType, String resolution, int playType, int decodeMode) {
        // The DAO is built on the application object; the passed context is used only to read the
        // network type.
        PlayReportDaoUtils playReportDaoUtils = new PlayReportDaoUtils(AppGlobal.mApp);
        PlayReportBean bean = new PlayReportBean();
        bean.codingStandard = codeType;
        bean.decodingMode = decodeMode;
        bean.networkType = BaseSystemUtils.getNetworkType(context);
        bean.playMode = playType;
        // Milliseconds, as PlayReportBean keeps it: PlayReportUtil turns it into seconds when it resends.
        bean.playProgress = (int) playProgress;
        bean.resolution = resolution;
        bean.skuId = skuId;
        bean.type = type;
        bean.ticketNo = ticketNo;
        // The entity keeps the skuId next to the whole bean as JSON, so every field above can be
        // read back from the stored string.
        PlayReportEntity entity = new PlayReportEntity();
        entity.skuId = skuId;
        entity.json = new Gson().toJson(bean);
        playReportDaoUtils.insertOrReplace(entity);
    }

    /**
     * 上报失败更新本地进度
     */
    private static void updateLocalProgress(Context context, long playCurrentPosition, long progressMillis, String ticketNo) {
        // The cache entry is keyed by user id, so without a logged-in user nothing is written.
        if (!BaseLoginUtil.haveUser()) return;
        CacheDaoUtils mCacheDaoUtils = new CacheDaoUtils(context);
        mCacheDaoUtils.updateCacheProgress(Long.valueOf(BaseLoginUtil.getUserId()), ticketNo, (int) (progressMillis / 1000),false);
    }
}
