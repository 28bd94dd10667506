/*
 * Sends synchronous HTTP requests through a caller-supplied OkHttpClient and turns each outcome
 * into a NetworkResponse. All three send methods force a network fetch that skips the cache, and
 * all of them end in getNetworkResponse, which runs the call on the calling thread. The Request
 * overload, which NetworkManager uses, adds device, user and app headers from StatisticsValueUtils
 * before it sends.
 */
package com.pribenix.analytics.net;

import com.pribenix.analytics.util.AnalyticsLog;
import com.pribenix.analytics.util.StatisticsValueUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpNetworkClient implements INetworkClient {
    /**
     * Content type used only by sendPost(String, String); that body string is sent as given, so
     * the caller must already have form-encoded it.
     */
    private static final MediaType CONTENT_TYPE = MediaType.parse("application/x-www-form-urlencoded");

    private final OkHttpClient mOkHttpClient;

    public OkHttpNetworkClient(OkHttpClient okHttpClient) {
        if (okHttpClient == null) {
            throw new IllegalArgumentException("OkHttpClient can not be null!");
        }

        mOkHttpClient = okHttpClient;
    }

    @Override
    public NetworkResponse sendGet(final String url) {

        final Request request = new Request.Builder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .get()
                .url(url)
                .build();

        return getNetworkResponse(request);
    }

    @Override
    public NetworkResponse sendPost(final String url, String body) {
        final Request request = new Request.Builder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .post(RequestBody.create(CONTENT_TYPE, body))
                .url(url)
                .build();

        return getNetworkResponse(request);
    }

    @Override
    public NetworkResponse sendPost(Request request) {

        // addHeader appends rather than replaces, so a header with the same name already on the
        // request is sent twice. OkHttp rejects a null header value, so a getter that returns null
        // makes this throw before any network call. The two location headers are always sent
        // empty.
        request = request.newBuilder()
                .addHeader("platformType", "1")
                .addHeader("X-Device-Id", StatisticsValueUtils.getUniquePsuedoID())
                .addHeader("X-Client-Id", StatisticsValueUtils.getSCClientID())
                .addHeader("X-Serial-No", StatisticsValueUtils.getSerialNo())
                .addHeader("Authorization", StatisticsValueUtils.getUserToken())
                .addHeader("X-Version", StatisticsValueUtils.getVersion())
                .addHeader("X-Api-Version", "v5")
                .addHeader("X-User-Id", StatisticsValueUtils.getUserId())
                .addHeader("X-Android-id", StatisticsValueUtils.getAndroidId())
                .addHeader("X-Imei", StatisticsValueUtils.getDeviceIdIMEI())
                .addHeader("X-Mac", StatisticsValueUtils.getMacAddress())
                .addHeader("X-Llng", "")
                .addHeader("X-Llat", "")
                .addHeader("X-Dtype", StatisticsValueUtils.getSystemModel())
                .addHeader("X-UIModel", StatisticsValueUtils.getUIMode())
                .addHeader("X-Dbrand", StatisticsValueUtils.getBuildBrand())
                .addHeader("X-R", StatisticsValueUtils.getResolution())
                .addHeader("X-Os-v", StatisticsValueUtils.getSystemVersion())
                .addHeader("X-DFingerPrint", StatisticsValueUtils.getBuildFingerPrint())
                .addHeader("X-DProduct", StatisticsValueUtils.getBuildProduct())
                .addHeader("X-DDevice", StatisticsValueUtils.getBuildDevice())
                .addHeader("X-DManufacturer", StatisticsValueUtils.getBuildManufacturer())
                .addHeader("X-DLightSenor", StatisticsValueUtils.isHasLightSensor().toString())
                .addHeader("X-Channel-Id", String.valueOf(StatisticsValueUtils.getChannel()))
                .addHeader("X-Ca-Stage", NetworkModeUtils.getCaStage())
                .build();

        return getNetworkResponse(request);
    }

    /**
     * Blocks until the call completes. Any HTTP status, error codes included, becomes a response
     * carrying that code, and the whole body is read into memory as the message. The status
     * message is used only when there is no body. An IOException is logged and replaced by
     * whatever NetworkClientUtils.nonNullResponse returns for null.
     */
    private NetworkResponse getNetworkResponse(Request request) {
        final Call call = mOkHttpClient.newCall(request);
        try {
            final Response response = call.execute();
            final int code = response.code();
            final ResponseBody body = response.body();
            if (body != null) {
                return new NetworkResponse(code, body.string());
            } else {
                return new NetworkResponse(code, response.message());
            }
        } catch (IOException e) {
            AnalyticsLog.log(e);
            return NetworkClientUtils.nonNullResponse(null);
        }
    }
}
