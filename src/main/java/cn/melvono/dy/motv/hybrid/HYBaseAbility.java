/*
 * Handles requests that the web page sends over the JS bridge; each handler takes the WebView, the
 * JSON payload and the caller's callback. Picture picking and third-party authorization do no work
 * here: they post a HybridEvent on the default EventBus carrying the JSON, the WebView's identity
 * hash code and the callback's sid, so a subscriber can later answer that exact call. Saving to
 * the album turns the imgBase64 string into a Bitmap through ImageLoadProxy and writes it with
 * BitmapUtils. It asks for storage write permission first when needed, then answers HY_SUCCESS or
 * HY_FAILED.
 */
package cn.melvono.dy.motv.hybrid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.listener.CallBitmapListener;
import com.jess.arms.utils.ToastUtil;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.jess.arms.utils.permission.PermissionListener;
import com.jess.arms.utils.permission.XPermission;
import com.obvano.jsbridge.core.X5JsCallback;
import com.tencent.smtt.sdk.WebView;
import com.pribenix.baseui.core.HybridEvent;
import com.pribenix.baseui.view.utils.BitmapUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class HYBaseAbility {
    /**
     * h5 启动相机
     */
    public static void showPicturePicker(WebView webView, JSONObject json, X5JsCallback callback) {
        // All three arguments must be non-null; otherwise the request is dropped and nothing
        // replies to the page.
        if (null != webView && null != json && null != callback) {
            // identityHashCode identifies this WebView instance whatever hashCode it overrides,
            // and the sid lets the subscriber reply to this one JS call.
            EventBus.getDefault().post(new HybridEvent(131, json.toString(),
                    System.identityHashCode(webView), callback.getSid()));
        }
    }

    private static double getDouble(JSONObject jsonObject, String key) {
        Gson gson = new Gson();
        HashMap<String, Double> gsonMap = gson.fromJson(jsonObject.toString(), HashMap.class);
        if (gsonMap == null) {
            return -1;
        }
        return gsonMap.get(key);
    }

    /**
     * h5 第三方授权
     */
    public static void thirdAuthorization(WebView webView, JSONObject json, X5JsCallback callback) {
        if (null != webView && null != json && null != callback) {
            try {
                // An exception thrown while posting is printed and swallowed, so the page then
                // gets no reply from this path.
                EventBus.getDefault().post(new HybridEvent(134, json.toString(),
                        System.identityHashCode(webView), callback.getSid()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static String getValue(JSONObject data, String key) {
        return data.optString(key);
    }


    /**
     * h5 保存到相册
     */
    public static void saveToPhoto(WebView webView, JSONObject json, X5JsCallback callback) {
        if (null == webView || null == json || null == callback) {

            ToastUtil.showToast(webView.getContext(), "图片资源获取失败");
            return;
        }
        // optString returns an empty string for a missing key, so a missing image and an empty
        // image both take the failure toast below.
        final String imgBuffer = json.optString("imgBase64");
        if (TextUtils.isEmpty(imgBuffer)) {
            ToastUtil.showToast(webView.getContext(), "图片资源获取失败");
            return;
        }

        Context context = webView.getContext();
        // Both the permission check and XPermission need an Activity; with any other context
        // nothing is saved and the callback is not answered.
        if (context instanceof Activity) {
            // 0 is PackageManager.PERMISSION_GRANTED; any other result requests the permission
            // first and saves only after it is granted.
            if (context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                    != 0) {
                new XPermission(((Activity) context)).permissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                        .request(new PermissionListener() {
                            @Override
                            public void onSucceed() {
                                // The image string is loaded asynchronously; the listener saves
                                // the result and replies once the Bitmap is ready or loading
                                // fails.
                                ImageLoadProxy.into(context, imgBuffer, new CallBitmapListener() {
                                    @Override
                                    public void onCall(Bitmap bitmap) {
                                        // The bitmap is written before the toast and the
                                        // HY_SUCCESS reply, so the page hears of success only
                                        // after the save call returns.
                                        BitmapUtils.getInstance().saveBitmapToCamera(context, bitmap, 0, "capture");
                                        ToastUtil.showToast(context, "已成功保存至相册");
                                        X5JsCallback.invokeJsCallback(callback, null,
                                                "HY_SUCCESS");
                                    }

                                    @Override
                                    public void onFail(Drawable d) {
                                        ToastUtil.showToast(context, "保存至相册失败");
                                        X5JsCallback.invokeJsCallback(callback, null,
                                                "HY_FAILED");
                                    }
                                });
                            }

                            @Override
                            public void onFiled() {
                                ToastUtil.showToast(context, "保存至相册失败");
                                X5JsCallback.invokeJsCallback(callback, null,
                                        "HY_FAILED");
                            }
                        });
            } else {
                // Permission is already held, so the same load, save and reply sequence runs at
                // once.
                ImageLoadProxy.into(context, imgBuffer, new CallBitmapListener() {
                    @Override
                    public void onCall(Bitmap bitmap) {
                        BitmapUtils.getInstance().saveBitmapToCamera(context, bitmap, 0, "capture");
                        ToastUtil.showToast(context, "已成功保存至相册");
                        X5JsCallback.invokeJsCallback(callback, null,
                                "HY_SUCCESS");
                    }

                    @Override
                    public void onFail(Drawable d) {
                        ToastUtil.showToast(context, "保存至相册失败");
                        X5JsCallback.invokeJsCallback(callback, null,
                                "HY_FAILED");
                    }
                });
            }
        }

    }

}
