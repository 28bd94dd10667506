package com.jess.arms.listener;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.jess.arms.app.AppGlobal;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.LogUtils;

/**
 * Stores a located position in the preferences "lng" / "lat" (sent with every request) and
 * reports success or failure to the listener.
 */
public class MyLocationListener extends BDAbstractLocationListener {

    private final GetUserGPSListener mListener;

    public MyLocationListener(GetUserGPSListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null || !isLocated(location.getLocType())) {
            LogUtils.e("MyLocationListener", "location failed: " + (location == null ? "null" : location.getLocType()));
            if (mListener != null) {
                mListener.getFail();
            }
            return;
        }
        BaseSharePreferenceUtill.saveStringData(AppGlobal.mApp, "lng", String.valueOf(location.getLongitude()));
        BaseSharePreferenceUtill.saveStringData(AppGlobal.mApp, "lat", String.valueOf(location.getLatitude()));
        LogUtils.i("MyLocationListener", "lng=" + location.getLongitude() + ",lat=" + location.getLatitude());
        if (mListener != null) {
            mListener.getScuess();
        }
    }

    /**
     * GPS and network fixes are results; every other type is an error.
     */
    private static boolean isLocated(int locType) {
        return locType == BDLocation.TypeGpsLocation
                || locType == BDLocation.TypeNetWorkLocation;
    }
}
