/*
 * Screen base that also records the chain of screens the user came through. onCreate first reads
 * the AppManager's top activity to build mPath from that screen's own path. It then injects
 * ARouter fields and the presenter, sets and binds the layout, and calls initView and initData in
 * that order. onDestroy unbinds the views and destroys and drops the presenter.
 */
package com.jess.arms.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.MMLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * Base of every MVP screen: injects its presenter through setupActivityComponent, shows the
 * layout from getLayoutId, binds its views, then runs initView and initData.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements IActivity, ActivityLifecycleable, IPath {
    protected final String TAG = getClass().getSimpleName();
    protected final MMLog mmlog = new MMLog(TAG);
    /** The pages the user came through to this one, comma-separated, ending with the current page. */
    protected String mPath;
    /**
     * Starts as the simple class name; calling setCurrentPage later does not change an mPath that
     * was already built.
     */
    private String mCurrentPage = TAG;
    private String mSourcePage;
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    private Unbinder mUnbinder;
    @Inject
    @Nullable
    protected P mPresenter;

    @Override
    public final Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, which dispatches onActivityCreated to the app's callbacks
        // where AppDelegate adds this activity to the AppManager; the source != this check still
        // guards the case where it is already on top.
        Activity source = ArmsUtils.obtainAppComponentFromContext(this).appManager().getTopActivity();
        if (source instanceof IPath && source != this) {
            mSourcePage = ((IPath) source).getCurrentPage();
            // Example: a source with path "Main,List" and this TAG "Detail" gives
            // "Main,List,Detail".
            mPath = ((IPath) source).getPath() + "," + mCurrentPage;
        } else {
            // Used when nothing precedes this screen or the top activity does not implement IPath;
            // the path is then just this page.
            mPath = mCurrentPage;
        }
        super.onCreate(savedInstanceState);
        // Route extras and the presenter are injected before the layout, so both are ready when
        // initView and initData run.
        ARouter.getInstance().inject(this);
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutResID = getLayoutId(savedInstanceState);
        // A layout id of 0 skips setContentView and ButterKnife, leaving mUnbinder null for
        // onDestroy to skip.
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        this.mUnbinder = null;
        if (mPresenter != null) {
            // The presenter is nulled after onDestroy, so later callbacks cannot reach a destroyed
            // presenter.
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }


    @Override
    public String getPath() {
        return mPath;
    }

    @Override
    public void setPath(String path) {
        this.mPath = path;
    }

    @Override
    public String getCurrentPage() {
        return mCurrentPage;
    }

    @Override
    public void setCurrentPage(String currentPage) {
        this.mCurrentPage = currentPage;
    }

    @Override
    public String getSourcePage() {
        return mSourcePage;
    }

    @Override
    public void setSourcePage(String sourcePage) {
        this.mSourcePage = sourcePage;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public boolean useFragment() {
        return true;
    }
}
