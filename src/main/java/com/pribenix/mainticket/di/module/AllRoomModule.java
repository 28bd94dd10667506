/*
 * Dagger module for the all-rooms page presenter: it hands out the View passed to its constructor
 * and binds the Model interface to Dagger-built AllRoomModel, each cached once per activity scope.
 */
package com.pribenix.mainticket.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.mainticket.mvp.contract.AllRoomContract;
import com.pribenix.mainticket.mvp.model.AllRoomModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AllRoomModule {
    private AllRoomContract.View view;

    /**
     * 构建AllRoomModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AllRoomModule(AllRoomContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AllRoomContract.View provideAllRoomView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AllRoomContract.Model provideAllRoomModel(AllRoomModel model) {
        return model;
    }
}
