/*
 * Sets up the app's shared networking stack and its lifecycle hooks. applyOptions picks a debug or
 * release base URL and registers callbacks that run around each HTTP call. Each outgoing request
 * is first moved to the host held by UrlHub, then signed through RequestSecret and stamped with
 * device, user and security headers. Each result is logged in debug builds and checked for token
 * errors; when a token refresh callback supplies a new token in time, the request is replayed once
 * with it. Rx errors become short messages for logging and APM tracking, while the Gson, OkHttp
 * and RxCache hooks tune serialization, timeouts and cache use.
 */
package cn.melvono.dy.motv.net;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ParseException;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import cn.melvono.dy.motv.app.MyAppLifecycles;
import cn.melvono.dy.motv.app.MyApplication;
import cn.melvono.dy.motv.app.MyFragmentLifecycleImpl;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.jess.arms.aliapi.RequestSecret;
import com.jess.arms.app.AppGlobal;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.net.UrlHub;
import com.jess.arms.utils.APMUtils;
import com.jess.arms.utils.BaseLoginUtil;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.MMLog;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.SecurityCheckUtils;
import com.pribenix.baseui.view.messgebar.MessageBarController;
import com.pribenix.baseui.view.utils.LoginUtil;

import io.rx_cache2.internal.RxCache;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Retrofit;

/**
 * The only state is the logger, so every hook reads its inputs (tokens, preferences, UrlHub) fresh
 * on each call.
 */
