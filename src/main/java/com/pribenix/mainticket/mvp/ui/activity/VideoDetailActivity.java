/*
 * Builds and runs a film detail screen with a looping video pager at the top, film facts, cast, a
 * photo grid and buy, comment, share and like actions. setupActivityComponent injects the
 * presenter, and initData reads the intent extras, sets up the header pager and requests the
 * detail. The contract's view methods then fill the screen as results arrive. setVideoDetailInfo
 * stores the VideoDetailBean in data, which the click handlers, the photo preview and the event
 * subscriber all read afterwards. EventBus is registered before super.onCreate and unregistered in
 * onDestroy. The pager adapter's video is released on pause and on destroy.
 */
package com.pribenix.mainticket.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.CollectionsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.analytics.util.PointMapUtils;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.utils.CommentUtils;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.ScaleHeaderView;
import com.pribenix.baseui.view.widget.StateLayout;
import com.pribenix.baseui.view.widget.zoomimage.GPreviewBuilder;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.SkuInfoBean;
import com.pribenix.mainticket.bean.VideoDetailBean;
import com.pribenix.mainticket.di.component.DaggerVideoDetailComponent;
import com.pribenix.mainticket.di.module.VideoDetailModule;
import com.pribenix.mainticket.mvp.contract.VideoDetailContract;
import com.pribenix.mainticket.mvp.presenter.VideoDetailPresenter;
import com.pribenix.mainticket.mvp.ui.adapter.DetailPagerAdapter;
import com.pribenix.mainticket.mvp.ui.adapter.EasyViewPager;
import com.pribenix.mainticket.mvp.ui.adapter.VideoDetailPhotoAdapter;
import com.pribenix.mainticket.mvp.ui.adapter.VideoDetialTicketAdapter;
import com.pribenix.mainticket.view.ExpandTextView;
import com.pribenix.mainticket.view.FilmBuyComponent;
import com.pribenix.mainticket.view.HorizontalVideoImageView;
import com.pribenix.mainticket.view.MyScrollView;
import com.pribenix.mainticket.view.banner.LoopDotasIndicator;
import com.pribenix.module_passport.service.ModulePassportService;
import com.pribenix.share.bean.ShareInfoBean;
import com.pribenix.share.third.ShareUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 改版详情页视频ativity界面
 */
@Route(path = "/sellticket/VideoDetailActivity")
public class VideoDetailActivity extends BaseActivity<VideoDetailPresenter> implements VideoDetailContract.View, View.OnClickListener {

    /**
     * startTime is reset in every onResume and stopTime is taken in onStop, so the stay record
     * covers the time from the last resume to the stop.
     */
    private long startTime, stopTime;//页面停留时长统计
    private RelativeLayout videoBarLeft, videoBarShare, videoRlCommentary, videoRlTostar, videoNewBuyView;
    private TextView detailTime, videoPhotoTv, videoBrTitle, detailBuy, detailAlreadyBuy, itemTitle;
    private TextView detailTitle; //收缩后标题
    private HorizontalVideoImageView detailStarImg, newBuyRecycler;
    private ExpandTextView videoDetail;
    private MyScrollView scrollView;
    private RecyclerView detailRecycler;
    private View detailBuyView;
    private ImageView videoLike;
    /**
     * Resolved through ARouter in onCreate before super.onCreate runs; the buy, comment and event
     * paths call haveUser on it to choose between buying and logging in.
     */
    ModulePassportService loginService;
    private TextView detailIntroduce, detailType;
    /**
     * filmId can come from either the "film_id" or the "filmId" extra, and filmNameCn is replaced
     * by the server value once the detail arrives.
     */
    private String filmId, filmNameCn, filmSpu;
    /**
     * Display text for the owned-ticket count, capped at "99+".
     */
    private String ticket_number;
    private Dialog loadingDialog;
    private EasyViewPager cyRollPagerView;
    private ImageView videoBannerImg;
    private LoopDotasIndicator dotsIndicator;
    private View viewBg;
    private boolean isTopShow = false;

