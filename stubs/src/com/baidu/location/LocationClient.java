// Stand-in for the Baidu location SDK (not served): there is no location service here, so start() reports one BDLocation of type TypeCriteriaException (no location could be had) to each listener on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(this::reportNoLocation);
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void reportNoLocation() {
        if (!started) {
            return;
        }
        for (BDAbstractLocationListener listener : listeners) {
            BDLocation location = new BDLocation();
            location.setLocType(BDLocation.TypeCriteriaException);
            listener.onReceiveLocation(location);
        }
    }
}
