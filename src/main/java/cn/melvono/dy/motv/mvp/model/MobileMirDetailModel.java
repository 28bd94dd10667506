/*
 * Data side of the drawer video detail screen: one request that forwards the presenter's parameter
 * map to the Api service's info endpoint and returns an Observable for the presenter to schedule
 * and subscribe.
 */
package cn.melvono.dy.motv.mvp.model;

import cn.melvono.dy.motv.bean.MobileMirInfoBean;
import cn.melvono.dy.motv.mvp.contract.MobileMirDetailContract;
import cn.melvono.dy.motv.net.Api;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * One drawer video with its details.
 */
@ActivityScope
public class MobileMirDetailModel extends BaseModel implements MobileMirDetailContract.Model {

    @Inject
    public MobileMirDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * No retry or thread choice is made here; the subscriber decides both.
     */
    @Override
    public Observable<BaseDataBean<MobileMirInfoBean>> getMobileInfo(Map<String, String> param) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getMobileMirInfo(param);
    }
}
