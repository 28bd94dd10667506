/*
 * Activity-scoped model that makes no network calls. Its Gson and Application fields are filled by
 * field injection after the constructor runs, and both are cleared when the model is destroyed.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.FullScreenContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class FullScreenModel extends BaseModel implements FullScreenContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FullScreenModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destroy, both fields read null, so nothing may use them past this point.
        this.mGson = null;
        this.mApplication = null;
    }
}
