/*
 * Shows the user's watch history as rows, each with a film name and a cover image. Tapping a row's
 * cover opens the video detail screen through ARouter, passing the ticket, SKU, film id and name
 * of that row's item.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.PersonalCenterBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.glide.ImageLoadProxy;

import java.util.List;

public class WatchFilmHistoryAdapter extends BaseQuickAdapter<PersonalCenterBean.ViewBean, BaseViewHolder> {


    public WatchFilmHistoryAdapter(List<PersonalCenterBean.ViewBean> data) {
        super(R.layout.adapter_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalCenterBean.ViewBean item) {
        // A null or empty name is written as "" rather than skipped, so a reused row does not keep
        // the previous film's name.
        if (!TextUtils.isEmpty(item.filmName)) {
            helper.setText(R.id.tv_film_name, item.filmName);
        } else {
            helper.setText(R.id.tv_film_name, "");
        }
        ImageView ivCover = helper.getView(R.id.iv_film_cover);
        // The horizontal cover URL is loaded into the cover view, and the default_activity
        // drawable is passed along with it to the loader.
        ImageLoadProxy.into(mContext, item.filmImgHor, mContext.getResources().getDrawable(R.drawable.default_activity), ivCover);
        // A new listener is set on every bind and replaces the old one, so the lambda always uses
        // the item currently bound to this row. The SKU and film ids are turned into strings by
        // joining them to "".
        helper.getView(R.id.rl_cover).setOnClickListener(view -> {
            ARouter.getInstance().build("/player/VideoDetailActivity")
                    .withString("ticketNum", item.ticketNo)
                    .withString("skuId", "" + item.skuId)
                    .withString("filmId", "" + item.filmId)
                    .withString("filmName", item.filmName)
                    .navigation(mContext);
        });
    }
}
