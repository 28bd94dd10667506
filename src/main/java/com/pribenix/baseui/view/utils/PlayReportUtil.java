/*
 * Queues play-progress reports locally and later sends them to the server, and sends player error
 * reports straight away. savePlayReport serializes the report fields to JSON and stores them in a
 * PlayReportEntity next to the skuId. uploadPlayReport reads every stored entity back and issues
 * one request per entity. It deletes an entity only when the server answers with code 0, so failed
 * reports stay queued for the next call. uploadErrorReport builds its parameters from a
 * PlayerExceptionBean and does not touch the local store.
 */
package com.pribenix.baseui.view.utils;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.app.AppGlobal;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.PlayReportBean;
import com.jess.arms.bean.PlayerExceptionBean;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseLoginUtil;
import com.jess.arms.utils.LogUtils;
import com.pribenix.baseui.core.BaseUiApi;
import com.pribenix.localdata.entity.PlayReportEntity;
import com.pribenix.localdata.utils.PlayReportDaoUtils;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 播放上报工具类
 */
public class PlayReportUtil {

    //保存上报
    public static void savePlayReport(PlayReportDaoUtils playReportDaoUtils, int type, int playProgress, String TicketNo, String skuId, String codingStandard, String resolution, int playMode, int decodingMode, String networkType) {
        // When the caller passes no DAO, a new one is built on the application context, so callers
        // can reuse a DAO or pass null.
        PlayReportDaoUtils dao;
        if (playReportDaoUtils == null) {
            dao = new PlayReportDaoUtils(AppGlobal.mApp);
        } else {
            dao = playReportDaoUtils;
        }
        // Every report field goes into the JSON payload. The entity itself holds only skuId and
        // the JSON, and uploadPlayReport reads the fields back from that JSON.
        PlayReportBean reportBean = new PlayReportBean();
        reportBean.codingStandard = codingStandard;
        reportBean.decodingMode = decodingMode;
        reportBean.networkType = networkType;
        reportBean.playMode = playMode;
        reportBean.playProgress = playProgress;
        reportBean.resolution = resolution;
        reportBean.skuId = skuId;
        reportBean.type = type;
        reportBean.ticketNo = TicketNo;

        PlayReportEntity playReportEntity = new PlayReportEntity();

        //设置唯一标识
        playReportEntity.skuId = skuId;

        Gson gson = new Gson();
        String json = gson.toJson(reportBean);
        playReportEntity.json = json;
        // Whether an existing row is replaced depends on the entity's key. The comment above marks
        // skuId as that key, so a newer save for the same skuId would overwrite the older one.
        dao.insertOrReplace(playReportEntity);
    }


