/*
 * Activity-scoped Dagger module for the film detail screen: it provides the View passed to its
 * constructor and exposes Dagger-built VideoDetailModel as VideoDetailContract.Model for the
 * presenter.
 */
package com.pribenix.mainticket.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.mainticket.mvp.contract.VideoDetailContract;
import com.pribenix.mainticket.mvp.model.VideoDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoDetailModule {
    private VideoDetailContract.View view;

    /**
     * 构建VideoDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public VideoDetailModule(VideoDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoDetailContract.View provideVideoDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VideoDetailContract.Model provideVideoDetailModel(VideoDetailModel model) {
        return model;
    }
}
