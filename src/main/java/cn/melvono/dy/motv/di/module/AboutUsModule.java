/*
 * Supplies the AboutUs view and model to the component: the view is the instance passed to the
 * constructor, and the model binding returns the injected AboutUsModel under its contract type.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.AboutUsContract;
import cn.melvono.dy.motv.mvp.model.AboutUsModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 关于我们
 */
@Module
public class AboutUsModule {
    private AboutUsContract.View view;

    /**
     * 构建AboutUsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public AboutUsModule(AboutUsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AboutUsContract.View provideAboutUsView() {
        return this.view;
    }

    /**
     * ActivityScope keeps one model per component however often it is requested.
     */
    @ActivityScope
    @Provides
    AboutUsContract.Model provideAboutUsModel(AboutUsModel model) {
        return model;
    }
}