    /**
     * 上报没上报成功的上报集合
     */
    public static void uploadPlayReport() {
        // Without a logged-in user nothing is sent, and the stored reports stay in the database.
        if (!BaseLoginUtil.haveUser()) {
            return;
        }
        PlayReportDaoUtils playReportDaoUtils = new PlayReportDaoUtils(AppGlobal.mApp);
        List<PlayReportEntity> playReportEntityList = playReportDaoUtils.queryAllEntity(PlayReportEntity.class);
        // Each entity gets its own asynchronous request on the io scheduler. The loop starts them
        // all without waiting, so requests can finish in any order.
        for (PlayReportEntity entity : playReportEntityList) {
            Gson gson = new Gson();
            // The type and skuId fields are read back but never sent. Only the fields below reach
            // the request.
            PlayReportBean reportBean = gson.fromJson(entity.json, PlayReportBean.class);
            String ticketNo = reportBean.ticketNo;
            String codingStandard = reportBean.codingStandard;
            String resolution = reportBean.resolution;
            String networkType = reportBean.networkType;
            int playProgress = reportBean.playProgress;
            int playMode = reportBean.playMode;
            int decodingMode = reportBean.decodingMode;

            GetParamsUtill getParamsUtill = new GetParamsUtill();
            // Optional fields are sent only when present. Empty strings and a playMode or
            // decodingMode of 0 are left out of the request.
            if (!TextUtils.isEmpty(codingStandard)) {
                getParamsUtill.add("codingStandard", codingStandard);
            }
            if (!TextUtils.isEmpty(resolution)) {
                getParamsUtill.add("resolution", resolution);
            }
            if (!TextUtils.isEmpty(networkType)) {
                getParamsUtill.add("networkType", networkType);
            }
            if (playMode != 0) {
                getParamsUtill.add("playMode", String.valueOf(playMode));
            }
            if (decodingMode != 0) {
                getParamsUtill.add("decodingMode", String.valueOf(decodingMode));
            }
            // reportType is always "2" here. playProgress is integer-divided by 1000, so a stored
            // 65432 is sent as "65".
            ArmsUtils.obtainAppComponentFromContext(AppGlobal.mApp)
                    .repositoryManager()
                    .obtainRetrofitService(BaseUiApi.class)
                    .ticketProgress(getParamsUtill
                            .add("reportType", "2")
                            .add("playProgress", String.valueOf(playProgress / 1000))
                            .add("ticketNo", ticketNo)
                            .add("phoneSystem", String.valueOf(Build.VERSION.SDK_INT))
                            .add("phoneType", Build.MODEL)
                            .getParams())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 2))
                    .subscribe(new ErrorHandleSubscriber<BaseDataBean>(ArmsUtils.obtainAppComponentFromContext(AppGlobal.mApp).rxErrorHandler()) {

                        // Runs on the io thread. Any code other than 0 leaves the entity in place,
                        // and a request that still fails after RetryWithDelay goes to the
                        // rxErrorHandler, which also keeps the entity.
                        @Override
                        public void onNext(BaseDataBean value) {
                            if (value.code == 0) {
                                // Deleting the captured entity removes it from the queue, so the
                                // next uploadPlayReport call will not send it again.
                                playReportDaoUtils.delete(entity);
                                LogUtils.i("witcher", "上报成功 删除 skuid:" + entity.skuId);
                            }
                        }
                    });
        }


    }

    //保存上报错误信息
    public static void saveErrorReport() {

    }

    //上报错误信息
    public static void uploadErrorReport(PlayerExceptionBean playerExceptionBean) {
        // A null bean is ignored. Every request carries eType, phoneSystem, phoneType and
        // networkType, and the eType string then picks which extra fields are added.
        if (playerExceptionBean == null) return;
        LogUtils.i("witcher", "eType:" + playerExceptionBean.geteType());
        GetParamsUtill getParamsUtill = new GetParamsUtill();
        getParamsUtill.
                add("eType", String.valueOf(playerExceptionBean.geteType())).
                add("phoneSystem", playerExceptionBean.getPhoneSystem()).
                add("phoneType", playerExceptionBean.getPhoneType()).
                add("networkType", playerExceptionBean.getNetworkType());
        // An eType that matches none of these branches sends only the four common parameters.
        if (playerExceptionBean.geteType().equals("021")) {
            LogUtils.i("witcher", "21 VideoConstant.PLAYER_CERT_TYPE");
            getParamsUtill.add("eCode", playerExceptionBean.geteCode());
        } else if (playerExceptionBean.geteType().equals("023") ||
                playerExceptionBean.geteType().equals("024")) {
            LogUtils.i("witcher", "23 24 VideoConstant.PLAYER_PUB_GEN_TYPE  PLAYER_PUB_UPLOAD_TYPE");
        } else if (playerExceptionBean.geteType().equals("022")) {
            LogUtils.i("witcher", "22 VideoConstant.PLAYER_VIDEO_CHECK_IN_TYPE");
            getParamsUtill.add("eCode", playerExceptionBean.geteCode())
                    .add("ticketNo", playerExceptionBean.getTicketNo()).
                    add("codingStandard", playerExceptionBean.getCodingStandard()).
                    add("resolution", playerExceptionBean.getResolution()).
                    add("playMode", String.valueOf(playerExceptionBean.getPlayMode()));
        } else if (playerExceptionBean.geteType().equals("025")) {
            LogUtils.i("witcher", "25 VideoConstant.PLAYER_ERROR_TYPE");
            // This branch sends the most fields. playProgress is integer-divided by 1000 here too,
            // so 9999 becomes "9".
            getParamsUtill.add("eCode", playerExceptionBean.geteCode())
                    .add("ticketNo", playerExceptionBean.getTicketNo())
                    .add("codingStandard", playerExceptionBean.getCodingStandard())
                    .add("resolution", playerExceptionBean.getResolution())
                    .add("playMode", String.valueOf(playerExceptionBean.getPlayMode()))
                    .add("playProgress", String.valueOf(playerExceptionBean.getPlayProgress() / 1000))
                    .add("decodingMode", String.valueOf(playerExceptionBean.getDecodingMode()));
        } else if (playerExceptionBean.geteType().equals("026")) {
            LogUtils.i("witcher", "25 VideoConstant.PLAYER_ERROR_TYPE");
            getParamsUtill.add("ticketNo", playerExceptionBean.getTicketNo())
            ;
        }
        LogUtils.i("witcher", "playerExceptionBean tostring = " + playerExceptionBean.toString());
        // The request is fire-and-forget. Its result is only logged, and nothing is stored for a
        // later retry.
        ArmsUtils.obtainAppComponentFromContext(AppGlobal.mApp)
                .repositoryManager()
                .obtainRetrofitService(BaseUiApi.class)
                .reportError(getParamsUtill.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(ArmsUtils.obtainAppComponentFromContext(AppGlobal.mApp).rxErrorHandler()) {

                    @Override
                    public void onNext(BaseDataBean baseDataBean) {
                        if (baseDataBean.code == 0) {
                            LogUtils.i("上送成功");
                        } else {
                            LogUtils.i("上送失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.e("发送失败", t);
                    }
                });

    }

}
