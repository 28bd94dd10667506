/*
 * Pages a list of VideoSonBean items; each page holds a VideoDetailVideoView set up with the
 * item's url, title and cover image. setPrimaryItem remembers the player on the page currently
 * shown, so onPause and onRelease act on that player only. The fullscreen callback routes to
 * /video/FullScreenActivity with the clip's url and title and the ShareInfoBean that setShareData
 * last stored, which may be null.
 */
package com.pribenix.mainticket.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.VideoDetailBean;
import com.pribenix.mainticket.player.VideoDetailPlugin;
import com.pribenix.mainticket.player.VideoDetailVideoView;
import com.pribenix.mainticket.view.recyclingpageradapter.RecyclingPagerAdapter;
import com.pribenix.share.bean.ShareInfoBean;

import java.util.List;

public class DetailPagerAdapter extends RecyclingPagerAdapter {

    private List<VideoDetailBean.VideoSonBean> list;
    private Context mContext;
    private final LayoutInflater inflater;
    private ShareInfoBean shareInfoBean;

    /**
     * The inflater comes from the pager's context. mContext, which the fullscreen action casts to
     * Activity, comes from the context argument.
     */
    public DetailPagerAdapter(Context context,EasyViewPager viewPager, List<VideoDetailBean.VideoSonBean> list) {
        this.list = list;
        this.mContext = context;
        inflater = LayoutInflater.from(viewPager.getContext());

    }

    public DetailPagerAdapter(Context context, List<VideoDetailBean.VideoSonBean> list) {
        this.list = list;
        this.mContext = context;
        inflater = LayoutInflater.from(this.mContext);

    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return list == null ? 0 : list.size();
    }

    public VideoDetailBean.VideoSonBean getItemData(int position) {
        // Any position past the end returns a new empty VideoSonBean instead of throwing. For
        // example, with 3 items, position 5 returns an empty bean.
        if( position > list.size()-1){//防止超过限制而报错
            return new VideoDetailBean.VideoSonBean();
        }
        return list.get(position);
    }

    public void setShareData(ShareInfoBean shareInfoBean) {
        this.shareInfoBean = shareInfoBean;
    }

    private VideoDetailVideoView currentVideoView;


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Looks up the player in the page view each time the primary page changes, so
        // currentVideoView stays null until a page is first made primary.
        if (object != null) {
            currentVideoView = ((View) object).findViewById(R.id.video_detail_item_video);

        }
    }

    public void onRelease() {
        if (currentVideoView != null) {
            currentVideoView.release();
        }
    }

    public void onPause() {
        if (currentVideoView != null) {
            currentVideoView.pause();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        // A recycled page view keeps its ViewHolder in its tag. A new page view is inflated
        // without attaching it to the container, then tagged.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.video_detail_top_item,container, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }




            // Runs on every getView call, including for recycled views, so the player always
            // matches this position. The share, back and buy callbacks do nothing here.
            holder.detailVideoView.setVideoViewData(list.get(position).videoUrl, list.get(position).videoTitle, list.get(position).videoImg, false, new VideoDetailPlugin.VideoDetailListener() {
                @Override
                public void shareClick(View view) {
                }

                @Override
                public void clickBack() {
                }

                @Override
                public void buyClick() {


                }

                @Override
                public void fullClick() {
                    // Reads list.get(position) when tapped, not when bound. It starts the activity
                    // for a result with request code 0x3e9, which needs mContext to be an
                    // Activity.
                    ARouter.getInstance().build("/video/FullScreenActivity").withString("videoUrl", list.get(position).videoUrl).withString("videoTitle", list.get(position).videoTitle).withSerializable("shareData",shareInfoBean).navigation((Activity) mContext, 0x3e9);
                }
            });


        return convertView;
    }

    private static class ViewHolder {
        final VideoDetailVideoView detailVideoView;

        public ViewHolder(View root) {
            detailVideoView = (VideoDetailVideoView) root.findViewById(R.id.video_detail_item_video);
        }
    }
}
