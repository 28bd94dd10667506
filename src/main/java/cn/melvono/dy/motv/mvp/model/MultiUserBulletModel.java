/*
 * Model for the multi-user bullet fragment with no requests: it only passes the repository manager
 * to BaseModel, one instance per fragment scope.
 */
package cn.melvono.dy.motv.mvp.model;

import cn.melvono.dy.motv.mvp.contract.MultiUserBulletContract;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * 多人弹幕: the contract declares no request.
 */
@FragmentScope
public class MultiUserBulletModel extends BaseModel implements MultiUserBulletContract.Model {

    @Inject
    public MultiUserBulletModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
