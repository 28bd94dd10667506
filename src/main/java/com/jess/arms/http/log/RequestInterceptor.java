/*
 * Sits in the OkHttp chain around each call. The optional GlobalHttpHandler may swap the outgoing
 * request, and the request line is logged. The call then proceeds, and the full response body is
 * read as text and logged. The text and response then go to the handler, whose return value is
 * passed back up the chain.
 */
package com.jess.arms.http.log;

import android.support.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.utils.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Hands each request to the GlobalHttpHandler before it is sent and the response body text to it
 * afterwards; logs requests at the chosen level.
 */
@Singleton
public class RequestInterceptor implements Interceptor {
    /**
     * REQUEST logs only method and URL, RESPONSE only status and body, ALL both, NONE neither.
     */
    public enum Level {
        NONE,
        REQUEST,
        RESPONSE,
        ALL
    }

    @Nullable
    private final GlobalHttpHandler mHandler;
    private final Level printLevel;

    @Inject
    public RequestInterceptor(@Nullable GlobalHttpHandler handler, @Nullable Level level) {
        this.mHandler = handler;
        // A null level becomes NONE, so an unset level turns both log lines off.
        this.printLevel = level == null ? Level.NONE : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            // Whatever the handler returns is what gets logged and sent.
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        if (printLevel == Level.ALL || printLevel == Level.REQUEST) {
            LogUtils.i("RequestInterceptor", request.method() + " " + request.url());
        }
        Response originalResponse = chain.proceed(request);
        // The body is buffered on every call, whatever the level, because the handler needs it
        // too; a response without a body yields null here.
        String bodyString = readBody(originalResponse);
        if (printLevel == Level.ALL || printLevel == Level.RESPONSE) {
            LogUtils.i("RequestInterceptor", originalResponse.code() + " " + bodyString);
        }
        if (mHandler != null) {
            return mHandler.onHttpResultResponse(bodyString, chain, originalResponse);
        }
        return originalResponse;
    }

    /**
     * Reads the body without consuming it, so the caller still gets the whole response.
     */
    private static String readBody(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        MediaType contentType = body.contentType();
        Charset charset = contentType != null ? contentType.charset(Charset.forName("UTF-8")) : Charset.forName("UTF-8");
        // request(Long.MAX_VALUE) pulled the whole body into the source's buffer, and reading a
        // clone leaves that buffer intact for the response's consumer; a missing content type or
        // charset falls back to UTF-8.
        return buffer.clone().readString(charset);
    }
}
