/*
 * Drives a looping top carousel whose pages are either a static banner or an inline video ad,
 * picked by each entry's adType. getItemLayoutID and bindDataToView choose the layout and the
 * binder per entry. When a page becomes current, setPrimaryItem records its video view in
 * currentNormalVideo, releases every playing video and, 100 ms later, tries to autoplay. Autoplay
 * needs the global MyApplication.isAutoPlay flag, a Wi-Fi connection and a foreground app. Video
 * callbacks pause the carousel while loading or playing, and on completion resume it and advance
 * one page. Taps route through jump, which drops fast repeated clicks.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.app.MyApplication;
import cn.melvono.dy.motv.bean.TicketShowBean;

import com.blankj.utilcode.util.AppUtils;
import com.cy.rollpagerview.CYLoopPagerAdapter;
import com.cy.rollpagerview.RollPagerView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.pribenix.analytics.PribenixAgent;
import com.pribenix.mainticket.player.TicketNormalVideo;

import java.util.HashMap;
import java.util.List;

public class TicketTopPagerAdapter extends CYLoopPagerAdapter<TicketShowBean.IndexBean> {

    /**
     * Video view of the current page, or null when that page is a banner. resumeAuto reads it so
     * the carousel does not restart over a playing video.
     */
    private TicketNormalVideo currentNormalVideo;
    /**
     * Starts at -1 so the first setPrimaryItem call always counts as a page change;
     * notifyDataSetChanged(boolean) resets it to -1 as well.
     */
    private int lastPosition = -1;
    /**
     * When false, a page change still records the current video, but no videos are released and no
     * autoplay is scheduled.
     */
    private boolean isVisible = true;
    /**
     * When false, setPrimaryItem ignores page changes entirely, so currentNormalVideo and
     * lastPosition are not updated.
     */
    private boolean isReAutoPlay = true;
    /**
     * Set only by the three-argument constructor, and used by pauseAuto, resumeAuto, nextItem and
     * setCurrentItem, so those need an adapter built that way.
     */
    private RollPagerView rollPagerView;
    /**
     * Activity passed to the route jump; it is also set only by the three-argument constructor.
     */
    private BaseActivity act;

    public TicketTopPagerAdapter(RollPagerView parent) {
        super(parent);
    }

    public TicketTopPagerAdapter(RollPagerView parent, List<TicketShowBean.IndexBean> datasBeans, BaseActivity act) {
        super(parent, datasBeans);
        rollPagerView = parent;
        this.act = act;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    @Override
    public void bindDataToView(ViewHolder holder, final int position, final TicketShowBean.IndexBean datasBean) {

        int type = getType(datasBean.adType);
        if (type == 0) {//顶部banner
            normalItem(holder, position, datasBean);
        } else {//顶部视屏
            videoItem(holder, position, datasBean);
        }
    }


    /**
     * Clears the page tracking so the next setPrimaryItem treats the current page as new and can
     * autoplay it again, even at the same position. Passing false suppresses that handling until
     * this is called again with true.
     */
    public void notifyDataSetChanged(boolean isReAutoPlay) {
        lastPosition = -1;
        currentNormalVideo = null;
        this.isReAutoPlay = isReAutoPlay;
        super.notifyDataSetChanged();
        // Runs after the refresh so an emptied list stops the carousel and releases any video.
        reset();
    }

    private void reset() {
        if (getRealCount() == 0) {
            pauseAuto();
            onVideoRecycle();
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, final int position, Object object) {
        super.setPrimaryItem(container, position, object);
        LogUtils.i("TicketTopPagerAdapter", "setPrimaryItem isForeground = " + !AppUtils.isAppForeground());
        // ViewPager calls this repeatedly for the same page, so only a real change of position,
        // with re-autoplay allowed, does any work.
        if (lastPosition != position && isReAutoPlay) {
            lastPosition = position;
            // Must come before the delayed runnable is posted, so currentNormalVideo already
            // points at the new page's player.
            shunt(container, position, object);
            //false 不直接自动播放
            if (isVisible) {
                // Stops the previous page's video before the new page may start its own.
                onVideoRecycle();
                LogUtils.i("TicketTopPagerAdapter", "setPrimaryItem");
                // After 100 ms the runnable re-checks the page type and reads currentNormalVideo
                // at that moment. If another page change happens within the delay, it acts on
                // whatever page is current then.
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getItemType(position) == 1) {
                            autoPlayer(currentNormalVideo);
                        }
                    }
                }, 100);
            }
        }
    }

    /**
     * object is the page view the pager created. A null object leaves currentNormalVideo
     * unchanged, and a banner page sets it to null.
     */
    private void shunt(ViewGroup container, int position, Object object) {
        if (object != null) {
            View view = (View) object;
            if (getItemType(position) == 1) {
                currentNormalVideo = view.findViewById(R.id.ticket_showing_video);
            } else {
                currentNormalVideo = null;
            }
        }
    }

    public void autoPlayer(TicketNormalVideo normalVideo) {
        if (!MyApplication.isAutoPlay) {
            return;
        }
        // A null player means there is nothing to start, so every video is released instead.
        if (normalVideo == null) {
            onVideoRecycle();
            return;
        }

        // Compares the network type name against "NETWORK_WIFI", so nothing starts on other
        // connections. The isInPlaying check avoids restarting a video that is already running.
        if ("NETWORK_WIFI".equals(NetworkUtils.getNetWorkTypeName(normalVideo.getContext()))) {
            if (AppUtils.isAppForeground() && !normalVideo.isInPlaying())
                normalVideo.startPlayLogic();
        }
    }

    /**
     * Banner page: two titles plus the ad image, with default_banner as placeholder.
     */
    private void normalItem(ViewHolder holder, int position, final TicketShowBean.IndexBean datasBean) {
        ImageView imageView = holder.getView(R.id.ticket_pager_iv);
        holder.setText(R.id.ticket_normal_title_bottom, datasBean.adName);
        holder.setText(R.id.ticket_normal_title_top, datasBean.adTitle);
        ImageLoadProxy.into(imageView.getContext(), datasBean.adImage,
                imageView.getContext().getResources().getDrawable(R.drawable.default_banner), imageView);
    }

    /**
     * Video page: the same two titles on the video layout, then the player is configured for this
     * entry.
     */
    private void videoItem(ViewHolder holder, int position, final TicketShowBean.IndexBean datasBean) {
        TicketNormalVideo normalVideo = holder.getView(R.id.ticket_showing_video);
        holder.setText(R.id.ticket_video_title_bottom, datasBean.adName);
        holder.setText(R.id.ticket_video_title_top, datasBean.adTitle);
        initVideo(normalVideo, position, datasBean);
    }

    public TicketNormalVideo getCurrentNormalVideo() {
        return currentNormalVideo;
    }

    private void initVideo(final TicketNormalVideo normalVideo, final int position, final TicketShowBean.IndexBean datasBean) {
        normalVideo.setShowFullAnimation(false);
        normalVideo.setUp(datasBean.adVideo, false, "");
        final ImageView cover = normalVideo.getThumbImageBg();
        cover.setScaleType(ImageView.ScaleType.CENTER);
        ImageLoadProxy.into(normalVideo.getContext(), datasBean.adImage
                , normalVideo.getContext().getResources().getDrawable(R.drawable.default_banner), cover);
        // CENTER does not scale the cover, so the default_banner background shows around a loaded
        // image smaller than the view.
        cover.setBackground(normalVideo.getContext().getResources().getDrawable(R.drawable.default_banner));

        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jump is delayed 300 ms after a tap on the cover.
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        jump(datasBean.adJumpLink, datasBean.filmHotId, datasBean.adTitle, 1000, position);
                    }
                }, 300);
            }
        });

        normalVideo.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                // Reads the fourth extra argument as an Integer error code. Only these two codes
                // resume the carousel; any other error leaves it paused, as onPreparing left it.
                Integer type = (Integer) objects[3];
                if (type == 500006001 || type == 500006000) {
                    resumeAuto();
                }
            }

            @Override
            public void onTouchSingle(String url, Object... objects) {
                jump(datasBean.adJumpLink, datasBean.filmHotId, datasBean.adTitle, 1000, position);
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
                //埋点-点击播放按钮时上报
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "spt");
                map.put("start", "spt.ban=" + position);
                map.put("event", "2");
                map.put("end", "0");
                map.put("filmid", datasBean.filmId);
                PribenixAgent.montiorYT().onEvent(map);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //埋点-视频准备完成时上报
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "spt");
                map.put("start", "spt.ban=" + position);
                map.put("event", "3");
                map.put("end", "0");
                map.put("filmid", datasBean.filmId);
                PribenixAgent.montiorYT().onEvent(map);
            }

            @Override
            public void onPreparing(String url, Object... objects) {
                super.onPreparing(url, objects);
                LogUtils.i("TicketTopPagerAdapter", "onPreparing");
                //视频loading时，停止自动轮播
                pauseAuto();
            }

            @Override
            public void onPlaying(String url, Object... objects) {
                super.onPlaying(url, objects);
                LogUtils.i("TicketTopPagerAdapter", "onPlaying");
                //视频播放时，停止自动轮播
                pauseAuto();
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                LogUtils.i("TicketTopPagerAdapter", "onAutoComplete");
                // The video has stopped by now, so resumeAuto's playing-video check passes; the
                // carousel then steps to the next page.
                resumeAuto();
                //视频结束，切换到下一页
                nextItem();
            }
        });

        // Taps on the player view itself jump with the same arguments as a single touch.
        normalVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(datasBean.adJumpLink, datasBean.filmHotId, datasBean.adTitle, 1000, position);
            }
        });

    }

    /**
     * Uses the same adType rule as bindDataToView, so each page's layout and binder always agree.
     */
    @Override
    public int getItemLayoutID(final int position, final TicketShowBean.IndexBean datasBean) {
        int type = getType(datasBean.adType);
        if (type == 0) {
            return R.layout.ticket_showing_pager_normal_item;
        } else {
            return R.layout.ticket_showing_pager_video_item;
        }
    }

    /**
     * Only the exact string "1" means video; null or any other value gives 0, a banner.
     */
    private int getType(String type) {
        if ("1".equals(type)) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemType(int position) {
        // An empty list reports banner. Otherwise the loop position is reduced modulo the real
        // count: with 5 entries, position 7 maps to entry 2.
        if ((position == 0 && getRealCount() == 0) || getData() == null || getData().size() == 0) {
            return 0;
        }
        int type = getType(getData().get(position % getRealCount()).adType);
        return type;
    }

    @Override
    public void onItemClick(int position, TicketShowBean.IndexBean datasBean) {
        jump(datasBean.adJumpLink, datasBean.filmHotId, datasBean.adTitle, 1000, position);
    }

    @Override
    public void onPageScrolled(int position, int positionOffsetPixels) {
        resumeAuto();
    }

    public void onVideoRecycle() {
        // Releases every video held by the shared GSYVideoManager, not only this adapter's
        // players.
        GSYVideoManager.releaseAllVideos();
    }

    private void nextItem() {
        ViewPager viewPager = rollPagerView.getViewPager();
        int i = viewPager.getCurrentItem();
        // Wraps past the last page: with a pager count of 3 and current item 2, i becomes 3 and is
        // reset to 0.
        if (++i >= viewPager.getAdapter().getCount()) {
            i = 0;
        }
        viewPager.setCurrentItem(i);
    }

    public void resumeAuto() {
        // Resumes only when the carousel is stopped and no current video is playing.
        if (!rollPagerView.isPlaying() && (currentNormalVideo == null || !currentNormalVideo.isInPlaying()))
            rollPagerView.resume();
    }

    /**
     * Drops fast repeated clicks, then routes on the link string with the stored activity.
     */
    private void jump(String type, String id, String name, int pageCode, int position) {
        if (DoubleClickUtils.isFastClick()) {
            return;
        }

        BaseSystemUtils.jumpRoute(act, type);
    }

    public void pauseAuto() {
        rollPagerView.pause();
    }

    public void setCurrentItem(int index) {
        rollPagerView.getViewPager().setCurrentItem(index);
    }
}
