/*
 * Lists friend-search results. Each row shows the avatar through UserHeadView, the user name with
 * the last occurrence of the search word coloured, and an add-friend StateButton that is hidden on
 * the signed-in user's own entry. The avatar and the add button are registered as child-click
 * targets. setWordKey only stores the word; rows pick it up the next time they are bound.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.FindFriendListBean;
import cn.melvono.dy.motv.widget.StateButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.StringUtill;
import com.pribenix.baseui.view.UserHeadView;
import com.pribenix.module_passport.bean.UserInfoBean;
import com.pribenix.module_passport.service.ModulePassportService;

import java.util.List;

public class FriendSearchAdapter extends BaseQuickAdapter<FindFriendListBean.FindFriend, BaseViewHolder> {
    /**
     * Search word to highlight in names; null or empty means names are shown plain.
     */
    private String wordKey;
    /**
     * Supplies the signed-in user that isYouself compares against.
     */
    private ModulePassportService loginUtil;
    private Context context;
    public FriendSearchAdapter(List<FindFriendListBean.FindFriend> data,Context context,ModulePassportService loginUtil) {
   /**
    * 参数一：item的布局；仅填layout.xxx即可。
    */
        super(R.layout.friend_search_recycler_item, data);

        this.context = context;
        this.loginUtil = loginUtil;
    }

    public void setWordKey(String wordKeys){
        this.wordKey = wordKeys;
    }
    @Override
   protected void convert(BaseViewHolder helper, FindFriendListBean.FindFriend item) {
        helper.addOnClickListener(R.id.friend_search_img_rl);
        UserHeadView headView =  helper.getView(R.id.friend_search_img_rl);
        // A fresh UserInfoBean carries only the image, aura colour and panel role, the fields the
        // head view is given here.
        UserInfoBean data=  new UserInfoBean();
        data.setUserImage(item.getUserImage());
        data.setUserAuraColor(item.getUserAuraColor());
        data.setUserPanelRole(item.getUserPanelRole());
        headView.setData(data);
        StateButton friendSearchAdd = helper.getView(R.id.friend_search_add);
            // The numeric id is turned into a string with + "" so it can be compared with
            // getuId().
            if (isYouself(item.getUserId() + "")){
                friendSearchAdd.setVisibility(View.INVISIBLE);
            }else {
                friendSearchAdd.setVisibility(View.VISIBLE);
                friendSearchAdd.setState(item.getUserFriendStatus());
            }
        helper.addOnClickListener(R.id.friend_search_add);
        String userName = item.getUserName();
        if (wordKey == null || TextUtils.isEmpty(wordKey)){
            helper.setText(R.id.friend_search_name, userName);
        }else{
            // When a search word is set, a null or empty name is shown as it is, uncoloured.
            if (userName == null || TextUtils.isEmpty(userName)){
                helper.setText(R.id.friend_search_name, userName);
                return;
            }
            // lastIndexOf picks the last match. For the name "annaann" and the word "ann", index
            // is 4 and end is 7, so only the final "ann" is coloured.
            int index = userName.lastIndexOf(wordKey);
            int end=index+wordKey.length();
            if (index < 0) {
                helper.setText(R.id.friend_search_name, userName);
                return;
            }
            try {
                //设置高亮样式一
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_EFCC78));
                SpannableStringBuilder ssb= new SpannableStringBuilder(userName);
                //setSpan(Object what,int start,int end,int flags) 主要是起到一个标记的作用，对对象text进行细粒度的控制。
                ssb.setSpan(colorSpan,index,end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                helper.setText(R.id.friend_search_name, ssb);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when a user is signed in with a non-empty uId equal to the given id. With
     * no user, every row counts as someone else's.
     */
    private boolean isYouself(String  followUserId) {
        UserInfoBean userInfo = loginUtil.getUser();
        if (userInfo == null){
            return false;
        }
        if (!StringUtill.isEmpty(userInfo.getuId()) && userInfo.getuId().equals(followUserId + "")) {
            return true;
        }
        return false;
    }
}
