/*
 * Loads a paged list of PremiereStarBean entries for a comment target and sends like or unlike
 * requests. getPremiereCommentStarDetail() builds request parameters and runs the model call on an
 * IO thread, with results on the main thread. Each page is merged into the shared list field, and
 * the whole list is handed to the view. The view is also given STATE_NORMAL, STATE_EMPTY or
 * STATE_ERROR. doFinally hides loading and ends refresh and load-more however the stream finishes.
 * The like and unlike requests show only a failure, as a toast of the server message.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.bean.PremiereCommentLikeBean;
import cn.melvono.dy.motv.bean.PremiereCommentStarDetailBean;
import cn.melvono.dy.motv.bean.PremiereStarBean;
import cn.melvono.dy.motv.mvp.contract.CommentStarListContract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class CommentStarListPresenter extends BasePresenter<CommentStarListContract.Model, CommentStarListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * These are the values passed to showViteStatus. 0 means rows arrived. 1 means the data was
     * null or its list was empty. 2 means a non-zero code or a failed request.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_EMPTY = 1;
    public static final int STATE_ERROR = 2;

    @Inject
    public CommentStarListPresenter(CommentStarListContract.Model model, CommentStarListContract.View rootView) {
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
     * Holds rows from every page loaded so far. The same list object is passed to
     * setCommentStarDetail each time, so the view sees it grow.
     */
    private List<PremiereStarBean> list = new ArrayList<>();

    public void getPremiereCommentStarDetail(int page, int size, String appIoType, String commentTargetId, String userId, String type, boolean isShowLoading) {
        // Loading appears only when it is requested and a view is attached; the hide in doFinally
        // uses the same condition.
        if (isShowLoading && mRootView != null) {
            mRootView.showLoading();
        }

        // Page and size are sent as decimal strings; for example, page 2 with size 20 becomes "2"
        // and "20".
        mModel.getPremiereCommentStarDetail(new GetParamsUtill()
                .add("commentTargetId", commentTargetId)
                .add("userId", userId)
                .add("type", type)
                .add("page", String.valueOf(page))
                .add("size", String.valueOf(size))
                .getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so both the refresh and
                    // load-more indicators stop whichever one started the request.
                    if (isShowLoading && mRootView != null) {
                        mRootView.hideLoading();
                    }
                    if (mRootView != null) {
                        mRootView.finishRefresh();
                        mRootView.finishLoadMore();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<PremiereCommentStarDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<PremiereCommentStarDetailBean> bean) {
                        // Code 0 is treated as an accepted request; any other code sets the error
                        // state and shows the server message as a toast.
                        if (bean.code == 0) {
                            if (bean.data != null) {
                                if (bean.data.getList() != null && bean.data.getList().size() > 0) {
                                    mRootView.showViteStatus(STATE_NORMAL);
                                    // Page 1 replaces the list and later pages append. For
                                    // example, 10 rows on page 1 and 10 on page 2 give 20 rows. An
                                    // empty page 3 shows STATE_EMPTY but keeps those 20 rows in
                                    // the list.
                                    if (page == 1) {
                                        list.clear();
                                    }
                                    list.addAll(bean.data.getList());
                                    mRootView.setCommentStarDetail(list);

                                    LogUtils.d("=======STATE_NORMAL");
                                } else {
                                    mRootView.showViteStatus(STATE_EMPTY);
                                    LogUtils.d("=======STATE_EMPTY===1");
                                }
                            } else {
                                mRootView.showViteStatus(STATE_EMPTY);

                                LogUtils.d("=======STATE_EMPTY===2");
                            }
                        } else {
                            mRootView.showViteStatus(STATE_ERROR);
                            LogUtils.d("=======STATE_ERROR");
                            ToastUtil.showToast(mApplication, bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the shared error handler runs, the view switches to the error
                        // state; the list keeps its earlier rows.
                        mRootView.showViteStatus(STATE_ERROR);
                    }
                });
    }

    public void premiereCommentLike(String likeTargetId, boolean isShowLoading) {
        // The view is used here with no null check, so it must be attached when loading is
        // requested. The hide in doFinally does check.
        if (isShowLoading) {
            mRootView.showLoading();
        }
        mModel.premiereCommentLike(new GetParamsUtill()
                .add("likeTargetId", likeTargetId)
                .getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .doFinally(() -> {
                    if (isShowLoading && mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<PremiereCommentLikeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<PremiereCommentLikeBean> bean) {
                        // A successful like changes nothing in the view here; only a non-zero code
                        // reaches the user, as a toast.
                        if (bean.code != 0) {
                            ToastUtil.showToast(mApplication, bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void premiereCommentUnlike(String commentTargetId, boolean isShowLoading) {
        if (isShowLoading) {
            mRootView.showLoading();
        }
        // The comment id goes under the same likeTargetId key that premiereCommentLike uses, so
        // both requests send the same parameter shape.
        mModel.premiereCommentUnlike(new GetParamsUtill()
                .add("likeTargetId", commentTargetId)
                .getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .doFinally(() -> {
                    if (isShowLoading && mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<PremiereCommentLikeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<PremiereCommentLikeBean> bean) {
                        // As with liking, only a non-zero code produces visible output; success
                        // and failure leave the list and view state untouched.
                        if (bean.code != 0) {
                            ToastUtil.showToast(mApplication, bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
