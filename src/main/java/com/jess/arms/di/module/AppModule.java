/*
 * Supplies the one Gson instance the graph shares: it starts from a default GsonBuilder and lets
 * an optional GsonConfiguration adjust it before create.
 */
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Application-wide objects: the Gson that every part shares.
 */
@Module
public abstract class AppModule {
    /**
     * Hook set through GlobalConfigModule; it receives the Application as context and changes the
     * builder in place.
     */
    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    @Singleton
    @Provides
    static Gson provideGson(Application application, @Nullable GsonConfiguration configuration) {
        GsonBuilder builder = new GsonBuilder();
        if (configuration != null) {
            configuration.configGson(application, builder);
        }
        return builder.create();
    }
}
