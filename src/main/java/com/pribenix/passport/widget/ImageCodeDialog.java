/*
 * Shows an image verification code for a phone number and checks what the user types against the
 * server. onCreate binds the views and calls initData, which wires up the code input and requests
 * the first image. When the input view reports completion, submit posts the mobile number and
 * code. On success it passes the send and pass types to ImgCodeListener and closes; after a wrong
 * code it reloads the image and shows an error. Both requests run on the io scheduler, deliver on
 * the main thread and are bound to the context's lifecycle, so the context must be an IView.
 */
package com.pribenix.passport.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.mvp.IView;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.passport.R;
import com.pribenix.passport.bean.CodeImageBean;
import com.pribenix.passport.core.PassportApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 图形验证码对话框
 */
public class ImageCodeDialog extends AppCompatDialog implements View.OnClickListener {

    private ImageView ivCode;

    private FrameLayout flRoot;

    private VerifyCodeDialogView vcvCode;
    private TextView tvError;
    private TextView tvCancel;
    private ImageView ivRefresh;
    private ImgCodeListener imgCodeListener;
    private String phone;
    /**
     * Also used to reach the app component for the Retrofit service and the error handler, and
     * cast to IView for lifecycle binding.
     */
    private Context context;

    /**
     * The phone number is sent with both the image request and the code check.
     */
    public ImageCodeDialog(Context context,String phone,ImgCodeListener imgCodeListener) {
        super(context, R.style.show_dialog_animation);
        this.phone=phone;
        this.context=context;
        this.imgCodeListener=imgCodeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_code_view);
        flRoot = (FrameLayout) findViewById(R.id.fl_root);
        ivCode= (ImageView) findViewById(R.id.iv_code);
        ivRefresh= (ImageView) findViewById(R.id.iv_refresh);
        vcvCode = (VerifyCodeDialogView) findViewById(R.id.vcv_code);
        tvError = (TextView) findViewById(R.id.tv_error);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);


        ivRefresh.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        flRoot.setOnClickListener(this);

        initData();
    }

    private void initData() {
        vcvCode.setDividerWidth(R.dimen.base46dp);
        vcvCode.setEtInputMode();
        // Tapping the input hides the error as INVISIBLE, which keeps its layout space; fast
        // repeat taps are ignored.
        vcvCode.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isFastClick()) return;
                tvError.setVisibility(View.INVISIBLE);
            }
        });
        // A check is sent only from inputComplete; invalidContent does nothing.
        vcvCode.setInputCompleteListener(new VerifyCodeDialogView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                submit();
            }

            @Override
            public void invalidContent() {

            }
        });
        imgCodeNetWork();
    }

    private void submit() {
        GetParamsUtill params=new GetParamsUtill();
        showLoading();
        // The request carries the mobile number and the typed code. Failed emissions go through
        // RetryWithDelay(2, 2) before reaching onError.
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(PassportApi.class)
                .checkImgCode(params.add("mobile",phone).add("code",vcvCode.getEditContent()).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(RxLifecycleUtils.bindToLifecycle(((IView)context)))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<CodeImageBean>>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseDataBean<CodeImageBean> baseDataBean) {
                        hideLoading();
                        try{
                            // The outcome depends first on code and then on data.status. Status 0
                            // means success, status 1 means a wrong code with a new image at
                            // codeUrl, and any other status changes nothing.
                            if(baseDataBean.code==0&&baseDataBean.data!=null){
                                if(baseDataBean.data.status==0){
                                    // 验证成功
                                    if(imgCodeListener!=null){
                                        int sendType = 0;
                                        int passType = 0;

                                        // A sendType of 1 or 2 maps to the same number and
                                        // anything else to 0. passType is read only when sendType
                                        // is 2 and maps the same way, so sendType 1 with passType
                                        // 2 yields (1, 0).
                                        if("1".equals(baseDataBean.data.sendType)){
                                            sendType=1;
                                        }else if("2".equals(baseDataBean.data.sendType)){
                                            sendType=2;
                                        }

                                        if("2".equals(baseDataBean.data.sendType)&&baseDataBean.data.passType!=null){
                                            if("1".equals(baseDataBean.data.passType)){
                                                passType=1;
                                            }else if("2".equals(baseDataBean.data.passType)){
                                                passType=2;
                                            }
                                        }
                                        imgCodeListener.onImgCodeSuccess(sendType,passType);
                                    }
                                    closeKeyboard();
                                    dismiss();
                                }else if(baseDataBean.data.status==1){
                                    // 验证失败，刷新图片
                                    loadImg(baseDataBean.data.codeUrl);
                                    showError();
                                }
                            } else if(300000408==baseDataBean.code) {
                                // For this response code, the new image comes from data.source
                                // instead of codeUrl, and the input is cleared as for a wrong
                                // code.
                                loadImg(baseDataBean.data.source);
                                showError();
                            }else {
                                // 提示
                                ToastUtil.showToast(getContext(),baseDataBean.msg);
                            }

                        }catch (Exception e){
                            LogUtils.e("",e);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super passes the error to the shared rxErrorHandler before the loading
                        // state is cleared.
                        super.onError(t);
                        hideLoading();
                    }
                });
    }

    private void showError() {
        // Clears the entered code so the user types a fresh one for the new image.
        vcvCode.clear();
        tvError.setVisibility(View.VISIBLE);
        tvError.requestFocus();
    }

    /**
     * Fetches a new image for the phone, both on open and on each refresh tap. Only code 0 loads
     * data.source; other codes show msg as a toast. Network errors go to the error handler alone,
     * because onError is not overridden here.
     */
    private void imgCodeNetWork() {
        GetParamsUtill params=new GetParamsUtill();
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(PassportApi.class)
                .imgcode(params.add("mobile",phone).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(RxLifecycleUtils.bindToLifecycle(((IView)context)))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<CodeImageBean>>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseDataBean<CodeImageBean> baseDataBean) {
                        try{
                            if(baseDataBean.code==0){
                                loadImg(baseDataBean.data.source);
                            }else {
                                // 提示
                                ToastUtil.showToast(getContext(),baseDataBean.msg);
                            }

                        }catch (Exception e){
                            LogUtils.e("",e);
                        }
                    }
                });
    }

    private void hideLoading() {
    }

    private void showLoading() {
    }

    private void loadImg(String source) {

        ImageLoadProxy.into(getContext(),source,null,ivCode);
        EditText editText=vcvCode.getEditText();
       //强制获取焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // 强制弹出键盘
        InputMethodManager inputMethodManager =
                (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onClick(View v) {
        // Fast repeat clicks are dropped before dispatch. Cancel closes the dialog without
        // notifying ImgCodeListener, and a tap on the root only hides the keyboard.
        if (DoubleClickUtils.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.iv_refresh) {
            imgCodeNetWork();
        } else if (id == R.id.tv_cancel) {
            closeKeyboard();
            dismiss();
        } else if (id == R.id.fl_root) {
            closeKeyboard();
        }
    }

    /**
     * 关闭软键盘
     */
    private void closeKeyboard() {
        BaseSystemUtils.hideSoft(getContext(),vcvCode);
    }

    /**
     * Called only after a status 0 check, with sendType and passType each 0, 1 or 2 as mapped in
     * submit.
     */
    public interface ImgCodeListener{
        public void onImgCodeSuccess(int sendType,int passType);
    }

}
