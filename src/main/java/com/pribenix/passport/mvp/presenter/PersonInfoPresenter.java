/*
 * Drives the personal-info screen: it loads the user's profile into the view, saves edited fields
 * and runs the avatar flow. In the avatar flow, selectImagePopShow lets the user pick camera or
 * gallery through TakePhoto, and the chosen file is then passed to fileToBase64. fileToBase64
 * encodes the file off the main thread and posts the string to handler, which calls uploadImage; a
 * successful upload calls savePersonalPhoto with the returned URL. Every network call subscribes
 * on the io scheduler, observes on the main thread, is bound to the view's lifecycle and is
 * retried with RetryWithDelay. onDestroy drops the injected objects and the handler, so background
 * work that finishes late has nothing to post to.
 */
package com.pribenix.passport.mvp.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.uitl.TakePhotoUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.module_passport.bean.UserInfoBean;
import com.pribenix.passport.R;
import com.pribenix.passport.bean.CommonBean;
import com.pribenix.passport.bean.LightBean;
import com.pribenix.passport.mvp.contract.PersonInfoContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class PersonInfoPresenter extends BasePresenter<PersonInfoContract.Model, PersonInfoContract.View> {
    /**
     * These fields are injected after construction, so they are null inside the constructor;
     * onDestroy clears them again.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Stored in Message.what for encoded-image messages; handleMessage does not read it.
     */
    private final static int HANDLER_FILE_TO_BASE64 = 1;

    @Inject
    public PersonInfoPresenter(PersonInfoContract.Model model, PersonInfoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        // Clearing handler is what fileToBase64's worker thread checks for, so a result that
        // finishes after destruction is dropped instead of starting an upload.
        this.handler = null;
    }

    /**
     * Reading and Base64-encoding the image happens on a new thread so it cannot block the main
     * thread. The result reaches uploadImage only through handler.
     */
    public void fileToBase64(File file) {
        new Thread(() -> {
            String imageBase64 = BaseSystemUtils.fileToBase64(file);
            Message message = new Message();
            message.obj = imageBase64;
            message.what = HANDLER_FILE_TO_BASE64;
            // handler is cleared in onDestroy
            Handler currentHandler = handler;
            if (currentHandler != null) {
                currentHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * 获取个人信息
     */
    public void getPersonalInfo() {
        // No request-specific fields are added, and the response data, which may be null, goes
        // straight to updateView. This method calls hideLoading but never showLoading, so the
        // caller decides whether a loading indicator appears.
        mModel.getUserInfo(new GetParamsUtill().getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<UserInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<UserInfoBean> personalInfoBeanBaseResult) {
                        mRootView.hideLoading();
                        if (personalInfoBeanBaseResult != null) {
                            mRootView.updateView(personalInfoBeanBaseResult.data);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the failure to the injected RxErrorHandler. Hiding
                        // the loading state afterwards stops the spinner from staying up.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Removes tabs, carriage returns, newlines and every other whitespace character, including
     * inner spaces, so "Li Lei\n" becomes "LiLei". Empty or null input gives the empty string.
     */
    private static String replaceBlank(String inputStr) {
        if (TextUtils.isEmpty(inputStr)) {
            return "";
        }
        String dest = "";
        if (inputStr != null) {
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(inputStr);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * 保存个人信息
     */
    public void savePersonalInfo(UserInfoBean personalInfoBean) {
        // showLoading runs before the null check, so the early return has to call hideLoading, and
        // it does.
        mRootView.showLoading();

        // Each optional field defaults to the empty string, so a missing value is still sent as a
        // key with an empty value.
        String labels = "";
        String labelName = "";
        String nickname = "";
        String signature = "";
        Gson gson = new Gson();
        if (personalInfoBean == null) {
            mRootView.hideLoading();
            return;
        }

        // Labels are sent as a JSON array string, and only when the list is non-empty.
        if (!(personalInfoBean.getLabels() == null || personalInfoBean.getLabels().size() <= 0)) {
            labels = gson.toJson(personalInfoBean.getLabels());
        }

        if (!TextUtils.isEmpty(personalInfoBean.getLabelName())) {
            labelName = personalInfoBean.getLabelName();
        }

        // Whitespace is removed before URL-encoding, so the nickname in the request has no spaces.
        // If encoding throws, the exception is swallowed and the nickname is sent empty.
        if (!TextUtils.isEmpty(personalInfoBean.getUserName())) {
            try {
                nickname = URLEncoder.encode(replaceBlank(personalInfoBean.getUserName()), "UTF-8");
            } catch (Exception ignored) {
            }
        }
        if (!TextUtils.isEmpty(personalInfoBean.getSignature())) {
            try {
                signature = URLEncoder.encode(replaceBlank(personalInfoBean.getSignature()), "UTF-8");
            } catch (Exception ignored) {
            }
        }

        // Every value is sent as a string and nulls become empty strings. movieId and labelId of
        // zero or below become empty: movieId 12 is sent as "12", but 0 is sent as "".
        mModel.savePersonalInfo(new GetParamsUtill().add("uNickname", nickname)
                .add("uImage", personalInfoBean.getUserImage() == null ? "" : personalInfoBean.getUserImage()) //头像
                .add("birthday", personalInfoBean.getBirthday() == null ? "" : personalInfoBean.getBirthday())  //生日
                .add("gender", personalInfoBean.getGender() == null ? "" : personalInfoBean.getGender())  //性别
                .add("province", personalInfoBean.getProvince() == null ? "" : personalInfoBean.getProvince())  //省
                .add("provinceCode", personalInfoBean.getProvinceCode() == null ? "" : personalInfoBean.getProvinceCode())  //省
                .add("city", personalInfoBean.getCity() == null ? "" : personalInfoBean.getCity())  //市
                .add("cityCode", personalInfoBean.getCityCode() == null ? "" : personalInfoBean.getCityCode())  //市
                .add("movieId", personalInfoBean.getMovieId() <= 0 ? "" : personalInfoBean.getMovieId() + "")  //选择电影id
                .add("favoriteMovie", personalInfoBean.getFavoriteMovie() == null ? "" : personalInfoBean.getFavoriteMovie())  //喜欢的电影
                .add("lightName", personalInfoBean.getLightName() == null ? "" : personalInfoBean.getLightName())  //灯光名称
                .add("lightValue", personalInfoBean.getUserAuraColor() == null ? "" : personalInfoBean.getUserAuraColor())  //灯光代码
                .add("lightIntro", personalInfoBean.getLightIntro() == null ? "" : personalInfoBean.getLightIntro())  //灯光介绍
                .add("labels", labels)  //标签
                .add("labelId", personalInfoBean.getLabelId() <= 0 ? "" : personalInfoBean.getLabelId() + "")
                .add("labelName", labelName)
                .add("signature", signature)
                .getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(mErrorHandler) {
                    // On code 0 the local cache is brought in line: the stored user gets the raw,
                    // unencoded name, and the image and nickname preference keys are rewritten.
                    // Code 139008014 only shows the server message, and any other non-zero code
                    // shows nothing.
                    @Override
                    public void onNext(BaseDataBean personalInfoBeanBaseResult) {
                        mRootView.hideLoading();
                        if (personalInfoBeanBaseResult != null) {
                            if (personalInfoBeanBaseResult.code == 0) {
                                UserInfoBean userInfoBean = LoginUtil.getUser();
                                if (userInfoBean != null) {
                                    userInfoBean.setUserName(personalInfoBean.userName);
                                    LoginUtil.saveUser(userInfoBean);
                                }
                                BaseSharePreferenceUtill.saveStringData(mContext, LoginUtil.U_IMAGE, personalInfoBean.userImage);
                                BaseSharePreferenceUtill.saveStringData(mContext, LoginUtil.U_NICKNAME, personalInfoBean.userName);
                                ToastUtil.showToast(mContext, "保存成功");
                            } else if (personalInfoBeanBaseResult.code == 139008014) {
                                ToastUtil.showToast(mContext, personalInfoBeanBaseResult.msg);
                            }

                        }
                    }

                    // Network failures show a generic save-failed toast after the error handler
                    // has run.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        ToastUtil.showToast(mContext, "保存失败");
                    }
                });
    }

    public void uploadImage(String base64) {
        mRootView.showLoading();
        // The raw Base64 is wrapped as a PNG data URI, whatever the file's real format, and posted
        // in the "file" field.
        mModel.uploadImage(new GetParamsUtill().add("file", "data:image/png;base64," + base64).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<CommonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<CommonBean> personalInfoBeanBaseResult) {
                        mRootView.hideLoading();
                        // A successful upload starts a second request. The returned fileUrl is
                        // shown at once and then saved as the profile photo, and that save shows
                        // its own loading state.
                        if (personalInfoBeanBaseResult.code == 0) {
                            if (personalInfoBeanBaseResult.data != null) {
                                mRootView.updateUserImage(personalInfoBeanBaseResult.data.fileUrl);
                                savePersonalPhoto(personalInfoBeanBaseResult.data.fileUrl);
                            }
                        } else {
                            ToastUtil.showToast(mContext, personalInfoBeanBaseResult.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        ToastUtil.showToast(mContext, t.getMessage());
                    }
                });
    }

    /**
     * Uses the savePersonalInfo endpoint with only a photo field. On code 0 it also writes the URL
     * into the stored user and the image preference key.
     */
    public void savePersonalPhoto(String photo) {
        mRootView.showLoading();
        mModel.savePersonalInfo(new GetParamsUtill().add("photo", photo).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean personalInfoBeanBaseResult) {
                        mRootView.hideLoading();
                        if (personalInfoBeanBaseResult != null) {
                            if (personalInfoBeanBaseResult.code == 0) {
                                UserInfoBean userInfoBean = LoginUtil.getUser();
                                if (userInfoBean != null) {
                                    userInfoBean.setUserImage(photo);
                                    LoginUtil.saveUser(userInfoBean);
                                }
                                BaseSharePreferenceUtill.saveStringData(mContext, LoginUtil.U_IMAGE, photo);
                                ToastUtil.showToast(mContext, "保存成功");
                            } else if (personalInfoBeanBaseResult.code == 139008014) {
                                ToastUtil.showToast(mContext, personalInfoBeanBaseResult.msg);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        ToastUtil.showToast(mContext, "保存失败");
                    }
                });
    }

    //选择图片来源的对话框
    public void selectImagePopShow(Context context, TakePhoto takePhoto) {

        // Builds a full-screen popup whose menu slides up 200 dp over 250 ms while the background
        // fades from transparent to opaque.
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_image_select_menu, null);

        View menusView = inflate.findViewById(R.id.menus_view);
        View backgroundView = inflate.findViewById(R.id.btn_background);

        Button btnTakePhoto = (Button) inflate.findViewById(R.id.btn_take_photo);
        Button btnSelectFormAlbum = (Button) inflate.findViewById(R.id.btn_select_form_album);
        Button btnCancel = (Button) inflate.findViewById(R.id.btn_cancel);

        backgroundView.setAlpha(0);

        // Passing true makes the popup focusable. Turning clipping off lets the popup extend past
        // the screen edges instead of being kept inside them.
        PopupWindow pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setClippingEnabled(false);

        //菜单通过动画上移
        int translationBy = DensityUtil.dp2px(200);
        menusView.animate().translationY(-translationBy).setDuration(250).start();
        backgroundView.animate().alpha(1).setDuration(250).start();


        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored, so one tap cannot start the camera or gallery
                // twice.
                if (DoubleClickUtils.isFastClick()) return;
                int id = v.getId();
                if (id == R.id.btn_take_photo) {
                    // Choosing a source dismisses the popup at once with no slide-out animation;
                    // only cancel animates.
                    takePhoto.onPickFromCaptureWithCrop(TakePhotoUtil.getFilePath(), TakePhotoUtil.getCropOptions());
                    dissmissPopWindow(pop, backgroundView, menusView, false);
                } else if (id == R.id.btn_select_form_album) {
                    takePhoto.onPickFromGalleryWithCrop(TakePhotoUtil.getFilePath(), TakePhotoUtil.getCropOptions());
                    dissmissPopWindow(pop, backgroundView, menusView, false);
                } else if (id == R.id.btn_cancel) {
                    dissmissPopWindow(pop, backgroundView, menusView, true);
                }
            }
        };

        btnTakePhoto.setOnClickListener(onClickListener);
        btnSelectFormAlbum.setOnClickListener(onClickListener);
        btnCancel.setOnClickListener(onClickListener);
        // Tapping the dimmed background acts the same as cancel.
        backgroundView.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastClick()) return;
            dissmissPopWindow(pop, backgroundView, menusView, true);
        });

        pop.setContentView(inflate);
        pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        pop.update();
        // Gravity.FILL with zero offsets makes the popup fill the window of the anchor view.
        pop.showAtLocation(inflate, Gravity.FILL, 0, 0);

    }

    /**
     * When isCancel is false, the popup is dismissed at once. When it is true, the menu slides
     * down and the background fades over 250 ms, and dismiss happens only in onAnimationEnd, so
     * the popup stays until the slide ends.
     */
    private void dissmissPopWindow(PopupWindow pop, View backgroundView, View menusView, boolean isCancel) {
        if (!isCancel) {
            pop.dismiss();
        } else {
            // translationY is absolute, so the menu moves from -200 dp to plus its own measured
            // height, ending below its resting place by that height.
            int height = menusView.getMeasuredHeight();
            menusView.animate().translationY(height).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    pop.dismiss();
                }
            }).setDuration(250).start();
            backgroundView.animate().alpha(0).setDuration(250).start();
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it is tied to the Looper of the thread
     * that constructs the presenter, and handleMessage runs on that thread. It treats every
     * message's obj as the Base64 string and starts the upload.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String imageBase64 = (String) msg.obj;
            uploadImage(imageBase64);
        }
    };

    /**
     * Sends the movie id as a decimal string and passes non-null data to updateLight. Errors only
     * clear the loading state, so the view keeps its previous light.
     */
    public void getLightParams(int movieId) {
        mRootView.showLoading();
        mModel.getLightParams(new GetParamsUtill().add("movieId", movieId + "").getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<LightBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<LightBean> lightBeanBaseResult) {
                        mRootView.hideLoading();
                        if (lightBeanBaseResult != null && lightBeanBaseResult.data != null) {
                            mRootView.updateLight(lightBeanBaseResult.data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });

    }

}
