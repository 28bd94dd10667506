/*
 * Activity-scoped Dagger module for a short video's detail page: the constructor's View is what
 * the presenter receives, and MobileMirDetailModel, built by Dagger, is exposed as the contract's
 * Model interface.
 */
package com.pribenix.mainticket.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.mainticket.mvp.contract.MobileMirDetailContract;
import com.pribenix.mainticket.mvp.model.MobileMirDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MobileMirDetailModule {
    private MobileMirDetailContract.View view;

    /**
     * 构建MobileMirDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MobileMirDetailModule(MobileMirDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MobileMirDetailContract.View provideMobileMirDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MobileMirDetailContract.Model provideMobileMirDetailModel(MobileMirDetailModel model) {
        return model;
    }
}
