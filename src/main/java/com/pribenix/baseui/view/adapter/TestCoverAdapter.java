/*
 * Supplies a CoverView with one avatar view per image string in the list. CoverView asks getCount
 * for how many children to build, inflates test_cover_item once per index, and then calls bindView
 * with that index. bindView loads the matching image into the avatar circle image view through
 * ImageLoadProxy.
 */
package com.pribenix.baseui.view.adapter;

import android.content.Context;
import android.view.View;

import com.jess.arms.utils.CollectionsUtils;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.baseui.R;
import com.pribenix.baseui.view.coverview.CoverAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TestCoverAdapter extends CoverAdapter {

    private Context mContext;
    private List<String> mList;

    public TestCoverAdapter(Context context , List<String> list) {
        super(context);
        mContext = context;
        mList = list;
    }

    @Override
    protected int inflateViewId() {
        return R.layout.test_cover_item;
    }

    @Override
    protected int getCount() {
        // A null or empty list counts as zero, so CoverView adds no children and bindView is never
        // called.
        return CollectionsUtils.isEmpty(mList) ? 0 : mList.size();
    }

    @Override
    protected void bindView(View v, int pos) {
        CircleImageView headerImage = v.findViewById(R.id.avatar);
        // pos comes from CoverView's loop, which runs from 0 to getCount() - 1, so it stays inside
        // the list. ic_def_head is passed as the default head image.
        ImageLoadProxy.into(mContext,mList.get(pos),mContext.getResources().getDrawable(R.drawable.ic_def_head),headerImage);
    }
}
