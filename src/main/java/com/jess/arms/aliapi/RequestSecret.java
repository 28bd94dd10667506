/*
 * Signs an OkHttp request for the API gateway and returns a signed copy; the request passed in is
 * left as it is. secretRequest gathers the four X-Ca headers and all query and form parameters
 * into sorted maps. buildStringToSign turns them, with the method, Accept and Content-Type, into
 * one text, which is signed with HmacSHA256 under APP_SECRET. Each call takes a fresh millisecond
 * timestamp and a random UUID nonce, so signing the same request twice gives two different
 * signatures.
 */
package com.jess.arms.aliapi;

import android.text.TextUtils;

import com.alibaba.cloudapi.sdk.signature.SignerFactoryManager;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Signs a request the API gateway way: X-Ca-Key, X-Ca-Timestamp, X-Ca-Nonce and
 * X-Ca-Signature-Method are added, and X-Ca-Signature is the Base64 HmacSHA256 of the method, the
 * content headers, those X-Ca headers and the path with its sorted query and form parameters.
 */
public class RequestSecret {
    public static final String APP_KEY = "204000001";
    /**
     * Key for the HMAC; it never goes into a header, only into the signer call.
     */
    public static final String APP_SECRET = "motv-gateway-secret";
    public static final String SIGNATURE_METHOD = "HmacSHA256";
    /**
     * Lowercase and comma-separated in the same alphabetical order the TreeMap gives the header
     * lines, so both name the same headers in the same order.
     */
    private static final String SIGNED_HEADERS = "x-ca-key,x-ca-nonce,x-ca-signature-method,x-ca-timestamp";

    public static Request secretRequest(Request request) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = UUID.randomUUID().toString();
        // A TreeMap iterates in key order, which fixes the order of the header lines in the string
        // to sign.
        Map<String, String> caHeaders = new TreeMap<>();
        caHeaders.put("x-ca-key", APP_KEY);
        caHeaders.put("x-ca-nonce", nonce);
        caHeaders.put("x-ca-signature-method", SIGNATURE_METHOD);
        caHeaders.put("x-ca-timestamp", timestamp);
        Map<String, String> params = new TreeMap<>();
        HttpUrl url = request.url();
        // queryParameter gives the first value of a repeated name, so each name adds one entry.
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        // Form fields share the map with query parameters, so a field with a query parameter's
        // name replaces that value; other body types add only their content type.
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                params.put(body.name(i), body.value(i));
            }
        }
        // Empty when there is no body or the body has no media type; the line in the string to
        // sign stays present but empty.
        String contentType = request.body() != null && request.body().contentType() != null
                ? request.body().contentType().toString() : "";
        String stringToSign = buildStringToSign(request.method(), request.header("Accept"), contentType,
                caHeaders, url.encodedPath(), params);
        String signature;
        try {
            // Any failure to find or run the signer becomes an unchecked IllegalStateException, so
            // the request is never sent unsigned from here.
            signature = SignerFactoryManager.findSignerFactory(SIGNATURE_METHOD).getSigner().sign(stringToSign, APP_SECRET);
        } catch (Exception e) {
            throw new IllegalStateException("signing failed", e);
        }
        // header() replaces an existing value of the same name, so re-signing an already signed
        // request overwrites the old signature headers.
        return request.newBuilder()
                .header("X-Ca-Key", APP_KEY)
                .header("X-Ca-Nonce", nonce)
                .header("X-Ca-Signature-Method", SIGNATURE_METHOD)
                .header("X-Ca-Timestamp", timestamp)
                .header("X-Ca-Signature-Headers", SIGNED_HEADERS)
                .header("X-Ca-Signature", signature)
                .build();
    }

    /**
     * METHOD, Accept, Content-MD5 (empty), Content-Type and Date (empty) on their own lines, then
     * each signed header as "name:value", then the path and "?k=v&..." in key order (a key with an
     * empty value stands alone).
     */
    public static String buildStringToSign(String method, String accept, String contentType,
                                           Map<String, String> caHeaders, String path, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        sb.append(method.toUpperCase()).append('\n');
        sb.append(accept == null ? "" : accept).append('\n');
        // Empty Content-MD5 line.
        sb.append('\n');
        sb.append(contentType == null ? "" : contentType).append('\n');
        // Empty Date line; the X-Ca-Timestamp header is the one that carries the time.
        sb.append('\n');
        for (Map.Entry<String, String> header : caHeaders.entrySet()) {
            sb.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        }
        sb.append(path);
        // Example: path "/a" with params {b="", a="1"} gives "/a?a=1&b"; with no params there is
        // no "?".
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
}
