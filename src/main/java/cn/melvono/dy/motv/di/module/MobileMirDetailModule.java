/*
 * Dagger module for the MobileMirDetail screen. It keeps the view passed to its constructor and
 * binds MobileMirDetailModel as its model, both under ActivityScope.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.MobileMirDetailContract;
import cn.melvono.dy.motv.mvp.model.MobileMirDetailModel;

import com.jess.arms.di.scope.ActivityScope;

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
        // No validation here; a null view is caught only by the null check around this module's
        // provider.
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
