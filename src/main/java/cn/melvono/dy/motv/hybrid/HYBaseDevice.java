/*
 * Answers device and location queries from the web page with a map of values sent to the callback
 * as HY_SUCCESS. The coordinates come from the static mLongitude and mLatitude fields, which this
 * class only reads, so other code must assign them for real values to appear. Coordinates are
 * always sent as strings.
 */
package cn.melvono.dy.motv.hybrid;

import android.support.v4.app.ActivityCompat;

import com.jess.arms.utils.BaseSystemUtils;
import com.obvano.jsbridge.core.X5JsCallback;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

import org.json.JSONObject;

public class HYBaseDevice {
    /**
     * Nullable and shared across calls; null and 0 are both reported to the page as "0".
     */
    public static Double mLongitude;
    public static Double mLatitude;

    /**
     * H5读取设备信息
     */
    public static void getDeviceInfo(WebView webView, JSONObject json, X5JsCallback callback) {
        // If any lookup throws, the exception is printed and the callback is not invoked at all.
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("deviceType", BaseSystemUtils.getDeviceType());
            map.put("deviceId", BaseSystemUtils.getUniquePsuedoID());
            map.put("osType", "Android");
            map.put("osVersion", BaseSystemUtils.getSystemVersion());
            X5JsCallback.invokeJsCallback(callback, map, "HY_SUCCESS");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * H5读取经纬度信息
     */
    public static void getPositionInfo(WebView webView, JSONObject json, X5JsCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            // Without fine-location permission the page still gets HY_SUCCESS, with "0" for both
            // coordinates, and the stored values are not read.
            if (ActivityCompat.checkSelfPermission(webView.getContext(),
                    "android.permission.ACCESS_FINE_LOCATION") != 0) {
                map.put("longitude", 0 + "");
                map.put("latitude", 0 + "");
                X5JsCallback.invokeJsCallback(callback, map, "HY_SUCCESS");
                return;
            }

            // instanceof is false for null, so null falls to "0". Example: 116.4 is sent as
            // "116.4", while 0.0 is sent as "0" rather than "0.0".
            if (mLongitude instanceof Double) {
                if (mLongitude == 0) {
                    map.put("longitude", 0 + "");
                } else {
                    map.put("longitude", String.valueOf(mLongitude));
                }
            } else {
                map.put("longitude", 0 + "");
            }
            if (mLatitude instanceof Double) {
                if (mLatitude == 0) {
                    map.put("latitude", 0 + "");
                } else {
                    map.put("latitude", String.valueOf(mLatitude));
                }
            } else {
                map.put("latitude", 0 + "");
            }

            X5JsCallback.invokeJsCallback(callback, map, "HY_SUCCESS");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
