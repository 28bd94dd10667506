/*
 * Data side of the VR device screen: query, bind and release requests, each forwarding the
 * presenter's parameter map to the Api service and returning the Observable with no scheduling,
 * retry or error handling of its own.
 */
package cn.melvono.dy.motv.mvp.model;

import cn.melvono.dy.motv.bean.VRDeviceBean;
import cn.melvono.dy.motv.mvp.contract.BindVRDeviceContract;
import cn.melvono.dy.motv.net.Api;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * The user's VR device: query, bind and release.
 */
@ActivityScope
public class BindVRDeviceModel extends BaseModel implements BindVRDeviceContract.Model {

    @Inject
    public BindVRDeviceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The answer's data may be null, which the presenter passes on to the view as the no-device
     * case.
     */
    @Override
    public Observable<BaseDataBean<VRDeviceBean>> queryMyVRDevice(Map<String, String> param) {
        return mRepositoryManager.obtainRetrofitService(Api.class).queryMyVRDevice(param);
    }

    @Override
    public Observable<BaseDataBean> bindVRDevice(Map<String, String> param) {
        return mRepositoryManager.obtainRetrofitService(Api.class).bindVRDevice(param);
    }

    /**
     * Release answers with device data, though the presenter reads only its code and message.
     */
    @Override
    public Observable<BaseDataBean<VRDeviceBean>> relieveVRDevice(Map<String, String> param) {
        return mRepositoryManager.obtainRetrofitService(Api.class).relieveVRDevice(param);
    }
}
