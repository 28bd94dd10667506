/*
 * Model for the AllRoom contract that declares no request methods of its own. It keeps the
 * repository manager given to its constructor and receives Gson and Application through field
 * injection.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pribenix.mainticket.mvp.contract.AllRoomContract;

import javax.inject.Inject;

@ActivityScope
public class AllRoomModel extends BaseModel implements AllRoomContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AllRoomModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base teardown runs first, then both injected references are dropped, so any use of mGson or
     * mApplication after destruction sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
