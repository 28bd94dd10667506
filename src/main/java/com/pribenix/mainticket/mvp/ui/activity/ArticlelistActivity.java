/*
 * Shows a feed list for the drawer id from the launch intent. The presenter adds or removes two
 * optional header views through the View callbacks: a banner and a highlighted first article.
 * initData creates both views once and asks the presenter for the adapter and the list;
 * setFeedlistAdapter installs the adapter with a scroll listener that fades the toolbar background
 * in as the banner scrolls away. Without a banner, the toolbar turns opaque and the list sits
 * below it. The time between onResume and onStop goes to analytics.
 */
package com.pribenix.mainticket.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.analytics.util.PointMapUtils;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.ArticlelistItemBean;
import com.pribenix.mainticket.di.component.DaggerArticlelistComponent;
import com.pribenix.mainticket.di.module.ArticlelistModule;
import com.pribenix.mainticket.mvp.contract.ArticlelistContract;
import com.pribenix.mainticket.mvp.presenter.ArticlelistPresenter;
import com.pribenix.mainticket.mvp.ui.adapter.ArticlelistAdapter;
import com.pribenix.mainticket.view.RichTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 文章详情列表页
 */

@Route(path = "/sellticket/ArticlelistActivity")
public class ArticlelistActivity extends BaseActivity<ArticlelistPresenter> implements ArticlelistContract.View, View.OnClickListener {
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private ClassicsFooter footer;
    private RelativeLayout toolbar, toolbarBack;
    private TextView toolbarTitle;
    private TextView tvReturn;
    private View toolbarBg;
    private View headerBanner;//头部广告图
    private View hotArticleFirst;//热门推荐第一条item
    private String drawerId;//heaer种子id
    private Dialog loadingDialog;
    private long startTime;
    private long stopTime;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter, which initData uses right away.
        DaggerArticlelistComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .articlelistModule(new ArticlelistModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_articlelist;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        footer = (ClassicsFooter) findViewById(R.id.footer);
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        toolbarBg = findViewById(R.id.view_bg);
        toolbarBack = (RelativeLayout) findViewById(R.id.toolbar_left);
        tvReturn = findViewById(R.id.tv_return);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        // onClick closes the page when this back area is tapped.
        toolbarBack.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts with a transparent toolbar and a hidden title; scrolling or removeHeaderBanner
        // changes this later.
        changeToolbarAlpha(0);
        // Null when the extra is absent; it is passed to the presenter unchanged.
        drawerId = getIntent().getStringExtra("drawer_id");
        // Both headers are inflated without a parent, so getParent() later tells whether the
        // adapter has attached them.
        headerBanner = getLayoutInflater().inflate(R.layout.articlelist_view_header1, null);
        hotArticleFirst = getLayoutInflater().inflate(R.layout.hot_article_son_item_frist, null);//头部封面布局
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);//设置热门item第一条布局的外间
        // Sets 15dp left, 5dp top, 15dp right and 15dp bottom margins, converted to pixels for
        // this device.
        params.setMargins(BaseSystemUtils.dip2px(getBaseContext(), 15f), BaseSystemUtils.dip2px(getBaseContext(), 5f), BaseSystemUtils.dip2px(getBaseContext(), 15f), BaseSystemUtils.dip2px(getBaseContext(), 15f));
        hotArticleFirst.setLayoutParams(params);
        // The adapter must exist before the list request, since the header callbacks and
        // setFeedlistAdapter receive it.
        mPresenter.initAdapter();
        mPresenter.getLatestFeedlist(drawerId);
    }

    @Override
    public void setFeedlistAdapter(ArticlelistAdapter articlelistAdapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(articlelistAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, OrientationHelper.VERTICAL);
        // Draws the gray_line drawable between list items.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.gray_line));
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fades only while the banner is attached; without it, removeHeaderBanner has
                // already fixed the alpha at 1.
                if (headerBanner.getParent() != null) {
                    int height = Math.max(0, getScollYDistance());
                    // Alpha is the scrolled distance over the banner height. For example, 150px
                    // scrolled past a 300px banner gives 0.5, which still hides the title. The max
                    // above keeps the value from going negative.
                    float alpha = (float) height / headerBanner.getMeasuredHeight();
                    changeToolbarAlpha(alpha);
                }

            }

            // Estimates the scroll offset as the first visible position times that item's height,
            // minus its top. For example, position 0 with top -120 gives 120, and position 2 with
            // height 200 and top -50 gives 450. The estimate treats every item above as having the
            // first visible item's height.
            public int getScollYDistance() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                View firstVisiableChildView = layoutManager.findViewByPosition(position);
                int itemHeight = firstVisiableChildView.getHeight();
                return (position) * itemHeight - firstVisiableChildView.getTop();
            }

        });
    }

    /**
     * 控制toolbar背景透明度
     *
     * @param alpha 0-1之间
     */
    private void changeToolbarAlpha(float alpha) {
        // Only the upper bound is clamped here; callers pass values of 0 or more. The title
        // appears only above 0.5, so exactly 0.5 keeps it hidden.
        alpha = Math.min(alpha, 1);
        if (alpha > 0.5) {
            toolbarTitle.setVisibility(View.VISIBLE);
        } else {
            toolbarTitle.setVisibility(View.INVISIBLE);
        }
        toolbarBg.setAlpha(alpha);
    }

    @Override
    public void showLoading() {
        // Every call creates a new dialog and overwrites the field; hideLoading closes only the
        // latest one.
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(this,
                getString(R.string.loading_wait_tip));
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
        }
    }

    @Override
    public void setDrawTitle(String drawTitle) {
        // Sets the text only; whether the title shows still depends on the toolbar alpha.
        toolbarTitle.setText(drawTitle);
    }

    /**
     * 头部热门
     *
     * @param bean 设置热门view
     */
    @Override
    public void addFitstItem(ArticlelistAdapter articlelistAdapter, ArticlelistItemBean bean) {
        // The header is attached only while the view is detached; the click listener and the
        // texts below are set on every call, so a tap opens the article shown.
        if (hotArticleFirst.getParent() == null) {
            articlelistAdapter.addHeaderView(hotArticleFirst);
        }
        hotArticleFirst.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastClick()) {
                return;
            }
            // Opens the article's link, then stores an analytics entry with its id and link.
            BaseSystemUtils.jumpRoute(this, bean.getDrawerActLink());
            PointDataUtils.getInstance().insertPointDataEntity(new PointMapUtils()
                    .put("type", "spt")
                    .put("start", "wenlist.con")
                    .put("event", "1")
                    .put("end", "con")
                    .put("aid", bean.getDrawerActId())
                    .put("url", bean.getDrawerActLink())
                    .getMap());
        });
        RichTextView title = hotArticleFirst.findViewById(R.id.hot_frist_title);
        TextView content = hotArticleFirst.findViewById(R.id.hot_frist_detail);
        ImageView imv = hotArticleFirst.findViewById(R.id.hot_frist__img);
        // The rich text view takes the label id together with the title.
        title.setText(bean.getLabelId(), bean.getDrawerActTitle());
        content.setText(bean.getDrawerActSubTitle());
    }

    /**
     * 清除头部热门item
     */
    @Override
    public void removeFirstItem(ArticlelistAdapter articlelistAdapter) {

        // Removes the header only when it is attached, so a second call does nothing.
        if (hotArticleFirst.getParent() != null) {
            articlelistAdapter.removeHeaderView(hotArticleFirst);
        }
    }

    /**
     * 配置banner至heaer
     */
    @Override
    public void addHeaderBanner(ArticlelistAdapter articlelistAdapter, String resouce) {
        // Attaches the banner at most once, but reloads the image on every call.
        if (headerBanner.getParent() == null) {
            articlelistAdapter.addHeaderView(headerBanner);
        }
        ImageView headerImv = headerBanner.findViewById(R.id.image);
        ImageLoadProxy.into(this, resouce, null, headerImv);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
        // A subject of 0 clears the BELOW rule, so the list starts at the top and the banner lies
        // behind the see-through toolbar.
        layoutParams.addRule(RelativeLayout.BELOW, 0);
        smartRefreshLayout.setLayoutParams(layoutParams);
    }

    /**
     * 移除头部banner，toolbar背景不透明，列表位于toolbar下方
     */
    @Override
    public void removeHeaderBanner(ArticlelistAdapter articlelistAdapter, String title) {
        // Alpha 1 makes the toolbar opaque and, being above 0.5, shows the title.
        changeToolbarAlpha(1);
        toolbarTitle.setText(title);
        if (headerBanner.getParent() != null) {
            articlelistAdapter.removeHeaderView(headerBanner);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
        // Places the list below the toolbar, since no banner sits under it now.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
        smartRefreshLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void refreshComplete() {
        // Stops the pull-to-refresh animation.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so each entry covers one visible stretch of the page.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTime = System.currentTimeMillis();
        // Builds the same kind of analytics map by hand, with its own start value and the two
        // timestamps as strings.
        Map<String, String> params = new HashMap<>();
        params.put("type", "spt");
        params.put("start", "wenlist");
        params.put("event", "4");
        params.put("end", "0");
        params.put("stime", String.valueOf(startTime));
        params.put("ltime", String.valueOf(stopTime));
        PointDataUtils.getInstance().insertPointDataEntity(params);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Ignores rapid repeated taps.
        if (DoubleClickUtils.isFastClick()) {
            return;
        }
        int i = v.getId();
        // toolbar_left is the only view this listener is set on.
        if (i == R.id.toolbar_left) {
            finish();
        }
    }
}
