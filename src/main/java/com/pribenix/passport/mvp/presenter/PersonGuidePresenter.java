/*
 * Drives the first step of the new-user guide. refreshPersonInfo and uploadImage send requests
 * through the model on an IO thread, bound to the view's lifecycle and retried on failure. Both
 * pass the resulting image URL and nickname to the view's refreshUI. selectImagePopShow shows a
 * full-screen menu whose buttons start a camera or album pick with crop through TakePhoto, and
 * initView prepares the nickname field.
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.uitl.TakePhotoUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.pribenix.passport.R;
import com.pribenix.passport.bean.CommonBean;
import com.pribenix.passport.bean.SimplePersonInfo;
import com.pribenix.passport.mvp.contract.PersonGuideContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * First step of the new-user guide: proposes a random head image and nickname, and uploads a head
 * image the user takes or picks.
 */
@ActivityScope
public class PersonGuidePresenter extends BasePresenter<PersonGuideContract.Model, PersonGuideContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PersonGuidePresenter(PersonGuideContract.Model model, PersonGuideContract.View rootView) {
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
     * The nickname field takes no spaces; the caret starts after the prefilled text.
     */
    public void initView(EditText nickNameEt) {
        // Puts the caret after any prefilled text: for "abc" the selection is set to index 3.
        if (nickNameEt.getText() != null) {
            nickNameEt.setSelection(nickNameEt.getText().length());
        }
        BaseSystemUtils.setEditTextInhibitInputSpace(nickNameEt);
    }

    /**
     * 获取随机头像、昵称
     *
     * @param type sent as the "type" parameter: 1 on the first load, 0 when the user asks for
     *             another one
     */
    public void refreshPersonInfo(int type) {
        // The type is sent as its decimal string, so 1 becomes "1". A failed request is retried up
        // to two times, two seconds apart, before onError runs, and results arrive on the main
        // thread.
        mModel.randomPersonInfo(new GetParamsUtill().add("type", String.valueOf(type)).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<SimplePersonInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<SimplePersonInfo> bean) {
                        // Null image or name fields become empty strings before refreshUI. On a
                        // non-zero code or missing data, the loading is hidden and the server's
                        // message is shown.
                        if (bean.code == 0 && bean.data != null) {
                            mRootView.refreshUI(bean.data.userImage == null ? "" : bean.data.userImage,
                                    bean.data.userName == null ? "" : bean.data.userName);
                        } else {
                            mRootView.hideLoading();
                            ToastUtil.showToast(mContext, bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error goes to the RxErrorHandler. This override only adds hiding the
                        // loading, with no toast of its own.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 上传头像; on success the new image URL replaces the head image.
     *
     * @param base64 the picked image, Base64-encoded
     */
    public void uploadImage(String base64) {
        mRootView.showLoading();
        // The Base64 text is sent as a data URI in the "file" parameter, so "abc=" goes out as
        // "data:image/png;base64,abc=". The prefix names PNG whatever the picked format.
        mModel.uploadImage(new GetParamsUtill().add("file", "data:image/png;base64," + base64).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<CommonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<CommonBean> bean) {
                        mRootView.hideLoading();
                        // On success only the head image changes: refreshUI gets the returned
                        // fileUrl and an empty nickname. Loading is hidden first on every path
                        // through onNext.
                        if (bean.code == 0 && bean.data != null) {
                            mRootView.refreshUI(bean.data.fileUrl, "");
                        } else {
                            ToastUtil.showToast(mContext, bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the RxErrorHandler sees the error, the loading is hidden and a
                        // fixed set-head-failed toast is shown.
                        super.onError(t);
                        mRootView.hideLoading();
                        ToastUtil.showToast(mContext, "设置头像失败");
                    }
                });
    }

    //选择图片来源的对话框 (camera or album), the same menu as on the profile screen
    public void selectImagePopShow(Activity activity, TakePhoto takePhoto) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_image_select_menu, null);
        View menusView = inflate.findViewById(R.id.menus_view);
        View backgroundView = inflate.findViewById(R.id.btn_background);

        // The popup is full-screen and focusable, so it takes touches and the back key. Clipping
        // is off, so the window may extend past the screen bounds, and touches outside it may
        // dismiss it.
        PopupWindow pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setClippingEnabled(false);
        pop.setOutsideTouchable(true);

        // The menu slides up into view while the background fades in.
        backgroundView.setAlpha(0);
        // The menu moves up by 200 dp over 250 ms, about 550 px at density 2.75. The background
        // fades from 0 to 1 over the same time.
        menusView.animate().translationY(-DensityUtil.dp2px(200)).setDuration(250).start();
        backgroundView.animate().alpha(1).setDuration(250).start();

        View.OnClickListener onClickListener = v -> {
            // A click inside the fast-click window is ignored entirely, and the menu stays open.
            if (DoubleClickUtils.isFastClick()) return;
            int id = v.getId();
            // Camera and album both crop into the file path and crop options from TakePhotoUtil.
            // The picked image comes back through TakePhoto's own callbacks, not through this
            // method.
            if (id == R.id.btn_take_photo) {
                takePhoto.onPickFromCaptureWithCrop(TakePhotoUtil.getFilePath(), TakePhotoUtil.getCropOptions());
            } else if (id == R.id.btn_select_form_album) {
                takePhoto.onPickFromGalleryWithCrop(TakePhotoUtil.getFilePath(), TakePhotoUtil.getCropOptions());
            }
            // Every accepted click closes the menu, including cancel and taps on the background.
            pop.dismiss();
        };
        inflate.findViewById(R.id.btn_take_photo).setOnClickListener(onClickListener);
        inflate.findViewById(R.id.btn_select_form_album).setOnClickListener(onClickListener);
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(onClickListener);
        backgroundView.setOnClickListener(onClickListener);

        // Gravity.FILL with zero offsets spreads the popup over the whole window.
        pop.showAtLocation(inflate, Gravity.FILL, 0, 0);
    }
}
