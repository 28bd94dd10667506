/*
 * Drives the nickname edit screen. initView attaches a TextWatcher that measures the text in width
 * units, shows the count, cuts input back to maxNum units and turns the right title on or off.
 * savePersonalInfo sends the whole user profile to the model and, on a zero code, writes the new
 * name back to local storage. getTextLength and subMaxIndex apply the same width rule, so the
 * count shown and the cut point agree. Injected fields are set after construction and cleared in
 * onDestroy, so they can be used only between those two points.
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Application;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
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
import com.pribenix.passport.R;
import com.pribenix.passport.mvp.contract.ChangeNicknameContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ChangeNicknamePresenter extends BasePresenter<ChangeNicknameContract.Model, ChangeNicknameContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Limit in width units as counted by getTextLength, so 30 allows 30 chars of code 255 or
     * below, or 15 chars above it.
     */
    private int maxNum = 30;

    @Inject
    public ChangeNicknamePresenter(ChangeNicknameContract.Model model, ChangeNicknameContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected references after the base cleanup; any callback still running after this
     * would find them null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Must be called after the injected fields are set, since it reads mApplication. Blank
     * starting text leaves the right title in its current state; only a later edit disables it.
     */
    public void initView(final EditText etNickName, TextView tvRightTitle, final TextView tvSingnameMaxNum) {
        // Non-blank starting text puts the caret at the end and enables the right title in white.
        if (etNickName.getText() != null && etNickName.getText().toString().trim().length() > 0) {
            etNickName.setSelection(etNickName.getText().length());
            tvRightTitle.setClickable(true);
            tvRightTitle.setTextColor(mApplication.getResources().getColor(R.color.white));
        }
        etNickName.addTextChangedListener(new TextWatcher() {
            String lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count shown ignores leading and trailing whitespace, while the cut below
                // measures the untrimmed text.
                int num = getTextLength(s.toString().trim());
                tvSingnameMaxNum.setText(String.format(mContext.getString(R.string.multi_nick_name_input_num), num));
                if (num > maxNum) {
                    ToastUtil.showToast(mContext, String.format(mContext.getString(R.string.sign_name_content), maxNum));
                    // Width of the raw text with spaces included; trimming can only shrink the
                    // width, so this is at least num.
                    int length = getTextLength(s.toString());
                    Editable editable = etNickName.getText();
                    if (length > maxNum) {
                        // The caret end is read before the text is replaced so it can be restored
                        // afterwards.
                        int selEndIndex = Selection.getSelectionEnd(editable);
                        // Keeps the longest prefix that fits: with 29 ASCII chars followed by two
                        // chars above 255, subMaxIndex returns 29 and the width falls from 33 to
                        // 29.
                        String newStr = etNickName.getText().toString().substring(0, subMaxIndex(s.toString()));
                        // setText fires this listener again. The shortened text is no wider than
                        // maxNum, so that nested call does not truncate again.
                        etNickName.setText(newStr);
                        // setText replaces the Editable, so the selection must be set on the new
                        // one.
                        editable = etNickName.getText();
                        int newLen = editable.length();
                        // Clamps the old caret to the shorter text, e.g. a caret at 31 on a
                        // 29-char result moves to 29.
                        if (selEndIndex > newLen) {
                            selEndIndex = editable.length();
                        }
                        Selection.setSelection(editable, selEndIndex);
                    }
                }

                // Enabled only for text that is non-blank after trimming, as in the check in
                // initView.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    tvRightTitle.setClickable(true);
                    tvRightTitle.setTextColor(mApplication.getResources().getColor(R.color.white));
                } else {
                    tvRightTitle.setClickable(false);
                    tvRightTitle.setTextColor(mApplication.getResources().getColor(R.color.color_666666));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }


        });
    }

    /**
     * Counts each char above code 255 as 2 and every other char as 1, e.g. "ab中" gives 4 and a
     * surrogate pair gives 4. Empty text gives 0.
     */
    public int getTextLength(String text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            if ((int) text.charAt(i) > 255) {
                length += 2;
            } else {
                length++;
            }
        }
        return length;
    }

    /**
     * Returns how many leading chars keep the running width at or below maxNum. The char that brings
     * the width above maxNum is excluded, so the kept prefix is never wider than maxNum.
     * Empty text gives 0.
     */
    public int subMaxIndex(String text) {
        int length = 0;
        int index = 0;
        for (int i = 0; i < text.length(); i++) {
            if ((int) text.charAt(i) > 255) {
                length += 2;
            } else {
                length++;
            }
            // Stops before counting this char, so index stays at the number of chars that fit.
            if (length > maxNum) {
                break;
            }
            index++;
        }
        return index;
    }


    /**
     * The loading indicator shown first is hidden again on null input, on any response and on an
     * error.
     */
    public void savePersonalInfo(UserInfoBean personalInfoBean) {
        this.mRootView.showLoading();
        String userName = "";
        String strVal = "";
        String strIds = "";

        Gson gson = new Gson();

        // A null bean hides the loading shown above and returns.
        if (personalInfoBean == null) {
            this.mRootView.hideLoading();
            return;
        }


        // Labels are sent as Gson JSON only when the list has items; a null or empty list sends an
        // empty string.
        if (personalInfoBean.getLabels() != null && personalInfoBean.getLabels().size() > 0) {
            strVal = gson.toJson(personalInfoBean.getLabels());
        }

        if (!TextUtils.isEmpty(personalInfoBean.getLabelName())) {
            strIds = personalInfoBean.getLabelName();
        }

        // Whitespace is removed and the name is URL-encoded as UTF-8, e.g. "a b" is sent as "ab".
        // An empty name or an encoding exception sends an empty string.
        if (!TextUtils.isEmpty(personalInfoBean.getUserName())) {
            try {
                userName = URLEncoder.encode(replaceBlank(personalInfoBean.getUserName()), "UTF-8");
            } catch (Exception e) {
                userName = "";
            }
        }
        // Each null string field is sent as an empty string, and a movieId or labelId of zero or
        // less is sent empty, so every key is present in each request.
        mModel.savePersonalInfo(new GetParamsUtill()
                .add("uNickname", userName)
                .add("uImage", personalInfoBean.getUserImage() == null ? "" : personalInfoBean.getUserImage())
                .add("birthday", personalInfoBean.getBirthday() == null ? "" : personalInfoBean.getBirthday())
                .add("gender", personalInfoBean.getGender() == null ? "" : personalInfoBean.getGender())
                .add("province", personalInfoBean.getProvince() == null ? "" : personalInfoBean.getProvince())
                .add("provinceCode", personalInfoBean.getProvinceCode() == null ? "" : personalInfoBean.getProvinceCode())
                .add("city", personalInfoBean.getCity() == null ? "" : personalInfoBean.getCity())
                .add("cityCode", personalInfoBean.getCityCode() == null ? "" : personalInfoBean.getCityCode())
                .add("movieId", personalInfoBean.getMovieId() <= 0 ? "" : (personalInfoBean.getMovieId()+""))
                .add("favoriteMovie", personalInfoBean.getFavoriteMovie() == null ? "" : personalInfoBean.getFavoriteMovie())
                .add("lightName", personalInfoBean.getLightName() == null ? "" : personalInfoBean.getLightName())
                .add("lightValue", personalInfoBean.getUserAuraColor() == null ? "" : personalInfoBean.getUserAuraColor())
                .add("lightIntro", personalInfoBean.getLightIntro() == null ? "" : personalInfoBean.getLightIntro())
                .add("labels", strVal)
                .add("labelId", personalInfoBean.getLabelId() <= 0 ? "" : (personalInfoBean.getLabelId()+""))
                .add("labelName", strIds)
                .add("signature", personalInfoBean.getSignature() == null ? "" : personalInfoBean.getSignature())
                .getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(mErrorHandler) {
                    // Runs on the main thread and hides the loading view for any response,
                    // including a non-zero code.
                    @Override
                    public void onNext(BaseDataBean dataBean) {
                        mRootView.hideLoading();
                        if (dataBean != null) {
                            // Only code 0 updates local data: the stored user gets the name with
                            // blanks removed, and the image and nickname preference keys are
                            // overwritten before the view's saveSuccess runs.
                            if (dataBean.code == 0) {
                                //更新本地个人信息
                                UserInfoBean bean = LoginUtil.getUser();
                                // With no stored user the preferences are still written.
                                if (bean != null) {
                                    bean.setUserName(replaceBlank(personalInfoBean.userName));
                                    LoginUtil.saveUser(bean);
                                }
                                BaseSharePreferenceUtill.saveStringData(mContext, LoginUtil.U_IMAGE, personalInfoBean.userImage);
                                BaseSharePreferenceUtill.saveStringData(mContext, LoginUtil.U_NICKNAME, replaceBlank(personalInfoBean.userName));
                                ToastUtil.showToast(mContext, "保存成功");
                                mRootView.saveSuccess();
                            } else if (dataBean.code == 139008014) {
                                ToastUtil.showToast(mContext, dataBean.msg);
                            }
                        }
                    }

                    // Passes the error to the handler first, then hides loading and shows a fixed
                    // toast. It is reached once retryWhen stops resubscribing.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        ToastUtil.showToast(mContext, "保存失败");
                    }
                });

    }

    /**
     * 去掉字符串中的所有空白字符（空格、换行符、回车、制表符等）
     */
    private static String replaceBlank(String str) {
        // Null or empty input returns an empty string. Otherwise every whitespace run is removed,
        // e.g. " Tom\tLee\n" gives "TomLee".
        if(TextUtils.isEmpty(str)){
            return "";
        }
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }
}
