/*
 * Shows a list of film rooms in three row kinds, chosen by each FilmRoom's itemType: a room card,
 * an empty spacer row, and a title row that offers a create action. getView inflates a layout and
 * stores a holder in the view's tag, or reuses a recycled view's holder, then binds the row. Room
 * cards are bound by ViewHolderRoom.setRoomData, which relies on the adapter's setRoomState,
 * setCoverDesc, setTime and addActivityItem helpers. refreshTime advances the countdown and
 * play-progress counters held in the shared FilmRoom objects, and the next bind shows the new
 * values. Taps on the enter button and the create buttons go to the single OnClickCallback.
 */
package com.pribenix.mainticket.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.CollectionsUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.baseui.bean.MultipleItem;
import com.pribenix.baseui.utils.CommentUtils;
import com.pribenix.baseui.view.UserHeadView;
import com.pribenix.baseui.view.adapter.LooperLayoutManager;
import com.pribenix.baseui.view.coverview.CoverView;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.MarqueeRecyclerView;
import com.pribenix.baseui.view.widget.tagview.TagContainerLayout;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.FilmRoom;

import java.util.ArrayList;
import java.util.List;

public class VideoDetial2Adapter extends BaseAdapter {
    /**
     * Row type ids: each must match a FilmRoom.itemType value and lie in 0 to
     * getViewTypeCount()-1, because the list view uses the type as an index into its recycle
     * pools.
     */
    public static final int TYPE_ROOM = 0;
    public static final int TYPE_SPAN = 1;
    public static final int TYPE_TITLE = 2;
    private Context mContext;
    private List<FilmRoom> mList;
    private LayoutInflater mInflater;
    private String spuId;
    private String scheduleId;
    /**
     * Holds the three type ids only so that its size, 3, can serve as the view type count.
     */
    private List<Integer> mTypeList=new ArrayList<>();

