/*
 * Activity-scoped model for the main play screen with no network calls of its own. It only holds
 * Gson and Application, which are field-injected after construction and cleared on destroy.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.MainPlayContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class MainPlayModel extends BaseModel implements MainPlayContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainPlayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields read null after destroy, so no code should touch them once this has run.
        this.mGson = null;
        this.mApplication = null;
    }
}
