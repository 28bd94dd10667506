/*
 * Shows a festival's theme videos as pager pages, each holding one embedded video player, with
 * page views reused by the recycling base adapter. getView inflates or reuses a page and passes
 * its player to initThemeVideo, which sets the URL, a thumbnail and the player callbacks for that
 * video. setPrimaryItem releases all playing videos whenever the shown page changes, so playback
 * never carries over to another page. The page layout is the same one the festival recommendation
 * pager uses.
 */
package com.pribenix.mainticket.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jess.arms.utils.glide.ImageLoadProxy;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.FilmFestivalBean;
import com.pribenix.mainticket.view.FilmfestVideo;
import com.pribenix.mainticket.view.recyclingpageradapter.RecyclingPagerAdapter;

import java.util.List;

public class FilmFestlThemeVideoAdapter extends RecyclingPagerAdapter {
    private int lastPosition = -1;
    private final LayoutInflater inflater;
    private List<FilmFestivalBean.VideoInfo> list;

    public FilmFestlThemeVideoAdapter(Context context,List<FilmFestivalBean.VideoInfo> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, giving no pages.
        if (list==null){
            return  0;
        }else {
            return list.size();
        }
    }

    /**
     * Positions past the end return a fresh empty bean rather than throwing; with two items,
     * position 2 gives a new VideoInfo.
     */
    public FilmFestivalBean.VideoInfo getItemData(int position){
        if (position > list.size() - 1) {
            return new FilmFestivalBean.VideoInfo();
        } else {
            return list.get(position);
        }
    }

    /**
     * Called on every bind, so a reused player gets its URL, thumbnail and callback replaced by
     * the new item's.
     */
    private void initThemeVideo(final FilmfestVideo normalVideo,final int position, FilmFestivalBean.VideoInfo item){
        normalVideo.setShowFullAnimation(false);
        //设置播放URL
        normalVideo.setUp(item.videoUrl, false, "");
        //设置播放图片
        ImageView imageView = new ImageView(normalVideo.getContext());
        // A new ImageView is made for each bind, showing the cache background colour until the
        // image arrives.
        ImageLoadProxy.into(normalVideo.getContext(),item.videoImg, normalVideo.getContext().getResources().getDrawable(R.color.cache_item_bg),imageView);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        normalVideo.setThumbImageView(imageView);

        final View startBtn=normalVideo.getStartButton();
        // A stop click makes the start button visible again; the empty onFirstClickStart override
        // does nothing in place of the base handler.
        normalVideo.setVideoAllCallBack(new GSYSampleCallBack(){
            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                startBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFirstClickStart(int screen) {
            }
        });

    }



    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // With lastPosition at -1, the first call always releases; after that, releasing happens
        // only when the primary page changes.
        if (this.lastPosition != position) {
            this.lastPosition = position;
            onVideoRecycle();
        }
    }

    //释放所有视频
    public void onVideoRecycle() {
        // Releases every video known to the video manager, not just the ones in this pager.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        ViewHolder holder;
        if (view != null) {
            // The holder was stored in the tag when the view was inflated, so a reused view skips
            // findViewById.
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.film_fest_deail_pager_item, container, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        initThemeVideo(holder.normalVideo,position,list.get(position));
        return view;
    }


    private static class ViewHolder {
        final FilmfestVideo normalVideo;

        public ViewHolder(View view) {
            normalVideo = view.findViewById( R.id.video_detail_item_video);
        }
    }
}
