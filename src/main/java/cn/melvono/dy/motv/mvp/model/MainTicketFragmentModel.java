/*
 * Activity-scoped model for the ticket fragment that makes no requests of its own. It carries Gson
 * and Application fields, filled by field injection once the constructor has run and nulled in
 * onDestroy.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.MainTicketFragmentContract;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class MainTicketFragmentModel extends BaseModel implements MainTicketFragmentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainTicketFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the fields means any use of them after destroy sees null.
        this.mGson = null;
        this.mApplication = null;
    }
}
