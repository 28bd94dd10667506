/*
 * Handles the signature-editing screen. initView wires an EditText so its weighted length is shown
 * and capped at maxNum, and the confirm title is enabled only while text is present.
 * savePersonalInfo sends a whole user profile to the model, with nickname and signature stripped
 * of whitespace and URL-encoded. On success it updates the stored user and preferences.
 * getTextLength and subMaxIndex share one weighting, a char above 255 counting 2 and others 1, so
 * the cap check and the cut agree.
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
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.module_passport.bean.UserInfoBean;
import com.pribenix.passport.R;
import com.pribenix.passport.mvp.contract.SignNameContract;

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
public class SignNamePresenter extends BasePresenter<SignNameContract.Model, SignNameContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Upper bound on weighted length, used by the cap, its toast text and subMaxIndex; 60 allows
     * 60 ASCII chars or 30 wide chars.
     */
    private int maxNum = 60;//最大输入长度

    @Inject
    public SignNamePresenter(SignNameContract.Model model, SignNameContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy. initView's listener reads mApplication and
        // savePersonalInfo reads mErrorHandler, so neither may run after this.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 初始化样式等
     */
    public void initView(EditText etSignName, TextView tvRightTitle, TextView tvSingnameMaxNum) {
        // With existing text the cursor goes to its end and the confirm title starts enabled;
        // later edits re-decide that state below.
        if (etSignName.getText() != null) {
            etSignName.setSelection(etSignName.getText().length());
            //编辑框决定右上角的确认按钮可操作状态
            tvRightTitle.setClickable(true);
            tvRightTitle.setTextColor(mApplication.getResources().getColor(R.color.white));
        }
        //去除空格
        BaseSystemUtils.setEditTextInhibitInputSpace(etSignName);
        etSignName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the weight of the trimmed text, so leading and trailing spaces
                // are not counted; for example "ab中" shows 4.
                int length = getTextLength(charSequence.toString().trim());
                tvSingnameMaxNum.setText(String.format(mContext.getString(R.string.multi_input_num), length));
                if (length > maxNum) {
                    ToastUtil.showToast(mContext, String.format(mContext.getString(R.string.sign_name_content), maxNum));
                    int len = getTextLength(charSequence.toString());
                    Editable editable = etSignName.getText();
                    try {
                        if (len > maxNum) {
                            // The cursor end is read before setText replaces the content, then
                            // clamped to the shorter text; a cursor at 65 in text cut to 58 chars
                            // lands at 58.
                            int selEndIndex = Selection.getSelectionEnd(editable);
                            String str = etSignName.getText().toString();
                            //新截取的内容
                            String newStr = str.substring(0, subMaxIndex(charSequence.toString()));
                            // setText fires this watcher again with the shortened text, which
                            // weighs at most maxNum, so the nested call only updates the counter.
                            etSignName.setText(newStr);
                            editable = etSignName.getText();

                            //新字符串长度
                            int newLen = editable.length();
                            if (selEndIndex > newLen) {
                                selEndIndex = editable.length();
                            }
                            Selection.setSelection(editable, selEndIndex);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Uses the untrimmed text: any char at all enables the title, and only an empty
                // field disables it and greys it.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    //编辑框决定右上角的确认按钮可操作状态
                    tvRightTitle.setClickable(true);
                    tvRightTitle.setTextColor(mApplication.getResources().getColor(R.color.white));
                } else {
                    //编辑框决定右上角的确认按钮可操作状态
                    tvRightTitle.setClickable(false);
                    tvRightTitle.setTextColor(mApplication.getResources().getColor(R.color.color_666666));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 保存用户信息
     *
     * @param personalInfoBean
     */
    public void savePersonalInfo(UserInfoBean personalInfoBean) {
        // A null bean returns before showLoading, so no loading indicator is left open.
        if (personalInfoBean == null) {
            return;
        }
        mRootView.showLoading();
        Gson gson = new Gson();
        // Labels go as a JSON array only when the list is non-empty; a null or empty list sends an
        // empty string.
        String sLabels = "";//标签列表的JSON字符串
        if (personalInfoBean.getLabels() != null && personalInfoBean.getLabels().size() > 0) {
            sLabels = gson.toJson(personalInfoBean.getLabels());
        }
        String labelName = "";//标签名称
        if (!TextUtils.isEmpty(personalInfoBean.getLabelName())) {
            labelName = personalInfoBean.getLabelName();
        }
        String userName = "";//昵称
        if (!TextUtils.isEmpty(personalInfoBean.getUserName())) {
            try {
                //昵称里有空格要去掉
                String nickName = replaceBlank(personalInfoBean.getUserName());
                // Stripped, then URL-encoded: "Ann Lee" becomes "AnnLee", and "a b&c" becomes
                // "ab%26c". If encoding throws, the empty default is sent.
                userName = URLEncoder.encode(nickName, "UTF-8");
            } catch (Exception e) {

            }
        }
        // The signature gets the same treatment. In the request below, each null string field goes
        // as an empty string, and movieId and labelId are sent only when above 0.
        String signature = "";//个人介绍
        if (!TextUtils.isEmpty(personalInfoBean.getSignature())) {
            try {
                //个人介绍里有空格要去掉
                String sSignature = replaceBlank(personalInfoBean.getSignature());
                signature = URLEncoder.encode(sSignature, "UTF-8");
            } catch (Exception e) {

            }
        }
        ((SignNameContract.Model) mModel).savePersonalInfo(new GetParamsUtill()
                .add("uNickname", userName)
                .add("uImage", personalInfoBean.getUserImage() == null ? "" : personalInfoBean.getUserImage())
                .add("birthday", personalInfoBean.getBirthday() == null ? "" : personalInfoBean.getBirthday())
                .add("gender", personalInfoBean.getGender() == null ? "" : personalInfoBean.getGender())
                .add("province", personalInfoBean.getProvince() == null ? "" : personalInfoBean.getProvince())
                .add("provinceCode", personalInfoBean.getProvinceCode() == null ? "" : personalInfoBean.getProvinceCode())
                .add("city", personalInfoBean.getCity() == null ? "" : personalInfoBean.getCity())
                .add("cityCode", personalInfoBean.getCityCode() == null ? "" : personalInfoBean.getCityCode())
                .add("movieId", personalInfoBean.getMovieId() <= 0 ? "" : personalInfoBean.getMovieId() + "")
                .add("favoriteMovie", personalInfoBean.getFavoriteMovie() == null ? "" : personalInfoBean.getFavoriteMovie())
                .add("lightName", personalInfoBean.getLightName() == null ? "" : personalInfoBean.getLightName())
                .add("lightValue", personalInfoBean.getUserAuraColor() == null ? "" : personalInfoBean.getUserAuraColor())
                .add("lightIntro", personalInfoBean.getLightIntro() == null ? "" : personalInfoBean.getLightIntro())
                .add("labels", sLabels)
                .add("labelId", personalInfoBean.getLabelId() > 0 ? personalInfoBean.getLabelId() + "" : "")
                .add("labelName", labelName)
                .add("signature", signature)
                .getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean bean) {
                        // Loading is hidden for any reply. A null bean, or a code other than the
                        // two checked, then does nothing further and shows no toast.
                        mRootView.hideLoading();
                        if (bean != null) {
                            if (bean.code == 0) {
                                // The cached user keeps its other fields and takes the raw
                                // userName, not the stripped, encoded form that was sent. Image
                                // and nickname also go to shared preferences before saveSuccess.
                                UserInfoBean userBean = LoginUtil.getUser();
                                if (userBean != null) {
                                    userBean.setUserName(personalInfoBean.userName);
                                    LoginUtil.saveUser(userBean);
                                }
                                BaseSharePreferenceUtill.saveStringData(mContext, LoginUtil.U_IMAGE, personalInfoBean.userImage);
                                BaseSharePreferenceUtill.saveStringData(mContext, LoginUtil.U_NICKNAME, personalInfoBean.userName);
                                ToastUtil.showToast(mContext, "保存成功");
                                mRootView.saveSuccess();
                            } else if (bean.code == 139008014) {
                                ToastUtil.showToast(mContext, bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached once RetryWithDelay(2, 2) stops retrying; mErrorHandler gets the
                        // throwable first, then loading is hidden and a fixed failure toast is
                        // shown.
                        super.onError(t);
                        mRootView.hideLoading();
                        ToastUtil.showToast(mContext, "保存失败");
                    }
                });
    }

    /**
     * 替换掉所有的空格、换行、tab等
     *
     * @param str
     * @return
     */
    private static String replaceBlank(String str) {
        // Null and empty both give ""; otherwise all tabs, line breaks and other whitespace are
        // removed, so " a b c " becomes "abc".
        if (TextUtils.isEmpty(str)) {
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

    /**
     * Each char above 255 adds 2 and every other char adds 1; "ab中" gives 4, and an empty text
     * gives 0.
     */
    public int getTextLength(String text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 255)
                length += 2;
            else
                length++;
        }
        return length;
    }

    /**
     * Returns how many leading chars fit with a total weight of at most maxNum. For example, 40 wide
     * chars give 30, 70 ASCII chars give 60, and an empty text gives 0.
     */
    public int subMaxIndex(String text) {
        int len = 0;
        int index = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 255)
                len += 2;
            else
                len++;
            // Stops at the first char that pushes the weight past maxNum, so index counts only
            // chars that fully fit.
            if (len > maxNum) {
                break;
            } else {
                index++;
            }
        }
        return index;
    }
}
