package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.PersonalCenterBean;
import cn.melvono.dy.motv.mvp.contract.PersonalCenterContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.module_passport.bean.UserInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 我的: the header's user info and the server-driven buttons. Without a user the header shows
 * the login prompt; while the server's buttons cannot be loaded the local default buttons are
 * shown.
 */
@ActivityScope
public class PersonalCenterPresenter extends PersonalCenterContract.Presenter {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    /**
     * Whether the server's buttons have been shown once; until then a failed load shows the local
     * default buttons.
     */
    private boolean serverButtonsShown;

    @Inject
    public PersonalCenterPresenter(PersonalCenterContract.Model model, PersonalCenterContract.View rootView,
                                   RxErrorHandler handler, Application application) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
    }

    @Override
    public void getPersonalCneterData() {
        mModel.getPersonalCenterData(new GetParamsUtill().getParams())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PersonalCenterBean>(mErrorHandler) {
                    @Override
                    public void onNext(PersonalCenterBean personalCenterBean) {
                        if (personalCenterBean != null && personalCenterBean.navigationList != null) {
                            serverButtonsShown = true;
                        }
                        mRootView.refreshData(personalCenterBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Ends the pull-to-refresh; the local buttons stand in until the server's
                        // have been shown once.
                        mRootView.refreshData(null);
                        if (!serverButtonsShown) {
                            getDefaultButtonData();
                        }
                    }
                });
    }

    /**
     * The local buttons: ticket folder, coupons and orders in one group, settings on its own. They
     * carry no icon URL and no link, so the fragment routes them by title.
     */
    @Override
    public void getDefaultButtonData() {
        List<PersonalCenterBean.NavigationBean> navigation = new ArrayList<>();
        PersonalCenterBean.NavigationBean group = new PersonalCenterBean.NavigationBean();
        group.type = 1;
        group.data.add(button(R.string.ticket_folder));
        group.data.add(button(R.string.center_card));
        group.data.add(button(R.string.my_order));
        navigation.add(group);
        PersonalCenterBean.NavigationBean setting = new PersonalCenterBean.NavigationBean();
        setting.type = 1;
        setting.data.add(button(R.string.center_set));
        navigation.add(setting);
        mRootView.showDefaultButton(navigation);
    }

    /**
     * Without a logged-in user the header gets null (login prompt). When the request fails the
     * stored user is shown.
     */
    @Override
    public void getLoginUserInfo() {
        if (!LoginUtil.haveUser()) {
            mRootView.showLoginUserInfo(null);
            return;
        }
        mModel.getUserInfo(new GetParamsUtill().getParams())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        mRootView.showLoginUserInfo(userInfoBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showLoginUserInfo(LoginUtil.getUser());
                    }
                });
    }

    private PersonalCenterBean.ButtonInfo button(int titleRes) {
        PersonalCenterBean.ButtonInfo buttonInfo = new PersonalCenterBean.ButtonInfo();
        buttonInfo.title = mApplication.getString(titleRes);
        return buttonInfo;
    }
}
