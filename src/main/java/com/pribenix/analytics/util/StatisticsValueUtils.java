/*
 * Collects the device, app and user values for the analytics headers. It reads them from the
 * application Context held in AppGlobal.mApp, from the app's own utility classes, from Build
 * constants and from system services. Each getter works on its own and reads its value again on
 * every call. A null value, a missing Context or a missing permission becomes "" (or "0" or
 * false), and exceptions from the IMEI and MAC reads are logged and also become "".
 */
package com.pribenix.analytics.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.jess.arms.app.AppGlobal;
import com.jess.arms.utils.BaseLoginUtil;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.BaseSystemUtils;

/**
 * Device, app and user values sent as headers with every analytics upload. OkHttp rejects null
 * header values, so every getter returns a non-null string ("" when the value is unknown). The
 * device and client ids and the channel are the app's own, so the analytics uploads carry the same
 * values as the app's API requests.
 */
public class StatisticsValueUtils {

    /**
     * Can be null before the app sets it. Every getter that uses it checks for null and falls back
     * to a default instead of throwing.
     */
    private static Context context() {
        return AppGlobal.mApp;
    }

    public static String getUniquePsuedoID() {
        return nonNull(BaseSystemUtils.getUniquePsuedoID());
    }

    public static String getSCClientID() {
        return nonNull(BaseSystemUtils.getSCClientID());
    }

    public static String getSerialNo() {
        return nonNull(BaseSystemUtils.getSerialNo());
    }

    public static String getChannel() {
        return nonNull(BaseSystemUtils.getChannel());
    }

    /**
     * The logged-in user's token (kept by the login session under "token_new").
     */
    public static String getUserToken() {
        Context context = context();
        if (context == null) {
            return "";
        }
        // Passing "" as the default covers a missing key, and nonNull covers a null stored value.
        return nonNull(BaseSharePreferenceUtill.getStringData(context, "token_new", ""));
    }

    public static String getUserId() {
        return nonNull(BaseLoginUtil.getUserId());
    }

    /**
     * The app's version code.
     */
    public static String getVersion() {
        Context context = context();
        PackageInfo info = context == null ? null : ContextUtils.getPackageInfo(context);
        // The int version code turns into text, e.g. 42 gives "42".
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    public static String getAndroidId() {
        Context context = context();
        if (context == null) {
            return "";
        }
        // A null ANDROID_ID from secure settings becomes "".
        return nonNull(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /**
     * Read only with the phone-state permission; "" otherwise.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceIdIMEI() {
        Context context = context();
        // The permission is checked before the telephony service is touched, so without it the
        // call is never made.
        if (context == null || !PermissionUtils.checkPhoneStatePermission(context)) {
            return "";
        }
        try {
            TelephonyManager manager = ContextUtils.getTelephonyManager(context);
            return manager == null ? "" : nonNull(manager.getDeviceId());
        } catch (Exception e) {
            AnalyticsLog.log(e);
            return "";
        }
    }

    /**
     * Read only with the Wi-Fi-state permission; "" otherwise.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getMacAddress() {
        Context context = context();
        if (context == null || !PermissionUtils.checkWifiStatePermission(context)) {
            return "";
        }
        try {
            WifiManager manager = ContextUtils.getWifiManager(context);
            WifiInfo info = manager == null ? null : manager.getConnectionInfo();
            // When there is no connection info or no address, the result is "".
            return info == null ? "" : nonNull(info.getMacAddress());
        } catch (Exception e) {
            AnalyticsLog.log(e);
            return "";
        }
    }

    public static String getSystemModel() {
        return nonNull(Build.MODEL);
    }

    /**
     * "1" in night mode, "0" otherwise.
     */
    public static String getUIMode() {
        Context context = context();
        if (context == null) {
            return "0";
        }
        // The mask keeps only the night bits of uiMode. UI_MODE_NIGHT_YES gives "1", and
        // UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED give "0".
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES ? "1" : "0";
    }

    public static String getBuildBrand() {
        return nonNull(Build.BRAND);
    }

    /**
     * Screen size in pixels, "width*height".
     */
    public static String getResolution() {
        Context context = context();
        WindowManager manager = context == null ? null : ContextUtils.getWindowManager(context);
        if (manager == null) {
            return "";
        }
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics measures the whole display, system bars included, so a 1080-by-2340
        // screen yields "1080*2340".
        manager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public static String getSystemVersion() {
        return nonNull(Build.VERSION.RELEASE);
    }

    public static String getBuildFingerPrint() {
        return nonNull(Build.FINGERPRINT);
    }

    public static String getBuildProduct() {
        return nonNull(Build.PRODUCT);
    }

    public static String getBuildDevice() {
        return nonNull(Build.DEVICE);
    }

    public static String getBuildManufacturer() {
        return nonNull(Build.MANUFACTURER);
    }

    /**
     * The result is a boxed Boolean but is never null. It is false without a Context or
     * SensorManager, or when there is no light sensor.
     */
    public static Boolean isHasLightSensor() {
        Context context = context();
        if (context == null) {
            return false;
        }
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return manager != null && manager.getDefaultSensor(Sensor.TYPE_LIGHT) != null;
    }

    /**
     * String.valueOf turns any non-null value into text, and null becomes "", so no header value
     * is ever null.
     */
    private static String nonNull(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
