/*
 * BaseActivity calls these in order: setupActivityComponent, getLayoutId (0 means no layout),
 * initView, initData.
 */
package com.jess.arms.base.delegate;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;

/**
 * What BaseActivity asks of each screen.
 */
public interface IActivity {
    void setupActivityComponent(AppComponent appComponent);

    int getLayoutId(Bundle savedInstanceState);

    void initView(Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    boolean useFragment();
}
