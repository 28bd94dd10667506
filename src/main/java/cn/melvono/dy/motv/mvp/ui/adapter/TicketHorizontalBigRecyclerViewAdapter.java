/*
 * Binds film entries into a horizontal list using a single big item layout. Each row shows a
 * poster, an optional tag image and four text fields: name, description, cast and recommendation.
 * The tag is fetched as a bitmap, and its view is resized from the bitmap's width once the load
 * reports back.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.TicketShowBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.listener.CallBitmapListener;
import com.jess.arms.utils.SystemUtils;
import com.jess.arms.utils.glide.ImageLoadProxy;

import java.util.List;

public class TicketHorizontalBigRecyclerViewAdapter extends BaseQuickAdapter<TicketShowBean.IndexBean, BaseViewHolder> {
    public TicketHorizontalBigRecyclerViewAdapter(List<TicketShowBean.IndexBean> data, String type) {
        super(R.layout.ticket_horizontal_recyclerview_item_big, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketShowBean.IndexBean item) {
        // Poster load that shows default_movie until, or instead of, the fetched image.
        ImageLoadProxy.into(mContext, item.filmImgPath, mContext.getResources().getDrawable(R.drawable.default_movie),
                (ImageView) helper.getView(R.id.horizontal_film_img));

        //文字标签
        final ImageView typeImg = helper.getView(R.id.horizontal_film_type_img);
        // The tag is shown only for a non-empty filmTab URL; both branches set visibility because
        // rows are recycled.
        if (!(item.filmTab == null || TextUtils.isEmpty(item.filmTab))) {
            typeImg.setVisibility(View.VISIBLE);

            // Loads with no placeholder and delivers the raw Bitmap to the listener, so sizing can
            // depend on the image.
            ImageLoadProxy.into(mContext, item.filmTab, null, new CallBitmapListener() {
                @Override
                public void onCall(Bitmap bitmap) {
                    // Width in dp is one third of the bitmap's pixel width, with height fixed at
                    // 18dp. A 120px-wide tag gives 40, so the view becomes dip2px(40) by
                    // dip2px(18).
                    int padding = bitmap.getWidth() / 3;
                    typeImg.setImageBitmap(bitmap);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(SystemUtils.dip2px(mContext, padding), SystemUtils.dip2px(mContext, 18.0F));
                    // New FrameLayout params replace those from the layout file, so these 3dp left
                    // and top margins and the sizes above are the only ones applied.
                    lp.setMargins(SystemUtils.dip2px(mContext, 3.0F), SystemUtils.dip2px(mContext, 3.0F), 0, 0);
                    typeImg.setLayoutParams(lp);
                }

                @Override
                public void onFail(Drawable errorDrawable) {

                }

            }, false);
        } else {
            typeImg.setVisibility(View.GONE);
        }
        // Chained setters fill the four text views from the entry's name, description, cast and
        // recommendation.
        helper.setText(R.id.horizontal_desc_title, item.filmName).setText(R.id.horizontal_desc_type, item.filmDesc)
                .setText(R.id.horizontal_desc_star, item.filmCast).setText(R.id.horizontal_desc_introduction, item.filmRecommend);
    }
}
