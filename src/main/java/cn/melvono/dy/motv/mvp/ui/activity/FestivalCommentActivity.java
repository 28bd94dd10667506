/*
 * Shows the festival comment layout and fills in the contract view. Dagger builds the component
 * with this activity as the view and injects the presenter. Messages go to a snackbar after a null
 * check, intents start through ArmsUtils, and killMyself finishes the screen. initData and both
 * loading methods are empty.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.di.component.DaggerFestivalCommentComponent;
import cn.melvono.dy.motv.di.module.FestivalCommentModule;
import cn.melvono.dy.motv.mvp.contract.FestivalCommentContract;
import cn.melvono.dy.motv.mvp.presenter.FestivalCommentPresenter;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;


public class FestivalCommentActivity extends BaseActivity<FestivalCommentPresenter> implements FestivalCommentContract.View {


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFestivalCommentComponent
                .builder()
                .appComponent(appComponent)
                .festivalCommentModule(new FestivalCommentModule(this))
                .build()
                .inject(this);
    }


    /**
     * Sets up no data or listeners, so the screen shows only what the layout declares.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_festival_comment;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
