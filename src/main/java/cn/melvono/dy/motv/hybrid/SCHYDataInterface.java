/*
 * Supplies the logged-in user's data and application config values to the web page. getUserInfo
 * copies fields from LoginUtil into a UserInfo; queryConfig looks up one key in the config JSON
 * held by MMDataUtils. Both reply HY_SUCCESS even when there is nothing to return.
 */
package cn.melvono.dy.motv.hybrid;

import com.google.gson.Gson;
import com.jess.arms.app.MMDataUtils;
import com.obvano.jsbridge.core.X5JsCallback;
import com.tencent.smtt.sdk.WebView;
import com.pribenix.baseui.bean.UserInfo;
import com.pribenix.baseui.view.utils.LoginUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SCHYDataInterface {
    /**
     * 获取用户信息
     */
    public static void getUserInfo(WebView webView, JSONObject json, X5JsCallback callback) {
        // With no user, null data is sent, still marked HY_SUCCESS, so the page must tell the
        // cases apart by the data.
        if (LoginUtil.haveUser()) {
            UserInfo userInfo = new UserInfo();
            userInfo.setU_token(LoginUtil.getUserToken());
            userInfo.setU_id(LoginUtil.getUserId());
            userInfo.setU_nickname(LoginUtil.getUserNickName());
            userInfo.setU_mobile(LoginUtil.getUserMobile());
            userInfo.setU_image(LoginUtil.getUserImage());
            X5JsCallback.invokeJsCallback(callback, userInfo, "HY_SUCCESS");
        } else
            X5JsCallback.invokeJsCallback(callback, null, "HY_SUCCESS");
    }

    /**
     * 读取应用配置
     */
    public static void queryConfig(WebView webView, JSONObject json, X5JsCallback callback) {
        try {
            // A missing queryConfigKey becomes an empty string, which is looked up like any other
            // key.
            String key = getValue(json, "queryConfigKey");
            HashMap<String, String> map = new HashMap();
            Gson gson = new Gson();
            // The whole config string is parsed on every call. Gson reads untyped JSON numbers as
            // Double, so a stored 3 is sent as "3.0". An absent key leaves the map empty.
            Map configMap = gson.fromJson(MMDataUtils.getInstance().mConfigJson, Map.class);
            if (configMap.containsKey(key)) {
                Object value = configMap.get(key);
                map.put("value", value + "");
            }
            X5JsCallback.invokeJsCallback(callback, map, "HY_SUCCESS");
        } catch (Exception e) {
            X5JsCallback.invokeJsCallback(callback, null, "HY_SUCCESS");
        }
    }

    private static String getValue(JSONObject data, String key) {
        return data.optString(key);
    }

}
