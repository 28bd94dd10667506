/*
 * Gets its presenter by Dagger injection and leaves the base fragment's lifecycle hooks without
 * work. The only view calls that act are showMessage and launchActivity, which null-check their
 * argument and pass it to ArmsUtils' app-wide helpers.
 */
package cn.melvono.dy.motv.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvono.dy.motv.di.component.DaggerMultiUserBulletComponent;
import cn.melvono.dy.motv.mvp.contract.MultiUserBulletContract;
import cn.melvono.dy.motv.mvp.presenter.MultiUserBulletPresenter;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 多人弹幕: an empty shell. Its contract declares nothing and it builds no view of its own.
 */
public class MultiUserBulletFragment extends BaseFragment<MultiUserBulletPresenter> implements MultiUserBulletContract.View {

    public static MultiUserBulletFragment newInstance() {
        return new MultiUserBulletFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The generated component needs both the AppComponent and this view before build, since
        // both feed the presenter that inject then places in this fragment.
        DaggerMultiUserBulletComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning null gives this fragment no content view, so there is nothing for it to show.
        return null;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws from checkNotNull before any snackbar is attempted.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Same rule as showMessage: a null intent throws before any launch.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * A request to close this view is ignored, and the fragment stays until its host removes it.
     */
    @Override
    public void killMyself() {
    }
}
