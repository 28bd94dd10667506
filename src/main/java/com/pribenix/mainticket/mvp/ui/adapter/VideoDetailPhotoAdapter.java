/*
 * Lays out a video's stills gallery as rows of different shapes: each VideoSonBean's myType picks
 * a layout holding three, two or one images, and convert loads that entry's image addresses into
 * the matching views. Every image is registered for child clicks and labelled with the stills
 * content description, and a colour drawable serves as the loading placeholder.
 */
package com.pribenix.mainticket.mvp.ui.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.VideoDetailBean;

import java.util.List;

public class VideoDetailPhotoAdapter extends BaseQuickAdapter<VideoDetailBean.VideoSonBean,BaseViewHolder> {

    public VideoDetailPhotoAdapter(List<VideoDetailBean.VideoSonBean> data) {
        // This default layout is the same one types 0 and 1 use; the delegate set below decides
        // the layout of each item.
        super(R.layout.video_detail_photo_item1, data);

        setMultiTypeDelegate(new MultiTypeDelegate<VideoDetailBean.VideoSonBean>() {
            @Override
            protected int getItemType(VideoDetailBean.VideoSonBean videoSonBean) {
                int type = videoSonBean.myType;
                // Types outside 1 to 3 fall back to 0: myType 5 or 0 both give 0, which inflates
                // item1's layout but matches no case in convert, so no images are bound.
                return type >= 1 && type <= 3 ? type : 0;
            }
        });

        // Layouts are registered on the delegate after it is set; type 0 shares item1's layout
        // with type 1.
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.video_detail_photo_item1)
                .registerItemType(1, R.layout.video_detail_photo_item1)
                .registerItemType(2, R.layout.video_detail_photo_item2)
                .registerItemType(3, R.layout.video_detail_photo_item3)
        ;

    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDetailBean.VideoSonBean item) {
        Log.i("DevLog", "convert_data=" + getData().size()+",i="+helper.getAdapterPosition()+",type="+item.myType);
        switch (helper.getItemViewType()) {

            // Type 1 fills three views from myImg1, myImg2 and myImg3.
            case 1://上层1
                ImageView imageView1=helper.getView(R.id.photo_img1);
                ImageView imageView2=helper.getView(R.id.photo_img2);
                ImageView imageView3=helper.getView(R.id.photo_img3);
                // Each image is its own child-click target, so the click handler can tell by view
                // id which still was tapped.
                helper.addOnClickListener(R.id.photo_img1);
                helper.addOnClickListener(R.id.photo_img2);
                helper.addOnClickListener(R.id.photo_img3);
                ImageLoadProxy.into(mContext,item.myImg1,mContext.getResources().getDrawable(R.color.color_222327),imageView1);
                ImageLoadProxy.into(mContext,item.myImg2,mContext.getResources().getDrawable(R.color.color_222327),imageView2);
                ImageLoadProxy.into(mContext,item.myImg3,mContext.getResources().getDrawable(R.color.color_222327),imageView3);
                imageView1.setContentDescription(mContext.getResources().getString(R.string.video_stills));
                imageView2.setContentDescription(mContext.getResources().getString(R.string.video_stills));
                imageView3.setContentDescription(mContext.getResources().getString(R.string.video_stills));
                break;

            // Type 2 fills two views from myImg4 and myImg5.
            case 2:
                ImageView imageView4=helper.getView(R.id.photo_img4);
                ImageView imageView5=helper.getView(R.id.photo_img5);
                helper.addOnClickListener(R.id.photo_img4);
                helper.addOnClickListener(R.id.photo_img5);
                ImageLoadProxy.into(mContext,item.myImg4,mContext.getResources().getDrawable(R.color.color_222327),imageView4);
                ImageLoadProxy.into(mContext,item.myImg5,mContext.getResources().getDrawable(R.color.color_222327),imageView5);
                imageView4.setContentDescription(mContext.getResources().getString(R.string.video_stills));
                imageView5.setContentDescription(mContext.getResources().getString(R.string.video_stills));
                break;

            // Type 3 shows a single image taken from imgPath rather than a myImg field.
            case 3://下层1
                ImageView imageView6=helper.getView(R.id.photo_img6);
                helper.addOnClickListener(R.id.photo_img6);
                ImageLoadProxy.into(mContext,item.imgPath,mContext.getResources().getDrawable(R.color.color_222327),imageView6);
                imageView6.setContentDescription(mContext.getResources().getString(R.string.video_stills));
                break;
        }
    }
}
