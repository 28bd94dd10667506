/*
 * Data side of the points screen: six requests, each obtaining the Api service from the repository
 * manager and returning its Observable for the presenter to schedule. The map passed in goes
 * through unchanged, and the request methods keep no state, so they may be called in any order.
 * getShareInfo reads the invite-code endpoint.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.bean.CashRuleBean;
import cn.melvono.dy.motv.bean.MyPointBean;
import cn.melvono.dy.motv.bean.PointsRecordBean;
import cn.melvono.dy.motv.bean.PointsUserAccountInfoBean;
import cn.melvono.dy.motv.bean.WechatAuthInfoBean;
import cn.melvono.dy.motv.bean.WechatAuthInfoUserinfoBean;
import cn.melvono.dy.motv.mvp.contract.CLMyPointsContract;
import cn.melvono.dy.motv.net.Api;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 我的积分: account, records, cash rule, WeChat binding for cash-out, and the share invite.
 */
@ActivityScope
public class CLMyPointsModel extends BaseModel implements CLMyPointsContract.Model {
    /**
     * Filled by Dagger member injection after the constructor runs, so neither field is set inside
     * the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CLMyPointsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops the injected references after the base class's own teardown, so a model held past
     * destroy no longer keeps the Application and Gson reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean<PointsUserAccountInfoBean>> getUserInfo(Map<String, String> param) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getPointsUserAccountInfo(param);
    }

    @Override
    public Observable<BaseDataBean<PointsRecordBean>> getRecordList(Map<String, String> param) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getPointsRecordList(param);
    }

    @Override
    public Observable<BaseDataBean<CashRuleBean>> getCashRuleInfo(Map<String, String> param) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getCashRule(param);
    }

    @Override
    public Observable<BaseDataBean<WechatAuthInfoBean>> getWeChatAuthInfo(Map<String, String> param) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getWeChatAuthInfo(param);
    }

    /**
     * Binding answers with a WechatAuthInfoUserinfoBean, a different type from the auth info that
     * getWeChatAuthInfo returns.
     */
    @Override
    public Observable<BaseDataBean<WechatAuthInfoUserinfoBean>> bindWeChat(Map<String, String> param) {
        return mRepositoryManager.obtainRetrofitService(Api.class).bindWeChat(param);
    }

    @Override
    public Observable<BaseDataBean<MyPointBean>> getShareInfo(Map<String, String> param) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getInviteCode(param);
    }
}
