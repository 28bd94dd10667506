/*
 * Shows a paged list of festival film recommendations, one embedded video player per page, reusing
 * page views through the recycling base adapter. getView inflates or reuses a page and hands its
 * player to initVideo, which sets the video URL, a thumbnail and the player callbacks for that
 * item. setPrimaryItem releases every playing video whenever the shown page changes, so only a
 * video started on the current page keeps playing. The item list is held by reference, and
 * getCount reads its current size.
 */
package com.pribenix.mainticket.mvp.ui.adapter;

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

public class FilmFestlDeailPagerAdapter extends RecyclingPagerAdapter {
    /**
     * Only used in the constructor, to get the context for the inflater.
     */
    private EasyViewPager rollPagerView;
    private int lastPosition = -1;
    private final LayoutInflater inflater;
    private List<FilmFestivalBean.FestivalFilmRecomBean> list;

    public FilmFestlDeailPagerAdapter(EasyViewPager rollPagerView,List<FilmFestivalBean.FestivalFilmRecomBean> list) {
        this.rollPagerView=rollPagerView;
        this.list = list;
        this.inflater = LayoutInflater.from(rollPagerView.getContext());
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages.
        if (list==null){
            return  0;
        }else {
            return list.size();
        }
    }

    /**
     * Returns an empty bean instead of throwing when the position is past the end; with three
     * items, position 3 is greater than 2 and yields a new bean.
     */
    public FilmFestivalBean.FestivalFilmRecomBean getItemData(int position){
        if (position > list.size() - 1) {
            return new FilmFestivalBean.FestivalFilmRecomBean();
        } else {
            return list.get(position);
        }
    }

    /**
     * Runs on every bind, including binds of a reused view, so each call replaces the URL, the
     * thumbnail view and the callback left by the previous item.
     */
    private void initVideo(final FilmfestVideo normalVideo,final int position, FilmFestivalBean.FestivalFilmRecomBean item){
        normalVideo.setShowFullAnimation(false);
        //设置播放URL
        normalVideo.setUp(item.videoUrl, false, "");
        //设置播放图片
        ImageView imageView = new ImageView(normalVideo.getContext());
        // A new ImageView is built for each bind; the cache background colour shows until the
        // image loads.
        ImageLoadProxy.into(normalVideo.getContext(),item.videoImg, normalVideo.getContext().getResources().getDrawable(R.color.cache_item_bg),imageView);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        normalVideo.setThumbImageView(imageView);
        final View startBtn=normalVideo.getStartButton();
        // Stopping shows the start button again; the empty onFirstClickStart replaces the base
        // class's handler with nothing.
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
        // lastPosition starts at -1, so the first call always releases; later calls release only
        // when the pager settles on a different page.
        if (this.lastPosition != position) {
            this.lastPosition = position;
            onVideoRecycle();
        }
    }

    //释放所有视频
    public void onVideoRecycle() {
        // The release is global to the video manager, not only to this adapter's players.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        ViewHolder holder;
        if (view != null) {
            // A reused view already carries its holder in its tag, set when the view was first
            // inflated.
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.film_fest_deail_pager_item, container, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        initVideo(holder.normalVideo,position,list.get(position));
        return view;
    }


    private static class ViewHolder {
        final FilmfestVideo normalVideo;

        public ViewHolder(View view) {
            normalVideo = view.findViewById( R.id.video_detail_item_video);
        }
    }
}
