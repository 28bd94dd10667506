/*
 * Supplies the pages of a top banner pager, each holding a MainTicketVideoView given its list
 * entry, and drives video playback as the pager settles on a page. setPrimaryItem starts the
 * page's video when the entry's adType is "1" and otherwise releases the playing one, reporting
 * each case to the AutoScrollListener so the caller can time auto scrolling. It acts only after
 * showVideoView(true) and only while the sell-ticket fragment is current. Positions are taken
 * modulo the list size, so the pager may use positions past the list end. Tapping a page opens its
 * adJumpLink and records an analytics point.
 */
package com.pribenix.mainticket.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Nav;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.TicketShowBean;
import com.pribenix.mainticket.mvp.ui.fragment.SellTicketFragment;
import com.pribenix.mainticket.player.MainTicketVideoView;
import com.pribenix.mainticket.view.recyclingpageradapter.RecyclingPagerAdapter;
import com.pribenix.module_main.service.ModuleMainService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwitchTopBannerAdapter extends RecyclingPagerAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Last position setPrimaryItem acted on; starting at -1 means the first settled position is
     * not mistaken for a repeat.
     */
    private int lastPosition = -1;
    /**
     * The single video view allowed to play; it is released before another view takes its place.
     */
    private MainTicketVideoView currentPlayVideo = null;
    /**
     * Gate set by showVideoView; while false, setPrimaryItem returns before touching any video.
     */
    public boolean isStartFlag = false;
    public boolean isSellTicketFlag = false;
    public static boolean bannerMute = true; // banner是否静音

    /**
     * 处理自动滚动逻辑接口
     */
    public interface AutoScrollListener {
        void removeMessageWhat(int position);

        void isVideoToScroll();

        void isImgToScroll(int position);


        void getVideoPosition(int position);


        void isVideoNoWifi(int position);

    }

    private List<TicketShowBean.IndexBean> list;
    public AutoScrollListener autoScrollListener;

    /**
     * Context and inflater come from the pager; autoScrollListener may be null, as every call to
     * it in this class is guarded.
     */
    public SwitchTopBannerAdapter(EasyViewPager viewPager, List<TicketShowBean.IndexBean> list, AutoScrollListener autoScrollListener) {
        this.list = list;
        this.autoScrollListener = autoScrollListener;
        this.context = viewPager.getContext();
        inflater = LayoutInflater.from(viewPager.getContext());
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        LogUtils.i("SwitchTopBannerAdapter",position + "=============position");
        LogUtils.e("SwitchTopBannerAdapter",lastPosition + "=========lastPosition");
        // Skips repeats of the same position, position 0 and below, and every call before
        // showVideoView(true), so position 0 is never played from here.
        if (lastPosition == position || position <= 0 ||  !isStartFlag)
            return;
        //如果在非卖票fragment停止播放视频
        if (!getCurrentFragemtName())
            return;
        if (object != null) {
            View sharedElement = (View) object;
            MainTicketVideoView videoView = sharedElement.findViewById(R.id.switch_item_video);
            // The modulo keeps positions past the list end in range: with 3 entries, position 4
            // reads entry 1. adType "1" marks a video entry.
            if ("1".equals(list.get(position % list.size()).adType)) {
                // Only a different view releases the old player, so startVideoView is not called
                // on a view that was just released.
                if (!videoView.equals(currentPlayVideo)) {
                    currentVideoRelease(false);
                    currentPlayVideo = videoView;
                }
                if (autoScrollListener != null)
                    autoScrollListener.getVideoPosition(position);
                videoView.startVideoView(position);
            } else {
                // An image entry stops any playing video and tells the listener an image is
                // showing at this position.
                currentVideoRelease(false);
                if (autoScrollListener != null)
                    autoScrollListener.isImgToScroll(position);
            }
        }
        // Updated only after all checks pass, so skipped calls leave the last handled position
        // unchanged.
        lastPosition = position;
    }

    //视频控制
    public void currentVideoRelease(boolean isPause) {
        if (currentPlayVideo != null) {
            currentPlayVideo.release(isPause);
        }
    }

    //播放视频
    public void showVideoView(boolean flag) {
        isStartFlag = flag;
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        View itemView = view;
        ViewHolder holder;
        // Recycled views carry their ViewHolder in the tag, so findViewById runs only when a view
        // is inflated.
        if (itemView != null) {
            holder = (ViewHolder) itemView.getTag();
        } else {
            itemView = inflater.inflate(R.layout.ticket_top_banner_item, container, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        }
        // Every bind resets the video data and the click listener, since a recycled view may have
        // shown another position.
        holder.switchVideoView.setVideoViewData(list.get(position % list.size()), autoScrollListener);
        holder.switchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped before anything else happens.
                if (DoubleClickUtils.isFastClick()) {
                    return;
                }
                if (autoScrollListener !=null){
                    autoScrollListener.removeMessageWhat(position);
                }
                jumpTo(position % list.size());
                // The playing video is released after navigation to the link has started.
                currentVideoRelease(false);
            }
        });
        return itemView;
    }

    private static class ViewHolder {

        final RelativeLayout switchContent;
        final MainTicketVideoView switchVideoView;

        public ViewHolder(View v) {
            switchContent = v.findViewById(R.id.switch_content);
            this.switchVideoView = (MainTicketVideoView) v.findViewById(R.id.switch_item_video);
        }

    }

    /**
     * Opens adJumpLink, then builds a tracking map whose start key records the banner index and
     * whose end, filmid or url keys depend on the link's host.
     */
    private void jumpTo(final int position) {
        if (list == null || position >= list.size()) return;
        TicketShowBean.IndexBean item = list.get(position);
        if (TextUtils.isEmpty(item.adJumpLink)) return;
        Nav.toUri(context, item.adJumpLink);
        try {
            Map<String, String> map = new HashMap<>();
            map.put("type", "spt");
            // For position 2 the start value is "spt.lb=2".
            String link = "spt.lb=" + position;
            map.put("start", link);
            map.put("event", "1");
            Uri uri = Uri.parse(item.adJumpLink);
            if (uri == null) return;
            String host = uri.getHost();
            // A host other than the three listed adds no end key, but the point is still stored; a
            // null host makes the String switch throw, which the catch below absorbs, so no point
            // is stored.
            switch (host) {
                case "movieDetail":
                    map.put("filmid", item.filmId);
                    link = "det";
                    map.put("end", link);
                    break;
                case "web":
                    map.put("url", item.adJumpLink);
                    link = "web";
                    map.put("end", link);
                    break;
                case "filmFestival":
                    map.put("filmid", item.filmId);
                    link = "fest";
                    map.put("end", link);
                    break;
            }
            PointDataUtils.getInstance().insertPointDataEntity(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the main module reports SellTicketFragment as the current fragment; the
     * context from the pager must be an Activity for this cast.
     */
    private boolean getCurrentFragemtName() {
        String fragementName = ARouter.getInstance().navigation(ModuleMainService.class).getCurrentFragementName((Activity) context);
        LogUtils.e("SellTicketFragement", fragementName);
        if (SellTicketFragment.class.getName().equals(fragementName)) {
            return true;
        }
        return false;
    }

}
