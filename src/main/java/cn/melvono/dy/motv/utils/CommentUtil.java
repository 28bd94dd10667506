/*
 * Shows a bottom popup editor for writing a comment from a web page and sends the text to one of
 * three endpoints. showCommentView parses the page's JSON into a CommentEntity, inflates the
 * popup, adds a watcher that counts and trims words, dims the top activity, and opens the keyboard
 * after a short delay. The send button calls commontOperation. That method picks the endpoint by
 * commentType, hides the loading view when the request ends, and on success closes the popup and
 * reports back to the page through X5JsCallback using the given sid. The context and view fields
 * belong to the popup from the latest showCommentView call, so setInput and commontOperation
 * depend on that call having run first.
 */
package cn.melvono.dy.motv.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.CommentEntity;
import cn.melvono.dy.motv.bean.CommentResult;
import cn.melvono.dy.motv.net.Api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.NetUtils;
import com.jess.arms.utils.ToastUtil;
import com.obvano.jsbridge.core.X5JsCallback;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 封装评论功能
 */
public class CommentUtil {
    public interface Callback {
        void showloading();
        void hideloading();
    }

    /**
     * A holder class: the JVM creates the single instance once, on the first call to getInstance.
     */
    private static class CommentUtilHolder{
       private static CommentUtil INSTANTCE =new CommentUtil();
    }

    private CommentUtil(){

    }

    public static CommentUtil getInstance(){
        return CommentUtilHolder.INSTANTCE;
    }

    /**
     * Replaced by each showCommentView call. It is used later for toasts, string resources, the
     * keyboard service and the app component.
     */
    private Context context;

    public Callback callback;

    /**
     * These point into the most recently inflated popup. commontOperation reads the text from
     * etContent and toggles loadingView, so a send uses whatever popup is current.
     */
    private EditText etContent;
    private TextView tvWordCountView;
    private Button   sendBtn;
    private View loadingView;
    private PopupWindow popupWindow;

    /**
     * This overload only stores the context; it builds no popup and sets no view fields.
     */
    public void showCommentView(Context context){
        this.context = context;
    }

