/*
 * Sends play-stream reports and drains a local cache of earlier reports in batches. The public
 * report methods set a type on the bean and pass it to the single-report path. batchUploadErro
 * checks network and login, sets the static isCacheUploading flag, and reads every type-1 cache
 * row on a worker thread. The rows come back as beans carrying their row id and are handed to
 * getDataHander on the thread that owns its Looper. The flag is cleared when the cache is empty or
 * when handleBatchUplaodSuccess finds nothing left to send.
 */
package com.pribenix.baseplayer.business.report;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.jess.arms.app.AppGlobal;
import com.jess.arms.utils.BaseLoginUtil;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.LogUtils;
import com.pribenix.baseplayer.bean.report.StreamReportBean;
import com.pribenix.localdata.entity.kdm.SCacheEntity;
import com.pribenix.localdata.utils.ScacheDaoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *   描述：播放回溯上报
 */
public class PlayStreamUploadUtil {

    private static final String TAG = "PlayStreamUploadUtil";

    private Context context;

    /**
     * Static, so it guards batch uploads across all instances of this class, not per object.
     */
    private static boolean isCacheUploading = false;

    private int maxCachSize = 2000;

    private int maxPageSize = 100;

    private int currentIndex = 0;

    /**
     * Holds the batch last delivered by getDataHander; handleBatchUplaodSuccess compares
     * currentIndex with its size to decide whether to run another round.
     */
    List<StreamReportBean> tempBachList;

    ScacheDaoUtils daoUtils;

    /**
     * Takes its context from AppGlobal.mApp rather than from a caller, and opens the cache DAO
     * with it.
     */
    public PlayStreamUploadUtil() {
        context= AppGlobal.mApp;
        daoUtils = new ScacheDaoUtils(context);
    }

    /**
     * 点播上报
     * @param bean
     */
    public void reportDotPlay(StreamReportBean bean) {
        bean.setType("play");
        report(bean);
    }

    /**
     * 直播上报
     * @param bean
     */
    public void reportLivePlay(StreamReportBean bean) {
        bean.setType("play");
        report(bean);
    }

    /**
     * 上报
     * @param bean
     */
    public void report(StreamReportBean bean) {
        reportOneErroToServer(bean);
    }

    public void batchUploadErro() {
        // Each guard returns before isCacheUploading is touched, so a skipped call never leaves a
        // batch marked as running.
        if(!BaseSystemUtils.isNetworkAvailable(context)) {
            return;
        }
        if(!BaseLoginUtil.haveUser()) {
            return;
        }
        if(isCacheUploading) {
            LogUtils.i(TAG,"批量上报进行中 return");
            return;
        }
        // Set on the calling thread before the worker starts, so a second call made while this
        // batch is in progress returns at the check above.
        isCacheUploading = true;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The database read runs off the calling thread; a null result means no type-1
                // rows exist.
                List<StreamReportBean> listbean = getBatchList();
                if(listbean == null || listbean.size() == 0) {
                    isCacheUploading = false;
                    LogUtils.i(TAG,"本地无缓存 return");
                    return;
                }
                Message message = Message.obtain();
                message.obj = listbean;
                // The list is posted rather than processed here, so the upload step runs on the
                // Handler's thread, not on the worker.
                getDataHander.sendMessage(message);
            }
        });
        thread.setName("stream_upload_thread");
        thread.start();
    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates this object, and that thread must have one.
     */
    private Handler getDataHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null payload ends the batch by clearing the flag; otherwise the list is kept in
            // tempBachList for the upload step.
            if(msg.obj != null) {
                tempBachList = (List<StreamReportBean>) msg.obj;
                reportAllErros();
            } else {
                isCacheUploading = false;
            }
        }
    };

    private void reportAllErros() {
    }

    /**
     * backList holds beans whose dbId was set by getBatchList, so each matching cache row is
     * deleted by that id before deciding on another round.
     */
    private void handleBatchUplaodSuccess(List<StreamReportBean> backList) {
        //删除服务器已存在的本地数据
        for(StreamReportBean bean : backList) {
            daoUtils.delOneCacheAsId(bean.dbId);
        }
        //继续上报
        if(currentIndex < tempBachList.size()) {
            reportAllErros();
        } else {
            // Clearing the flag here lets the next batchUploadErro call start a new batch.
            isCacheUploading = false;
        }
    }

    private void reportOneErroToServer(StreamReportBean bean) {
    }

    /**
     * Trims the type-1 cache before inserting. Example: with 2005 rows, toDelete is 2005 - 2000 + 20 =
     * 25, so positions 2004 down to 1980 are deleted and 1980 rows remain before the insert. Below
     * 1980 rows nothing is deleted.
     */
    private void saveErro(StreamReportBean bean) {
        //保存数据之前检查一下本地是否已经有太多数据
        List<SCacheEntity> cacheList = daoUtils.getAllCache(1);
        if(cacheList != null) {
            int toDelete = cacheList.size() - maxCachSize + 20;
            int index = cacheList.size();
            while (toDelete > 0) {
                int pos = index-1;
                pos = pos > cacheList.size() -1 ? cacheList.size() -1 : pos;
                if(pos < 0) {
                    break;
                }
                SCacheEntity tempBean = cacheList.get(pos);
                daoUtils.delOneCacheAsId(tempBean.id);
                toDelete--;
                index--;
            }
        }

        SCacheEntity entity = new SCacheEntity();
        entity.type = 1;
        entity.value = new Gson().toJson(bean);
        daoUtils.insert(entity);
    }

    /**
     * Wraps a single bean in a one-element list, so the JSON is an array in the same shape as a
     * batch; null input yields null.
     */
    private String getOneReportStr(StreamReportBean bean) {
        if (bean == null) {
            return null;
        }
        List<StreamReportBean> list = new ArrayList<>();
        list.add(bean);
        return new Gson().toJson(list);
    }

    /**
     * Deserializes each type-1 row with Gson and stores the row id in dbId, so the row can be
     * deleted once the server accepts it. Returns null rather than an empty list when the DAO
     * returns null or no rows.
     */
    private List<StreamReportBean> getBatchList() {
        List<StreamReportBean> backList = new ArrayList<>();
        List<SCacheEntity> cacheList = daoUtils.getAllCache(1);
        if(cacheList != null && cacheList.size() > 0) {
            for(SCacheEntity cache : cacheList) {
                StreamReportBean bean = new Gson().fromJson(cache.value,StreamReportBean.class);
                bean.dbId = cache.id;
                backList.add(bean);
            }
        } else {
            return null;
        }
        return backList;
    }
}
