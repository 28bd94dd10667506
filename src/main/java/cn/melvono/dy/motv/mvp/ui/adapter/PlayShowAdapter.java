/*
 * Binds a played-show item to a poster row showing the film name, film type, an offline time
 * suffixed with 下线, and a watch-progress line. Each of these is cleared to empty text when its
 * field is empty, so a recycled row shows nothing stale. The poster loads through ImageLoadProxy
 * with ver_error_place as the fallback drawable. iv_play_click is registered as a child click for
 * the screen's item-child listener.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.DyPlayShowBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.glide.ImageLoadProxy;

import java.util.List;

public class PlayShowAdapter extends BaseQuickAdapter<DyPlayShowBean.PlayShowItem, BaseViewHolder> {

    public PlayShowAdapter(List<DyPlayShowBean.PlayShowItem> data) {
        super(R.layout.adapter_play_show_item_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DyPlayShowBean.PlayShowItem item) {

        // A null item leaves the row as it was. A non-null item with a null skuInfo throws at the
        // first field read.
        if (item != null) {
            DyPlayShowBean.SkuInfoBean skuInfo = item.skuInfo;
            // An empty field clears the view, so a recycled row shows no stale text.
            if (!TextUtils.isEmpty(skuInfo.filmName)) {
                helper.setText(R.id.film_title, skuInfo.filmName);
            } else {
                helper.setText(R.id.film_title, "");
            }
            if (!TextUtils.isEmpty(skuInfo.filmType)) {
                helper.setText(R.id.tv_sub_title, skuInfo.filmType);
            } else {
                helper.setText(R.id.tv_sub_title, "");
            }
            if (!TextUtils.isEmpty(skuInfo.unplayableTime)) {
                helper.setText(R.id.tv_down_time, skuInfo.unplayableTime);
            }

            // With an unplayableTime of "20:00" the row reads "20:00下线", which overwrites the
            // plain text set just above.
            if (!TextUtils.isEmpty(skuInfo.unplayableTime)) {
                helper.setText(R.id.tv_down_time, skuInfo.unplayableTime + "下线");
            } else {
                helper.setText(R.id.tv_down_time, "");
            }

            if (!TextUtils.isEmpty(item.playProgressDesc)) {
                helper.setText(R.id.tv_already_watch_film, "我的观影进度： "+item.playProgressDesc);
            } else {
                helper.setText(R.id.tv_already_watch_film, "");
            }


            helper.addOnClickListener(R.id.iv_play_click);


            // 图片
            ImageLoadProxy.into(mContext, skuInfo.filmPosterUrl, mContext.getResources().getDrawable(R.drawable.ver_error_place), (ImageView) helper.getView(R.id.film_bg));


        }


    }
}
