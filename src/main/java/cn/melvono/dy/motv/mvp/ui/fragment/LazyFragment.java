/*
 * Base fragment that delays its first data load until its view exists and it has been marked
 * visible. onCreateView inflates getLayoutId, calls bindView, marks the view ready and tries to
 * load. setUserVisibleHint records visibility, tries to load, then calls onVisible or onInVisible.
 * lazyLoadData runs initData at most once per instance, on whichever of those two callbacks
 * satisfies the last condition. The class also supplies the lifecycle subject and a lazily built
 * fragment cache, and it destroys the presenter in onDestroy.
 */
package cn.melvono.dy.motv.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

/**
 * 懒加载Fragment
 */
public abstract class LazyFragment<P extends IPresenter> extends Fragment implements IFragment, FragmentLifecycleable {
    /**
     * Set by LazyFragment_MembersInjector and null until injection runs.
     */
    @Inject
    protected P mPresenter;
    /**
     * Stays null until the first provideCache call.
     */
    private Cache<String, Object> mCache;
    protected abstract int getLayoutId();


    private boolean isVisible = false;
    private boolean isInitView = false;
    /**
     * Never reset, so a recreated view does not trigger initData again.
     */
    private boolean isFirstLoad = true; // 第一次加载

    public View convertView;
    private SparseArray<View> mViews;

    /**
     * Set in onAttach. A host that is not a BaseActivity fails that cast with ClassCastException.
     */
    private BaseActivity baseActivity;

    public LazyFragment() {
        // Required empty public constructor
        Bundle args = new Bundle();
        // Gives every subclass a non-null, empty arguments Bundle from construction.
        this.setArguments(args);
    }

    /**
     * A BehaviorSubject replays its latest event to each new subscriber.
     */
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();

    @Override
    public synchronized Cache<String, Object> provideCache() {
        // Synchronized with a null check, so only one cache is built. baseActivity must already be
        // set by onAttach.
        if (mCache == null) {
            mCache = ArmsUtils.obtainAppComponentFromContext(baseActivity)
                    .cacheFactory()
                    .build(CacheType.FRAGMENT_CACHE);
        }
        return mCache;
    }

    @Override
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.i("   " + this.getClass().getSimpleName());
        convertView = inflater.inflate(getLayoutId(), container, false);
        mViews = new SparseArray<>();

        bindView();
        // Set before lazyLoadData, so the load can go ahead here if the fragment was already
        // marked visible.
        isInitView = true;
        lazyLoadData();
        return convertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.i("   " + this.getClass().getSimpleName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtils.i("context   " + this.getClass().getSimpleName());
        baseActivity = (BaseActivity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.i("isVisibleToUser " + isVisibleToUser + "   " + this.getClass().getSimpleName());
        // The hint can arrive before onCreateView. isInitView is then false, and the load waits
        // for the view to be created.
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoadData();
            onVisible();
        } else {
            isVisible = false;
            onInVisible();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 用户是否可见
     */
    protected void onVisible() {
    }

    /**
     * 用户是否不可见
     */
    protected void onInVisible() {
    }

    private void lazyLoadData() {
        if (isFirstLoad) {
            LogUtils.i("第一次加载  isInitView  " + isInitView + "  isVisible  " + isVisible + "   " + this.getClass().getSimpleName());
        } else {
            LogUtils.i("不是第一次加载 isInitView  " + isInitView + "  isVisible  " + isVisible + "   " + this.getClass().getSimpleName());
        }
        // For example, if hint true comes first, it is skipped because the view is not ready.
        // onCreateView later finds all three flags true and calls initData.
        if (isFirstLoad && isVisible && isInitView) {
            LogUtils.i("完成数据第一次加载   " + this.getClass().getSimpleName());
            initData();
            // Cleared only after initData returns, so a throwing initData leaves the first load
            // still pending.
            isFirstLoad = false;
        } else {
            LogUtils.i("不加载   " + this.getClass().getSimpleName());
        }
    }

    protected abstract void initData();

    protected abstract void bindView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed and the field cleared, so nothing can reach it after
        // onDestroy.
        if (mPresenter != null) mPresenter.onDestroy();
        this.mPresenter = null;
    }
}
