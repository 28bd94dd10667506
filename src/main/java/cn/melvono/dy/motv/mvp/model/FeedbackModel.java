/*
 * Sends user feedback. feedBack passes the request map to the Api service obtained from the
 * repository manager and returns its Observable as is. The response is a raw BaseDataBean with no
 * typed payload. Gson and Application are injected and cleared in onDestroy.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.FeedbackContract;
import cn.melvono.dy.motv.net.Api;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class FeedbackModel extends BaseModel implements FeedbackContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so no Application reference remains.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseDataBean> feedBack(Map<String, String> mapBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).feedBack(mapBody);
    }
}
