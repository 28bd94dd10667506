/*
 * Stores APM analytics records in a local database and prompts an upload after each one. The
 * single shared instance needs init(Context) first. init readies the network client, keeps the
 * DaoManager and asks NetworkManager to post all APM data. After that, insertAPMDataEntity turns
 * each map into JSON and stores it as one APMDataEntity row. Each insert that reports a row id
 * above -1 is followed by postAPMDataAll.
 */
package com.pribenix.analytics;

import android.content.Context;
import android.util.Log;

import com.pribenix.analytics.net.NetworkManager;
import com.pribenix.analytics.util.AnalyticsLog;
import com.pribenix.localdata.entity.APMDataEntity;
import com.pribenix.localdata.greendao.DaoManager;

import java.util.Map;

import org.json.JSONObject;

public class APMDataUtils {

  private static final String TAG = "&&&&&1: ";

  private static APMDataUtils mInstance;
  private DaoManager mManager;

  public static final String TYPE_KEY = "type";
  public static final String STIME_KEY = "stime";
  public static final String LTIME_KEY = "ltime";
  public static final String START_KEY = "start";
  public static final String END_KEY = "end";
  public static final String EVENT_KEY = "event";

  public static final String EVENT_APM = "0";//埋点事件
  public static final String EVENT_PAGE_SKIP = "1";//页面跳转
  public static final String EVENT_PAGE_NO_SKIP = "2";//点击事件
  public static final String EVENT_PLAY = "3";//播放事件
  public static final String EVENT_STAY_TIME = "4";//盖层在浮层停留事件

  private APMDataUtils() {
  }

  /**
   * mManager is assigned only here, so an insert before init throws a NullPointerException in
   * doInsertEntity; insertAPMDataEntity catches and logs it, and the record is lost.
   */
  public void init(Context context) {
    NetworkManager.ensureNetworkClient();
    mManager = DaoManager.getInstance();
    mManager.init(context);
    NetworkManager.postAllAPMDataInstant();
  }

  /**
   * The second null check inside the lock stops two threads that both saw null from each creating
   * an instance.
   */
  public static APMDataUtils getInstance() {
    if (mInstance == null) {
      synchronized (APMDataUtils.class) {
        if (mInstance == null) {
          mInstance = new APMDataUtils();
        }
      }
    }
    return mInstance;
  }

  /**
   * 插入数据
   */
  public void insertAPMDataEntity(Map<String, String> map) {
    // Any exception while building the JSON or storing the row is logged with its stack trace and
    // the record is dropped; nothing reaches the caller.
    try {
      JSONObject materialMap = new JSONObject(map);
      APMDataEntity entity = new APMDataEntity();
      entity.json = materialMap.toString();
      doInsertEntity(entity);
    } catch (Exception e) {
      Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
  }

  private void doInsertEntity(APMDataEntity entity) {
    AnalyticsLog.log(TAG, "-----开始-----");
    AnalyticsLog.log(TAG, "doInsertEntity" + entity.getJson());
    // Only a successful insert calls postAPMDataAll; a failed row is just logged, with no retry
    // here.
    if (mManager.getDaoSession().getAPMDataEntityDao().insert(entity) > -1) {
      AnalyticsLog.log(TAG, "insert APMDataEntity : success");
      NetworkManager.postAPMDataAll();
    } else {
      AnalyticsLog.log(TAG, "insert APMDataEntity : failed");
    }
  }

}