public class GlobalConfiguration implements ConfigModule {
    /**
     * Used only by printLog, so its output appears only when isDebug is set.
     */
    public MMLog mmlog = new MMLog("GlobalConfiguration");
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        String host;
        // The debug flag decides both the base URL and whether request logging is turned on; the
        // release branch leaves the log level unset here.
        if (com.jess.arms.app.AppGlobal.isDebug) {
            host = "https://api-test.app.example";
            builder.printHttpLogLevel(RequestInterceptor.Level.REQUEST);
        } else {
            host = "https://api.app.example";
        }
        // The base URL only seeds Retrofit; replaceHost in the request hook can still swap the
        // host per request when UrlHub holds a different one.
        builder.baseurl(host)
                .globalHttpHandler(new GlobalHttpHandler() {
                    @Override
                    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
                        try {
                            // Logs only whether a token exists, never the token itself.
                            LogUtils.i("token present = " + !TextUtils.isEmpty(LoginUtil.getUserToken()));
                            // Host replacement runs before signing, so RequestSecret works on the
                            // final URL rather than the base one.
                            Request modifiedRequest  = replaceHost(request); //修改请求链接;
                            Request.Builder requestBuilder = null;
                            // The caller's own headers are copied before the defaults are added,
                            // so they can override same-named defaults afterwards. A name with
                            // several values keeps only its last value, because headers().get
                            // returns the last one.
                            Map<String, String> manualHeaders = new HashMap<>();
                            for (String name : modifiedRequest.headers().names()) {
                                String value = modifiedRequest.headers().get(name);
                                manualHeaders.put(name, value);
                            }
                            requestBuilder = RequestSecret.secretRequest(modifiedRequest).newBuilder();
                            // addHeader appends, so a default can sit beside a same-named caller
                            // header until the loop below replaces it. OkHttp rejects a null
                            // header value, so if any getter here returns null the builder throws,
                            // and the catch sends the undecorated request.
                            requestBuilder.addHeader("platformType", "1")
                                    .addHeader("client_type", "Android")
                                    .addHeader("X-Device-Id", BaseSystemUtils.getUniquePsuedoID())
                                    .addHeader("X-DeviceN-Id", BaseSystemUtils.getSCClientID())
                                    .addHeader("X-Client-Id", BaseSystemUtils.getSCClientID())
                                    .addHeader("X-Serial-No", BaseSystemUtils.getSerialNo())
                                    .addHeader("Authorization", LoginUtil.getUserToken())
                                    .addHeader("X-Version", String.valueOf(BaseSystemUtils.getVersionCode(context)))
                                    .addHeader("X-Api-Version", "v5")
                                    .addHeader("X-User-Id", BaseLoginUtil.getUserId())
                                    .addHeader("X-Android-id", BaseSystemUtils.getAndroidId())
                                    .addHeader("X-Mac", BaseSystemUtils.getMacAddress())
                                    .addHeader("X-Llng", BaseSharePreferenceUtill.getStringData(context, "lng", ""))
                                    .addHeader("X-Llat", BaseSharePreferenceUtill.getStringData(context, "lat", ""))
                                    .addHeader("X-Dtype", BaseSystemUtils.getSystemModel())
                                    .addHeader("X-UIModel", BaseSystemUtils.getUIMode(context))
                                    .addHeader("X-Dbrand", BaseSystemUtils.getBuildBrand())
                                    .addHeader("X-R", BaseSystemUtils.getDisplay())
                                    .addHeader("X-Os-v", BaseSystemUtils.getSystemVersion())
                                    .addHeader("X-DFingerPrint", BaseSystemUtils.getBuildFingerPrint())
                                    .addHeader("X-DProduct", BaseSystemUtils.getBuildProduct())
                                    .addHeader("X-DDevice", BaseSystemUtils.getBuildDevice())
                                    .addHeader("X-DManufacturer", BaseSystemUtils.getBuildManufacturer())
                                    .addHeader("X-DLightSenor", BaseSystemUtils.isHasLightSensor(context).toString())
                                    .addHeader("X-Channel-Id", String.valueOf(BaseSystemUtils.getChannel()))
                                    .addHeader("X-Ca-Stage", UrlHub.instance().getCaStage())
                                    .addHeader("X-Security", BaseSharePreferenceUtill.getStringData(context, "sp_key_device_token", ""))
                                    .addHeader("X-Run-Xposed", !SecurityCheckUtils.runXposedVirtual ? "0" : "1")
                                    .addHeader("X-Region-Id", MyApplication.region+"")
                            ;

                            // header() drops every existing value for the name and sets one, so
                            // the caller's header wins. Example: a request carrying Authorization
                            // "abc" first gets the stored token appended, then this loop leaves
                            // only "abc".
                            if (!manualHeaders.isEmpty()) {
                                for (Map.Entry<String, String> header : manualHeaders.entrySet()) {
                                    requestBuilder.header(header.getKey(), header.getValue());
                                }
                            }
                            return requestBuilder.build();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached only after an exception: the original request goes out without
                        // the host swap or the extra headers.
                        return request;
                    }

                    @Override
                    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
                        LogUtils.i("===httpResult====", httpResult);
                        // Runs before any token handling, so debug logs show the response that
                        // triggered a refresh, not the replayed one.
                        printLog(httpResult, response);

                        // newRequest is local to this call. A replay below only happens when this
                        // response's token callback set it.
                        final Request[] newRequest = {null};
                        if (response != null) {
                            //其他状态码的异常时的抓取日志
                            if(response.code()==200){
                                if(!TextUtils.isEmpty(httpResult)){
                                    try {
                                        JSONObject result = new JSONObject(httpResult);
                                        if(result.has("code")){
                                            //code=400001001 token无效，需要重新获取
                                            int codeI = result.getInt("code");
                                            // These three codes lead to a token refresh, except
                                            // when the failing call is the refresh endpoint
                                            // itself: then the refresh flag is cleared and
                                            // tokenError is raised instead of starting another
                                            // refresh.
                                            if(codeI==300000208||codeI==400001001||codeI==300000219){
                                                // Matching is on the URL path alone, so the host the
                                                // request went to doesn't matter.
                                                if(response.request().url().url().getPath().equals("/user/updateAccessToken")) {
                                                    LoginUtil.updateToken = false;
                                                    LoginUtil.tokenError(context, true);
                                                }else{
                                                    // Only a callback that runs before updateToken
                                                    // returns can trigger the retry below. A later
                                                    // callback sets newRequest after it has been
                                                    // checked.
                                                    LoginUtil.updateToken(context, token -> {
                                                        // Re-signs the request that got this response, which
                                                        // already carries the decorated headers; header()
                                                        // swaps only Authorization for the fresh token.
                                                        newRequest[0] = RequestSecret.secretRequest(response.request())
                                                                .newBuilder().header("Authorization", token).build();
                                                    });
                                                }
                                            }else if(codeI==135010000){
                                                //跳转到 H5 页面
                                                Nav.geToWEB(context,"","https://h5.app.example/app/nc.html?showNavBar=0");
                                            }

                                        }
                                    }catch (Exception e){
                                        // A malformed body or a non-integer "code" ends up here,
                                        // and the response is returned unchanged.
                                        LogUtils.e("", e);
                                    }

                                }
                            }else if (response.code() == 401 || response.code() == 403) {
                                // Any 401 or 403 asks for a refresh, whatever the path, and the
                                // same replay rule applies as for the business codes above.
                                LoginUtil.updateToken(context, token -> {
                                    LogUtils.i("updateToken", "403--->" + response.request().url().url().getPath());
                                    newRequest[0] = RequestSecret.secretRequest(response.request())
                                            .newBuilder().header("Authorization", token).build();
                                });
                            } else {
                                // Only other HTTP statuses go to APM here; 200 responses with
                                // business error codes are not tracked.
                                APMUtils.trackAPMResponseLog(httpResult, response);
                            }
                        }
                        if (newRequest[0] != null) {
                            try {
                                LogUtils.i("updateToken", "newRequest--->");
                                // The replay goes through the rest of the chain once. The old
                                // response is closed only after the new one arrives, so on
                                // IOException the original, still-open response is returned
                                // instead.
                                Response replayed = chain.proceed(newRequest[0]);
                                response.close();
                                return replayed;
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        return response;
                    }
                })
                .retrofitConfiguration(new ClientModule.RetrofitConfiguration() {
                    // Nothing is changed on the Retrofit builder.
                    @Override
                    public void configRetrofit(Context context, Retrofit.Builder builder) {

                    }
                })
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                /*
                  这里不光只能打印错误,还可以根据不同的错误做出不同的逻辑处理
                 */
                        String httpErrorMsg = null;
                        LogUtils.w("CatchEntity-Error", t.getMessage());

                        //这里是对RxJava的onError回调进行的异常捕捉
                        if (t instanceof UnknownHostException) {
                            httpErrorMsg = "请检查您的网络";
                        } else if (t instanceof SocketTimeoutException) {
                            httpErrorMsg = "请求网络超时";
                        } else if (t instanceof HttpException) {
                            HttpException httpException = (HttpException) t;
                            // Example: a 404 maps to the re-login text, while a 502 falls through
                            // to the exception's own message.
                            httpErrorMsg = convertStatusCode(httpException);
                        } else if (t instanceof JsonParseException
                                || t instanceof ParseException
                                || t instanceof JSONException
                                || t instanceof JsonIOException) {
                            httpErrorMsg = "数据解析错误";
                        } else {
                            httpErrorMsg = "未知错误";
                        }
                        // Messages are only logged and sent to APM; nothing is shown to the user
                        // from here.
                        if(!TextUtils.isEmpty(httpErrorMsg)) {
                            LogUtils.e("httpErrorMsg", httpErrorMsg);
                            APMUtils.trackAPMErrorLog(httpErrorMsg);
                        }
                    }

                })
                .gsonConfiguration(new AppModule.GsonConfiguration(){

                    @Override
                    public void configGson(Context context, GsonBuilder builder) {
                        // serializeNulls writes null fields as JSON null instead of omitting them,
                        // and complex map keys are written as key/value arrays instead of their
                        // toString().
                        builder.serializeNulls().enableComplexMapKeySerialization();
                    }
                })
                .okhttpConfiguration(new ClientModule.OkhttpConfiguration() {

                    @Override
                    public void configOkhttp(Context context, OkHttpClient.Builder builder) {
                        // As a network interceptor, Stetho sees the request as sent on the wire,
                        // after the application interceptors have run.
                        builder.addNetworkInterceptor(new StethoInterceptor());
                        //设置超时时间
                        builder.connectTimeout(60, TimeUnit.SECONDS)
                                .readTimeout(60, TimeUnit.SECONDS)
                                .writeTimeout(60, TimeUnit.SECONDS);
                        //让 Retrofit/Okhttp 支持 BaseUrl 切换及上传下载进度监听
                        RetrofitUrlManager.getInstance().with(builder);
                        // Both managers attach their interceptors to this builder, so these calls
                        // must stay before the client is built.
                        ProgressManager.getInstance().with(builder);
                    }
                }).rxCacheConfiguration(new ClientModule.RxCacheConfiguration() {
            @Override
            public RxCache configRxCache(Context context, RxCache.Builder rxCacheBuilder) {
                // Lets cached data past its lifetime be served when the loader can't provide fresh
                // data.
                rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                return null;
            }
        });
    }
    /**
     * 直接打印请求结果
     *
     * @param result
     * @param response
     */
    private void printLog(String result, Response response) {
        // Does nothing when isDebug is false, so parameters are dumped only in debug builds.
        if (AppGlobal.isDebug) {
            try {
                Request request = response.request();
                mmlog.v("==========================开始请求=========================");
                mmlog.v("路径:" + request.url().toString());
                Map<String, Object> map = new HashMap<>();
                // GET parameters come from the query string, with one value per name, because
                // queryParameter returns the first value.
                if("GET".equals(request.method())){
                    //获取get请求参数
                    for(String name : request.url().queryParameterNames()){
                        map.put(name,request.url().queryParameter(name));
                    }
                }else{
                    //获取post请求请求参数
                    FormBody body = (FormBody)request.body();
                    for(int i=0;i<body.size();i++){
                        map.put(body.name(i),body.value(i));
                    }
                }

                // A HashMap is used, so the parameter order in the log need not match the request.
                mmlog.v("参数:" + new Gson().toJson(map));
                mmlog.v("结果:" + result);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Only the host text is swapped; scheme, port, path and query stay as they were. A query that
     * also contains the old host keeps that copy, because replaceFirst hits the authority first.
     */
    private Request replaceHost(Request request) {
        HttpUrl httpUrl = request.url();
        String host = httpUrl.host();
        String originalUrl = httpUrl.toString();
        String trueHost = UrlHub.instance().getHost();
        String newUrl = originalUrl;
        //replace
        if (!TextUtils.isEmpty(trueHost)) {
            if (!TextUtils.equals(host, trueHost)) {
                // quote and quoteReplacement make dots and any $ or \ in the hosts literal instead
                // of regex syntax.
                newUrl = originalUrl.replaceFirst(Pattern.quote(host), Matcher.quoteReplacement(trueHost));
            }
        }
        // The request is always rebuilt, even without a swap, so every request passing through
        // here carries a tag holding its original URL.
        return request.newBuilder().url(newUrl).tag("原始地址===" + originalUrl).build();
    }
    /**
     * 将错误码转换成文字
     *
     * @param e
     * @return
     */
    private String convertStatusCode(HttpException e) {
        // Only four statuses get fixed texts. Any other code returns the exception's own message,
        // which may be empty; the caller then skips logging it.
        String msg;
        if (e.code() == 500) {
            msg = "服务器发生错误";
        } else if (e.code() == 404) {
            msg = "您的登录已失效，请重新登录。";
        } else if (e.code() == 403) {
            msg = "请求服务器被拒绝";
        } else if (e.code() == 307) {
            msg = "请求重定向";
        } else {
            msg = e.message();
        }
        return msg;
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        // The message bars follow the activity in front, and leave with it.
        lifecycles.add(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Each resumed activity becomes the message bars' context, so the most recently
                // resumed one wins.
                MessageBarController.getInstance().setContext(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Passes the destroyed activity to clearCache, so the controller can drop what it
                // holds for it.
                MessageBarController.getInstance().clearCache(activity);
            }
        });
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        // Adds a single new MyFragmentLifecycleImpl to the list the framework passes in.
        lifecycles.add(new MyFragmentLifecycleImpl());
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Adds a single new MyAppLifecycles to the app-level list the framework passes in.
        lifecycles.add(new MyAppLifecycles());
    }
}
