/*
 * Shows a film's detail screen as a pull-to-zoom list whose header views are built from one loaded
 * VideoDetailBean. initView reads the film id from the intent and wires the list, initData asks
 * the presenter for the detail, and the presenter calls back setVideoDetail. setVideoDetail fills
 * the title and then adds or updates one header section per part of the data (introduction,
 * tickets, videos, banner, performers, stills), removing some of them when their data is empty.
 * Buying goes through buy, from either the bottom buy button or a ticket card, and EventBus
 * messages reload the detail or open the SKU window after a login check. The stills section keeps
 * a collapsed grid and a full grid, and records thumbnail screen bounds before opening the photo
 * preview.
 */
package com.pribenix.mainticket.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.CollectionsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.utils.CommentUtils;
import com.pribenix.baseui.view.StateView;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.zoomimage.GPreviewBuilder;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.FilmRoom;
import com.pribenix.mainticket.bean.SkuInfoBean;
import com.pribenix.mainticket.bean.VideoDetailBean;
import com.pribenix.mainticket.di.component.DaggerVideoDetail2Component;
import com.pribenix.mainticket.mvp.contract.VideoDetail2Contract;
import com.pribenix.mainticket.mvp.presenter.VideoDetail2Presenter;
import com.pribenix.mainticket.mvp.ui.adapter.DetailPagerAdapter;
import com.pribenix.mainticket.mvp.ui.adapter.HorizontalImgAdapter;
import com.pribenix.mainticket.mvp.ui.adapter.VideoDetial2Adapter;
import com.pribenix.mainticket.mvp.ui.adapter.VideoDetialTicketAdapter;
import com.pribenix.mainticket.view.ExpandTextView;
import com.pribenix.mainticket.view.FilmBuyComponent;
import com.pribenix.mainticket.view.banner.LoopDotasIndicator;
import com.pribenix.mainticket.view.pullzoom.PullZoomListView;
import com.pribenix.mainticket.view.recyclingpageradapter.WrapContentLinearLayoutManager;
import com.pribenix.mainticket.widget.SpaceVideoStillsImgDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so other screens open it by route and pass the film id
 * as the film_id or filmId extra.
 */
@Route(path = "/sellticket/VideoDetail2Activity")
public class VideoDetail2Activity extends BaseActivity<VideoDetail2Presenter> implements VideoDetail2Contract.View, View.OnClickListener, StateView.OnStateViewListener, VideoDetial2Adapter.OnClickCallback {


    private TopBarView topBarView;
    private PullZoomListView mListView;
    private ImageView mHeaderBg;
    private StateView mStateView;
    private TextView mTitle;
    private TextView mSubTitle;
    /**
     * Bottom buy button; its clicks are handled in onClick.
     */
    private TextView detailBuy;

    /**
     * Adapter of the pull-zoom list body; it also receives the film's spuId and scheduleId on each
     * load.
     */
    private VideoDetial2Adapter mRoomAdapter;
    /**
     * Backing list for mRoomAdapter; showViteStatus only swaps in the state view while it is
     * empty.
     */
    private List<FilmRoom> mRoomlist = new ArrayList<>();
    /**
     * Last detail delivered to setVideoDetail and null until the first load; buy, the 129 event
     * and the photo preview read from it.
     */
    private VideoDetailBean mData;
    private LayoutInflater mInflater;
    private Dialog loadingDialog;
    /**
     * Filled by getIntentExtra. mFilmId is the key for every detail request, and mFilmNameCn goes
     * to the photo preview as an extra.
     */
    private String mFilmNameCn, mFilmId;


