/*
 * Multi-type adapter for the films a coupon can be used on; convert binds only view type 1, the
 * film item. For each film it loads the poster, sets the title, type and language text, and loads
 * an optional label image whose bitmap width sizes the label view. Before the load starts, the
 * label view is tagged with its path. A load that finishes after the view was rebound to another
 * film is then ignored, so recycled rows never show a stale label.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.AvailableCouponBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.listener.CallBitmapListener;
import com.jess.arms.utils.SystemUtils;
import com.jess.arms.utils.glide.ImageLoadProxy;

import java.util.List;

public class AvailableCouponFilmsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * View-type keys that items report through MultiItemEntity; convert handles only
     * TYPE_AVAILABLE_COUPONS_FILM_ITEM.
     */
    public static final int TYPE_AVAILABLE_COUPONS = 0;
    public static final int TYPE_AVAILABLE_COUPONS_FILM_ITEM = 1;

    private OnLoadMoreNoAvailableListener mOnLoadMoreNoAvailableListener;

    public static final int COUPON_TYPE_PREFERENCE = 1;
    public static final int COUPON_TYPE_EXCHANGE= 0;
    public static final int COUPON_TYPE_REDUCE = 2;

    public AvailableCouponFilmsAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_AVAILABLE_COUPONS_FILM_ITEM, R.layout.available_coupon_films_item);
        this.mOnLoadMoreNoAvailableListener = mOnLoadMoreNoAvailableListener;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {

            case TYPE_AVAILABLE_COUPONS_FILM_ITEM:
                // The cast relies on every item of type 1 being an AvailableCouponBean.FilmBean.
                AvailableCouponBean.FilmBean filmBean = (AvailableCouponBean.FilmBean) item;
                ImageLoadProxy.into(mContext, filmBean.imgPath, mContext.getResources().getDrawable(R.drawable.default_movie), (ImageView) helper.getView(R.id.iv_frist_img));
                ImageView typeImg = (ImageView) helper.getView(R.id.iv_frist_type_img);
                // The path is tagged before the asynchronous load so the callback can check that
                // the view still belongs to this film. The drawable is cleared so a recycled view
                // doesn't show the previous film's label while loading.
                typeImg.setTag(R.id.iv_frist_type_img, filmBean.labelPath);
                typeImg.setImageDrawable(null);
                // A missing or empty label path hides the view. It stays GONE until a later bind
                // with a path sets it VISIBLE again.
                if (filmBean.labelPath == null || TextUtils.isEmpty(filmBean.labelPath)) {

                    typeImg.setVisibility(View.GONE);

                } else {

                    typeImg.setVisibility(View.VISIBLE);

                    ImageLoadProxy.into(mContext, filmBean.labelPath, null, new CallBitmapListener() {
                        @Override
                        public void onCall(Bitmap bitmap) {
                            // Drops the bitmap when the view has since been rebound to a different
                            // label path, as happens when the row is recycled while the load is in
                            // flight.
                            if (!filmBean.labelPath.equals(typeImg.getTag(R.id.iv_frist_type_img))) {
                                return;
                            }
                            // The label width in dp is a third of the bitmap's pixel width, and
                            // its height is fixed at 18 dp. A 150 px wide bitmap gives 50 dp,
                            // which dip2px turns into pixels. The new params, with a 3 dp top-left
                            // margin, replace the view's previous ones.
                            int width = (bitmap.getWidth() / 3);
                            typeImg.setImageBitmap(bitmap);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(SystemUtils.dip2px(mContext, width), SystemUtils.dip2px(mContext, 18));
                            params.setMargins(SystemUtils.dip2px(mContext, 3), SystemUtils.dip2px(mContext, 3), 0, 0);
                            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            typeImg.setLayoutParams(params);
                        }

                        // On failure the view keeps the cleared drawable and stays visible.
                        @Override
                        public void onFail(Drawable drawable) {

                        }
                    }, false);
                }
                helper.setText(R.id.tv_frist_title, filmBean.filmName)
                        .setText(R.id.tv_frist_type, filmBean.filmTitle)
                        .setText(R.id.tv_frist_language, filmBean.fileLanguage)
                ;
                break;
        }

    }

    public  interface OnLoadMoreNoAvailableListener{
        void onLoadMoreNoAvailable();
    }
}
