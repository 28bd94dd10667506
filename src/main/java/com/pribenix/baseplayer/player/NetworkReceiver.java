/*
 * Listens for connectivity broadcasts and turns changes in network type into calls on a
 * NetworkCallback. registerNetWorkReceiver records the current type and registers this receiver.
 * onReceive ignores broadcasts whose type matches the last one seen and reports mobile and Wi-Fi
 * at once. The no-network report is delayed by one second on a main-thread Handler, so a quick
 * reconnect cancels it. The unregister flag pairs registration with unregistration so neither is
 * repeated back to back.
 */
package com.pribenix.baseplayer.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.NetUtils;

import java.lang.reflect.Method;

public class NetworkReceiver extends BroadcastReceiver {

    private String TAG = "NetworkReceiver";
    private Context mContext;
    /**
     * Holds the last network type name seen. It is seeded on registration, so a broadcast
     * reporting the type already in effect fires no callback.
     */
    private String tempNetWorkType = "";
    private NetworkCallback mNetworkCallback;
    /**
     * True while the receiver is not registered; it blocks a second registration and skips
     * unregistering when nothing is recorded as registered.
     */
    private boolean unregister = true;

    public NetworkReceiver(Context context, NetworkCallback callback) {
        mContext = context;
        mNetworkCallback = callback;
    }

    /**
     * 注册广播
     */
    public void registerNetWorkReceiver() {
        if (mContext == null || !unregister) {
            return;
        }
        tempNetWorkType = NetUtils.getNetWorkTypeName(mContext);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // registerReceiver returns the current sticky connectivity Intent if there is one, and
        // only a non-null result marks the receiver as registered.
        Intent intent = mContext.registerReceiver(this, intentFilter);
        if (intent != null) {
            LogUtils.i(TAG, "注册广播成功");
            unregister = false;
        } else {
            LogUtils.i(TAG, "注册广播失败");
        }
    }

    /**
     * 取消广播
     */
    public void unregisterNetWorkReceiver() {
        LogUtils.i(TAG, "unregisterNetworkReceiver");
        if (mContext == null) {
            LogUtils.i(TAG, "unregisterNetworkReceiver mContext==null");
        }
        // Unregisters only when a registration was recorded, then resets the flag so
        // registerNetWorkReceiver can run again.
        if (mContext != null && !unregister) {
            LogUtils.i(TAG, "unregisterNetworkReceiver");
            mContext.unregisterReceiver(this);
            unregister = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String netWorkTypeName = NetUtils.getNetWorkTypeName(context);
        // Repeated broadcasts for the same type stop here without changing any state.
        if(netWorkTypeName.equals(tempNetWorkType)) {
            return;
        }

        switch (netWorkTypeName) {
            // Any of the three mobile types cancels a pending no-network report before onMobile is
            // called.
            case "NETWORK_2G":
            case "NETWORK_3G":
            case "NETWORK_4G":
                mHandler.removeCallbacks(noNetworkTask);
                if(mNetworkCallback != null) {
                    mNetworkCallback.onMobile();
                }
                break;
            case "NETWORK_NO":
                // Deferred by 1000 ms, and a mobile or WIFI broadcast within that second removes
                // it. Example: with WIFI recorded, NO and then WIFI 500 ms later call onWifi only,
                // never onNoNetwork.
                mHandler.postDelayed(noNetworkTask, 1000);
                break;
            case "NETWORK_WIFI":
                mHandler.removeCallbacks(noNetworkTask);
                if(mNetworkCallback != null) {
                    mNetworkCallback.onWifi();
                }
                break;
        }
        // Updated for every type, including names no case matches; those fire no callback but
        // still count as the last type seen.
        tempNetWorkType = netWorkTypeName;
    }

    /**
     * Posted on mHandler, so onNoNetwork is delivered on the main thread.
     */
    private Runnable noNetworkTask = new Runnable() {
        @Override
        public void run() {
            if(mNetworkCallback != null) {
                mNetworkCallback.onNoNetwork();
            }
        }
    };

    private boolean isMobileDataEnabled() {
        if (mContext == null) {
            return false;
        }
        if (!hasSimCard()) {
            return false;
        }
        boolean enabled = false;
        try {
            // From API 21 onward it calls getDataEnabled on TelephonyManager by reflection; any
            // exception leaves the result false.
            if (Build.VERSION.SDK_INT >= 21) {
                TelephonyManager telephonyService = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyService == null) {
                    return false;
                }
                Method getDataEnabled = telephonyService.getClass().getDeclaredMethod("getDataEnabled");
                if (null != getDataEnabled) {
                    enabled = (Boolean) getDataEnabled.invoke(telephonyService);
                }
            } else {
                ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                enabled = networkInfo.isConnected();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return enabled;
    }

    /**
     * Bound explicitly to the main Looper, whichever thread constructs the receiver.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 检查sim卡状态
     *
     * @return
     */
    private boolean hasSimCard() {
        if (mContext == null) {
            return false;
        }
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();

        // Only ABSENT and UNKNOWN count as having no card; every other SIM state counts as a card
        // being present.
        return !(simState == TelephonyManager.SIM_STATE_ABSENT || simState == TelephonyManager.SIM_STATE_UNKNOWN);
    }

    public interface NetworkCallback {
        void onNoNetwork();

        void onMobile();

        void onWifi();
    }
}