    /**
     * Section header views, inflated once in onCreate and reused on every load.
     */
    private View mIntro;
    private View mTicket;
    private View mVideo;
    private View mImage;
    private View mPerson;
    private View mMoreFooter;
    private View mPhoto;
    private View mPhotoFooter;
    /**
     * Pager adapter for the video section. A load that has videos replaces it, and its playback is
     * released on pause, on destroy and on page change.
     */
    private DetailPagerAdapter mVideoAdapter;
    /**
     * Rows of the collapsed stills grid, built from the first five photos.
     */
    private List<VideoDetailBean.VideoSonBean> newPhotoPart = new ArrayList<>();
    /**
     * Rows of the full stills grid; both row lists are cleared and refilled on each load.
     */
    private List<VideoDetailBean.VideoSonBean> newPhotoAll = new ArrayList<>();


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger builds the component from the app component and this view, then injects
        // mPresenter.
        DaggerVideoDetail2Component
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The header views are inflated before super.onCreate, so they already exist if the base
        // class sets up views or starts a load from inside its own onCreate.
        mInflater = LayoutInflater.from(this);
        mIntro = mInflater.inflate(R.layout.film_detial_item_intro, null);
        // The ticket and performer sections inflate the same list layout, but as separate
        // instances, each with its own title and RecyclerView.
        mTicket = mInflater.inflate(R.layout.film_detial_item_list, null);
        mVideo = mInflater.inflate(R.layout.film_detial_item_video, null);
        mImage = mInflater.inflate(R.layout.film_detial_item_image, null);
        mPerson = mInflater.inflate(R.layout.film_detial_item_list, null);
        mPhoto = mInflater.inflate(R.layout.film_detial_item_photo, null);
        mPhotoFooter = mInflater.inflate(R.layout.video_detial_photo_expand, null);
        mMoreFooter = mInflater.inflate(R.layout.film_detial_item_nomore, null);

        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; onEvent receives each MessageEvent on the
        // main thread.
        EventBus.getDefault().register(this);
        BaseSystemUtils.setStatusBarBg(this, 0);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_video_detail2;
    }

    /**
     * The filmId extra is checked after film_id, so it wins when both are present. When neither
     * extra is present, mFilmId stays null and is passed to the request as it is.
     */
    private void getIntentExtra() {
        Intent intent = getIntent();
        if (intent.hasExtra("film_name_cn")) {
            mFilmNameCn = intent.getStringExtra("film_name_cn");
        }
        if (intent.hasExtra("film_id")) {
            mFilmId = intent.getStringExtra("film_id");
        }
        if (intent.hasExtra("filmId")) {
            mFilmId = intent.getStringExtra("filmId");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getIntentExtra();
        topBarView = findViewById(R.id.top_bar);
        mListView = findViewById(R.id.listview);
        mHeaderBg = findViewById(R.id.header_bg);
        mTitle = findViewById(R.id.title);
        mSubTitle = findViewById(R.id.subtitle);
        detailBuy = findViewById(R.id.detail_buy);
        // StateView wraps the stateview layout, and this activity is its listener through
        // stateRefresh.
        mStateView = new StateView(findViewById(R.id.stateview));
        mStateView.setStateListener(this);
        detailBuy.setOnClickListener(this);
        // The list adapter reports its clicks back through onClickEvent.
        mRoomAdapter = new VideoDetial2Adapter(this, mRoomlist);
        mRoomAdapter.setOnClickCallback(this);
        mListView.setAdapter(mRoomAdapter);

        topBarView.initTopbar(0, "影片详情", "", new TopbarClick() {
            @Override
            public void leftImgClick() {
                finish();
            }
        });

        AbsListView.LayoutParams params;
        // The header height is fixed at 220dp, converted to pixels for the screen's density.
        int dimens220 = BaseSystemUtils.dip2px(this, 220);
        params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, dimens220);
        mListView.setHeaderLayoutParams(params);
        // 仅在列表回到顶部时允许下拉放大头部
        mListView.getRoomView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (view.getFirstVisiblePosition() == 0) {
                        mListView.setIsPullEnable(true);
                        mListView.setIsHeadHide(false);//头部（放大）隐藏可缩小
                    } else {
                        // Once scrolled away from the top, pulling is disabled and the header is
                        // marked hidden, so it cannot be pulled to zoom mid-list.
                        mListView.setIsPullEnable(false);
                        mListView.setIsHeadHide(true);//头部（缩小）隐藏不可放大
                    }

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Skips the request if the presenter was not injected. The initial load passes true as the
        // second argument, while the reload in onEvent passes false.
        if (mPresenter != null) {
            mPresenter.getVideoDetail(mFilmId, true);
        }
    }

    @Override
    public void showLoading() {
        // A new dialog is created on every showLoading call and kept in loadingDialog for
        // hideLoading.
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(this, getString(R.string.loading_wait_tip));
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Closes the dialog only while it is still showing, so a repeated hideLoading does
        // nothing.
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
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops video playback when the screen leaves the foreground.
        if (mVideoAdapter != null) {
            mVideoAdapter.onRelease();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the pager's video, drops the EventBus registration made in onCreate, and
        // releases every GSYVideoPlayer instance.
        super.onDestroy();
        onVideoRelase();
        EventBus.getDefault().unregister(this);
        GSYVideoManager.releaseAllVideos();
    }

    private void onVideoRelase() {
        if (mVideoAdapter != null) {
            mVideoAdapter.onRelease();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the buy button is handled. It does nothing until a detail with a spuId has loaded,
        // then buys the film's own spu and sku.
        if (detailBuy == view) {
            if (mData != null && !TextUtils.isEmpty(mData.spuId)) {
                buy(mData.spuId, mData.skuId);
            }
        }
    }

    @Override
    public void showViteStatus(int viewState) {
        // Values other than 2 and 3 are ignored, and any exception from the view calls is printed
        // and swallowed.
        try {
            if (viewState == 3) {
                // State 3 only takes effect when the list has no rows, so a list that already has
                // rows stays visible.
                if (CollectionsUtils.isEmpty(mRoomlist)) {
                    mListView.setVisibility(View.GONE);
                    mStateView.setViewState(viewState);
                    mStateView.hideNotWorkRefresh();
                }
            } else if (viewState == 2) {
                // State 2 shows the list again and puts the state view into that state with its
                // data refresh hidden.
                mListView.setVisibility(View.VISIBLE);
                mStateView.hideDataRefresh();
                mStateView.setViewState(viewState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSKUInfo(SkuInfoBean bean, String isCollect) {
        // The SKU window is built by the shared FilmBuyComponent instance, using the collect flag
        // the presenter passed.
        FilmBuyComponent.getInstance().createSKUWindow(this, bean, isCollect);
    }

    @Override
    public void setVideoDetail(VideoDetailBean data) {
        // A null detail is ignored, which leaves the previous screen contents in place.
        if (data == null)
            return;
        this.mData = data;
        mRoomAdapter.setSpuId(mData.spuId);
        // scheduleId is handed to the adapter as a string through String.valueOf.
        mRoomAdapter.setScheduleId(String.valueOf(mData.scheduleId));
        if (!TextUtils.isEmpty(data.filmNameCn))
            mTitle.setText(data.filmNameCn);
        if (!TextUtils.isEmpty(data.filmHeadDesc))
            mSubTitle.setText(data.filmHeadDesc);

        // Sections are filled in this order, which is also the order their headers are added on
        // the first load. A section that only appears on a later load is appended after the
        // existing headers.
        setIntroduction(data);//简介
        setTicket(data);//票务
        setVideo(data);//视频
        setImage(data);//图片
        setPerson(data);//演员
        setPhote(data);//剧照
        // Loads the header background image with the given placeholder drawable.
        ImageLoadProxy.into(this, data.filmHeadImg, getResources().getDrawable(R.drawable.hor_error_place), mHeaderBg);
    }

    private void notifyAdapter() {
        if (null != mRoomAdapter) {
            mRoomAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClickEvent(View view) {

    }

    @Override
    public void stateRefresh() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Code 108 re-requests the detail for the same film id. Codes other than 108 and 129 are
        // ignored.
        if (event.code == 108) {
            mPresenter.getVideoDetail(mFilmId, false);
        } else if (event.code == 129) {
            // Code 129 fetches the SKU info for the loaded spu when a user is logged in. Otherwise
            // it routes to phone auth or the login screen, chosen by CommentUtils.isOpenPhoneAuth,
            // and passes 2 as the source in both cases.
            if (LoginUtil.haveUser()) {
                mPresenter.getSKUInfo(this, mData.spuId, true, "");
            } else {
                if (CommentUtils.isOpenPhoneAuth(getBaseContext())) {
                    ARouter.getInstance().build("/passport/PhoneAuthActivity").withInt("fromWhere", 2).navigation(getBaseContext());
                } else {
                    Nav.toLogin(getBaseContext(), 2);
                }
            }
        }
    }

    /**
     * Click handler for one stills thumbnail; index is the position in mData.newPhoto that the
     * preview opens at.
     */
    class PhotoClick implements View.OnClickListener {
        int index;

        public PhotoClick(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            // Bounds are taken from whichever grid is visible, so the photo entries carry the
            // rectangles of the thumbnails actually on screen when the preview starts.
            LinearLayout layout1 = mPhoto.findViewById(R.id.layout1);
            LinearLayout layout2 = mPhoto.findViewById(R.id.layout2);
            if (layout1.getVisibility() == View.VISIBLE)
                computeBoundsBackward(layout1);
            else
                computeBoundsBackward(layout2);
            openImage(index);
        }
    }

    /**
     * Opens CustomPictureActivity on the full newPhoto list at the given index with a number
     * indicator. The film name, spu, com type and stills title go along as extras, and nothing
     * happens before a detail has loaded.
     */
    private void openImage(int mCurrentIndex) {
        if (mData == null)
            return;
        GPreviewBuilder.from(this)
                .to(CustomPictureActivity.class)
                .setData(mData.newPhoto)
                .setCurrentIndex(mCurrentIndex)
                .setSingleFling(false)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .setExtraData("film_name_cn", mFilmNameCn)
                .setExtraData("film_spu", mData != null ? mData.spuId : "")
                .setExtraData("film_com_type", mData != null ? mData.filmComType : "")
                .setExtraData("title", getString(R.string.video_stills))
                .start();
    }


    /**
     * Buys the given sku of the given spu: the film's own from the buy button, the tapped one from
     * the ticket list. If there is any ticket, only the first one is used.
     */
    private void buy(String spuId, String skuId) {
        // Without a logged-in user it goes to login with source 2 instead of buying.
        if (LoginUtil.haveUser()) {
            if (!TextUtils.isEmpty(spuId) && mData != null) {
                // When there is ticket data, the first ticket's number is used together with the
                // film's own skuId from mData. Otherwise goToWatch receives the skuId and spuId
                // passed in.
                if (mData.ticketData != null && mData.ticketData.size() > 0) {
                    VideoDetailBean.TicketData ticketData = mData.ticketData.get(0);
                    if (ticketData != null)
                        mPresenter.goToWatchFilm(ticketData.getTicketNo(), mData.filmNameCn, mData.skuId);
                } else
                    mPresenter.goToWatch(mData.filmNameCn, skuId, spuId);
            }
        } else {
            Nav.toLogin(getBaseContext(), 2);
        }
    }

    /**
     * 简介
     * 类型，时长，简介
     */
    private void setIntroduction(VideoDetailBean data) {
        // The introduction header is only added and filled when there is introduction text; the
        // type and release time keep their previous text when the new values are empty.
        if (!TextUtils.isEmpty(data.introduction)) {
            // getParent() is null until the header is attached, which keeps a reload from adding
            // the same view a second time; the other sections use the same check.
            if (mIntro.getParent() == null)
                mListView.getRoomView().addHeaderView(mIntro);

            TextView detail_type = mIntro.findViewById(R.id.detail_type);
            TextView detail_time = mIntro.findViewById(R.id.detail_time);
            ExpandTextView videoDetail = mIntro.findViewById(R.id.video_detail);
            if (!TextUtils.isEmpty(data.filmHeadDesc))
                detail_type.setText(data.filmHeadDesc);
            if (!TextUtils.isEmpty(data.filmReleaseTime))
                detail_time.setText(data.filmReleaseTime);
            videoDetail.updateText(data.introduction);
        }
    }


    /**
     * 购票
     */
    private void setTicket(VideoDetailBean data) {
        // The header view is reused across reloads, so the layout manager and spacing are only set
        // the first time.
        if (!CollectionsUtils.isEmpty(data.skuData)) {
            if (mTicket.getParent() == null)
                mListView.getRoomView().addHeaderView(mTicket);
            TextView title = mTicket.findViewById(R.id.title);
            ImageView brandimg = mTicket.findViewById(R.id.brandimg);
            View brandtitleline = mTicket.findViewById(R.id.brandtitleline);
            TextView brandtitlename = mTicket.findViewById(R.id.brandtitlename);
            RecyclerView recycler_view = mTicket.findViewById(R.id.recycler_view);
            title.setText(getResources().getString(R.string.detail_new_buy));
            // isBranded == 1 loads the brand image and shows the brand title line and name; any
            // other value hides the line and the name.
            if (data.isBranded == 1) {
                ImageLoadProxy.into(this, data.brandImg, null, brandimg);
                brandtitleline.setVisibility(View.VISIBLE);
                brandtitlename.setVisibility(View.VISIBLE);
            } else {
                ImageLoadProxy.into(this, "", null, brandimg);
                brandtitleline.setVisibility(View.GONE);
                brandtitlename.setVisibility(View.GONE);
            }
            if (recycler_view.getLayoutManager() == null) {
                recycler_view.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                recycler_view.addItemDecoration(new SpaceVideoStillsImgDecoration(BaseSystemUtils.dip2px(this, 5)));
            }
            // A new adapter is built on each load. A tapped ticket is bought through buy with that
            // sku's own spu and sku ids, and a null sku is ignored.
            VideoDetialTicketAdapter ticketAdapter = new VideoDetialTicketAdapter(data.skuData, data.isBranded == 1);
            ticketAdapter.setBuyCallback(new VideoDetialTicketAdapter.TicketBuyCallback() {
                @Override
                public void callback(VideoDetailBean.FilmSku sku) {
                    if (sku != null) {
                        buy(sku.getSpuId(), sku.getSkuId());
                    }
                }
            });
            recycler_view.setAdapter(ticketAdapter);
        }
    }


    /**
     * 视频
     */

    private void setVideo(VideoDetailBean data) {
        // When there are no videos, the section's header is removed if it is attached.
        if (!CollectionsUtils.isEmpty(data.video)) {
            if (mVideo.getParent() == null)
                mListView.getRoomView().addHeaderView(mVideo);
            ViewPager video_viewpager = mVideo.findViewById(R.id.video_viewpager);
            TextView video_desc = mVideo.findViewById(R.id.video_desc);
            LoopDotasIndicator video_indicator = mVideo.findViewById(R.id.video_indicator);

            // A new pager adapter replaces the previous one and takes the share data of this load.
            mVideoAdapter = new DetailPagerAdapter(this, data.video);
            mVideoAdapter.setShareData(data.shareData);
            // With exactly one video, the dot indicator is hidden.
            if (mVideoAdapter.getCount() == 1) {
                video_indicator.setVisibility(View.GONE);
            } else {
                video_indicator.setVisibility(View.VISIBLE);
            }
            video_indicator.setViewPager(video_viewpager);
            video_viewpager.setPageMargin(BaseSystemUtils.dip2px(this, 2));
            video_viewpager.setAdapter(mVideoAdapter);
            video_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    // While dragging, ViewPager reports the position of the leftmost visible page,
                    // so the caption follows it; once the pager settles, that is the selected
                    // page.
                    setItemTitle(video_desc, mVideoAdapter, i);
                }

                @Override
                public void onPageSelected(int i) {
                    // Selecting another page releases the video that was playing.
                    mVideoAdapter.onRelease();
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            // Sets the caption for the first page before any scroll callback arrives.
            setItemTitle(video_desc, mVideoAdapter, 0);
        } else {
            if (mVideo.getParent() != null) {
                mListView.getRoomView().removeHeaderView(mVideo);
            }
        }
    }

    private void setItemTitle(TextView textView, DetailPagerAdapter videoAdapter, int index) {
        // The caption is the videoTitle of the item at that index.
        textView.setText(videoAdapter.getItemData(index).videoTitle);
    }

    /**
     * 图片
     */
    private void setImage(VideoDetailBean data) {
        // Only the first slide-show entry is used: its image fills the banner, and a tap jumps to
        // its link through jumpRoute.
        if (!CollectionsUtils.isEmpty(data.slideShow)) {
            if (mImage.getParent() == null) {
                mListView.getRoomView().addHeaderView(mImage);
            }
            ImageView video_banner_img = mImage.findViewById(R.id.video_banner_img);
            video_banner_img.setVisibility(View.VISIBLE);

            ImageLoadProxy.into(this, data.slideShow.get(0).slideShowImg, null, video_banner_img);
            video_banner_img.setOnClickListener(v -> BaseSystemUtils.jumpRoute(this, data.slideShow.get(0).slideShowLink));
        } else {
            if (mImage.getParent() != null) {
                mListView.getRoomView().removeHeaderView(mImage);
            }
        }
    }


    /**
     * 明星演员
     */
    private void setPerson(VideoDetailBean data) {
        // Performers fill a horizontal RecyclerView whose layout manager and spacing are set only
        // once, as in the ticket section. With no performers, the header is removed.
        if (!CollectionsUtils.isEmpty(data.performers)) {
            if (mPerson.getParent() == null)
                mListView.getRoomView().addHeaderView(mPerson);
            TextView title = mPerson.findViewById(R.id.title);
            RecyclerView recycler_view = mPerson.findViewById(R.id.recycler_view);
            title.setText(getResources().getString(R.string.detail_star));
            if (recycler_view.getLayoutManager() == null) {
                recycler_view.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                recycler_view.addItemDecoration(new SpaceVideoStillsImgDecoration(BaseSystemUtils.dip2px(this, 5)));
            }
            HorizontalImgAdapter horizontalImgAdapter = new HorizontalImgAdapter(data.performers);
            recycler_view.setAdapter(horizontalImgAdapter);
        } else {
            if (mPerson.getParent() != null) {
                mListView.getRoomView().removeHeaderView(mPerson);
            }
        }
    }

    /**
     * 剧照
     */
    private void setPhote(VideoDetailBean data) {
        // Both grids are rebuilt from the current photo set on every load.
        if (!CollectionsUtils.isEmpty(data.newPhoto)) {
            if (mPhoto.getParent() == null)
                mListView.getRoomView().addHeaderView(mPhoto);
            TextView title = mPhoto.findViewById(R.id.title);
            LinearLayout layout1 = mPhoto.findViewById(R.id.layout1);
            LinearLayout layout2 = mPhoto.findViewById(R.id.layout2);
            // Each load starts collapsed: layout1 shows the rows of the first five photos, and
            // layout2 holds the full set.
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
            title.setText(getResources().getString(R.string.video_stills));

            newPhotoPart.clear();
            newPhotoAll.clear();
            photoPart(data.newPhoto);
            photoAll(data.newPhoto);
            initPhoto(layout1, newPhotoPart);
            initPhoto(layout2, newPhotoAll);

            // The expand footer is only added when there are more than five photos, since the
            // collapsed grid already covers up to five.
            if (data.newPhoto.size() > 5) {
                if (mPhotoFooter.getParent() == null)
                    mListView.getRoomView().addHeaderView(mPhotoFooter);
                TextView photo_expand = mPhotoFooter.findViewById(R.id.photo_expand);
                // The footer's text and icon are reset to the collapsed state to match layout1
                // being visible.
                photo_expand.setText("展开");
                photo_expand.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.order_unfold), null);
                // Each tap swaps which grid is visible and flips the footer between 展开 (expand)
                // and 收起 (collapse), with the matching arrow.
                photo_expand.setOnClickListener(view -> {
                    if (layout1.getVisibility() == View.VISIBLE) {
                        layout1.setVisibility(View.GONE);
                        layout2.setVisibility(View.VISIBLE);
                        photo_expand.setText("收起");
                        photo_expand.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.order_pack_up), null);
                    } else {
                        layout1.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.GONE);
                        photo_expand.setText("展开");
                        photo_expand.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.order_unfold), null);
                    }

                });

            }
        } else {
            // With no stills, the photo header is removed if it is attached.
            if (mPhoto.getParent() != null) {
                mListView.getRoomView().removeHeaderView(mPhoto);
            }
        }
    }

    /**
     * Builds at most two rows from the first five photos: a type 1 row of photos 0, 1, 2 (at i =
     * 0) and a type 2 row of photos 3, 4 (at i = 3). Positions past the end of the list are left
     * unset, so rows are built even when there are fewer than five photos.
     */
    public void photoPart(List<VideoDetailBean.VideoSonBean> data) {
        try {
            // Only i = 0 and i = 3 start rows; photos 1, 2 and 4 are read as neighbours. For
            // example, with 2 photos only the type 1 row is built, holding photos 0 and 1 and
            // leaving myImg3 unset.
            newPhotoPart.clear();
            int myType;
            for (int i = 0; i < data.size(); i++) {
                if (i < 5) {
                    if (i % 5 == 0) {
                        myType = 1;
                        VideoDetailBean.VideoSonBean allBean = new VideoDetailBean.VideoSonBean();
                        allBean.myType = myType;
                        if (data.get(i) != null)
                            allBean.myImg1 = data.get(i).imgPath;
                        if (i + 1 < data.size() && data.get(i + 1) != null)
                            allBean.myImg2 = data.get(i + 1).imgPath;
                        if (i + 2 < data.size() && data.get(i + 2) != null)
                            allBean.myImg3 = data.get(i + 2).imgPath;
                        if (newPhotoPart.size() < 2)
                            newPhotoPart.add(allBean);
                    } else if (i % 5 == 3) {
                        myType = 2;
                        VideoDetailBean.VideoSonBean allBean = new VideoDetailBean.VideoSonBean();
                        allBean.myType = myType;
                        if (data.get(i) != null)
                            allBean.myImg4 = data.get(i).imgPath;
                        if (i + 1 < data.size() && data.get(i + 1) != null)
                            allBean.myImg5 = data.get(i + 1).imgPath;
                        if (newPhotoPart.size() < 2)
                            newPhotoPart.add(allBean);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is printed, and the rows built so far are kept.
            e.printStackTrace();
        }
    }

    /**
     * Builds the full grid. The first five photos become the same type 1 and type 2 rows as in
     * photoPart, then each photo from index 5 on becomes its own type 3 row holding imgPath. For
     * example, 7 photos give the rows type 1 (0-2), type 2 (3-4), type 3 (5) and type 3 (6).
     */
    public void photoAll(List<VideoDetailBean.VideoSonBean> data) {
        try {
            newPhotoAll.clear();
            int myType;
            for (int i = 0; i < data.size(); i++) {
                if (i < 5) {
                    if (i % 5 == 0) {
                        myType = 1;
                        VideoDetailBean.VideoSonBean allBean = new VideoDetailBean.VideoSonBean();
                        allBean.myType = myType;
                        if (data.get(i) != null)
                            allBean.myImg1 = data.get(i).imgPath;
                        // i + 1 and i + 2 are read without size checks. This grid is only revealed
                        // through the footer, which exists only with more than five photos, where
                        // these indexes are present. An out-of-range read is caught below, and the
                        // rows built so far are kept.
                        if (data.get(i + 1) != null)
                            allBean.myImg2 = data.get(i + 1).imgPath;
                        if (data.get(i + 2) != null)
                            allBean.myImg3 = data.get(i + 2).imgPath;
                        newPhotoAll.add(allBean);
                    } else if (i % 5 == 3) {
                        myType = 2;
                        VideoDetailBean.VideoSonBean allBean = new VideoDetailBean.VideoSonBean();
                        allBean.myType = myType;
                        if (data.get(i) != null)
                            allBean.myImg4 = data.get(i).imgPath;
                        if (data.get(i + 1) != null)
                            allBean.myImg5 = data.get(i + 1).imgPath;
                        newPhotoAll.add(allBean);
                    }
                } else {
                    myType = 3;
                    VideoDetailBean.VideoSonBean allBean = new VideoDetailBean.VideoSonBean();
                    allBean.myType = myType;
                    allBean.imgPath = data.get(i).imgPath;
                    newPhotoAll.add(allBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates one view per row into the given grid after clearing it. A null layout or an empty
     * list returns early and leaves the old children in place. Thumbnail clicks carry the photo's
     * index in newPhoto: 0-2 for the type 1 row and 3-4 for the type 2 row.
     */
    private void initPhoto(LinearLayout linearLayout, List<VideoDetailBean.VideoSonBean> list) {
        if (linearLayout == null || CollectionsUtils.isEmpty(list)) return;
        linearLayout.removeAllViews();
        for (VideoDetailBean.VideoSonBean data : list) {
            if (data.myType == 1) {
                View item1 = mInflater.inflate(R.layout.video_detail_photo_item1, null);
                ImageView photo_img1 = item1.findViewById(R.id.photo_img1);
                ImageView photo_img2 = item1.findViewById(R.id.photo_img2);
                ImageView photo_img3 = item1.findViewById(R.id.photo_img3);
                // Each thumbnail shows a dark color placeholder until its image loads.
                ImageLoadProxy.into(this, data.myImg1, getResources().getDrawable(R.color.color_222327), photo_img1);
                ImageLoadProxy.into(this, data.myImg2, getResources().getDrawable(R.color.color_222327), photo_img2);
                ImageLoadProxy.into(this, data.myImg3, getResources().getDrawable(R.color.color_222327), photo_img3);
                photo_img1.setOnClickListener(new PhotoClick(0));
                photo_img2.setOnClickListener(new PhotoClick(1));
                photo_img3.setOnClickListener(new PhotoClick(2));
                linearLayout.addView(item1);
            } else if (data.myType == 2) {
                View item2 = mInflater.inflate(R.layout.video_detail_photo_item2, null);
                ImageView photo_img4 = item2.findViewById(R.id.photo_img4);
                ImageView photo_img5 = item2.findViewById(R.id.photo_img5);
                ImageLoadProxy.into(this, data.myImg4, getResources().getDrawable(R.color.color_222327), photo_img4);
                ImageLoadProxy.into(this, data.myImg5, getResources().getDrawable(R.color.color_222327), photo_img5);
                photo_img4.setOnClickListener(new PhotoClick(3));
                photo_img5.setOnClickListener(new PhotoClick(4));
                // Rows after the first get a 4dp top margin.
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams2.topMargin = BaseSystemUtils.dip2px(this, 4);
                linearLayout.addView(item2, layoutParams2);
            } else if (data.myType == 3) {
                View item3 = mInflater.inflate(R.layout.video_detail_photo_item3, null);
                ImageView photo_img6 = item3.findViewById(R.id.photo_img6);
                ImageLoadProxy.into(this, data.imgPath, getResources().getDrawable(R.color.color_222327), photo_img6);
                // The index is computed before addView. With the type 1 and type 2 rows already
                // added, the first type 3 row sees childCount 2 and opens photo 5, and the next
                // opens photo 6, which matches computeBoundsBackward mapping child i to photo i +
                // 3.
                photo_img6.setOnClickListener(new PhotoClick(linearLayout.getChildCount() + 3));
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams3.topMargin = BaseSystemUtils.dip2px(this, 4);
                linearLayout.addView(item3, layoutParams3);
            }

        }
    }


    //返回方法重新计算屏幕中的位置
    private void computeBoundsBackward(LinearLayout myLayout) {
        // Child 0 is the type 1 row (photos 0-2), child 1 is the type 2 row (photos 3-4), and each
        // later child i holds the single photo i + 3. getGlobalVisibleRect gives the visible
        // on-screen part of each thumbnail, which is stored in that photo's mBounds.
        if (mData == null || mData.newPhoto == null)
            return;
        // With fewer than five photos, a get past the end of the list throws; the exception is
        // logged, and the bounds already written stay.
        try {
            for (int i = 0; i < myLayout.getChildCount(); i++) {
                View myView = myLayout.getChildAt(i);
                if (i == 0) {//区分图片布局
                    Rect mRect1 = new Rect();// 剪切的局部区域
                    Rect mRect2 = new Rect();
                    Rect mRect3 = new Rect();
                    ImageView photo_img1 = myView.findViewById(R.id.photo_img1);
                    ImageView photo_img2 = myView.findViewById(R.id.photo_img2);
                    ImageView photo_img3 = myView.findViewById(R.id.photo_img3);

                    photo_img1.getGlobalVisibleRect(mRect1);
                    photo_img2.getGlobalVisibleRect(mRect2);
                    photo_img3.getGlobalVisibleRect(mRect3);
                    mData.newPhoto.get(0).mBounds = mRect1;
                    mData.newPhoto.get(1).mBounds = mRect2;
                    mData.newPhoto.get(2).mBounds = mRect3;
                } else if (i == 1) {
                    Rect mRect1 = new Rect();// 剪切的局部区域
                    Rect mRect2 = new Rect();
                    ImageView photo_img4 = myView.findViewById(R.id.photo_img4);
                    ImageView photo_img5 = myView.findViewById(R.id.photo_img5);

                    photo_img4.getGlobalVisibleRect(mRect1);
                    photo_img5.getGlobalVisibleRect(mRect2);
                    mData.newPhoto.get(3).mBounds = mRect1;
                    mData.newPhoto.get(4).mBounds = mRect2;
                } else {
                    Rect mRect = new Rect();// 剪切的局部区域
                    ImageView photo_img6 = myView.findViewById(R.id.photo_img6);
                    photo_img6.getGlobalVisibleRect(mRect);
                    mData.newPhoto.get(i + 3).mBounds = mRect;
                }
            }
        } catch (Exception e) {
            LogUtils.e("myphoto", e);
        }
    }
}
