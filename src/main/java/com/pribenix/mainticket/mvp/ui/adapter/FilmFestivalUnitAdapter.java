/*
 * Binds festival film cards with the film name and type. The visibility of unit_left_view depends
 * only on the holder's layout position.
 */
package com.pribenix.mainticket.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.FilmFestivalBean;

import java.util.List;

/**
 * @Dec 电影列表adapter
 */
public class FilmFestivalUnitAdapter extends BaseQuickAdapter<FilmFestivalBean.FestivalFilmRecomBean, BaseViewHolder> {

    public FilmFestivalUnitAdapter(List<FilmFestivalBean.FestivalFilmRecomBean> data) {
        super(R.layout.film_festival_unit_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilmFestivalBean.FestivalFilmRecomBean item) {

        // Both branches set visibility because holders are reused. Layout position also counts any
        // header rows the adapter has, so with a header the first film keeps its divider.
        if (helper.getLayoutPosition() == 0) {                                         // 0 左侧条线隐藏
            helper.getView(R.id.unit_left_view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.unit_left_view).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.unit_title, item.filmName)
                .setText(R.id.unit_type, item.filmType);
    }
}
