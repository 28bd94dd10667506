/*
 * Dagger module for the CD-key screen that supplies its constructor-supplied view and an injected
 * CDKEYModel as CDKEYContract types, both scoped to the activity.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.CDKEYContract;
import cn.melvono.dy.motv.mvp.model.CDKEYModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CDKEYModule {
    private CDKEYContract.View view;

    public CDKEYModule(CDKEYContract.View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    CDKEYContract.View provideCDKEYView() {
        // The same object is returned each call, fixed at construction.
        return view;
    }

    @Provides
    @ActivityScope
    CDKEYContract.Model provideCDKEYModel(CDKEYModel model) {
        return model;
    }
}
