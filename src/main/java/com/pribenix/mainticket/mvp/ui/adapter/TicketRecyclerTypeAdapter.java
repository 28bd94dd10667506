/*
 * Renders the ticket-sale list as a multi-type RecyclerView adapter: each entry's filmDrawerType
 * picks either a film card or a title drawer row, and the first element of the entry's nested list
 * supplies the data shown. Film cards load a cover image and register the watch button for child
 * clicks, which BaseQuickAdapter passes to the host's item-child click listener.
 */
package com.pribenix.mainticket.mvp.ui.adapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.TicketShowBean;

import java.util.List;

/**
 * 多种布局，片单、片抽
 */
public class TicketRecyclerTypeAdapter extends BaseQuickAdapter<TicketShowBean.IndexBean, BaseViewHolder> {
    private int displayWidth = 0;
    private View currentView = null;

    public static boolean IS_AUTO_MOBILE_PLAY;



    public TicketRecyclerTypeAdapter(List<TicketShowBean.IndexBean> list) {
        super(list);
        // Maps filmDrawerType to a layout: 300 is the film list card, 301 is the title drawer, and
        // -1 (any other type) an empty row.
        SparseIntArray layouts = new SparseIntArray();
        layouts.put(300, R.layout.sell_ticket_film_item);//片单
        layouts.put(301, R.layout.sell_ticket_title_draw_layout);//片抽
        layouts.put(-1, R.layout.sell_ticket_empty_item);
        setMultiTypeDelegate(new MultiTypeDelegate<TicketShowBean.IndexBean>(layouts) {
            @Override
            protected int getItemType(TicketShowBean.IndexBean indexBean) {
                // Unregistered types return -1, shown as an empty row. convert has no case for -1,
                // so such items get no data bound.
                return layouts.get(indexBean.filmDrawerType, -1) == -1 ? -1 : indexBean.filmDrawerType;
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketShowBean.IndexBean item) {
        // A null holder or item leaves the row as inflated.
        if (helper==null||item==null)return;
        // Switches on the view type chosen by getItemType, so the branch always matches the
        // inflated layout.
        switch (helper.getItemViewType()) {
            //片单
            case 300:
                setFilmData(helper, item);
                break;
            //片抽
            case 301:
                setTitleData(helper, item);
                break;

        }
    }



    /**
     * 片抽设置数据
     */
    private void setTitleData(BaseViewHolder helper, TicketShowBean.IndexBean item) {
        // Only the first nested entry is used; a null or empty list, or an empty title, leaves
        // whatever text the recycled row already held.
        List<TicketShowBean.IndexBean> list = item.list;
        if (list != null && list.size() > 0) {
            String title = list.get(0).title;
            if (!TextUtils.isEmpty(title)) {
                helper.setText(R.id.title_draw, title);
            }

        }

    }

    /**
     * 片单设置数据
     */
    private void setFilmData(BaseViewHolder helper, TicketShowBean.IndexBean item) {
        List<TicketShowBean.IndexBean> list = item.list;
        if (list != null && list.size() > 0) {
            TicketShowBean.IndexBean indexBean = list.get(0);
            // The name is set even when empty, while intro, type and cover are set only when
            // non-empty, so a recycled card keeps earlier values for those three.
            helper.setText(R.id.tv_film_name, indexBean.filmName);
            if (!TextUtils.isEmpty(indexBean.filmIntroduction)) {
                helper.setText(R.id.tv_intro, indexBean.filmIntroduction);
            }
            if (!TextUtils.isEmpty(indexBean.filmType)) {
                helper.setText(R.id.tv_film_type, indexBean.filmType);
            }
            if(!TextUtils.isEmpty(indexBean.filmImgPath)){
                ImageView bg_img = helper.getView(R.id.iv_bg_cover);
                // ver_error_place is the placeholder drawable handed to the cover load.
                ImageLoadProxy.into(mContext,indexBean.filmImgPath,mContext.getDrawable(R.drawable.ver_error_place),bg_img);

            }
            // Registers the watch button for child clicks; the action is handled by whoever sets
            // the item-child click listener.
            helper.addOnClickListener(R.id.tv_watch_film); //点击播放

        }

    }


}
