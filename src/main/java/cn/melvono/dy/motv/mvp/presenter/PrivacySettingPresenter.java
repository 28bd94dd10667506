package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import cn.melvono.dy.motv.mvp.contract.PrivacySettingContract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.module_passport.bean.UserInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

/**
 * 隐私设置: who may see the user's page ("0" friends, "1" everyone, "2" fans and friends). The
 * choice is kept in the preference "index_permission_key" and on the server as the user field
 * "indexPermission", which the user info carries in its extended data (expand).
 */
@ActivityScope
public class PrivacySettingPresenter extends BasePresenter<PrivacySettingContract.Model, PrivacySettingContract.View> {
    private static final String PREF_INDEX_PERMISSION = "index_permission_key";
    private static final String KEY_INDEX_PERMISSION = "indexPermission";

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PrivacySettingPresenter(PrivacySettingContract.Model model, PrivacySettingContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Loads the user's info and hands the visibility setting it holds to the view; without one in
     * the reply the stored choice is handed over.
     */
    public void getLoginUserInfo() {
        mModel.getUserInfo(new GetParamsUtill().getParams())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        String indexPermission = readIndexPermission(userInfoBean);
                        if (TextUtils.isEmpty(indexPermission)) {
                            indexPermission = BaseSharePreferenceUtill.getStringData(mApplication, PREF_INDEX_PERMISSION, "0");
                        } else {
                            BaseSharePreferenceUtill.saveStringData(mApplication, PREF_INDEX_PERMISSION, indexPermission);
                        }
                        mRootView.getLoginUserInfoSucess(indexPermission);
                    }
                });
    }

    /**
     * Sends the choice when the user is logged in and it differs from the stored one; the stored
     * one follows once the server took it.
     */
    public void savePersonalInfo(String indexPermission) {
        if (!LoginUtil.haveUser() || TextUtils.isEmpty(indexPermission)) {
            return;
        }
        if (indexPermission.equals(BaseSharePreferenceUtill.getStringData(mApplication, PREF_INDEX_PERMISSION, "0"))) {
            return;
        }
        mModel.savePersonalInfo(new GetParamsUtill()
                .add(KEY_INDEX_PERMISSION, indexPermission)
                .getParams())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean bean) {
                        if (bean.code == 0 && mApplication != null) {
                            BaseSharePreferenceUtill.saveStringData(mApplication, PREF_INDEX_PERMISSION, indexPermission);
                        }
                    }
                });
    }

    private static String readIndexPermission(UserInfoBean userInfoBean) {
        if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.expand)) {
            return null;
        }
        try {
            return new JSONObject(userInfoBean.expand).optString(KEY_INDEX_PERMISSION, null);
        } catch (Exception e) {
            return null;
        }
    }
}