    //视频图footer
    private View mPhotoFooter;
    private DetailPagerAdapter pagerAdapter;
    private StateLayout detailStateLayout; //状态
    private ScaleHeaderView scaleHeaderView;//头部收起
    private ImageView ivHeader;
    /**
     * Null until setVideoDetailInfo runs; the handlers that check it do nothing before the detail
     * has loaded.
     */
    private VideoDetailBean data;
    /**
     * Kept as a field so computeBoundsBackward can look up the row views that the photo adapter
     * has laid out.
     */
    private LinearLayoutManager linearLayoutManager;//视频图层

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The Dagger component receives the app component and a module built around this activity
        // as the view, then injects mPresenter.
        DaggerVideoDetailComponent
                .builder()
                .appComponent(appComponent)
                .videoDetailModule(new VideoDetailModule(this))
                .build().inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        //返回一个layoutId 显示内容布局
        return R.layout.activity_video_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        BaseSystemUtils.setStatusBarBg(this, 0);

        detailStateLayout = (StateLayout) findViewById(R.id.detail_state_layout);
        scaleHeaderView = (ScaleHeaderView) findViewById(R.id.scale_header_view);
        ivHeader = (ImageView) findViewById(R.id.iv_header);
        scrollView = (MyScrollView) findViewById(R.id.scroll_view);
        detailType = (TextView) findViewById(R.id.detail_type);
        detailTime = (TextView) findViewById(R.id.detail_time);
        videoDetail = (ExpandTextView) findViewById(R.id.video_detail);
        videoRlCommentary = (RelativeLayout) findViewById(R.id.video_rl_commentary);

        cyRollPagerView = (EasyViewPager) findViewById(R.id.ticket_vp);
        itemTitle = findViewById(R.id.video_detail_item_title);
        dotsIndicator = findViewById(R.id.ticket_dot_indicator);
        videoBannerImg = findViewById(R.id.video_banner_img);

        videoRlTostar = findViewById(R.id.video_rl_tostar);
        detailStarImg = findViewById(R.id.detail_star_img);
        // The field for this view is declared further down the class, next to
        // computeBoundsBackward.
        videoRlInformation = findViewById(R.id.video_rl_information);
        videoPhotoTv = findViewById(R.id.video_photo_tv);
        detailRecycler = findViewById(R.id.detail_recycler);
        detailAlreadyBuy = findViewById(R.id.detail_already_buy);
        detailBuyView = findViewById(R.id.detail_buy_view);
        detailBuy = findViewById(R.id.detail_buy);
        detailIntroduce = findViewById(R.id.detail_introduce);
        detailTitle = findViewById(R.id.detail_title);
        viewBg = findViewById(R.id.view_bg);
        videoBarLeft = findViewById(R.id.video_bar_left);
        videoBrTitle = findViewById(R.id.video_bar_title);
        videoBarShare = findViewById(R.id.video_bar_share);
        videoLike = findViewById(R.id.video_bar_like);
        videoNewBuyView = findViewById(R.id.video_new_buy_view);
        newBuyRecycler = findViewById(R.id.new_buy_recycler);
        // Every listener set here routes to onClick, which branches on the clicked view's id.
        videoLike.setOnClickListener(this);
        videoRlCommentary.setOnClickListener(this);
        detailAlreadyBuy.setOnClickListener(this);
        videoBarLeft.setOnClickListener(this);
        videoBannerImg.setOnClickListener(this);
        videoBarShare.setOnClickListener(this);
        detailBuy.setOnClickListener(this);
        detailAlreadyBuy.setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate makes the onEvent subscriber live for the whole
        // lifetime; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        loginService = ARouter.getInstance().navigation(ModulePassportService.class);//登录service
        // Inflated with a null root so that it can later be attached as a footer by the photo
        // adapter rather than to a window parent.
        mPhotoFooter = LayoutInflater.from(VideoDetailActivity.this).inflate(R.layout.video_detial_photo_expand, null);
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取状态栏高度
     */
    public void setTopBarViewPadding() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extras must be read first because the detail request below needs filmId.
        getIntentData();//获取所有传递过来的信息
        //初始化视频界面
        mPresenter.initAdapter(cyRollPagerView);//初始头部视频播放页
        mPresenter.getDetailInfo(filmId, true);

