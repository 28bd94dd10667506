/*
 * Base presenter wiring a model and a view together. Every constructor calls onStart, which picks
 * a Context and, when the view is a LifecycleOwner, registers the presenter and a lifecycle-aware
 * model as observers. Work is started through addSubscribe or tracked with addDispose. onDestroy
 * clears the tracked work, lets the model release itself and nulls every shared field.
 */
package com.jess.arms.mvp;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.jess.arms.app.AppGlobal;

import com.jess.arms.utils.Preconditions;

import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds a model and a view; starts on construction, follows the view's lifecycle when it has one,
 * and drops its subscriptions, model and view on destroy.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter, LifecycleObserver {
    protected final String TAG = getClass().getSimpleName();
    protected CompositeDisposable mCompositeDisposable;
    protected M mModel;
    protected V mRootView;
    /** The view's activity (a fragment's host), else the application. */
    public Context mContext;

    /**
     * onStart runs inside the constructor, before any subclass constructor body or field
     * initializer.
     */
    public BasePresenter(M model, V rootView) {
        Preconditions.checkNotNull(model, "%s cannot be null", IModel.class.getName());
        Preconditions.checkNotNull(rootView, "%s cannot be null", IView.class.getName());
        this.mModel = model;
        this.mRootView = rootView;
        onStart();
    }

    public BasePresenter(V rootView) {
        Preconditions.checkNotNull(rootView, "%s cannot be null", IView.class.getName());
        this.mRootView = rootView;
        onStart();
    }

    public BasePresenter() {
        onStart();
    }

    @Override
    public void onStart() {
        if (mRootView instanceof Activity) {
            mContext = (Activity) mRootView;
        } else if (mRootView instanceof Fragment && ((Fragment) mRootView).getActivity() != null) {
            mContext = ((Fragment) mRootView).getActivity();
        } else {
            mContext = AppGlobal.mApp;
        }
        if (mRootView instanceof LifecycleOwner) {
            ((LifecycleOwner) mRootView).getLifecycle().addObserver(this);
            // The model is only registered through a LifecycleOwner view; a BaseModel behind a
            // plain IView never gets its ON_DESTROY callback.
            if (mModel instanceof LifecycleObserver) {
                ((LifecycleOwner) mRootView).getLifecycle().addObserver((LifecycleObserver) mModel);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Tracked streams are cleared first, so they stop before the model drops its repository
        // manager.
        unDispose();
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
        this.mCompositeDisposable = null;
        this.mContext = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        // This callback only unregisters; the teardown in onDestroy() still has to be called
        // directly.
        owner.getLifecycle().removeObserver(this);
    }

    public void addDispose(Disposable disposable) {
        // Created on demand, so adding after onDestroy nulled the field starts a new composite.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * Runs the request on the io thread and answers on the main thread, for as long as the view
     * lives when it publishes its lifecycle.
     */
    public <T> void addSubscribe(Observable<T> observable, Observer<T> observer) {
        Observable<T> scheduled = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (mRootView instanceof Lifecycleable) {
            scheduled = scheduled.compose(RxLifecycleUtils.<T>bindToLifecycle(mRootView));
        }
        // These subscriptions are not added to the composite, so unDispose does not stop them;
        // only the lifecycle binding ends them early.
        scheduled.subscribe(observer);
    }

    public void unDispose() {
        if (mCompositeDisposable != null) {
            // clear disposes the current entries but leaves the composite usable for later adds.
            mCompositeDisposable.clear();
        }
    }
}
