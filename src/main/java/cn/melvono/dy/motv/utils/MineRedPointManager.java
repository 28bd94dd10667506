/*
 * Tracks two red-dot flags, coupon and notification, in static fields copied to shared
 * preferences. The first showMineRedPoint call loads both flags from storage; later calls answer
 * from memory. Each setter and clearRedPoint writes memory and storage together, so the two stay
 * in step.
 */
package cn.melvono.dy.motv.utils;

import android.content.Context;

import com.jess.arms.utils.BaseSharePreferenceUtill;

/**
 * 我的 红点控制
 */
public class MineRedPointManager {
    public static final String SP_KEY_COUPON =  "receive_coupon";
    public static final String SP_KEY_NOTIFY =  "receive_notify";
    // 卡券
    private static boolean showCoupon;
    // 通知
    private static boolean showNotify;

    /**
     * Set to true when the first read happens and never reset, so storage is read at most once per
     * process unless showRedPointFromStorage is called directly.
     */
    private static boolean hasReadFromStorage = false;

    public static boolean isShowCoupon() {
        return showCoupon;
    }

    public static boolean isShowNotify() {
        return showNotify;
    }

    public static void setShowCoupon(Context context, boolean show) {
        BaseSharePreferenceUtill.saveBooleanData(context,SP_KEY_COUPON,show);
        showCoupon = show;
    }

    public static void setShowNotify(Context context, boolean showRedPoint) {
        BaseSharePreferenceUtill.saveBooleanData(context,SP_KEY_NOTIFY,showRedPoint);
        showNotify = showRedPoint;
    }

    /**
     * 是否显示, 外部使用此方法
     */
    public static boolean showMineRedPoint(Context context){
        if(hasReadFromStorage){
            return showRedPointFromMemory();
        }else{
            hasReadFromStorage = true;
            return showRedPointFromStorage(context);
        }
    }

    /**
     * A missing key counts as false, so on a fresh install no dot is shown.
     */
    public static boolean showRedPointFromStorage(Context context){
        showCoupon = BaseSharePreferenceUtill.getBooleanData(context,SP_KEY_COUPON,false);
        showNotify = BaseSharePreferenceUtill.getBooleanData(context,SP_KEY_NOTIFY,false);
        return showRedPointFromMemory();
    }

    public static boolean showRedPointFromMemory(){
        // The dot shows if either flag is true. For example, coupon true and notify false gives
        // true.
        return showCoupon || showNotify;
    }

    public static void clearRedPoint(Context context) {
        showCoupon = false;
        showNotify = false;
        BaseSharePreferenceUtill.saveBooleanData(context,SP_KEY_COUPON,false);
        BaseSharePreferenceUtill.saveBooleanData(context,SP_KEY_NOTIFY,false);
    }
}
