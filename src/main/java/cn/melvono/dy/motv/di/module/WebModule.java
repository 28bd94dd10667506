/*
 * Dagger module for the web screen: it hands the view given to its constructor, and the injected
 * WebModel, to the graph as the contract's View and Model, each kept once per activity scope.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.WebContract;
import cn.melvono.dy.motv.mvp.model.WebModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 网页容器
 */
@Module
public class WebModule {
    private WebContract.View view;

    /**
     * 构建WebModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public WebModule(WebContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WebContract.View provideServiceAgreementView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    WebContract.Model provideServiceAgreementModel(WebModel model) {
        return model;
    }
}
