/*
 * Binds ticket cards using the second hot article item layout; convert looks up the title's
 * RichTextView but sets no data on it, so every card shows the layout's own contents.
 */
package com.pribenix.mainticket.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.TicketShowBean;
import com.pribenix.mainticket.view.RichTextView;

import java.util.List;

public class SellTicketCardAdapter extends BaseQuickAdapter<TicketShowBean.IndexBean, BaseViewHolder> {
    public SellTicketCardAdapter(List<TicketShowBean.IndexBean> data) {
        super(R.layout.hot_article_son_item_second, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TicketShowBean.IndexBean item) {
        RichTextView vh_tv_title = (RichTextView) baseViewHolder.getView(R.id.hot_second_title);
    }
}
