/*
 * Holds the per-app settings for the application graph and exposes each one as a singleton
 * provider. Its Builder collects the base URL, HTTP handler, error listener, log level and the
 * Gson, Retrofit, OkHttp and RxCache hooks. build copies them into final fields, so a module never
 * changes after creation. The provide methods fill the gaps: a missing URL, error listener or log
 * level gets a default, while a missing handler or hook is passed on as null for its consumers to
 * skip.
 */
package com.jess.arms.di.module;

import android.support.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.cache.LruCache;
import com.jess.arms.utils.Preconditions;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;

/**
 * What every ConfigModule sets through its Builder: the base URL, the HTTP handler, the error
 * listener and the configuration hooks of Gson, OkHttp, Retrofit and RxCache.
 */
@Module
public class GlobalConfigModule {
    /**
     * Any of these fields may be null; the provide methods below decide what null means for each
     * one.
     */
    private final HttpUrl mApiUrl;
    private final GlobalHttpHandler mHandler;
    private final ResponseErrorListener mErrorListener;
    private final RequestInterceptor.Level mPrintHttpLogLevel;
    private final AppModule.GsonConfiguration mGsonConfiguration;
    private final ClientModule.RetrofitConfiguration mRetrofitConfiguration;
    private final ClientModule.OkhttpConfiguration mOkhttpConfiguration;
    private final ClientModule.RxCacheConfiguration mRxCacheConfiguration;

    /**
     * Reads the builder's fields directly and keeps no reference to the builder, so later changes
     * to it do not reach this module.
     */
    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mHandler = builder.handler;
        this.mErrorListener = builder.responseErrorListener;
        this.mPrintHttpLogLevel = builder.printHttpLogLevel;
        this.mGsonConfiguration = builder.gsonConfiguration;
        this.mRetrofitConfiguration = builder.retrofitConfiguration;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
        this.mRxCacheConfiguration = builder.rxCacheConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Singleton
    @Provides
    HttpUrl provideBaseUrl() {
        // With no base URL set, a fixed default is parsed. baseurl stores the result of
        // HttpUrl.parse, which is null for a string OkHttp cannot parse, and such a null also
        // falls back to the default.
        return mApiUrl == null ? HttpUrl.parse("https://api.app.example/") : mApiUrl;
    }

    @Singleton
    @Provides
    @Nullable
    GlobalHttpHandler provideGlobalHttpHandler() {
        return mHandler;
    }

    @Singleton
    @Provides
    ResponseErrorListener provideResponseErrorListener() {
        // A missing listener becomes a lambda that ignores every error, so RxErrorHandler always
        // gets a non-null listener.
        return mErrorListener == null ? (context, t) -> { } : mErrorListener;
    }

    @Singleton
    @Provides
    @Nullable
    RequestInterceptor.Level providePrintHttpLogLevel() {
        // Never returns null: an unset level becomes NONE.
        return mPrintHttpLogLevel == null ? RequestInterceptor.Level.NONE : mPrintHttpLogLevel;
    }

    @Singleton
    @Provides
    @Nullable
    AppModule.GsonConfiguration provideGsonConfiguration() {
        return mGsonConfiguration;
    }

    @Singleton
    @Provides
    @Nullable
    ClientModule.RetrofitConfiguration provideRetrofitConfiguration() {
        return mRetrofitConfiguration;
    }

    @Singleton
    @Provides
    @Nullable
    ClientModule.OkhttpConfiguration provideOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    @Singleton
    @Provides
    @Nullable
    ClientModule.RxCacheConfiguration provideRxCacheConfiguration() {
        return mRxCacheConfiguration;
    }

    @Singleton
    @Provides
    Cache.Factory provideCacheFactory() {
        // Makes a new factory object on each call, and DaggerAppComponent caches that call. Each
        // build makes a fresh LruCache sized by the CacheType, so two builds for the same type
        // give two separate caches.
        return new Cache.Factory() {
            @Override
            public Cache build(CacheType type) {
                return new LruCache(type.calculateCacheSize());
            }
        };
    }

    /**
     * Every setter returns this for chaining and may be called more than once, with the last value
     * winning; only baseurl checks its input.
     */
    public static final class Builder {
        private HttpUrl apiUrl;
        private GlobalHttpHandler handler;
        private ResponseErrorListener responseErrorListener;
        private RequestInterceptor.Level printHttpLogLevel;
        private AppModule.GsonConfiguration gsonConfiguration;
        private ClientModule.RetrofitConfiguration retrofitConfiguration;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;
        private ClientModule.RxCacheConfiguration rxCacheConfiguration;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            // A null string fails at once with a NullPointerException carrying this message; a
            // string that cannot be parsed leaves apiUrl null.
            this.apiUrl = HttpUrl.parse(Preconditions.checkNotNull(baseUrl, "baseUrl can not be null"));
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level printHttpLogLevel) {
            this.printHttpLogLevel = printHttpLogLevel;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration rxCacheConfiguration) {
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        /**
         * No field is required; unset fields get the defaults or nulls described above.
         */
        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
