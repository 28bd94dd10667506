/*
 * Holds the activity-scoped pay-machine model, which passes the repository manager to BaseModel
 * and receives Gson and Application by field injection; onDestroy clears both fields.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.PayMachineContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class PayMachineModel extends BaseModel implements PayMachineContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PayMachineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears both injected references after the base teardown, so any code that reads them
        // afterwards gets null.
        this.mGson = null;
        this.mApplication = null;
    }
}
