/*
 * Lets the user pick a film from search results, then returns the choice to the caller and, if a
 * UserInfoBean came with the intent, saves it as the favorite film. The presenter builds the
 * result list and hands it over through setAdapter. It also receives the name field and fetches
 * more results on each load-more gesture. A tap in onItemClick sets the activity result first. It
 * then either asks the presenter to save, and saveSuccess closes the screen when that finishes, or
 * closes the screen at once.
 */
package com.pribenix.passport.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.module_passport.bean.UserInfoBean;
import com.pribenix.passport.R;
import com.pribenix.passport.bean.MovieSearchBeanList;
import com.pribenix.passport.di.component.DaggerQueryLikeFilmNameComponent;
import com.pribenix.passport.di.module.QueryLikeFilmNameModule;
import com.pribenix.passport.mvp.contract.QueryLikeFilmNameContract;
import com.pribenix.passport.mvp.presenter.QueryLikeFilmNamePresenter;
import com.pribenix.passport.mvp.ui.adapter.QuerLikeFilmAdapter;

/**
 * Callers reach this screen through this ARouter path. They pass "likeFilmName" to prefill the
 * search field and a serialized "UserInfoBean" that receives the chosen film.
 */
@Route(path = "/passport/QueryLikeFilmNameActivity")
public class QueryLikeFilmNameActivity extends BaseActivity<QueryLikeFilmNamePresenter> implements QueryLikeFilmNameContract.View, BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    private TopBarView topbar;
    private EditText etNickName;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartLayout;
    private TextView tvCancel;

    /**
     * Replaced on every showLoading call, so hideLoading closes only the most recently created
     * dialog.
     */
    private Dialog loadingDialog;
    /**
     * Null when the launching intent has no "UserInfoBean" extra. In that case a picked film is
     * returned to the caller but never saved.
     */
    private UserInfoBean mUserInfoBean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Building the component and calling inject(this) is what assigns mPresenter. initData,
        // onItemClick and onLoadMore all dereference it afterwards.
        DaggerQueryLikeFilmNameComponent
                .builder()
                .appComponent(appComponent)
                .queryLikeFilmNameModule(new QueryLikeFilmNameModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_query_filmname;
    }

    @Override
    public void initView(Bundle arg0) {
        topbar = (TopBarView) findViewById(R.id.topbar);
        etNickName = (EditText) findViewById(R.id.et_nickname);
        recyclerView = findViewById(R.id.recycler_view);
        smartLayout = findViewById(R.id.refreshLayout);
        tvCancel = findViewById(R.id.tv_cancel);
    }

    @Override
    public void setAdapter(QuerLikeFilmAdapter adapter) {
        // A null adapter leaves the list without an adapter, so nothing is shown and no item
        // clicks arrive.
        if (adapter == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Pull-to-refresh is switched off here, so only load-more gestures reach this screen, and
        // onRefresh can stay empty.
        smartLayout.setEnableRefresh(false);
    }

    @Override
    public void saveSuccess() {
        // Closing here delivers the result that onItemClick set with setResult before the save
        // started.
        killMyself();
    }

    @Override
    public void initData(Bundle arg0) {
        topbar.initTopbar(0
                , "",
                "", new TopbarClick() {
                    @Override
                    public void leftImgClick() {
                        super.leftImgClick();
                        finish();
                    }

                    @Override
                    public void rightClick() {

                    }
                });
        topbar.getRightTextView().setTextColor(getResources().getColor(R.color.color_666666));
        Intent intent = getIntent();
        if (intent != null) {
            // The incoming name prefills the field before it is handed to the presenter.
            String nickName = intent.getStringExtra("likeFilmName");
            mUserInfoBean = (UserInfoBean) intent.getSerializableExtra("UserInfoBean");
            etNickName.setText(nickName);
        }
        // Depends on etNickName having been found in initView.
        mPresenter.initView(etNickName);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        smartLayout.setOnRefreshListener(this);
        smartLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void showLoading() {
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(this, getString(R.string.loading_wait_tip));
        loadingDialog.show();
    }


    @Override
    public void hideLoading() {
        LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items from this adapter are cast to MovieSearchBean. The tapped row's movieId and
        // movieName become both the result extras and the bean's favorite film.
        MovieSearchBeanList.MovieSearchBean movieSearchBeanList = (MovieSearchBeanList.MovieSearchBean) adapter.getItem(position);
        int movieId = movieSearchBeanList.movieId;
        String movieName = movieSearchBeanList.movieName;

        Intent intent = new Intent();
        intent.putExtra("movieId", movieId);
        intent.putExtra("movieName", movieName);
        // The result is set before any save so that every later finish, here or in saveSuccess,
        // returns the chosen film.
        setResult(RESULT_OK, intent);

        // With both a presenter and a bean, closing waits for saveSuccess. Otherwise the screen
        // closes at once and the caller gets only the extras.
        if (mPresenter != null && mUserInfoBean != null) {
            mUserInfoBean.setMovieId(movieId);
            mUserInfoBean.setFavoriteMovie(movieName);
            mPresenter.savePersonalInfo(mUserInfoBean);
        } else {
            killMyself();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Each load-more gesture asks the presenter for further search results.
        mPresenter.movieSearchFilm();
    }
}
