/*
 * Hosts one horizontal RecyclerView and changes which adapter it shows: film ticket SKUs, video
 * stills, SKU narrators or commentary narrators. Each setter installs its adapter on the shared
 * list and calls notifyDataSetChanged. The ticket and stills setters also replace the item spacing
 * through setSpaceDecoration. The two narrator setters keep whatever spacing the previous call
 * left. The view reports every touch event it receives as handled, so the whole gesture stays with
 * it after ACTION_DOWN.
 */
package com.pribenix.mainticket.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.jess.arms.utils.BaseSystemUtils;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.SkuInfoBean;
import com.pribenix.mainticket.bean.TicketShowBean;
import com.pribenix.mainticket.bean.VideoDetailBean;
import com.pribenix.mainticket.bean.VideoListBean;
import com.pribenix.mainticket.mvp.ui.adapter.CommentaryDetailHorizontalImgAdapter;
import com.pribenix.mainticket.mvp.ui.adapter.HorizontalImgAdapter;
import com.pribenix.mainticket.mvp.ui.adapter.SkuHorizontalImgAdapter;
import com.pribenix.mainticket.mvp.ui.adapter.VideoDetialTicketAdapter;
import com.pribenix.mainticket.view.recyclingpageradapter.WrapContentLinearLayoutManager;
import com.pribenix.mainticket.widget.SpaceVideoStillsImgDecoration;

import java.util.ArrayList;
import java.util.List;

public class HorizontalVideoImageView extends LinearLayout {

    private HorizontalImgAdapter horizontalImgAdapter;
    private SkuHorizontalImgAdapter skuHorizontalImgAdapter;
    private CommentaryDetailHorizontalImgAdapter commentaryDetailHorizontalImgAdapter;
    private List<VideoDetailBean.VideoSonBean> list = new ArrayList<>();
    private List<TicketShowBean.IndexBean> ticketList = new ArrayList<>();
    private RecyclerView img_recyclerview;
    private float mLastX;
    private BuyTicketListener mBuyTicketListener;
    private VideoDetialTicketAdapter mTicketAdapter;
    /**
     * Spacing decoration currently added to img_recyclerview, kept so it can be removed before a
     * new one is added.
     */
    private RecyclerView.ItemDecoration mSpaceDecoration;

    public HorizontalVideoImageView(Context context) {
        super(context);
        initView(context);
    }
    public HorizontalVideoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public HorizontalVideoImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with a null root and then added with addView, so the layout root gets this
        // LinearLayout's default LayoutParams rather than its own layout_ attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.horizontal_video_imageview, null);
        img_recyclerview = view.findViewById(R.id.img_recyclerview);
        addView(view);

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        img_recyclerview.setLayoutManager(manager);
        img_recyclerview.setFocusable(true);

        // Tells RecyclerView that adapter content changes do not change its own size, so updates
        // can skip a full relayout. Nested scrolling is turned off so this horizontal list does
        // not pass scroll deltas to a scrolling parent.
        img_recyclerview.setHasFixedSize(true);
        img_recyclerview.setNestedScrollingEnabled(false);
    }

    /**
     * Children still see the event, but true is returned for every event, including ACTION_DOWN,
     * so the parent treats this view as the handler and keeps sending it the rest of the gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        return true;
    }

    /**
     * Builds a new VideoDetialTicketAdapter on every call, so only the callback given here is
     * attached to the ticket list; items are spaced 5dp apart.
     */
    public void setFilmTicket(Context context, List<VideoDetailBean.FilmSku> filmSkuArrayList, VideoDetialTicketAdapter.TicketBuyCallback callback){

        mTicketAdapter = new VideoDetialTicketAdapter(filmSkuArrayList);
        mTicketAdapter.setBuyCallback(callback);
        setSpaceDecoration(BaseSystemUtils.dip2px(context, 5));
        img_recyclerview.setAdapter(mTicketAdapter);
        mTicketAdapter.notifyDataSetChanged();
    }

    public void setImgData(List<VideoDetailBean.VideoSonBean> list, boolean hasJp) {

        // The stills adapter is created on the first call only; later calls reinstall that same
        // instance and refresh it with a 10dp spacing.
        if (horizontalImgAdapter == null) {
            horizontalImgAdapter = new HorizontalImgAdapter(list);
        }
        setSpaceDecoration(BaseSystemUtils.dip2px(img_recyclerview.getContext(), 10));
        img_recyclerview.setAdapter(horizontalImgAdapter);
        horizontalImgAdapter.notifyDataSetChanged();
    }

    public void setSkuImgData(List<SkuInfoBean.ListBean.NarratorBean> list) {
        if (skuHorizontalImgAdapter == null) {
            skuHorizontalImgAdapter = new SkuHorizontalImgAdapter(list);
        }
        img_recyclerview.setAdapter(skuHorizontalImgAdapter);
        skuHorizontalImgAdapter.notifyDataSetChanged();
    }

    public void setImgData(List<VideoListBean.NarratorBean> list) {

        if (commentaryDetailHorizontalImgAdapter == null) {
            commentaryDetailHorizontalImgAdapter = new CommentaryDetailHorizontalImgAdapter(list);
        }

        img_recyclerview.setAdapter(commentaryDetailHorizontalImgAdapter);
        commentaryDetailHorizontalImgAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the previous decoration before adding the new one so offsets do not stack:
     * setFilmTicket followed by setImgData leaves 10dp of spacing, not 5dp plus 10dp.
     */
    private void setSpaceDecoration(int space) {
        if (mSpaceDecoration != null) {
            img_recyclerview.removeItemDecoration(mSpaceDecoration);
        }
        mSpaceDecoration = new SpaceVideoStillsImgDecoration(space);
        img_recyclerview.addItemDecoration(mSpaceDecoration);
    }

    @SuppressWarnings("unused")
    public interface BuyTicketListener{
        void buy(String videoLineId);
    }
}
