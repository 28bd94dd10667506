/*
 * Binds each narrator of a SKU entry to one row of layout_film_sku_narrator, showing the
 * narrator's name and role, while BaseQuickAdapter handles inflation and recycling.
 */
package com.pribenix.mainticket.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.SkuInfoBean;

import java.util.List;

/**
 * 演职人员列表适配器
 */
public class SkuHorizontalImgAdapter extends BaseQuickAdapter<SkuInfoBean.ListBean.NarratorBean,BaseViewHolder>{


    public SkuHorizontalImgAdapter(List<SkuInfoBean.ListBean.NarratorBean> narrator) {
        super(R.layout.layout_film_sku_narrator,narrator);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuInfoBean.ListBean.NarratorBean item) {
        // setText returns the holder, so both calls chain on the same row; no other narrator field
        // is shown.
        helper.setText(R.id.star_name,item.narratorName)
                .setText(R.id.star_role,item.narratorRole);

    }


}