    private OnClickCallback onClickCallback;
    public void setSpuId(String spuId){
        this.spuId=spuId;
    }
    public void setScheduleId(String scheduleId){
        this.scheduleId=scheduleId;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so refreshTime and setRoomData change the
     * caller's FilmRoom objects.
     */
    public VideoDetial2Adapter(Activity context, List<FilmRoom> list) {
        this.mContext = context;
        this.mList = list;
        mInflater = LayoutInflater.from(context);
        mTypeList.add(TYPE_ROOM);
        mTypeList.add(TYPE_SPAN);
        mTypeList.add(TYPE_TITLE);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        // No item object or id is exposed, so data is always looked up by position in mList.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
    @Override
    public int getViewTypeCount() {
        return mTypeList.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Type comes straight from the data, so a row whose itemType is not 0, 1 or 2 matches no
        // case in getView.
        return mList.get(i).itemType;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        // Only the holder that matches this row's type is set; the other two stay null.
        int type=getItemViewType(pos);
        ViewHolderRoom holderRoom=null;
        ViewHolderSpan holderSpan=null;
        ViewHolderTitle holderTitle=null;
        if (view==null){
            switch (type){
                case TYPE_ROOM:
                    view = mInflater.inflate(R.layout.film_detial_item_room, null);
                    holderRoom=new ViewHolderRoom(view);
                    // The holder rides in the tag. Because types are declared, a recycled view
                    // always comes from a row of the same type, so the cast in the else branch
                    // holds.
                    view.setTag(holderRoom);
                    break;
                case TYPE_SPAN:
                    view = mInflater.inflate(R.layout.film_detial_item_span0, null);
                    holderSpan=new ViewHolderSpan();
                    view.setTag(holderSpan);
                    break;
                case TYPE_TITLE:
                    view = mInflater.inflate(R.layout.film_detial_item_span1, null);
                    holderTitle=new ViewHolderTitle(view);
                    view.setTag(holderTitle);
                    break;
            }
        }else {
            switch (type){
                case TYPE_ROOM:
                    holderRoom=(ViewHolderRoom)view.getTag();
                    break;
                case TYPE_SPAN:
                    holderSpan=(ViewHolderSpan)view.getTag();
                    break;
                case TYPE_TITLE:
                    holderTitle=(ViewHolderTitle)view.getTag();
                    break;
            }
        }
        FilmRoom data=mList.get(pos);
        switch (type){
            case TYPE_ROOM:
                holderRoom.setRoomData(data);
                break;
            case TYPE_SPAN:
                break;
            case TYPE_TITLE:
                // The title row gets true when no room rows remain, and it then switches to its
                // empty-state layout.
                holderTitle.setData(checkRoomlistEmpty());
                break;
        }

        return view;
    }

    /**
     * Inflates one activity row with icon and title, but adds it only while the container has
     * fewer than 4 children. With 6 activities, only the first 4 are shown.
     */
    public void addActivityItem(LinearLayout activitylist, FilmRoom.ActivityInfo info){
        LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.hall_activity_item, null);
        ImageView activity_icon = itemLayout.findViewById(R.id.activity_icon);
        TextView activity_title = itemLayout.findViewById(R.id.activity_title);
        ImageLoadProxy.into(mContext, info.getIcon(), null, activity_icon);
        if (!TextUtils.isEmpty(info.getTitle())) {
            activity_title.setText(info.getTitle());
        }else{
            activity_title.setText("");
        }
        if(activitylist.getChildCount()<4){
            activitylist.addView(itemLayout);
        }
    }

    /**
     * Advances every room by one step per call. Status 0 counts seconds down to 0 and then moves
     * to status 1. Status 1 adds one to the progress until it reaches the film length, then moves
     * to status 3. A room that moves 0→1 in this call also gets its progress advanced in the same
     * call. With seconds=1 and progress=0, the first call sets seconds to 0 and the second sets
     * status 1 and progress 1. Status 2 is never changed here. Nothing is redrawn, so the caller
     * must refresh the list.
     */
    public void refreshTime(){
        for (int i=0;i<mList.size();i++){
            FilmRoom room=mList.get(i);
            if(room!=null){
                if(room.getStatus()==0){
                    if(room.getSeconds()>0){
                        room.setSeconds(room.getSeconds()-1);
                    }else{
                        room.setStatus(1);
                    }
                }
                if (room.getStatus()==1){
                    if(room.getPlayProgress()>=0&&room.getPlayProgress()<room.getFilmLength()){
                        room.setPlayProgress(room.getPlayProgress()+1);
                    }else{
                        room.setStatus(3);
                    }
                }
            }
        }
    }


    /**
     * Caches the views of one room card so that rebinding a recycled card skips findViewById.
     */
    class ViewHolderRoom{

        View hallLayout;
        ImageView hallImg;
        TextView hallText;

        LinearLayout activitylist;
        UserHeadView userHeadView;
        TextView userName;
        TextView userDes;
        TagContainerLayout userTag;
        TextView tvAge;
        View headerView;
        CoverView coverView;
        TextView coverDesc;
        View line;
        MarqueeRecyclerView marquee;
        TextView waiteView;
        TextView roomTime;
        TextView roomAccess;
        public ViewHolderRoom(View view) {
            hallLayout=view.findViewById(R.id.hall_layout);
            hallImg = view.findViewById(R.id.hall_img);
            hallText = view.findViewById(R.id.hall_text);
            activitylist=view.findViewById(R.id.activitylist);

            activitylist.removeAllViews();
            userHeadView =  view.findViewById(R.id.user_head_view);
            userName = view.findViewById(R.id.username);
            userDes =  view.findViewById(R.id.userdes);
            userTag = view.findViewById(R.id.usertag);
            tvAge = view.findViewById(R.id.tv_age);
            headerView =  view.findViewById(R.id.headerview);
            coverView =  view.findViewById(R.id.cover_view);

            coverDesc =  view.findViewById(R.id.cover_desc);
            line = view.findViewById(R.id.scroll_view_line);
            marquee = (MarqueeRecyclerView) view.findViewById(R.id.scroll_view);
            waiteView =  view.findViewById(R.id.waite_tip);
            roomTime =  view.findViewById(R.id.roomtime);
            roomAccess =  view.findViewById(R.id.roomaccess);
        }
        public void setRoomData(FilmRoom room){
            // INVISIBLE rather than GONE keeps the hall badge's space, so the card layout does not
            // shift between rooms.
            if (room.getHallType() == 1) {
                hallLayout.setVisibility(View.VISIBLE);
            } else {
                hallLayout.setVisibility(View.INVISIBLE);
            }
            ImageLoadProxy.into(mContext, room.getHallLogoUrl(), null, hallImg);
            // A recycled card still holds the previous room's activity rows, so they must be
            // removed before this room's rows are added.
            activitylist.removeAllViews();
            if (!CollectionsUtils.isEmpty(room.getActivities())) {
                for (FilmRoom.ActivityInfo info : room.getActivities()) {
                    addActivityItem(activitylist,info);
                }
            }
            userHeadView.setBorder(2f);
            userHeadView.setData(room.getUserImage(), room.getUserPanelRole(), room.getUserAuraColor());
            userHeadView.setAuthSize(15);
            userHeadView.setHeadMargin(2.5f);
            if (!TextUtils.isEmpty(room.getUserName())) {
                userName.setText(room.getUserName());

                if(room.getUserMasterType()==1){
                    // setCompoundDrawables uses the drawable's own bounds, so they are set first
                    // or the icon would draw with empty bounds.
                    Drawable nav_up = ContextCompat.getDrawable(mContext, R.drawable.ic_pro);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    userName.setCompoundDrawables(null,null, nav_up,null);
                }else {
                    // Clearing the icon explicitly matters on recycled views that last showed a
                    // master-type user.
                    userName.setCompoundDrawables(null,null, null,null);
                }

            } else {
                userName.setText("");
                userName.setCompoundDrawables(null,null, null,null);
            }

            if (!TextUtils.isEmpty(room.getHallName())) {
                hallText.setText(room.getHallName());
            } else {
                hallText.setText("");
            }

            // An identity text takes priority: it is shown and the tags are hidden. The tag cloud
            // appears only when there is no identity and the tag list is non-empty.
            if (!TextUtils.isEmpty(room.getUserIdentity())) {
                userDes.setVisibility(View.VISIBLE);
                userTag.setVisibility(View.GONE);
                userDes.setText(room.getUserIdentity());

                if(room.getUserVerify()==1){
                    userDes.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_v),null,null,null);
                }else {
                    userDes.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                }

            } else {
                userDes.setVisibility(View.GONE);
                if (!CollectionsUtils.isEmpty(room.getUserTags())) {
                    userTag.setVisibility(View.VISIBLE);
                    // The gravity is set twice, and the LEFT value is the one in effect when the
                    // tags are applied.
                    userTag.setGravity(Gravity.CENTER);
                    List<String> tabs = new ArrayList<>();
                    for (String item : room.getUserTags()) {
                        tabs.add(item);
                    }
                    userTag.setGravity(Gravity.LEFT);
                    userTag.setTags(tabs);
                } else {
                    userTag.setVisibility(View.GONE);
                }
            }

            // Both branches leave the age visible. Whether it shows is decided only by the
            // userRole check below, which hides it for role 2.
            if (room.getAge() > 0) {
                tvAge.setVisibility(View.VISIBLE);
                tvAge.setText(String.valueOf(room.getAge()));
            } else {
                tvAge.setVisibility(View.VISIBLE);
                tvAge.setText("");
            }
            if (room.getUserRole() == 2) {
                tvAge.setVisibility(View.GONE);
                tvAge.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                tvAge.setVisibility(View.VISIBLE);
            }
            if (!CollectionsUtils.isEmpty(room.getUserImages())) {
                List<String> stringList = new ArrayList<>();
                // The cover shows at most 8 viewer avatars. With 12 images, only subList(0,8) is
                // passed to the adapter.
                if(room.getUserImages().size()>8){
                    stringList.addAll(room.getUserImages().subList(0,8));
                }else{
                    stringList.addAll(room.getUserImages());
                }

                coverView.setMarginLeft(BaseSystemUtils.dip2px(mContext,16));
                coverView.setCoverAdapter(new SimpleHeaderAdapter(mContext, stringList));
            } else {
                // Clearing the cover leaves it with no children, which setCoverDesc reads as "no
                // viewers".
                coverView.removeAllViews();
            }
            //观众头像为空,左右走马灯都为空
            if (CollectionsUtils.isEmpty(room.getUserImages()) || (CollectionsUtils.isEmpty(room.getFriends()) && CollectionsUtils.isEmpty(room.getShots()))) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            // Marquee items are built in a fixed order: one type-1 item per shot user, then the
            // shot text as type 3, then a single type-2 item that carries every friend's image
            // URL, then the friend text as type 3. Both loops need getShots and getFriends to be
            // non-null.
            List<MultipleItem> list = new ArrayList<>();
            for (FilmRoom.User user : room.getShots()) {
                list.add(new MultipleItem(1, user));
            }
            if (!TextUtils.isEmpty(room.getShotText())) {
                list.add(new MultipleItem(3, room.getShotText()));
            }
            List<String> cover = new ArrayList<>();
            for (FilmRoom.User user : room.getFriends()) {
                cover.add(user.getUserImage());
            }
            if (!CollectionsUtils.isEmpty(cover)) {
                list.add(new MultipleItem(2, cover));
            }
            if (!TextUtils.isEmpty(room.getFriendText())) {
                list.add(new MultipleItem(3, room.getFriendText()));
            }
            // A layout manager is built on every bind but installed only when the marquee has
            // none, so the first one installed stays in use.
            LooperLayoutManager layoutManager = new LooperLayoutManager();
            layoutManager.setLooperEnable(true);
            if (marquee.getLayoutManager() == null) {
                marquee.setLayoutManager(layoutManager);
            }
            marquee.scrollBy(2, 0);
            // A new adapter is attached on every bind, so the marquee shows this room's list.
            marquee.setAdapter(new NewRoomUserAdapter(list));

            // setRoomState must run before setCoverDesc, because setCoverDesc reads the header
            // visibility it sets. Swapping them would read the visibility left by a recycled
            // card's previous room.
            setRoomState(headerView,waiteView,room);

            setCoverDesc(headerView,coverView,coverDesc,room);

            setTime(roomTime,room);
            // The tag carries the room, so the click callback, which receives only the view, can
            // get at the room's data.
            roomAccess.setTag(room);
            roomAccess.setOnClickListener(v -> {
                if (onClickCallback != null) {
                    onClickCallback.onClickEvent(v);
                }
            });
            userHeadView.setOnClickListener(v->{
                // Opens the user's home page only for a logged-in user. Otherwise checkLogin has
                // already started a login screen.
                if (checkLogin()) {
                    Nav.geToWEB(mContext, "", room.getHomePage());
                }
            });
            if(!room.hasRoom){
                // Marks the room as having been bound at least once; this flag is never cleared
                // here.
                room.hasRoom=true;

            }
        }

    }




    /**
     * Statuses 1 and 2 show the viewer header unless viewer images, shots and friends are all
     * empty, in which case the waiting text appears. Status 0 always shows the waiting text. Any
     * other status, 3 included, shows the ended text.
     */
    public void setRoomState(View headerView,TextView waiteView,FilmRoom data){
        if (data.getStatus() == 1 ||
                data.getStatus() == 2) {
            if (CollectionsUtils.isEmpty(data.getUserImages()) && CollectionsUtils.isEmpty(data.getShots()) && CollectionsUtils.isEmpty(data.getFriends())) {//观众头像为空,左右走马灯都为空
                headerView.setVisibility(View.GONE);
                waiteView.setVisibility(View.VISIBLE);
                waiteView.setText("等待你的入场...");
            } else {
                headerView.setVisibility(View.VISIBLE);
                waiteView.setVisibility(View.GONE);
            }
        } else if (data.getStatus() == 0) {
            headerView.setVisibility(View.GONE);
            waiteView.setVisibility(View.VISIBLE);
            waiteView.setText("等待你的入场...");
        } else {
            headerView.setVisibility(View.GONE);
            waiteView.setVisibility(View.VISIBLE);
            waiteView.setText("观影结束");
        }
    }


    public void setCoverDesc(View headerView,CoverView coverView,TextView coverDesc,FilmRoom data){
        // The viewer-count text appears only when the header is visible, the cover has avatars,
        // and there are no shots or friends. The count covers all user images, not the capped 8,
        // so 12 images read 12 while only 8 avatars are drawn.
        if ((headerView.getVisibility() == View.VISIBLE) && (coverView.getChildCount() > 0) && (CollectionsUtils.isEmpty(data.getShots()) && CollectionsUtils.isEmpty(data.getFriends()))) {
            coverDesc.setVisibility(View.VISIBLE);
            coverDesc.setText(data.getUserImages().size() + "位用户已经加入");
        } else {
            coverDesc.setVisibility(View.GONE);
            coverDesc.setText("");
        }
    }

    public void setTime(TextView roomTime,FilmRoom data) {
        // Text, tag and icon are reset first, because a recycled card would otherwise keep the
        // previous room's values in branches that set nothing.
        roomTime.setText("");
        roomTime.setTag(data);
        roomTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (data.getStatus() == 0) {
            roomTime.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.room_state_dot_ready), null, null, null);
            // A negative countdown leaves the text empty and shows only the ready dot.
            if (data.getSeconds() >= 0) {
                roomTime.setText("倒计时 "+data.getSeconds()+"s");
            }
        } else {
            // Status 1 counts as live only while progress is below the film length. At progress
            // equal to the length it falls to the final else and shows as ended, before
            // refreshTime has set status 3.
            if ((data.getStatus() == 1 && data.getPlayProgress() < data.getFilmLength())
                    || data.getStatus() == 2) {
                roomTime.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.room_state_dot_live), null, null, null);
                if (data.getPlayProgress() <= data.getFilmLength()) {
                    roomTime.setText(getPlayProgressStr(data.getPlayProgress()));
                }
            } else if (data.getStatus() == 3) {
                roomTime.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.room_state_dot_close), null, null, null);
                roomTime.setText("已结束");
            } else {
                roomTime.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.room_state_dot_close), null, null, null);
                roomTime.setText("已结束");
            }
        }
    }

    /**
     * Splits a second count into zero-padded hours, minutes and seconds for the string resource.
     * For example, 3725 gives h=1 with 125 left over, then m=2 and s=5, so "01", "02" and "05" are
     * passed.
     */
    public String getPlayProgressStr(int position) {
        int h = position / 3600;
        int minute_second = position - h * 3600;
        int m = minute_second / 60;
        String hStr = String.format("%02d", h);
        String mStr = String.format("%02d", m);
        int s = minute_second - m * 60;
        String sStr = String.format("%02d", s);
        return mContext.getString(R.string.fan_play_progress_time, hStr, mStr, sStr);
    }
    class ViewHolderSpan {

    }

    class ViewHolderTitle{
        TextView gotoCreate;
        View emptyLayout;
        TextView emptyGotoCreate;
        public ViewHolderTitle(View view) {
            gotoCreate = view.findViewById(R.id.goto_create);
            emptyLayout = view.findViewById(R.id.empty_layout);
            emptyGotoCreate =  view.findViewById(R.id.empty_gotocreate);
        }
        /**
         * flag true shows the empty-state layout and its own create button; false shows the normal
         * create button. Each listener passes its own button, so the callback can tell the two
         * apart by view.
         */
        public void setData(boolean flag) {
            gotoCreate.setOnClickListener(v->{
                if (onClickCallback!= null) {
                    onClickCallback.onClickEvent(gotoCreate);
                }
            });
            emptyGotoCreate.setOnClickListener(v->{
                if (onClickCallback != null) {
                    onClickCallback.onClickEvent(emptyGotoCreate);
                }
            });
            if(flag){
                emptyLayout.setVisibility(View.VISIBLE);
                gotoCreate.setVisibility(View.GONE);
            }else{
                emptyLayout.setVisibility(View.GONE);
                gotoCreate.setVisibility(View.VISIBLE);
            }
        }
    }


    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    public interface OnClickCallback {
        void onClickEvent(View view);
    }

    /**
     * Returns true only when a user is logged in. Otherwise it starts the phone-auth route when
     * that is enabled, or the login screen if not, both with source code 2, and returns false.
     */
    public boolean checkLogin() {
        if (LoginUtil.haveUser()) {
            return true;
        } else {
            if (CommentUtils.isOpenPhoneAuth(mContext)) {
                ARouter.getInstance().build("/passport/PhoneAuthActivity").withInt("fromWhere", 2).navigation(mContext);
            } else {
                Nav.toLogin(mContext, 2);
            }
        }
        return false;
    }

    /**
     * Scans the whole list and returns true when no row has TYPE_ROOM, which includes an empty
     * list. Each title-row bind repeats this scan.
     */
    public boolean checkRoomlistEmpty(){
        for (FilmRoom item:mList){
            if(item.itemType==TYPE_ROOM){
                return false;
            }
        }
       return true;
    }


}
