/*
 * Collects the guide's answers into one request through the model. savePersonalInfo shows loading
 * first, runs the request on an IO thread and delivers the result on the main thread. On code 0 it
 * copies the nickname and head image into the stored user and the preferences before calling
 * goFinishPage. Every path into onNext or onError hides the loading again.
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.module_passport.bean.UserInfoBean;
import com.pribenix.passport.mvp.contract.PersonGuideNextContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Saves what the two guide steps collected and then opens the finish page.
 */
@ActivityScope
public class PersonGuideNextPresenter extends BasePresenter<PersonGuideNextContract.Model, PersonGuideNextContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PersonGuideNextPresenter(PersonGuideNextContract.Model model, PersonGuideNextContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Drops the injected references after the base cleanup, so the presenter keeps no
        // application or manager objects once its screen is destroyed.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 保存个人信息
     *
     * @param birthday  "yyyy-MM-dd" or "保密"
     * @param gender    "1" male, "2" female, "0" not told
     * @param movieId   id of the favourite film
     * @param movieName name of the favourite film
     */
    public void savePersonalInfo(String nickName, String headUrl, String birthday, String gender, int movieId, String movieName) {
        mRootView.showLoading();
        // The nickname is sent without whitespace and URL-encoded, as the profile screens send it.
        String uNickname = "";
        // A null or empty nickname is sent as an empty uNickname. Otherwise all whitespace is
        // removed before encoding, so "my name" becomes "myname" and "a&b" becomes "a%26b".
        if (!TextUtils.isEmpty(nickName)) {
            try {
                uNickname = URLEncoder.encode(nickName.replaceAll("\\s*", ""), "UTF-8");
            } catch (Exception e) {
                // If encoding fails, the nickname is sent empty and the save goes on.
                uNickname = "";
            }
        }
        // Null strings go out as empty values, and a movieId of zero or less as an empty movieId.
        // A failed request is retried up to two times, two seconds apart, before onError runs.
        // Results stop arriving once the view's lifecycle ends.
        mModel.savePersonalInfo(new GetParamsUtill()
                .add("uNickname", uNickname)
                .add("uImage", headUrl == null ? "" : headUrl)
                .add("birthday", birthday == null ? "" : birthday)
                .add("gender", gender == null ? "" : gender)
                .add("movieId", movieId <= 0 ? "" : String.valueOf(movieId))
                .add("favoriteMovie", movieName == null ? "" : movieName)
                .getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean bean) {
                        mRootView.hideLoading();
                        // A null response ends here, with the loading already hidden and no
                        // message shown.
                        if (bean == null) {
                            return;
                        }
                        if (bean.code == 0) {
                            //更新本地个人信息
                            UserInfoBean user = LoginUtil.getUser();
                            // The local copies keep nickName and headUrl exactly as passed in, not
                            // the stripped and encoded form sent to the server. When no user is
                            // stored, only the two preference values below are written.
                            if (user != null) {
                                user.setUserName(nickName);
                                user.setUserImage(headUrl);
                                LoginUtil.saveUser(user);
                            }
                            BaseSharePreferenceUtill.saveStringData(mContext, LoginUtil.U_IMAGE, headUrl);
                            BaseSharePreferenceUtill.saveStringData(mContext, LoginUtil.U_NICKNAME, nickName);
                            // The finish page opens only after both local copies are written.
                            mRootView.goFinishPage();
                        } else {
                            // A non-zero code shows the server's message and leaves the user on
                            // this step.
                            ToastUtil.showToast(mContext, bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to the injected RxErrorHandler. After
                        // that, the loading is hidden and a fixed save-failed toast is shown, once
                        // the retries are used up.
                        super.onError(t);
                        mRootView.hideLoading();
                        ToastUtil.showToast(mContext, "保存失败");
                    }
                });
    }
}
