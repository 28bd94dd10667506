/*
 * Backs the feedback screen. initView attaches a text watcher that recolours the submit text as
 * the content changes. feedBack sends the contact and the content to the server: it shows the
 * loading state, runs the call on an IO thread and delivers on the main thread, bound to the
 * view's lifecycle. doFinally clears the loading state whatever the outcome, and the server's
 * message is toasted for each reply.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.mvp.contract.FeedbackContract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 意见反馈: the submit text lights up once some content is typed, and a submitted feedback closes
 * the screen.
 */
@ActivityScope
public class FeedbackPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;

    @Inject
    public FeedbackPresenter(FeedbackContract.Model model, FeedbackContract.View rootView, RxErrorHandler handler, Application application) {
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

    /**
     * The submit text is white while the content holds anything but spaces, grey otherwise.
     */
    public void initView(EditText etContactWay, EditText etContent, TextView tvSubmit) {
        // Only the content field is watched; the contact field plays no part in the colour.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only plain spaces are removed before the check, so "   " stays grey while a tab
                // or a line break counts as content.
                boolean hasContent = !TextUtils.isEmpty(s.toString().replace(" ", ""));
                // The colour is looked up through the submit view's own context each time the text
                // changes.
                tvSubmit.setTextColor(ContextCompat.getColor(tvSubmit.getContext(),
                        hasContent ? R.color.white : R.color.color_666666));
            }
        });
    }

    /**
     * Both values are sent exactly as given, with no emptiness check in this method.
     */
    public void feedBack(String contacts, String content) {
        mRootView.showLoading();
        mModel.feedBack(new GetParamsUtill()
                .add("contact", contacts)
                .add("content", content)
                .getParams())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    // Guards against the view being gone when this runs during teardown.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean bean) {
                        // Toasted for every reply, so a refusal is explained by the server's own
                        // text.
                        ToastUtil.showToast(mApplication, bean.msg);
                        if (bean.code == 0) {
                            // Code 0 closes the screen; any other code keeps it open with the
                            // typed text intact.
                            mRootView.killMyself();
                        }
                    }
                });
    }
}
