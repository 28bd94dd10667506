/*
 * Tracks how many times each pop-layer has been shown and picks the next one to show. Counts are
 * kept in a map from pop-layer id to a decimal count string, stored as JSON in shared preferences
 * under the class's simple name; each mutating call writes the whole map back. compareSave selects
 * a candidate, a caller can hold it with saveCurrentObject, then showPoplayer increments its count
 * or restoreCurrent resets it to zero. The single instance is created lazily with the application
 * context.
 */
package cn.melvono.dy.motv.utils;

import android.content.Context;
import android.util.Log;

import cn.melvono.dy.motv.app.MyApplication;
import cn.melvono.dy.motv.bean.PopLayerConfigBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.DataHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PoplayerConfigUtils {

    private static PoplayerConfigUtils mInstance ;
    Context mContext;
    final static public String TAG = PoplayerConfigUtils.class.getSimpleName();
    final static public String LOG_TAG = "PoplayerConfigUtils";
        private Map<String,String> mLocalPoplayerPool ;//键 弹层id，值 已展示次数

    private PoplayerConfigUtils(Context context){
        this.mContext=context;
    }
    /**
     * Creates the single instance on the first call, bound to MyApplication's instance rather than
     * to any caller's context.
     */
    public static PoplayerConfigUtils getInstance(){
        if(mInstance==null){
            synchronized (PoplayerConfigUtils.class){
                if(mInstance==null){
                    mInstance = new PoplayerConfigUtils(MyApplication.getInstance());
                }
            }
        }
        return mInstance;
    }
    /**
     * Reloads the map from preferences, then returns the first entry in list order whose time
     * window holds now (both ends exclusive) and whose count limit exceeds its recorded shows, or
     * null. For example, count "3" with stored "2" is chosen, and stored "3" is skipped. The count
     * must parse as an integer, or NumberFormatException propagates. The map is written back even
     * when nothing is chosen.
     */
    public PopLayerConfigBean.ListBean compareSave(List<PopLayerConfigBean.ListBean> data) {//返回抛出弹层的对象

        //0.从本地缓存中获取pool
        initPooldataFromLocal();
        //1.迭代popcode对象，找到符合条件的对象
        PopLayerConfigBean.ListBean pci=null;
        OUT:
        for (PopLayerConfigBean.ListBean pc: data) {
            long currentTime = System.currentTimeMillis();
            if (currentTime > pc.startTime && currentTime < pc.endTime){
            }else {
                continue;
            }
            //找到显示的弹层指示对象，更新
            if(mLocalPoplayerPool.containsKey(pc.id)) {//如果对象存在
                Log.i(LOG_TAG,"id="+pc.id+"item exit");
                int showLimit = Integer.valueOf(pc.count).intValue();
                String oStr = mLocalPoplayerPool.get(pc.id);
                int showTime = Integer.valueOf(oStr).intValue();

                if(showLimit > showTime){
                    pci=pc;
                    break OUT;
                }
            }else {
                Log.i(LOG_TAG,"id="+pc.id+"iten no exit");
                int showLimit = Integer.valueOf(pc.count).intValue();
                // A new id with count 0 or less is skipped and is not added to the map.
                if(showLimit > 0){
                    pci=pc;
                    mLocalPoplayerPool.put(pc.id,"0");
                    break OUT;
                }
            }
        }
        updataLocalData();
        return pci;
    }

    // 初始化弹层池
    public Map<String, String> initPooldataFromLocal() {
        String textReaded = DataHelper.getStringSF(mContext, TAG);//缓存里的

        Gson gson = new Gson();
        // Text that Gson parses to null, such as an empty string, is replaced by an empty map.
        mLocalPoplayerPool = gson.fromJson(textReaded, new TypeToken<HashMap<String,String>>(){}.getType());
        if(mLocalPoplayerPool==null){
            mLocalPoplayerPool=new HashMap<>();
        }
        return mLocalPoplayerPool;
    }


    public void updataLocalData() {
        if(mLocalPoplayerPool!=null){
            Gson gsonp = new Gson();
            DataHelper.setStringSF(mContext,TAG,gsonp.toJson(mLocalPoplayerPool).toString());
        }
    }
    public PopLayerConfigBean.ListBean parseObject(String ptlongrealJsonString) {
        Gson gson = new Gson();
        PopLayerConfigBean.ListBean popCodeItem =  gson.fromJson(ptlongrealJsonString, new TypeToken<PopLayerConfigBean.ListBean>() {}.getType());
        return popCodeItem;
    }
    private PopLayerConfigBean.ListBean currentPoplayer;
    public void saveCurrentObject(PopLayerConfigBean.ListBean o){
        this.currentPoplayer=o;
    }
    public PopLayerConfigBean.ListBean loadCurrentObject(){
        return this.currentPoplayer;
    }
    public void clearCurrentObject(){
        this.currentPoplayer=null;
    }
    /**
     * Adds one to the stored count for the id and saves. The id must already be in the map, as
     * compareSave ensures for the pop-layer it returns; otherwise Integer.valueOf receives null
     * and throws NumberFormatException.
     */
    public void showPoplayer(PopLayerConfigBean.ListBean popLayerConfigBean){
        if(mLocalPoplayerPool==null) {
            initPooldataFromLocal();
        }
        //更新poollocal
        String oStr = mLocalPoplayerPool.get(popLayerConfigBean.id);
        int showTimes = Integer.valueOf(oStr).intValue()+1;
        mLocalPoplayerPool.put(popLayerConfigBean.id,String.valueOf(showTimes));
        updataLocalData();
    }
    /**
     * Acts on whatever saveCurrentObject last stored, so it needs a prior non-null
     * saveCurrentObject call.
     */
    public void showPoplayer(){
            showPoplayer(loadCurrentObject());
    }
    /**
     * Sets the id's count to 0 whether or not it was present, so compareSave can pick the
     * pop-layer again while its count limit is positive.
     */
    public void restoreCurrent(PopLayerConfigBean.ListBean popLayerConfigBean){
        if(mLocalPoplayerPool==null) {
            initPooldataFromLocal();
        }
        //更新poollocal
        mLocalPoplayerPool.put(popLayerConfigBean.id,String.valueOf(0));
        updataLocalData();
    }
    public void restoreCurrent(){
        restoreCurrent(loadCurrentObject());
    }
    public void print() {
        Log.i(LOG_TAG,"local poplayerdata="+DataHelper.getStringSF(mContext, TAG));
    }
}
