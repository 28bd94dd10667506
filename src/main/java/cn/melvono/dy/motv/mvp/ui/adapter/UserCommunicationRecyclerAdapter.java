/*
 * Lists phone-contact friends in two groups by sign: unregistered contacts (0), which get an
 * invite button, and registered ones, which show avatar, nickname and a friend-request status
 * button. The first row of each sign group shows a section header, found by scanning the list
 * passed to the constructor, so rows sharing a sign should be contiguous for the header to sit
 * above its group. The registered header embeds inviteTotalNum. Taps on the invite button reach
 * the adapter's child-click listener.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.UserFriendBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.glide.ImageLoadProxy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 通讯录
 */

public class UserCommunicationRecyclerAdapter extends BaseQuickAdapter<UserFriendBean.FriendBean, BaseViewHolder> {

    /**
     * Same list object that was passed to the constructor; getFirstPosition scans it, so it must
     * stay the list the adapter is displaying.
     */
    private List<UserFriendBean.FriendBean> userData;
    /**
     * Concatenated as is into the registered-group header, so set it before rows are bound.
     */
    private String inviteTotalNum;

    public UserCommunicationRecyclerAdapter(List<UserFriendBean.FriendBean> data) {
        super(R.layout.user_communictaion_recycler_item, data);
        this.userData = data;
    }

    public void setInviteTotalNum(String inviteTotalNum) {
        this.inviteTotalNum = inviteTotalNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFriendBean.FriendBean item) {

        TextView type = helper.getView(R.id.communication_type);
        CircleImageView circleImageView = helper.getView(R.id.communication_img);
        TextView name = helper.getView(R.id.communication_name);
        TextView nickName = helper.getView(R.id.communication_nickname);
        TextView invite = helper.getView(R.id.communication_invite);
        // Registers the invite button so its taps reach the child-click listener rather than the
        // row click.
        helper.addOnClickListener(R.id.communication_invite);

        // sign :0.未注册
        // sign :1.注册
        if (item.contactsUserId == 0) {
            circleImageView.setVisibility(View.GONE);
            nickName.setVisibility(View.GONE);
        } else {
            circleImageView.setVisibility(View.VISIBLE);
            nickName.setVisibility(View.VISIBLE);
        }

        // Scans the list on every bind. With signs [0,0,1,1], rows 0 and 2 get headers and rows 1
        // and 3 hide theirs.
        int firstPosition = getFirstPosition(item.sign);
        if (helper.getAdapterPosition() == firstPosition) {
            type.setVisibility(View.VISIBLE);
            if (item.sign == 0)
                type.setText("邀请TA们");
            else
                type.setText("已有" + inviteTotalNum + "名手机通讯录好友加入了移动电影院");
        } else {
            type.setVisibility(View.GONE);
        }

        name.setText(item.contactsName);
        nickName.setText(item.nickName);


        // Unregistered rows always get the invite text, colour and background; registered rows get
        // theirs from setTextStatus.
        if (item.sign == 0) {
            invite.setText(mContext.getResources().getString(R.string.user_friend_invite));
            circleImageView.setVisibility(View.GONE);
            invite.setTextColor(mContext.getResources().getColor(R.color.color_594B34));
            invite.setBackgroundResource(R.drawable.user_communication_invite_bg);
        } else {
            circleImageView.setVisibility(View.VISIBLE);
            ImageLoadProxy.into(mContext, item.photo, mContext.getResources().getDrawable(R.drawable.ic_def_head),
                    circleImageView);
            // The border colour is applied only when item.color is non-empty and starts with "#".
            if (!TextUtils.isEmpty(item.color) && item.color.startsWith("#")) {
                circleImageView.setBorderColor(Color.parseColor(item.color));
            }
            setTextStatus(item.status, invite);
        }
    }


    /**
     * Maps a friend-request status to button text, text colour and background. Status 1 gives
     * wait_send in 666666 with no background. Unknown statuses give empty text, no background, and
     * leave the text colour as it was.
     */
    private void setTextStatus(int status, TextView tv) {
        int id = 0;
        int textColor = R.color.color_666666;
        int resId = R.drawable.user_communication_invite_bg;
        switch (status) {
            case 0:
                id = R.string.user_friend_add;
                textColor = R.color.color_594B34;
                break;
            case 1:
                resId = 0;
                id = R.string.user_friend_wait_send;
                break;
            case 2:
                id = R.string.user_friend_add;
                textColor = R.color.color_594B34;
                break;
            case 3:
                resId = 0;
                id = R.string.user_friend_end;
                break;
            case 4:
                id = R.string.user_friend_agree;
                textColor = R.color.color_594B34;
                break;
            default:
                textColor = 0;
                resId = 0;
                break;
        }
        // An id of 0 (default case) clears the text.
        tv.setText(id == 0 ? "" : mContext.getResources().getString(id));
        // A textColor of 0 means the colour is left untouched.
        if (textColor != 0)
            tv.setTextColor(mContext.getResources().getColor(textColor));
        // A resId of 0 removes the background.
        tv.setBackgroundResource(resId);
    }

    /**
     * Index of the first row whose sign equals target, or -1 when none does.
     */
    private int getFirstPosition(int target) {
        for (int i = 0; i < userData.size(); i++) {
            if (userData.get(i).sign == target)
                return i;
        }
        return -1;
    }

}
