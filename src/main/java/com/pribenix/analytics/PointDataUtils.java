/*
 * Records user-action analytics as JSON rows in a local database and prompts an upload after each
 * one. The single shared instance must get init(Context) first, since that is where the DaoManager
 * is stored; it also readies the network client and asks NetworkManager to post all point data.
 * Every insert path ends in insertPointDataEntity(Map): clickEvent and the overloads build a map
 * keyed by the constants below. That method turns the map into JSON and stores one PointDataEntity
 * row, then calls postPointDataAll when the row id is above -1.
 */
package com.pribenix.analytics;

import android.content.Context;
import android.util.Log;

import com.pribenix.analytics.net.NetworkManager;
import com.pribenix.analytics.util.AnalyticsLog;
import com.pribenix.analytics.util.PointMapUtils;
import com.pribenix.localdata.entity.PointDataEntity;
import com.pribenix.localdata.greendao.DaoManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PointDataUtils {

  /**
   * Keys used in the recorded maps. MOVIEID_KEY and FILMID_KEY hold the same string "filmid", so
   * one map can carry only one of the two values.
   */
  public static final String URL_KEY = "url";
  public static final String TYPE_KEY = "type";
  public static final String RESULT_KEY = "result";
  public static final String FILMID_KEY = "filmid";
  public static final String MOVIEID_KEY = "filmid";
  public static final String USERID_KEY = "userid";
  public static final String PRICE_KEY = "price";
  public static final String JBTYPE_KEY = "jbtype";
  public static final String FAILEDCODE_KEY = "failed_code";
  public static final String BUY_NUM_KEY = "buynum";
  public static final String COUPON_KEY = "is_coupon";
  public static final String SPUID_KEY = "spuid";
  public static final String SKUID_KEY = "skuid";
  public static final String PAYMENT_KEY = "payment";
  public static final String NEED_CHARGE_KEY = "is_need_charge";
  public static final String PAYWAY_KEY = "pay_way";
  public static final String ZTTEXT_KEY = "zttext";
  public static final String TEXT_KEY = "text";
  public static final String ROOMID_KEY = "roomid";
  public static final String ORDER_KEY = "order_id";
  public static final String SOURCE_KEY = "source";
  public static final String LOC_KEY = "loc";// 点击位置(1:Feed流 2：弹幕 3：菜单（待定）)
  public static final String PROCESS_KEY ="process_id";

  private static final String TAG = "&&&&&1: ";

  private static PointDataUtils mInstance;
  private DaoManager mManager;

  /**
   * The same time, start, end and event key strings as in APMDataUtils.
   */
  public static final String STIME_KEY = "stime";
  public static final String LTIME_KEY = "ltime";
  public static final String START_KEY = "start";
  public static final String END_KEY = "end";
  public static final String EVENT_KEY = "event";
  /**
   * TYPE_* constants are values stored under TYPE_KEY, not keys themselves.
   */
  public static final String TYPE_MIMA = "mima";
  public static final String TYPE_YZM = "yzm";
  public static final String TYPE_PJ = "pj"; // 评价
  public static final String TYPE_FDET = "fdet";  //发布视频
  public static final String TYPE_KQB = "kqb"; // 开启云播
  public static final String TYPE_ZHAO = "zhao"; // 召唤
  public static final String TYPE_YM = "ym"; // 召唤云超
  public static final String TYPE_DP = "dp"; // 活动点赞
  public static final String TYPE_BD = "bd"; // 绑定
  public static final String TYPE_DL = "dl"; // 登陆
  public static final String TYPE_FIN = "fin"; // 通用受理跳转申请
  public static final String TYPE_SFIN = "sfin"; // 通用受理跳转、申请
  public static final String TYPE_YQY = "yqy"; // 认证
  public static final String TYPE_CJZC = "cjzc"; // 创建站长
  public static final String TYPE_TXL = "txl"; // 通讯录
  public static final String TYPE_QDT = "qdt"; // 趣电台
  public static final String TYPE_KOL = "kol"; // KOL
  public static final String TYPE_BUBBLE = "qp"; // 气泡
  public static final String TYPE_SX = "sx"; // 升星
  public static final String TYPE_FIMLLIST = "fimllist"; // 电影列表
  public static final String TYPE_DET = "det"; // 商品详情
  public static final String TYPE_CDET = "cdet"; // 拍片档期区商品详情
  public static final String TYPE_SET = "set"; // 套餐
  public static final String TYPE_SKU = "sku";
  public static final String TYPE_FYT = "fyt"; // 返佣榜
  public static final String TYPE_SPT = "spt"; // 趣配送
  public static final String TYPE_DHM = "dhm"; // 兑换码
  public static final String TYPE_BUY = "buy"; // 电影购买
  public static final String TYPE_DYRS = "dyrs"; //电影热搜
  public static final String TYPE_YYM = "yym"; //影院详情选择日期
  public static final String TYPE_TC = "tc"; //套餐列表
  public static final String TYPE_ZTHDBFTC = "zthdbftc";//专题活动捆绑返套餐
  public static final String TYPE_GY = "gy";//关于奇影
  public static final String TYPE_CHANGE = "change";//忘记密码
  public static final String TYPE_DETSHARE = "detshare";//商品详情页分享

  //我的页面
  public static final String TYPE_SJ = "sj";//升级用户中心
  public static final String TYPE_WDZC = "wdzc";//我的站长
  public static final String TYPE_SJTXL = "sjtxl";//手机通讯录
  public static final String TYPE_GYJL = "gyjl";//观影记录
  public static final String TYPE_YPJL = "ypjl";//应援记录
  public static final String TYPE_GRZX = "grzx";//个人中心
  public static final String TYPE_CONSHARE = "conshare";//分享

  /**
   * Event codes stored under EVENT_KEY; a click recorded with EVENT_PAGE_NO_SKIP stores "event" as
   * "2", matching the click note on clickEvent.
   */
  public static final String EVENT_APM = "0";//埋点事件
  public static final String EVENT_PAGE_SKIP = "1";//页面跳转
  public static final String EVENT_PAGE_NO_SKIP = "2";//点击事件
  public static final String EVENT_PLAY = "3";//播放事件
  public static final String EVENT_STAY_TIME = "4";//盖层在浮层停留事件


  private PointDataUtils() {
  }

  /**
   * Must run before any insert: mManager is set only here, and without it doInsertEntity throws a
   * NullPointerException that insertPointDataEntity(Map) catches and logs, losing the record.
   */
  public void init(Context context) {
    NetworkManager.ensureNetworkClient();
    mManager = DaoManager.getInstance();
    mManager.init(context);
    NetworkManager.postAllPointDataInstant();
  }

  /**
   * The second null check inside the lock stops two threads that both saw null from each creating
   * an instance.
   */
  public static PointDataUtils getInstance() {
    if (mInstance == null) {
      synchronized (PointDataUtils.class) {
        if (mInstance == null) {
          mInstance = new PointDataUtils();
        }
      }
    }
    return mInstance;
  }

  /**
   * 插入数据
   */
  public void insertPointDataEntity(Map<String, String> map) {
    // Any exception from building the JSON or inserting the row is logged with its stack trace and
    // swallowed, so callers never see a failure.
    try {
      JSONObject materialMap = new JSONObject(map);
      PointDataEntity entity = new PointDataEntity();
      entity.json = materialMap.toString();
      doInsertEntity(entity);
    } catch (Exception e) {
      Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
  }

  private void doInsertEntity(PointDataEntity entity) {
    AnalyticsLog.log(TAG, "-----开始-----");
    AnalyticsLog.log(TAG, "doInsertEntity" + entity.getJson());
    // Only a row id above -1 counts as success and calls postPointDataAll; a failed insert is only
    // logged.
    if (mManager.getDaoSession().getPointDataEntityDao().insert(entity) > -1) {
      AnalyticsLog.log(TAG, "insert PointDataEntity : success");
      NetworkManager.postPointDataAll();
    } else {
      AnalyticsLog.log(TAG, "insert PointDataEntity : failed");
    }
  }

  /**
   * 点击事件
   *
   * @param type 类型
   * @param start 启动地址
   * @param event 事件类型,点击事件=2
   * @param end 终点地址，无固定页面写0；有页面，页面需要统一地址
   */
  public void clickEvent(String type, String start, String event, String end) {
    // Puts type, start, event and end through a PointMapUtils chain instead of a HashMap, then
    // hands whatever getMap returns to insertPointDataEntity(Map).
    insertPointDataEntity(new PointMapUtils().
        put(PointDataUtils.TYPE_KEY, type).
        put(PointDataUtils.START_KEY, start).
        put(PointDataUtils.EVENT_KEY, event).
        put(PointDataUtils.END_KEY, end).getMap());
  }

  /**
   * @param start 启动地址
   * @param event 事件类型,点击事件=2
   * @param end 终点地址，无固定页面写0；有页面，页面需要统一地址
   * @param stime 启动时间,起始页停留=0,之后=之前的终点时间
   * @param ltime 终点时间,最后=结束时间·
   */
  public void insertPointDataEntity(String type, String start, String event, String end,
      String stime, String ltime) {
    // Adds the two time keys to the four-key set. For example, ("dl", "a", "1", "b", "0", "5")
    // stores one row whose JSON holds type=dl, start=a, event=1, end=b, stime=0 and ltime=5; JSON
    // key order is not fixed.
    HashMap<String, String> pointDataMap = new HashMap<>();
    pointDataMap.put(TYPE_KEY, type);//变量type
    pointDataMap.put(START_KEY, start);//变量start
    pointDataMap.put(EVENT_KEY, event);//变量event
    pointDataMap.put(END_KEY, end);//变量end
    pointDataMap.put(STIME_KEY, stime);//变量stime
    pointDataMap.put(LTIME_KEY, ltime);//变量ltime
    insertPointDataEntity(pointDataMap);
  }

  /**
   * 页面跳转/点击事件
   *
   * @param start 启动地址
   * @param event 事件类型
   * @param end 终点地址，无固定页面写0；有页面，页面需要统一地址
   */
  public void insertPointDataEntity(String type, String start, String event, String end) {
    // A plain HashMap is built fresh on each call, so calls share no state; a repeated key would
    // simply overwrite, but each key here is written once.
    HashMap<String, String> pointDataMap = new HashMap<>();
    pointDataMap.put(TYPE_KEY, type);//变量type
    pointDataMap.put(START_KEY, start);//变量start
    pointDataMap.put(EVENT_KEY, event);//变量event
    pointDataMap.put(END_KEY, end);//变量end
    insertPointDataEntity(pointDataMap);
  }

  /**
   *一般主页面停留时长
   */
  public void insertPointDataEntity(String type, String start,String event,String  end,String  stime,String  ltime,long timelong, long timelong1) {
  }


  /**
   * The four-key set plus the SKU id under "skuid".
   */
  public void insertPointDataEntity(String type, String start, String event, String end,
          String skuid) {
    HashMap<String, String> pointDataMap = new HashMap<>();
    pointDataMap.put(TYPE_KEY, type);//变量type
    pointDataMap.put(START_KEY, start);//变量start
    pointDataMap.put(EVENT_KEY, event);//变量event
    pointDataMap.put(END_KEY, end);//变量end
    pointDataMap.put(SKUID_KEY, skuid);
    insertPointDataEntity(pointDataMap);
  }
}