        // The error button repeats the same detail request; a tap that DoubleClickUtils reports as
        // a fast click is dropped.
        detailStateLayout.setEmptyTvContent(R.string.empty_ticket_detail).setEmptyButtonIsShow(false).setErrorButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isFastClick()) {
                    return;
                }
                mPresenter.getDetailInfo(filmId, true);
            }
        });

        // The title bar background and title start fully transparent; the scroll listener fades
        // them in.
        viewBg.setAlpha(0);
        videoBrTitle.setAlpha(0);

        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {

            // The thresholds are pixel offsets read from dimens: max comes from base152dp, while
            // scaleStart and alphaStart both come from base146dp.
            private int alphaStart, scaleStart, max;
            private float endScale = 0.7f;

            {
                max = getResources().getDimensionPixelOffset(R.dimen.base152dp);
                scaleStart = getResources().getDimensionPixelOffset(R.dimen.base146dp);
                alphaStart = getResources().getDimensionPixelOffset(R.dimen.base146dp);
            }

            //onScroll：任何一个使屏幕滚动的手势，或快滑后由于惯性继续滚动，都会回调这个方法。
            @Override
            public void onScroll(int scrollY) {
                // The offset is clamped to the range from 0 to the header height. With a 600px
                // header, a scrollY of -40 gives 0 and a scrollY of 800 gives 600.
                int offset = Math.max(0, scrollY);//下滑超出则0
                offset = Math.min(scaleHeaderView.getHeaderView().getMeasuredHeight(), offset);//上划超出则最大
                scaleHeaderView.getHeaderView().setTranslationY(-offset);//显示的将要被上推的图片，最大不会超过图片高度
                detailTitle.setTranslationY(-offset);
                detailIntroduce.setTranslationY(-offset);
                //大于0 不会超过max
                float alpha = (float) Math.min(max, Math.max(0, scrollY)) / max;//0到1的自上而下的高度比例
                viewBg.setAlpha(alpha);//头部title栏背景透明渐变
                videoBrTitle.setAlpha(alpha);
                scrollY = Math.min(scrollY, max);

                if (scrollY > scaleStart) {
                    float scale = (float) (max - scrollY) / (max - scaleStart) / (1 / endScale) + endScale;
                    scale = Math.min(1, Math.max(0, scale));//0到1
                }
                if (scrollY > alphaStart) {
                }
            }
        });

        //收缩后上方title不跟随移动
        scaleHeaderView.setMoveListener(new ScaleHeaderView.MoveListener() {
            @Override
            public void onMove(int dy) {
                // A downward pull is capped at the header height times half of the header's max
                // scale. A 500px header with a max scale of 1.4 gives a cap of 350px.
                dy = Math.min(dy, (int) (scaleHeaderView.getHeaderView().getMeasuredHeight() * (scaleHeaderView.getmMaxScale() / 2)));
                detailIntroduce.setTranslationY(dy);
                detailTitle.setTranslationY(dy);
            }
        });
    }

    /**
     * 接收传递过来的信息
     */
    public void getIntentData() {
        Intent intent = getIntent();

        if (intent.hasExtra("film_name_cn")) {
            filmNameCn = intent.getStringExtra("film_name_cn");
        }

        // "filmId" is checked after "film_id", so when both extras are present "filmId" wins.
        if (intent.hasExtra("film_id")) {
            filmId = intent.getStringExtra("film_id");
        }

        if (intent.hasExtra("filmId")) {
            filmId = intent.getStringExtra("filmId");
        }

        if (intent.hasExtra("film_spu")) {
            filmSpu = intent.getStringExtra("film_spu");
        }
    }

    /**
     * 处理视频的播放
     */
    private void onVideoRelase() {
        //视频方法
        if (pagerAdapter != null) {
            // Stops the header video by releasing the pager adapter; it is used from onDestroy.
            pagerAdapter.onRelease();
        }
    }

    @Override
    public void showViewStatus(int status) {//状态
        // Passes the status code straight to StateLayout, which switches between its content,
        // empty and error views.
        detailStateLayout.setViewState(status);
    }

    @Override
    public void showLoading() {
        // Each call creates a new dialog and replaces the stored reference, and hideLoading closes
        // that reference.
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(VideoDetailActivity.this, getString(R.string.loading_wait_tip));
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
        }
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i("VideoDetailActivity", "getRequestedOrientation() = " + getRequestedOrientation());
        // Reports page statistics for "spu_detail" with 0 on resume; onPause sends the same tag
        // with 1.
        BaseSystemUtils.pageStatistics(this, 0, 0, "spu_detail");
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the header video whenever the screen leaves the foreground, so playback does
        // not continue behind another screen.
        if (pagerAdapter != null) {
            pagerAdapter.onRelease();
        }
        BaseSystemUtils.pageStatistics(this, 0, 1, "spu_detail");
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTime = System.currentTimeMillis();
        // Builds a page-stay point record for this film, with the resume and stop times in
        // milliseconds as strings, and passes it to PointDataUtils.
        Map<String, String> map = new HashMap<>();
        map.put("type", "det");
        map.put("start", "det");
        map.put("event", "4");
        map.put("end", "0");
        map.put("filmid", filmId);
        map.put("stime", String.valueOf(startTime));
        map.put("ltime", String.valueOf(stopTime));
        PointDataUtils.getInstance().insertPointDataEntity(map);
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

    //视频图
    @Override
    public void setAdapter(VideoDetailPhotoAdapter photoAdapter) {
        // The list's own vertical scrolling is turned off, so the outer MyScrollView moves the
        // grid along with the rest of the page.
        linearLayoutManager = new LinearLayoutManager(VideoDetailActivity.this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止自身滑动
                return false;
            }
        };

        detailRecycler.setLayoutManager(linearLayoutManager);
        detailRecycler.setAdapter(photoAdapter);
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps the tapped thumbnail to a photo index. The first row holds photos 0 to 2
                // and the second row holds photos 3 and 4. For photo_img6, adapter position p
                // becomes p + 3 when there are more than five photos, so row 2 opens photo 5.
                // Otherwise p is used as it stands.
                if (view.getId() == R.id.photo_img1) {
                    position = 0;
                } else if (view.getId() == R.id.photo_img2) {
                    position = 1;
                } else if (view.getId() == R.id.photo_img3) {
                    position = 2;
                } else if (view.getId() == R.id.photo_img4) {
                    position = 3;
                } else if (view.getId() == R.id.photo_img5) {
                    position = 4;
                } else if (view.getId() == R.id.photo_img6) {
                    if (data.new_photo_original.size() > 5) {
                        position = position + 3;
                    }
                } else {
                    position = 0;
                }
                // Before the preview opens, each photo entry is given the on-screen rectangle of
                // its thumbnail.
                computeBoundsBackward();
                // Opens CustomPictureActivity over the full photo list at the chosen index, with
                // the film name, spu, com type and a stills title as extras.
                GPreviewBuilder.from(VideoDetailActivity.this).to(CustomPictureActivity.class)
                        .setData(data.new_photo_original)
                        .setCurrentIndex(position)
                        .setSingleFling(false)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .setExtraData("film_name_cn", filmNameCn)
                        .setExtraData("film_spu", data != null ? data.spuId : "")
                        .setExtraData("film_com_type", data != null ? data.filmComType : "")
                        .setExtraData("title", getString(R.string.video_stills))
                        .start();
            }
        });
    }

    @Override
    public void setTicketPagerAdapter(final DetailPagerAdapter pagerAdapter, ShareInfoBean shareInfoBean) {
        this.pagerAdapter = pagerAdapter;

        // A single page hides the dots and turns looping off, while two or more pages show the
        // dots and loop.
        if (pagerAdapter.getCount() == 1) {
            dotsIndicator.setVisibility(View.GONE);
            cyRollPagerView.setEnableLoop(false);
        } else {
            dotsIndicator.setVisibility(View.VISIBLE);
            cyRollPagerView.setEnableLoop(true);
        }
        cyRollPagerView.setAdapter(pagerAdapter);
        // The indicator is bound after setAdapter, so it reads the pager's final page set.
        dotsIndicator.setViewPager(cyRollPagerView);

        pagerAdapter.setShareData(shareInfoBean);

        // The title is updated from onPageScrolled, so it follows the page under the finger during
        // a drag, not only after selection.
        cyRollPagerView.addOnViewPageChangeListener(new EasyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setItemTitle(pagerAdapter, position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the first page's title at once, before any scroll callback has fired.
        setItemTitle(pagerAdapter, 0);
    }

    private void setItemTitle(DetailPagerAdapter pagerAdapter, int position) {

        // Shows the videoTitle of the pager item at the given position.
        itemTitle.setText(pagerAdapter.getItemData(position).videoTitle);
    }

    private void computeBoundsBackward() {
        if (data != null && data.new_photo_original != null) {
            try {
                // This is the first row that is visible at all, even partly; rows above it keep
                // whatever bounds they already had.
                int firstCompletelyVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();
                LogUtils.i("myphoto", "firstVisibleItemPosition:" + firstCompletelyVisiblePos);
                LogUtils.i("myphoto", "data.new_photo_original.size():" + data.new_photo_original.size());
                // Row i maps to photos the same way the click handler does. Row 0 holds photos 0
                // to 2, row 1 holds photos 3 and 4, and each later row holds photo i + 3. The loop
                // stops at size - 3, or at the rows that hold photos 0 to 4 when there are fewer,
                // so the last row touches the last photo. With 8 photos, rows 0
                // to 4 are read and row 4 fills photo 7.
                for (int i = firstCompletelyVisiblePos; i < Math.max(data.new_photo_original.size() - 3, (data.new_photo_original.size() + 2) / 3); i++) {
                    // Each Rect starts empty and stays empty when findViewByPosition returns null
                    // for a row that is not laid out, so those photos get an empty rectangle.
                    if (i == 0) {
                        View itemView = linearLayoutManager.findViewByPosition(i);
                        Rect bounds = new Rect();
                        Rect bounds2 = new Rect();
                        Rect bounds3 = new Rect();
                        if (itemView != null) {
                            ImageView thumbView = (ImageView) itemView.findViewById(R.id.photo_img1);
                            ImageView thumbView2 = (ImageView) itemView.findViewById(R.id.photo_img2);
                            ImageView thumbView3 = (ImageView) itemView.findViewById(R.id.photo_img3);
                            thumbView.getGlobalVisibleRect(bounds);
                            thumbView2.getGlobalVisibleRect(bounds2);
                            thumbView3.getGlobalVisibleRect(bounds3);
                        }

                        data.new_photo_original.get(0).mBounds = bounds;
                        data.new_photo_original.get(1).mBounds = bounds2;
                        data.new_photo_original.get(2).mBounds = bounds3;
                    } else if (i == 1) {
                        View itemView = linearLayoutManager.findViewByPosition(i);
                        Rect bounds = new Rect();
                        Rect bounds2 = new Rect();
                        if (itemView != null) {
                            ImageView thumbView = (ImageView) itemView.findViewById(R.id.photo_img4);
                            ImageView thumbView2 = (ImageView) itemView.findViewById(R.id.photo_img5);
                            thumbView.getGlobalVisibleRect(bounds);
                            thumbView2.getGlobalVisibleRect(bounds2);
                        }
                        data.new_photo_original.get(3).mBounds = bounds;
                        data.new_photo_original.get(4).mBounds = bounds2;
                    } else {
                        View itemView = linearLayoutManager.findViewByPosition(i);
                        Rect bounds = new Rect();
                        if (itemView != null) {
                            ImageView thumbView6 = (ImageView) itemView.findViewById(R.id.photo_img6);
                            thumbView6.getGlobalVisibleRect(bounds);
                        }
                        data.new_photo_original.get(i + 3).mBounds = bounds;
                    }
                }
            } catch (Exception e) {
                LogUtils.e("myphoto", e);
            }

        }

    }

    /**
     * Assigned in initView with the other views and hidden in every call to setVideoDetailInfo.
     */
    private RelativeLayout videoRlInformation;

    /**
     * 详情信息
     *
     * @param data
     */
    @Override
    public void setVideoDetailInfo(VideoDetailBean data) {
        // The bean is kept for the click handlers and the photo preview, and the server's film
        // name replaces the one from the intent.
        this.data = data;
        filmNameCn = data.filmNameCn;
        if (data.newPhoto != null && data.newPhoto.size() > 0) {
            videoPhotoTv.setVisibility(View.VISIBLE);
        } else {
            videoPhotoTv.setVisibility(View.GONE);
        }
        detailTitle.setText(filmNameCn);
        videoBrTitle.setText(filmNameCn);
        // videoRlTostar is set here from newPhoto but set again below from performers, so the cast
        // check decides its final visibility.
        if (data.newPhoto != null && data.newPhoto.size() > 0) {
            videoRlTostar.setVisibility(View.VISIBLE);
        } else {
            videoRlTostar.setVisibility(View.GONE);
        }
        detailType.setText(data.filmHeadDesc);
        detailTime.setText(data.filmReleaseTime);
        detailIntroduce.setText(data.desc);
        // Only the first slide is used, both for the banner image here and for its link in
        // onClick.
        if (data.slideShow != null && data.slideShow.size() > 0) {
            videoBannerImg.setVisibility(View.VISIBLE);
            ImageLoadProxy.into(this, data.slideShow.get(0).slideShowImg, null, videoBannerImg);
        } else {
            videoBannerImg.setVisibility(View.GONE);
        }
        // Comments are shown only when filmVersionType is exactly the string "1"; any other value
        // or null hides the row.
        if ("1".equals(data.filmVersionType)) {//是否是可以点评的影片
            videoRlCommentary.setVisibility(View.VISIBLE);
        } else {
            videoRlCommentary.setVisibility(View.GONE);
        }

        // The full introduction also becomes the content description, so a screen reader reads all
        // of it and not just the collapsed text.
        videoDetail.updateText(data.introduction);
        videoDetail.setOnClickListener(this);
        videoDetail.setContentDescription(data.introduction);

        if (data.performers != null && data.performers.size() > 0) {
            videoRlTostar.setVisibility(View.VISIBLE);
            detailStarImg.setImgData(data.performers, true);
        } else {
            videoRlTostar.setVisibility(View.GONE);
        }
        videoRlInformation.setVisibility(View.GONE);

        List<VideoDetailBean.FilmSku> skuLists = new ArrayList<>();
        skuLists.add(new VideoDetailBean.FilmSku());
        skuLists.add(new VideoDetailBean.FilmSku());
        skuLists.add(new VideoDetailBean.FilmSku());
        skuLists.add(new VideoDetailBean.FilmSku());
        skuLists.add(new VideoDetailBean.FilmSku());
        skuLists.add(new VideoDetailBean.FilmSku());
        data.skuData = skuLists;
        // When the SKU list is not empty, the new buy section is shown and the list is handed to
        // newBuyRecycler.
        if (!CollectionsUtils.isEmpty(data.skuData)) {
            videoNewBuyView.setVisibility(View.VISIBLE);
            newBuyRecycler.setFilmTicket(this, data.skuData, new VideoDetialTicketAdapter.TicketBuyCallback() {
                @Override
                public void callback(VideoDetailBean.FilmSku filmSku) {

                }
            });
        } else {
            videoNewBuyView.setVisibility(View.GONE);
        }


        // Counts above 99 are shown as "99+", so 150 shows "99+" while 5 shows "5". A count of 0
        // or below hides the button.
        if (data.filmTicketNum > 0) {
            detailAlreadyBuy.setVisibility(View.VISIBLE);
            if (data.filmTicketNum > 99) {
                ticket_number = "99+";
            } else {
                ticket_number = data.filmTicketNum + "";
            }
            detailAlreadyBuy.setText("已有 " + ticket_number + " 张票，去放映");

        } else {
            detailAlreadyBuy.setVisibility(View.GONE);
        }
        // When the film is showing (status "1") and the owned-tickets button is also visible, the
        // buy button takes the alternate background and gold text.
        if ("1".equals(data.filmReleaseStatus)) {//是否在映
            detailBuy.setVisibility(View.VISIBLE);
            if (detailAlreadyBuy.getVisibility() == View.VISIBLE) {
                detailBuy.setBackgroundResource(R.drawable.video_detail_buy_bg);
                detailBuy.setTextColor(getResources().getColor(R.color.color_EFCC78));
            }
        } else {
            detailBuy.setVisibility(View.GONE);
        }

        // The container between the two buttons is shown only when both of them are visible.
        if (detailBuy.getVisibility() == View.VISIBLE && detailAlreadyBuy.getVisibility() == View.VISIBLE) {
            detailBuyView.setVisibility(View.VISIBLE);
        } else {
            detailBuyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLikeSuccess(int like) {
        // Stores the new state so that the next tap on the like button sends the opposite value.
        data.isLiked = like;
    }

    @Override
    public void addPhotoFooter(VideoDetailPhotoAdapter photoAdapter) {
        if (photoAdapter != null) {
            // A footer that already has a parent has been attached, so it is skipped; this keeps
            // repeated calls from adding it again.
            if (mPhotoFooter.getParent() == null) {
                photoAdapter.addFooterView(mPhotoFooter);
                final TextView view = (TextView) mPhotoFooter.findViewById(R.id.photo_expand);
                // Flips the presenter's expand state and swaps the label and arrow icon to match
                // the state that was just set.
                view.setOnClickListener(v -> {
                    if (mPresenter != null) {
                        if (mPresenter.isExpand()) {
                            mPresenter.expandPhoto(false);
                            view.setText("展开");
                            view.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.order_unfold), null);
                        } else {
                            mPresenter.expandPhoto(true);
                            view.setText("收起");
                            view.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.order_pack_up), null);
                        }
                    }
                });
            }
        }

    }

    @Override
    public void setSKUInfo(SkuInfoBean skuInfo) {
        // The FilmBuyComponent singleton builds and shows the SKU selection window from the
        // fetched info.
        FilmBuyComponent.getInstance().createSKUWindow(this, skuInfo);
    }

    @Override
    public void onClick(View v) {
        // A tap that DoubleClickUtils reports as a fast click is dropped before any branch runs.
        if (DoubleClickUtils.isFastClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.detail_buy) {
            // A logged-in user with a spuId gets the SKU request. Otherwise the user goes to phone
            // auth when CommentUtils enables it, or to the login screen, with 2 as the source in
            // both cases.
            if (loginService.haveUser()) {//获取登录的用户后 判断任务 并跳转
                if (data != null && !TextUtils.isEmpty(data.spuId)) {
                    mPresenter.getSKUInfo(this, data.spuId, true);
                }
            } else {
                if (CommentUtils.isOpenPhoneAuth(getBaseContext())) {
                    ARouter.getInstance().build("/passport/PhoneAuthActivity")
                            .withInt("fromWhere", 2)
                            .navigation(getBaseContext());
                } else {
                    Nav.toLogin(getBaseContext(), 2);
                }
            }
        } else if (viewId == R.id.detail_already_buy) {
            //跳转到首页在映模块
            ARouter.getInstance().build("/app/MainActivity")
                    .withString("intentFlag", "PaySuccess")
                    .navigation();
            // The sticky post stays with EventBus, so a subscriber that registers after this
            // activity has finished still receives code 142 with the film name.
            EventBus.getDefault().postSticky(new MessageEvent(142, data.filmNameCn, ""));
            finish();
        } else if (viewId == R.id.video_rl_commentary) {
            // Same login split as the buy button, and a "det.com" point event is also recorded for
            // this film.
            if (loginService.haveUser() && data != null) {//获取登录的用户后 判断任务 并跳转
                mPresenter.getSKUInfo(this, data.spuId, true);
                PointDataUtils.getInstance().insertPointDataEntity(new PointMapUtils()
                        .put("type", "det")
                        .put("start", "det.com")
                        .put("event", "1")
                        .put("end", "sku")
                        .put("filmid", filmId).getMap());
            } else {
                if (CommentUtils.isOpenPhoneAuth(getBaseContext())) {
                    ARouter.getInstance().build("/passport/PhoneAuthActivity")
                            .withInt("fromWhere", 2)
                            .navigation(getBaseContext());
                } else {
                    Nav.toLogin(getBaseContext(), 2);
                }
            }

        } else if (viewId == R.id.video_bar_left) {//头部返回键
            finish();
        } else if (viewId == R.id.video_banner_img) {//背景图跳转页面
            // Follows the first slide's link only when it is non-empty, through
            // BaseSystemUtils.jumpRoute.
            if (data.slideShow.size() > 0 && !TextUtils.isEmpty(data.slideShow.get(0).slideShowLink)) {
                BaseSystemUtils.jumpRoute(this, data.slideShow.get(0).slideShowLink);
            }

        } else if (viewId == R.id.video_bar_share) {//分享
            // Sharing needs data.shareData, so nothing happens before the detail has loaded.
            if (data == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("type", "detshare");
            bundle.putString("filmid", filmId);
            // The bundle tags the share as a detail share for this film; choosing a platform while
            // logged in asks the presenter to award share points for filmId.
            ShareUtil.getInstance().commonToShare(this, data.shareData, bundle, new ShareUtil.ShareListener() {
                @Override
                public void onClickPlatform(int pos) {
                    LogUtils.e("onClickPlatform==", pos + "");
                    //分享影片
                    if (LoginUtil.haveUser()) {
                        mPresenter.shareFilmGetPoint(filmId);
                    }
                }
            });
        } else if (v == videoLike) {//点赞
            if (data == null || mPresenter == null) {
                return;
            }
            // A current value of 1 sends 0, and any other value sends 1, so a like toggles.
            if (data.isLiked == 1) {
                mPresenter.likeFilm(data.filmId, 0);
            } else {
                mPresenter.likeFilm(data.filmId, 1);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The video is released before super.onDestroy and EventBus is unregistered after it, so
        // events can still arrive until that point.
        onVideoRelase();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent msg) {
        // Code 108 reloads the detail with false as the second argument, while the first load and
        // the retry button pass true.
        if (108 == msg.code) {
            mPresenter.getDetailInfo(filmId, false);
        } else if (129 == msg.code) {
            if (loginService.haveUser() && data != null) {//获取登录的用户后 判断任务 并跳转
                mPresenter.getSKUInfo(this, data.spuId, true);
            } else {
                if (CommentUtils.isOpenPhoneAuth(getBaseContext())) {
                    ARouter.getInstance().build("/passport/PhoneAuthActivity")
                            .withInt("fromWhere", 2)
                            .navigation(getBaseContext());
                } else {
                    Nav.toLogin(getBaseContext(), 2);
                }
            }
        }
    }

    @Override
    public void onVideoDestroy() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards the new intent to ShareUtil so it can handle the result of an ongoing share.
        ShareUtil.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The field is written as this.data because the parameter named data hides it. This result
        // code refetches SKU info, and every other result is passed to ShareUtil.
        if (0x03EA == resultCode) {
            mPresenter.getSKUInfo(this, this.data.spuId, true);
        } else {
            ShareUtil.getInstance().activityResult(requestCode, resultCode, data);
        }

    }

}
