package com.jess.arms.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jess.arms.app.AppGlobal;
import com.pribenix.analytics.PribenixAgent;
import com.pribenix.analytics.monitor.MonitorUmeng;
import com.pribenix.share.bean.ShareInfoBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Device and app facts (android.os.Build, Settings, PackageManager), price arithmetic, keyboard and
 * window helpers, URL dispatch and the statistics hooks.
 */
public class BaseSystemUtils {
    private static final String TAG = "BaseSystemUtils";
    /**
     * platform value sent to the server for Android.
     */
    private static final String PLATFORM_ANDROID = "1";
    /**
     * Application meta-data key of the distribution channel id.
     */
    private static final String CHANNEL_META_KEY = "CHANNEL";
    /**
     * Preference where the push service stores its client id.
     */
    private static final String CLIENT_ID_KEY = "clientid";
    private static final Pattern SPECIAL_CHARS =
            Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"！￥…（）—【】‘’；：“”。，、？《》]");

    // ------------------------------------------------------------------ sizes and windows

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Colours the status bar. A fully transparent colour also lets the content draw under the bar.
     */
    public static void setStatusBarBg(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Color.alpha(color) == 0) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * As setStatusBarBg(activity, color) with the colour's alpha replaced (0 transparent … 255).
     */
    public static void setStatusBarBg(Activity activity, int color, int alpha) {
        setStatusBarBg(activity, Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }

    // ------------------------------------------------------------------ keyboard and input

    public static void hideSoft(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the field and shows the keyboard for it.
     */
    public static void openSoftKeyboard2(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Refuses spaces at the start of the field's text.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        addFilter(editText, (source, start, end, dest, dstart, dend) -> {
            if (dstart != 0 || source == null || source.length() == 0) {
                return null;
            }
            int first = 0;
            while (first < source.length() && Character.isWhitespace(source.charAt(first))) {
                first++;
            }
            return first == 0 ? null : source.subSequence(first, source.length());
        });
    }

    /**
     * Caps the field at maxLength characters.
     */
    public static void setEditTextLength(EditText editText, int maxLength) {
        addFilter(editText, new InputFilter.LengthFilter(maxLength));
    }

    private static void addFilter(EditText editText, InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }

    /**
     * Drops special characters (ASCII and full-width punctuation and symbols) from typed text.
     */
    public static String stringFilter(String str) {
        if (str == null) {
            return "";
        }
        return SPECIAL_CHARS.matcher(str).replaceAll("");
    }

    // ------------------------------------------------------------------ prices

    /**
     * A price for display: at most two decimals, trailing zeros dropped ("35.50" → "35.5",
     * "20.00" → "20"). Empty gives "0"; text that is not a number is returned as it is.
     */
    public static String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            return value.signum() == 0 ? "0" : value.toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /**
     * a − b exactly (decimal), e.g. "35.5" − "10" = "25.5". Empty counts as 0.
     */
    public static String subtractDouble(String a, String b) {
        return decimal(a).subtract(decimal(b)).toPlainString();
    }

    static BigDecimal decimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "not a number: " + value);
            return BigDecimal.ZERO;
        }
    }

    // ------------------------------------------------------------------ app facts

    public static String getPackageName() {
        return AppGlobal.mApp.getPackageName();
    }

    /**
     * versionCode of the installed app, 0 when unknown.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * versionName of the installed app, "" when unknown.
     */
    public static String getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(TAG, e);
            return null;
        }
    }

    /**
     * Distribution channel id from the application meta-data "CHANNEL"; 0 when not set.
     */
    public static int getChannel() {
        try {
            ApplicationInfo info = AppGlobal.mApp.getPackageManager()
                    .getApplicationInfo(AppGlobal.mApp.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.containsKey(CHANNEL_META_KEY)) {
                return Integer.parseInt(String.valueOf(metaData.get(CHANNEL_META_KEY)));
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            LogUtils.e(TAG, e);
        }
        return 0;
    }

    public static String getPlatformType() {
        return PLATFORM_ANDROID;
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * The app's cache directory (external when mounted, else internal).
     */
    public static String getDiskCacheDir(Context context) {
        File dir = null;
        if (FileUtils.isSDCardEnable()) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getPath();
    }

    /**
     * Directory for downloaded update packages; created when missing.
     */
    public static String getAPKDownloaderCacheDir(Context context) {
        File dir = new File(getDiskCacheDir(context), "apk");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    // ------------------------------------------------------------------ device facts

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getBuildBrand() {
        return Build.BRAND;
    }

    public static String getBuildManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getBuildProduct() {
        return Build.PRODUCT;
    }

    public static String getBuildDevice() {
        return Build.DEVICE;
    }

    public static String getBuildFingerPrint() {
        return Build.FINGERPRINT;
    }

    /**
     * Build.DISPLAY, the build's display id.
     */
    public static String getDisplay() {
        return Build.DISPLAY;
    }

    @SuppressLint("HardwareIds")
    @SuppressWarnings("deprecation")
    public static String getSerialNo() {
        return Build.SERIAL == null ? "" : Build.SERIAL;
    }

    /**
     * Apps cannot read the Wi-Fi MAC since Android 6.0; the platform answers this fixed value.
     */
    public static String getMacAddress() {
        return "02:00:00:00:00:00";
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        return getDeviceId(AppGlobal.mApp);
    }

    /**
     * Settings.Secure.ANDROID_ID, "" when unavailable.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * A device id that needs no permission: a UUID from build facts that stay fixed for a device.
     */
    public static String getUniquePsuedoID() {
        String devIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.DEVICE.length() % 10) + (Build.MANUFACTURER.length() % 10)
                + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10);
        return new UUID(devIDShort.hashCode(), Build.FINGERPRINT.hashCode()).toString();
    }

    /**
     * The push client id the push service stored, "" before it has one.
     */
    public static String getSCClientID() {
        return BaseSharePreferenceUtill.getStringData(AppGlobal.mApp, CLIENT_ID_KEY, "");
    }

    /**
     * "pad" on a large screen, else "phone".
     */
    public static String getDeviceType() {
        int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "pad" : "phone";
    }

    /**
     * The UI mode type (Configuration.UI_MODE_TYPE_*: 1 normal, 4 television, …) as text.
     */
    public static String getUIMode(Context context) {
        int type = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        return String.valueOf(type);
    }

    public static Boolean isHasLightSensor(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return manager != null && manager.getDefaultSensor(Sensor.TYPE_LIGHT) != null;
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetUtils.isNetworkAvailable(context);
    }

    /**
     * The connection as NetUtils names it ("NETWORK_WIFI", "NETWORK_4G", …, "NETWORK_NO").
     */
    public static String getNetworkType(Context context) {
        return NetUtils.getNetWorkTypeName(context);
    }

    // ------------------------------------------------------------------ actions

    /**
     * Opens the dialer with the number filled in.
     */
    public static void gotoTel(String phone, Context context) {
        Utils.call(context, phone);
    }

    /**
     * Puts text on the clipboard.
     */
    public static void clipText(String text) {
        ClipboardManager manager = (ClipboardManager) AppGlobal.mApp.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /**
     * The file's bytes as Base64 (no line breaks), null when it cannot be read.
     */
    public static String fileToBase64(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtils.e(TAG, e);
            return null;
        } finally {
            FileUtils.closeIO(in);
        }
    }

    // ------------------------------------------------------------------ links

    /**
     * An Intent that views url; every query parameter of the link is also a String extra.
     */
    public static Intent getIntent(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (uri.isHierarchical()) {
            for (String key : uri.getQueryParameterNames()) {
                intent.putExtra(key, uri.getQueryParameter(key));
            }
        }
        return intent;
    }

    /**
     * Opens a link: http(s) in the web page, an app link (scheme://host?...) through the app's
     * deep-link router. Links that nothing in the app handles are logged and dropped.
     */
    public static void jumpRoute(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        String link = url.trim();
        if (link.startsWith("http://") || link.startsWith("https://")) {
            Nav.geToWEB(context, "", link);
            return;
        }
        Intent intent = getIntent(link);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e(TAG, "no page for " + link);
        }
    }

    /**
     * The web address inside a link: its "stringUrl" parameter, or the link itself when it is an
     * http(s) address.
     */
    public static String getH5Url(String link) {
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        Uri uri = Uri.parse(link);
        if (uri.isHierarchical() && !TextUtils.isEmpty(uri.getQueryParameter("stringUrl"))) {
            return uri.getQueryParameter("stringUrl");
        }
        return link.startsWith("http") ? link : null;
    }

    /**
     * The share data carried in a link's "shareData" parameter (ShareInfoBean JSON), or null.
     */
    public static ShareInfoBean getShareDate(String link) {
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        Uri uri = Uri.parse(link);
        if (!uri.isHierarchical()) {
            return null;
        }
        String shareData = uri.getQueryParameter("shareData");
        if (TextUtils.isEmpty(shareData)) {
            return null;
        }
        try {
            return new Gson().fromJson(shareData, ShareInfoBean.class);
        } catch (RuntimeException e) {
            LogUtils.e(TAG, e);
            return null;
        }
    }

    // ------------------------------------------------------------------ statistics

    /**
     * A page shown (state 0, from onResume) or left (state 1, from onPause), as a statistics event
     * named after the page.
     */
    public static void pageStatistics(Context context, int type, int state, String pageName) {
        Map<String, String> values = new HashMap<>();
        values.put("type", String.valueOf(type));
        values.put("state", state == 0 ? "start" : "end");
        umEvent(context, pageName, values);
    }

    /**
     * A custom statistics event with a label, e.g. ("show_free_tobuy_click", "点击去购买").
     */
    public static void customEvent(Context context, String eventId, String label) {
        Map<String, String> values = new HashMap<>();
        values.put("label", label == null ? "" : label);
        umEvent(context, eventId, values);
    }

    /**
     * The statistics "_register" event of a first registration.
     */
    public static void umRegisterEvent(String userId) {
        Map<String, String> values = new HashMap<>();
        values.put("userid", userId == null ? "" : userId);
        umEvent(AppGlobal.mApp, "_register", values);
    }

    private static void umEvent(Context context, String eventId, Map<String, String> values) {
        MonitorUmeng monitor = PribenixAgent.monitorUmeng();
        if (monitor != null) {
            monitor.onEvent(context, eventId, values);
        }
    }
}
