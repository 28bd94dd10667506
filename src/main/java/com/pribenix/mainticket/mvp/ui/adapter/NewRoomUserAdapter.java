/*
 * Binds a list that mixes three row kinds for a room's users: a single user with head image and
 * name, a group of user images, and a plain text row. The constructor maps each type constant to a
 * layout, and convert switches on the holder's view type, casting the item's data to the kind that
 * type expects.
 */
package com.pribenix.mainticket.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribenix.baseui.R;
import com.pribenix.baseui.bean.MultipleItem;
import com.pribenix.baseui.view.UserHeadView;
import com.pribenix.baseui.view.coverview.CoverView;
import com.pribenix.mainticket.bean.FilmRoom;

import java.util.ArrayList;
import java.util.List;

public class NewRoomUserAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    /**
     * These values must match the types the MultipleItem entries report, or their rows get no
     * registered layout.
     */
    public final static int TYPE_USER1 = 1;
    public final static int TYPE_USER2 = 2;
    public final static int TYPE_USER_TEXT = 3;

    public NewRoomUserAdapter(List<MultipleItem> data) {
        super(data);
        // These layouts come from the base UI module's R, while some view ids below come from this
        // module's R.
        addItemType(TYPE_USER1, R.layout.hall_newroom_user1);
        addItemType(TYPE_USER2, R.layout.hall_newroom_user2);
        addItemType(TYPE_USER_TEXT, R.layout.hall_newroom_user_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case TYPE_USER1:
                // When the data is not a User, the row is left unbound and keeps whatever a
                // recycled view showed before.
                if (item.data instanceof FilmRoom.User) {
                    FilmRoom.User user = (FilmRoom.User) item .data;
                    UserHeadView headView = (UserHeadView) helper.getView(com.pribenix.mainticket.R.id.user_head_view);
                    // The border, auth badge size and head margin are set again on every bind, so
                    // reused views get the same look.
                    headView.setBorder(1f);
                    headView.setData(user.getUserImage(), user.getUserPanelRole(),user.getUserAuraColor());
                    headView.setAuthSize(11);
                    headView.setHeadMargin(2);
                    TextView name = (TextView) helper.getView(com.pribenix.mainticket.R.id.name);
                    // An empty name clears the view's old text, which may belong to a recycled
                    // row.
                    if (!TextUtils.isEmpty(user.getUserName())) {
                        name.setText(user.getUserName());
                    } else {
                        name.setText("");
                    }
                }
                break;
            case TYPE_USER2:
                if (item.data instanceof ArrayList) {
                    // Only the list class is checked. Its elements are assumed to be the
                    // users' image URLs, as VideoDetial2Adapter builds them.
                    ArrayList<String> users = (ArrayList<String>) item.data;
                    CoverView coverView = (CoverView) helper.getView(R.id.coverview);
                    // A new header adapter is built on every bind from the list of images.
                    coverView.setCoverAdapter(new SimpleHeaderAdapter(mContext, users));
                }
                break;
            case TYPE_USER_TEXT:
                // Data that is not a String leaves the text view as it was.
                if (item.data instanceof String) {
                    String text = (String) item.data;
                    TextView textView = (TextView) helper.getView(R.id.text);
                    textView.setText(text);
                }
                break;
        }
    }
}
