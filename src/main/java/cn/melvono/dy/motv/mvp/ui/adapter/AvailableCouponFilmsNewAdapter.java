/*
 * Single-layout adapter that shows each FilmBean in available_coupon_films_item with its poster,
 * title, type and language. ver_error_place is the poster placeholder.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.widget.ImageView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.AvailableCouponBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.glide.ImageLoadProxy;

import java.util.List;

public class AvailableCouponFilmsNewAdapter extends BaseQuickAdapter<AvailableCouponBean.FilmBean, BaseViewHolder> {

    public AvailableCouponFilmsNewAdapter(List<AvailableCouponBean.FilmBean> data) {
        super(R.layout.available_coupon_films_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AvailableCouponBean.FilmBean filmBean) {
       // Registers frist_ as a child-click target, so taps on it reach the adapter's child-click
       // listener along with this row's position.
       helper.addOnClickListener(R.id.frist_);
        ImageLoadProxy.into(mContext, filmBean.imgPath, mContext.getResources().getDrawable(R.drawable.ver_error_place), (ImageView) helper.getView(R.id.iv_frist_img));
        helper.setText(R.id.tv_frist_title, filmBean.filmName)
                .setText(R.id.tv_frist_type, filmBean.filmTitle)
                .setText(R.id.tv_frist_language, filmBean.fileLanguage);
    }

}
