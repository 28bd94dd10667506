/*
 * Shows a comment with its time and like count, and draws a yellow or black like icon to the left
 * of the count depending on whether the item is liked. A tap on the count goes to the screen's
 * child-click listener.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.PremiereStarBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PremiereCommentStarDetailAdapter extends BaseQuickAdapter<PremiereStarBean, BaseViewHolder> {
    public PremiereCommentStarDetailAdapter(List<PremiereStarBean> data) {
        super(R.layout.premiere_comment_star_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PremiereStarBean item) {

        helper.setText(R.id.tv_msg_content, item.getCommentContent())
                .setText(R.id.tv_msg_time, item.getCommentTime())
                .setText(R.id.tv_like_num, item.getLikeTotal());
        TextView likeTV=helper.getView(R.id.tv_like_num);

        Drawable drawable ;
        if (item.isLike()){
            drawable= mContext.getResources().getDrawable(R.drawable.ic_premiere_like_yellow);

        }else {
             drawable= mContext.getResources().getDrawable(R.drawable.ic_premiere_like_black);


        }

        // setCompoundDrawables draws nothing unless bounds are set, so the bounds are sized from
        // the drawable's minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        likeTV.setCompoundDrawables( drawable,null,null,null);
        helper.addOnClickListener(R.id.tv_like_num);

    }
}
