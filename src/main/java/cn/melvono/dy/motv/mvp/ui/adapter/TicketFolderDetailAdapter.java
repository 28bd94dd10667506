/*
 * Builds a ticket folder's detail list from mixed rows: a header with the film, given-away ticket
 * rows, watch ticket rows and a bottom row. BaseMultiItemQuickAdapter picks each row's layout from
 * the item's getItemType through the addItemType table. convert switches on that same view type to
 * cast the item to its bean class, so an item's type must match its class or the cast throws
 * ClassCastException. Header rows copy the detail bean into a TicketFolderBean.ItemBean so the
 * shared TicketFolderMiddleView can draw it. Bottom rows have no case and show their layout
 * unbound.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.app.MyApplication;
import cn.melvono.dy.motv.bean.TicketFolderBean;
import cn.melvono.dy.motv.bean.TicketFolderDetailBean;
import cn.melvono.dy.motv.mvp.MainActivity;
import cn.melvono.dy.motv.widget.TicketFolderMiddleView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ToastUtil;
import com.jess.arms.utils.glide.ImageLoadProxy;

import java.util.List;

public class TicketFolderDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public TicketFolderDetailAdapter(List<MultiItemEntity> data) {
        super(data);
        // The type constants are static, so they can be used here even though they are declared
        // below.
        addItemType(TYPE_LEVEL_GIVE, R.layout.ticket_folder_give_item2);
        addItemType(TYPE_LEVEL_WATCH, R.layout.ticket_folder_watch_item2);
        addItemType(TYPE_LEVEL_HEADER, R.layout.ticket_folder_detail_header_item);
        addItemType(TYPE_LEVEL_BOTTOM, R.layout.ticket_folder_bottom_item);
    }

    public static final int TYPE_LEVEL_GIVE = 0;
    public static final int TYPE_LEVEL_WATCH = 1;
    public static final int TYPE_LEVEL_HEADER = 2;
    public static final int TYPE_LEVEL_BOTTOM = 3;


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_GIVE:
                TicketFolderDetailBean.GiveListBean giveItem = (TicketFolderDetailBean.GiveListBean) item;

                // Fills the ticket content, the formatted ticket number, the accept time from
                // createTime and the accepting user.
                helper.setText(R.id.tv_name, giveItem.getTicketContent())
                        .setText(R.id.tv_number, String.format(MyApplication.getInstance().getString(R.string.ticket_folder_number), giveItem.getTicketNo()))
                        .setText(R.id.tv_accept_time, giveItem.getCreateTime())
                        .setText(R.id.tv_accept_name, giveItem.getAcceptUser())

;
                ImageView headIV = helper.getView(R.id.iv_head);

                // The image loads with the application context, while the fallback default_head
                // drawable comes from mContext.
                ImageLoadProxy.into(MyApplication.getInstance(),giveItem.getProfilePhoto(),mContext.getResources().getDrawable(R.drawable.default_head),headIV);

                break;
            case TYPE_LEVEL_WATCH:
                TicketFolderDetailBean.WatchListBean watchItem = (TicketFolderDetailBean.WatchListBean) item;
                helper.setText(R.id.tv_name, watchItem.getTicketContent())
                        .setText(R.id.tv_number, String.format(MyApplication.getInstance().getString(R.string.ticket_folder_number), watchItem.getTicketNo()))
                        .setText(R.id.tv_time, watchItem.getCreateTime())
                        .setText(R.id.tv_state, watchItem.getStatusContent())

;

                // 状态 0、1、5 可跳转播放，其余置灰
                TextView tvState = helper.getView(R.id.tv_state);
                // Status 0, 1 or 5 gets white text, an arrow, and a click that opens MainActivity
                // with intentFlag "to_play". Any other status, such as 2, gets grey text, no arrow
                // and an empty listener.
                if ( watchItem.getStatus() == 0 ||  watchItem.getStatus() == 1|| watchItem.getStatus() == 5 ) {
                    tvState.setTextColor(Color.parseColor("#ffffff"));
                    helper.getView(R.id.iv_arrow).setVisibility(View.VISIBLE);
                    tvState.setOnClickListener(v -> {
                        // A true result from isFastClick ends the handler before any activity is
                        // started.
                        if (DoubleClickUtils.isFastClick()){
                            return;
                        }
                        // The current activity can be null. The intent is built and started
                        // only when an activity exists.
                        Activity currentActivity = MyApplication.getInstance().getAppComponent().appManager().getCurrentActivity();
                        if (currentActivity == null) return;
                        Intent intent = new Intent(currentActivity, MainActivity.class);
                        intent.putExtra("intentFlag", "to_play");
                        if (currentActivity != null) currentActivity.startActivity(intent);
                    });
                } else {
                    tvState.setTextColor(Color.parseColor("#999999"));
                    helper.getView(R.id.iv_arrow).setVisibility(View.GONE);
                    // The empty listener replaces any handler left by a recycled row whose status
                    // allowed playing.
                    tvState.setOnClickListener(v -> {});
                }
                // Copies the watch ticket number to the clipboard and shows the toast 复制成功. The
                // listener is set again on each bind and captures this row's item.
                helper.getView(R.id.tv_copy_ticket_number).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DoubleClickUtils.isFastClick()){
                            return;
                        }
                        if (mContext != null && watchItem != null){
                            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            // ClipboardManager.setText is the older plain-text clipboard call and
                            // replaces the current clip.
                            cm.setText(watchItem.getTicketNo());
                            ToastUtil.showToast(mContext,"复制成功");
                        }
                    }
                });
                break;

            case TYPE_LEVEL_HEADER:
                TicketFolderDetailBean folderItem = (TicketFolderDetailBean) item;
                TicketFolderMiddleView ticketFolderMiddleView = helper.getView(R.id.ticket_folder_detail_view);
                // The middle view takes a TicketFolderBean.ItemBean, so a fresh one is made. Only
                // film name, schedule, total, unplayable content and poster URL are copied into
                // it.
                TicketFolderBean.ItemBean findBlack =new TicketFolderBean.ItemBean();

                findBlack.setFilmName(folderItem.getFilmName());

                findBlack.setSchedule(folderItem.getSchedule());
                findBlack.setTotal(folderItem.getTotal());
                findBlack.setUnplayableContent(folderItem.getUnplayableContent());
                findBlack.setFilmPosterUrl(folderItem.getFilmPosterUrl());
                ImageView ivFilmPost=helper.getView(R.id.iv_film_post);
                ImageLoadProxy.into(mContext,folderItem.getFilmPosterUrl(),mContext.getResources().getDrawable(R.drawable.default_activity),ivFilmPost);
                // For example, a total of 3 gives 共3张票.
                helper.setText(R.id.tv_total, "共" + folderItem.getTotal() + "张票")
                    .setText(R.id.tv_ticket_detail_content, folderItem.getContent());
                // Clicks on tv_accept reach the screen's item-child click listener.
                helper.addOnClickListener(R.id.tv_accept);
                ticketFolderMiddleView.updateView(findBlack);
                break;
        }
    }
}
