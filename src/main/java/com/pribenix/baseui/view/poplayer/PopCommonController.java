/*
 * Decides which general pop-up to offer on the page the user is viewing and builds its dialog.
 * getGeneralPopLayerData fills allPopData with every pop-up keyed by id. A host change from
 * setCurrentHost or setCurrentActivity rebuilds pagePopQueue from that map and calls
 * checkAndCreatePop, which builds one dialog at a time from the queue head. The dialog's web
 * content then calls back into this singleton to show itself, chain the next pop-up or change the
 * per-id show counts kept as one JSON map in shared preferences. All state lives in the one
 * instance, so context must be set before any dialog or count call.
 */
package com.pribenix.baseui.view.poplayer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.app.AppGlobal;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.MMLog;
import com.pribenix.baseui.bean.PopDataBean;
import com.pribenix.baseui.bean.PopsBean;
import com.pribenix.baseui.core.BaseUiApi;
import com.pribenix.baseui.core.RouterMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PopCommonController {

    private MMLog mmLog = new MMLog("PopLayerLog");
    private String lastHost;
    private PopCommonDialog lastDialog;
    /**
     * Per-page copies of the pop-ups that passed the checks in loadPopDataByHost, sorted by
     * PopsCompare and consumed from the head by checkAndCreatePop.
     */
    private LinkedList<PopsBean> pagePopQueue;
    private Context context;
    /**
     * Every pop-up from the last successful response, keyed by id; a later entry with a duplicate
     * id replaces the earlier one.
     */
    private Map<Integer, PopsBean> allPopData = new HashMap<>();

    public static PopCommonController getInstance() {
        return PopCommonController.SingletonHolder.sInstance;
    }

    private static class SingletonHolder {
        static PopCommonController sInstance = new PopCommonController();
    }

    private PopCommonController() {
        pagePopQueue = new LinkedList<PopsBean>();
    }

    /**
     * lastHost is kept, so a later setCurrentHost with the same host does nothing until the host
     * changes.
     */
    public void clear() {
        pagePopQueue.clear();
        context = null;
        lastDialog = null;
    }

    public boolean isEmpty() {
        return allPopData.size() == 0;
    }

    /**
     * 更改当前的Host
     *
     * @param host 界面的Host
     */
    public void setCurrentHost(Context context, String host) {
        mmLog.v("currentFragment " + host);
        // Only a real host change reloads the queue; repeated calls for the same page keep the
        // current queue and dialog.
        if (!TextUtils.equals(lastHost, host)) {
            this.lastHost = host;
            //切换Tab时，取消弹窗
            if (null != lastDialog && lastDialog.isShowing() && lastDialog.canCancel()) {
                lastDialog.cancel();
            }
            this.context = context;
            loadPopDataByHost(host);
            checkAndCreatePop();
        }
    }

    /**
     * Unlike setCurrentHost, this always takes the new activity as context, even when the host is
     * unchanged, and leaves lastDialog open.
     */
    public void setCurrentActivity(Activity activity) {
        context = activity;
        String host = RouterMap.getHostByClass(activity.getClass());
        mmLog.v("currentActivity " + host);
        if (!TextUtils.equals(lastHost, host)) {
            this.lastHost = host;
            loadPopDataByHost(host);
            checkAndCreatePop();
        }
    }
    /**
     * Rebuilds pagePopQueue from allPopData for one host; an empty host leaves the old queue in
     * place.
     */
    private void loadPopDataByHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        pagePopQueue.clear();
        for (Map.Entry<Integer, PopsBean> entry : allPopData.entrySet()) {
            PopsBean popsBean = entry.getValue();
            String[] hosts = popsBean.hosts;
            // The break after the first matching page adds at most one copy of each pop-up per
            // host.
            for (String page : hosts) {
                if (TextUtils.equals(page, host)) {
                    //常驻弹窗
                    if (popsBean.popNumType == 1) {
                        if (isValid(popsBean)) {
                            PopsBean pop = new PopsBean(popsBean);
                            pop.page = host;
                            pagePopQueue.add(pop);
                        }
                    } else if (popsBean.popNumType == 2) {
                        //单次/多次弹窗
                        int historyCount = getCountById(popsBean);
                        if (isValid(popsBean) && historyCount < popsBean.popNum) {
                            PopsBean pop = new PopsBean(popsBean);
                            pop.page = host;
                            pagePopQueue.add(pop);
                        }
                    }
                    break;
                }
            }
        }
        mmLog.v("pagePopQueue size " + pagePopQueue.size());
        // Highest priority first; at equal priority the higher id comes first, so priorities 5 and
        // 3 give 5 first, and ids 7 and 4 at equal priority give 7 first.
        Collections.sort(pagePopQueue, new PopsCompare());
    }

    /**
     * Fetches the general pop-ups, keeps them by id and queues the current host's.
     */
    public void getGeneralPopLayerData() {
        // The response replaces allPopData as a whole only when code is 0 and data is present; any
        // other response keeps the previous map.
        ArmsUtils.obtainAppComponentFromContext(AppGlobal.mApp).repositoryManager().obtainRetrofitService(BaseUiApi.class)
                .getPopData(new GetParamsUtill().getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<PopDataBean>(ArmsUtils.obtainAppComponentFromContext(AppGlobal.mApp).rxErrorHandler()) {
                    @Override
                    public void onNext(PopDataBean popBean) {
                        if (popBean.code == 0 && popBean.data != null) {
                            allPopData.clear();
                            for (PopsBean pop : popBean.data) {
                                allPopData.put(pop.id, pop);
                            }
                            // With no page yet, the page's setCurrentHost queues them.
                            if (context != null) {
                                loadPopDataByHost(lastHost);
                                checkAndCreatePop();
                            }
                        }
                    }
                });
    }

    /**
     * Takes the queue head and builds its dialog without showing it; the dialog shows itself later
     * through its showPoplayer action. Returns null when there is no context, the queue is empty,
     * or the head has an unknown popNumType.
     */
    public PopCommonDialog checkAndCreatePop() {
        if (context == null || pagePopQueue.size() == 0) {
            return null;
        }
        PopsBean popsBean = pagePopQueue.removeFirst();
        if (popsBean != null) {
            // Each queued item is its own copy, so the page suffix is added once per item: with
            // page "home" the url gains "&pop_position=home".
            popsBean.url = popsBean.url + "&pop_position=" + popsBean.page;
            /*--------常驻弹窗--------*/
            if (popsBean.popNumType == 1) {
                // Validity is checked again because time may have passed since queueing; an
                // expired head is dropped and the next one tried by recursion.
                if (isValid(popsBean))
                    return createDialog(popsBean);
                else {
                    return checkAndCreatePop();
                }
            } else if (popsBean.popNumType == 2) {
                /*--------单次----多次弹窗-------*/
                if (isValid(popsBean))
                    return createDialog(popsBean);
                else {
                    return checkAndCreatePop();
                }
            }
        }
        return null;
    }

    /**
     * True only for a non-empty url and a current time strictly inside the window: with startTime
     * 1000 and endTime 5000, a time of 3000 passes and 5000 fails.
     */
    private boolean isValid(PopsBean pop) {
        long curTime = System.currentTimeMillis();
        return !TextUtils.isEmpty(pop.url) && curTime > pop.startTime && curTime < pop.endTime;
    }

    /**
     * Inner class so it can be created inside the controller; returns a positive value when t2
     * should come first, giving descending order.
     */
    class PopsCompare implements Comparator<PopsBean> {
        @Override
        public int compare(PopsBean t1, PopsBean t2) {
            if (t2.priority > t1.priority) {
                return 1;
            }
            if (t2.priority < t1.priority) {
                return -1;
            }
            if (t2.id > t1.id) {
                return 1;
            }
            if (t2.id < t1.id) {
                return -1;
            }
            return 0;
        }
    }

    /**
     * Recorded as lastDialog so a later host change can cancel it; below Lollipop no dialog is
     * made and null is returned.
     */
    private PopCommonDialog createDialog(PopsBean popsBean) {
        mmLog.v("createDialog id:" + popsBean.id + " and position:" + popsBean.position);
        PopCommonDialog dialog = new PopCommonDialog(context, popsBean);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
            lastDialog = dialog;
        } else {
            return null;
        }
        return dialog;
    }

    /**
     * popType 1 pop-ups are never counted. The map is read, the id's count raised by one or
     * started at 1, and the whole map written back.
     */
    public void saveCountById(PopsBean popsBean) {
        if (popsBean == null || popsBean.popType == 1) {
            return;
        }
        String jsonStr = BaseSharePreferenceUtill.getStringData(context, "PopCommonController", "");
        Type type = new TypeToken<Map<Integer, Integer>>() {
        }.getType();
        Map<Integer, Integer> readCount = new Gson().fromJson(jsonStr, type);
        if (readCount == null) {
            readCount = new HashMap<>();
        }
        if (readCount.size() > 0 && readCount.containsKey(popsBean.id)) {
            Integer count = readCount.get(popsBean.id);
            if (count != null) {
                readCount.put(popsBean.id, ++count);
            } else {
                readCount.put(popsBean.id, 1);
            }
        } else {
            readCount.put(popsBean.id, 1);
        }
        String json = new Gson().toJson(readCount);
        mmLog.v("saveCountById json:" + json);
        BaseSharePreferenceUtill.saveStringData(context, "PopCommonController", json);
    }

    /**
     * Sets this id's count back to 0 only when an entry already exists; a missing or unparsable
     * map is left unchanged.
     */
    public void clearCountById(PopsBean popsBean) {
        String jsonStr = BaseSharePreferenceUtill.getStringData(context, "PopCommonController", "");
        mmLog.v("clearCountById：" + popsBean.id + " json:" + jsonStr);
        Type type = new TypeToken<Map<Integer, Integer>>() {
        }.getType();
        Map<Integer, Integer> readCount = new Gson().fromJson(jsonStr, type);
        if (readCount != null && readCount.containsKey(popsBean.id)) {
            readCount.put(popsBean.id, 0);
            BaseSharePreferenceUtill.saveStringData(context, "PopCommonController", new Gson().toJson(readCount));
        }
    }

    /**
     * Empties the stored map for every pop-up, so getCountById returns 0 for all ids.
     */
    public void clearAllCount() {
        BaseSharePreferenceUtill.saveStringData(context, "PopCommonController", "");
    }

    /**
     * Returns -1 for a null pop and 0 when no count is stored or the stored text does not parse.
     */
    private int getCountById(PopsBean pop) {
        if (pop == null) {
            return -1;
        }
        String jsonStr = BaseSharePreferenceUtill.getStringData(context, "PopCommonController", "");
        mmLog.v("getCountById json:" + jsonStr);
        if (TextUtils.isEmpty(jsonStr)) {
            return 0;
        }
        Type type = new TypeToken<Map<Integer, Integer>>() {
        }.getType();
        Map<Integer, Integer> readCount = null;
        try {
            readCount = new Gson().fromJson(jsonStr, type);
        } catch (Exception e) {

        }
        Integer count = 0;
        if (readCount != null && readCount.containsKey(pop.id)) {
            count = readCount.get(pop.id);
            if (count != null) {
                return count;
            }
        }
        return 0;
    }

    public String getLastHost() {
        return lastHost;
    }
}
