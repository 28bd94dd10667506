/*
 * Feeds a CoverAdapter with avatar items: each string in the list is loaded as an image into the
 * circular avatar view of an inflated item layout, with a default head drawable passed as the
 * placeholder.
 */
package com.pribenix.mainticket.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.jess.arms.utils.CollectionsUtils;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.baseui.view.coverview.CoverAdapter;
import com.pribenix.mainticket.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SimpleHeaderAdapter extends CoverAdapter {
    List<String> mList;
    private Context mContext;

    public SimpleHeaderAdapter(Context context, List<String> list) {
        super(context);
        this.mContext=context;
        mList=list;
    }

    @Override
    protected int inflateViewId() {
        return R.layout.room_item_avator_simple;
    }

    @Override
    protected int getCount() {
        // A null or empty list reports zero items instead of dereferencing mList.
        return CollectionsUtils.isEmpty(mList)?0:mList.size();
    }


    @Override
    protected void bindView(View view, int position) {
        CircleImageView circleImageView=(CircleImageView)view.findViewById(R.id.avatar);
        // The list entry at position is the image source, so position must lie within mList.
        ImageLoadProxy.into(mContext,mList.get(position),mContext.getResources().getDrawable(R.drawable.ic_def_head),circleImageView);
    }
}
