/*
 * Builds the network objects the graph holds as singletons: an OkHttpClient, a Retrofit on top of
 * it, and an RxErrorHandler. Each builder first gets fixed defaults, and then an optional
 * configuration hook from GlobalConfigModule may change it, so a hook can override or add to
 * anything set before it. Retrofit takes the same OkHttpClient and Gson that the graph provides
 * elsewhere.
 */
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.jess.arms.http.log.RequestInterceptor;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The network stack: OkHttp with the request interceptor, Retrofit on the base URL with Gson and
 * RxJava2, and the RxJava error handler.
 */
@Module
public abstract class ClientModule {
    /**
     * In seconds; used for both the connect and the read timeout unless an OkhttpConfiguration
     * changes them.
     */
    private static final int TIME_OUT = 10;

    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }

    @Singleton
    @Provides
    static OkHttpClient provideClient(Application application, @Nullable OkhttpConfiguration configuration,
                                      RequestInterceptor intercept) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(intercept);
        if (configuration != null) {
            configuration.configOkhttp(application, builder);
        }
        return builder.build();
    }

    @Singleton
    @Provides
    static Retrofit provideRetrofit(Application application, @Nullable RetrofitConfiguration configuration,
                                    OkHttpClient client, HttpUrl httpUrl, Gson gson) {
        // The base URL comes from GlobalConfigModule. The RxJava2 call adapter lets service
        // methods return RxJava types, and the Gson converter reads and writes bodies with the
        // shared Gson.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(httpUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        if (configuration != null) {
            configuration.configRetrofit(application, builder);
        }
        return builder.build();
    }

    @Singleton
    @Provides
    static RxErrorHandler proRxErrorHandler(Application application, ResponseErrorListener listener) {
        // The listener is never null here, because GlobalConfigModule substitutes one that does
        // nothing.
        return RxErrorHandler.builder().with(application).responseErrorListener(listener).build();
    }
}
