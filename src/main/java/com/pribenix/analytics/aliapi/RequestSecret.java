package com.pribenix.analytics.aliapi;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.jess.arms.app.AppGlobal;
import com.pribenix.analytics.util.AnalyticsLog;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Signs an analytics request the way the API gateway checks it: HMAC-SHA256 with the app secret
 * over the method, the Accept/Content-MD5/Content-Type/Date headers, the X-Ca-* headers and the
 * path with its query and form parameters sorted by name; the result goes in X-Ca-Signature.
 * The app key and secret are read from the application's meta-data ("ca_app_key",
 * "ca_app_secret"); without them the request is sent unsigned.
 */
public class RequestSecret {

    private static final String META_APP_KEY = "ca_app_key";
    private static final String META_APP_SECRET = "ca_app_secret";

    private static final String HMAC_SHA256 = "HmacSHA256";
    private static final String LF = "\n";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static final String X_CA_KEY = "X-Ca-Key";
    private static final String X_CA_TIMESTAMP = "X-Ca-Timestamp";
    private static final String X_CA_NONCE = "X-Ca-Nonce";
    private static final String X_CA_SIGNATURE_METHOD = "X-Ca-Signature-Method";
    private static final String X_CA_SIGNATURE_HEADERS = "X-Ca-Signature-Headers";
    private static final String X_CA_SIGNATURE = "X-Ca-Signature";

    public static Request secretRequest(Request request) {
        String appKey = readMeta(META_APP_KEY);
        String appSecret = readMeta(META_APP_SECRET);
        if (request == null || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            return request;
        }
        try {
            // Sorted by lower-case name: the order the gateway rebuilds them in.
            TreeMap<String, String> caHeaders = new TreeMap<>();
            caHeaders.put(X_CA_KEY.toLowerCase(), appKey);
            caHeaders.put(X_CA_NONCE.toLowerCase(), UUID.randomUUID().toString());
            caHeaders.put(X_CA_SIGNATURE_METHOD.toLowerCase(), HMAC_SHA256);
            caHeaders.put(X_CA_TIMESTAMP.toLowerCase(), String.valueOf(System.currentTimeMillis()));

            String stringToSign = buildStringToSign(request, caHeaders);
            String signature = hmacSha256(stringToSign, appSecret);

            Request.Builder builder = request.newBuilder();
            for (Map.Entry<String, String> header : caHeaders.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            return builder
                    .header(X_CA_SIGNATURE_HEADERS, TextUtils.join(",", caHeaders.keySet()))
                    .header(X_CA_SIGNATURE, signature)
                    .build();
        } catch (Exception e) {
            AnalyticsLog.log(e);
            return request;
        }
    }

    private static String buildStringToSign(Request request, TreeMap<String, String> caHeaders) {
        StringBuilder sb = new StringBuilder();
        sb.append(request.method().toUpperCase()).append(LF);
        sb.append(nonNull(request.header("Accept"))).append(LF);
        sb.append(nonNull(request.header("Content-MD5"))).append(LF);
        sb.append(nonNull(contentType(request))).append(LF);
        sb.append(nonNull(request.header("Date"))).append(LF);
        for (Map.Entry<String, String> header : caHeaders.entrySet()) {
            sb.append(header.getKey()).append(':').append(header.getValue()).append(LF);
        }
        sb.append(pathAndParameters(request));
        return sb.toString();
    }

    private static String contentType(Request request) {
        String header = request.header("Content-Type");
        if (!TextUtils.isEmpty(header)) {
            return header;
        }
        RequestBody body = request.body();
        MediaType type = body == null ? null : body.contentType();
        return type == null ? null : type.toString();
    }

    /**
     * The path, then "?" and the query and form parameters sorted by name as name=value joined
     * by "&" (a parameter without value is written as its name alone).
     */
    private static String pathAndParameters(Request request) {
        HttpUrl url = request.url();
        TreeMap<String, String> params = new TreeMap<>();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        if (request.body() instanceof FormBody) {
            FormBody form = (FormBody) request.body();
            for (int i = 0; i < form.size(); i++) {
                params.put(form.name(i), form.value(i));
            }
        }
        StringBuilder sb = new StringBuilder(url.encodedPath());
        if (!params.isEmpty()) {
            sb.append('?');
            boolean first = true;
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (!first) {
                    sb.append('&');
                }
                first = false;
                sb.append(param.getKey());
                if (!TextUtils.isEmpty(param.getValue())) {
                    sb.append('=').append(param.getValue());
                }
            }
        }
        return sb.toString();
    }

    private static String hmacSha256(String stringToSign, String secret) throws Exception {
        Mac mac = Mac.getInstance(HMAC_SHA256);
        mac.init(new SecretKeySpec(secret.getBytes(UTF_8), HMAC_SHA256));
        byte[] result = mac.doFinal(stringToSign.getBytes(UTF_8));
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }

    private static String readMeta(String name) {
        if (AppGlobal.mApp == null) {
            return null;
        }
        try {
            ApplicationInfo info = AppGlobal.mApp.getPackageManager()
                    .getApplicationInfo(AppGlobal.mApp.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
