/*
 * Base model holding the repository manager; as a lifecycle observer it unregisters itself once
 * the owning screen reaches ON_DESTROY.
 */
package com.jess.arms.mvp;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.integration.IRepositoryManager;

/**
 * A model reaches the server through the repository manager; it is dropped with its screen.
 */
public class BaseModel implements IModel, LifecycleObserver {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        // BasePresenter.onDestroy calls this; afterwards the model can no longer reach any
        // service.
        mRepositoryManager = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        // Only unregisters; the repository manager is dropped by onDestroy(), not here.
        owner.getLifecycle().removeObserver(this);
    }
}