    public void showCommentView(Context mContext, WebView webView, String sid, String params){
        this.context = mContext;
        CommentEntity commentEntity = new Gson().fromJson(params,
                new TypeToken<CommentEntity>() {
                }.getType());
        // If parsing gives null, the method returns before it inflates or shows anything, and the
        // view fields keep their previous values.
        if (commentEntity == null) {
            return;
        }

        // The top activity's window is captured once. Both the dimming animation and the animation
        // that restores it on dismiss change this same window's alpha.
        Window window = ArmsUtils.obtainAppComponentFromContext(context).appManager().getTopActivity().getWindow();
        popupWindow = new PopupWindow();
        View menuView = LayoutInflater.from(context).inflate(R.layout.view_comment_view, null);
        etContent = (EditText)menuView.findViewById(R.id.et_content);
        tvWordCountView = (TextView)menuView.findViewById(R.id.tv_word_count);
        sendBtn = (Button)menuView.findViewById(R.id.bt_send);
        loadingView = menuView.findViewById(R.id.loading_layout);
        // Sending stays disabled until the watcher sees at least one character.
        sendBtn.setEnabled(false);

        if (!TextUtils.isEmpty(commentEntity.placeholder)){
            etContent.setHint(commentEntity.placeholder);
        }
        // A maxLength of 0 means no limit: the counter shows the default text, and the watcher
        // skips its trimming and counting. setMaxEms only limits the field's width in ems; the
        // character limit comes from the trimming in the watcher.
        if (commentEntity.maxLength!=0){
            etContent.setMaxEms(commentEntity.maxLength);
            // The counter starts at zero. For example, with maxLength 200 the format string
            // receives 0 and 200.
            tvWordCountView.setText(String.format(context.getString(R.string.content_word_num), 0,commentEntity.maxLength));
        }else{
            tvWordCountView.setText(R.string.content_word_num_default);
        }

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text longer than the limit is cut back. For example, pasting 14 characters with
                // maxLength 10 keeps the first 10 and puts the cursor after them; the setText call
                // runs this watcher again on the shortened text.
                if (commentEntity.maxLength > 0 && s.toString().length() > commentEntity.maxLength) {
                    etContent.setText(s.toString().substring(0, commentEntity.maxLength));
                    etContent.setSelection(commentEntity.maxLength);
                }

                int count = s.toString().length();
                // The button follows the current length, so deleting all text disables sending
                // again.
                sendBtn.setEnabled(count > 0);
                // The counter changes only while the length is within 0..maxLength; an over-limit
                // count leaves it as it was.
                if (commentEntity != null && commentEntity.maxLength > 0 && count >= 0 && count <= commentEntity.maxLength) {
                    tvWordCountView.setText(String.format(context.getString(R.string.content_word_num),count,commentEntity.maxLength));
                }else if (commentEntity.maxLength > 0) {
                    // 超出字数只提示一次
                    if(etContent.getTag()==null){
                        etContent.setTag(1);
                        ToastUtil.showToast(context, String.format(context.getResources().getString(R.string.film_premiere_send_comment_content),commentEntity.maxLength));
                    }
                }

            }
        });

        // Fades the window's alpha from 1.0 to 0.5 over 200 ms to dim the page behind the popup.
        // The dismiss listener below runs the reverse fade, 0.5 to 1.0, so every way of closing
        // the popup restores full brightness.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.5f);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = (float)valueAnimator.getAnimatedValue();
            window.setAttributes(lp);
        });
        valueAnimator.start();
        popupWindow.setOnDismissListener(() -> {
            ValueAnimator valueAnimatorn = ValueAnimator.ofFloat(0.5f, 1.0f);
            valueAnimatorn.setDuration(200);
            valueAnimatorn.addUpdateListener(valueAnimatorm -> {
                WindowManager.LayoutParams lpn = window.getAttributes();
                lpn.alpha = (float)valueAnimatorn.getAnimatedValue();
                window.setAttributes(lpn);
            });
            valueAnimatorn.start();
        });

        popupWindow.setContentView(menuView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An outside touch closes the popup and fires the restoring fade. Focusable is needed so
        // the EditText can take keyboard input, and ADJUST_RESIZE lets the window resize for the
        // keyboard.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.update();
        //显示PopupWindow
        popupWindow.showAtLocation(menuView, Gravity.BOTTOM, 0, 0);
        // Asks for the keyboard 100 ms after showAtLocation, giving the popup time to attach
        // first. The Handler posts to the thread that called showCommentView.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                setInput();
            }

        }, 100);

        sendBtn.setOnClickListener(view -> {
            // Rapid repeated taps are dropped, so one tap cannot send the same comment twice.
            if (DoubleClickUtils.isFastClick()) return;
            commontOperation(webView, sid, commentEntity);
        });
    }

    /**
     * Uses the context and etContent from the latest showCommentView; before any popup exists,
     * etContent is null.
     */
    public void setInput() {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etContent, 0);
    }

    /**
     * Does nothing if no popup was ever created.
     */
    private void closeCommentView(){
        if (popupWindow!=null)
            popupWindow.dismiss();
    }

    /**
     * commentType 0 adds a comment, 1 adds a reply and 2 edits a comment; any other value sends
     * nothing. Each branch writes the current text under "content" into the entity's own params
     * map, shows the loading view, and retries a failed request up to twice with a 2-second delay.
     * doFinally hides the loading view once the request succeeds, fails or is disposed.
     */
    public void commontOperation(WebView webView, String sid, CommentEntity commentEntity) {
        if (commentEntity == null||commentEntity.params==null){
            return;
        }
        // Without a network, the user sees a toast and no request is made, so the loading view is
        // never shown.
        if (!NetUtils.isNetworkAvailable(context)) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.network_abnormal));
            return;
        }
        if (commentEntity.commentType==0){ //提交评论
            loadingView.setVisibility(View.VISIBLE);
            commentEntity.params.put("content",etContent.getText().toString());
            ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(Api.class)
                    .commentAdd(commentEntity.params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(new RetryWithDelay(2, 2))
                    .doFinally(() -> {
                        loadingView.setVisibility(View.GONE);
                    }).subscribe(new ErrorHandleSubscriber<BaseDataBean<CommentResult>>(ArmsUtils.obtainAppComponentFromContext(context)
                    .rxErrorHandler()) {
                @Override
                public void onNext(BaseDataBean<CommentResult> baseBean) {
                    // Code 0 means success. The popup is closed before the page is notified, but
                    // etContent still holds the text, so the callback map can read it. Any other
                    // code shows the server's msg.
                    if (baseBean.code == 0) {
                        ToastUtil.showToast(context, context.getResources().getString(R.string.premiere_send_message_success));
                        closeCommentView();
                        if (baseBean.data!=null){
                            try {
                                HashMap map = new HashMap<>();
                                map.put("commentId",baseBean.data.commentId);
                                map.put("content",etContent.getText().toString());
                                // The web page is answered with the new commentId and content,
                                // tagged HY_SUCCESS. Nothing is sent if data is null, and errors
                                // from the JavaScript call are only printed.
                                X5JsCallback callBack = X5JsCallback.newInstance(webView, sid);callBack.call(map, "HY_SUCCESS");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ToastUtil.showToast(context, baseBean.msg);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // super passes the error to the app's rxErrorHandler; the user then also sees
                    // a generic send-failed toast.
                    super.onError(t);
                    ToastUtil.showToast(context, context.getResources().getString(R.string.premiere_send_message_error));
                }
            });

        }else if (commentEntity.commentType==1){ //提交评论回复
            loadingView.setVisibility(View.VISIBLE);
            commentEntity.params.put("content",etContent.getText().toString());
            ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(Api.class)
                    .commentReply(commentEntity.params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(new RetryWithDelay(2, 2))
                    .doFinally(() -> {
                        loadingView.setVisibility(View.GONE);
                    }).subscribe(new ErrorHandleSubscriber<BaseDataBean<CommentResult>>(ArmsUtils.obtainAppComponentFromContext(context)
                    .rxErrorHandler()) {
                @Override
                public void onNext(BaseDataBean<CommentResult> baseBean) {
                    if (baseBean.code == 0) {
                        ToastUtil.showToast(context, context.getResources().getString(R.string.premiere_send_message_success));
                        closeCommentView();
                        if (baseBean.data!=null){
                            try {
                                HashMap map = new HashMap<>();
                                map.put("commentId",baseBean.data.commentId);
                                map.put("content",etContent.getText().toString());
                                X5JsCallback callBack = X5JsCallback.newInstance(webView, sid);callBack.call(map, "HY_SUCCESS");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ToastUtil.showToast(context, baseBean.msg);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    ToastUtil.showToast(context, context.getResources().getString(R.string.premiere_send_message_error));
                }
            });

        }else if (commentEntity.commentType==2){//编辑评论
            loadingView.setVisibility(View.VISIBLE);
            commentEntity.params.put("content",etContent.getText().toString());
            ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(Api.class)
                    .commentUpdata(commentEntity.params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(new RetryWithDelay(2, 2))
                    .doFinally(() -> {
                        loadingView.setVisibility(View.GONE);
                    }).subscribe(new ErrorHandleSubscriber<BaseDataBean<CommentResult>>(ArmsUtils.obtainAppComponentFromContext(context)
                    .rxErrorHandler()) {
                @Override
                public void onNext(BaseDataBean<CommentResult> baseBean) {
                    if (baseBean.code == 0) {
                        ToastUtil.showToast(context, context.getResources().getString(R.string.premiere_send_message_success));
                        closeCommentView();
                        if (baseBean.data!=null){
                            try {
                                // An edit reports only the content, with no commentId, unlike the
                                // add and reply branches.
                                HashMap map = new HashMap<>();
                                map.put("content",etContent.getText().toString());
                                X5JsCallback callBack = X5JsCallback.newInstance(webView, sid);callBack.call(map, "HY_SUCCESS");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ToastUtil.showToast(context, baseBean.msg);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    ToastUtil.showToast(context, context.getResources().getString(R.string.premiere_send_message_error));
                }
            });
        }
    }

}
