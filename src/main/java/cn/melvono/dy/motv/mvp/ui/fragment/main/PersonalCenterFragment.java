/*
 * Runs the personal center screen. The presenter's getLoginUserInfo and getPersonalCneterData
 * results come back through showLoginUserInfo, refreshData or showDefaultButton, and
 * setButtonLayout then rebuilds the llButton container row by row from the navigation list. While
 * rows are built, commonSet keeps the red-dot and count views of rows whose titles match certain
 * string resources, so that showMessageInfo and EventBus events can update those rows later. Data
 * is reloaded on onResume, on pull-to-refresh, when the fragment becomes visible again, and on
 * some bus events. Row clicks share one listener: it sends logged-out users to login unless the
 * row is the settings row, then opens the row's url or routes by title.
 */
package cn.melvono.dy.motv.mvp.ui.fragment.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.PersonalCenterBean;
import cn.melvono.dy.motv.bean.PersonalMessage;
import cn.melvono.dy.motv.di.component.DaggerPersonalCenterComponent;
import cn.melvono.dy.motv.di.module.PersonalCenterModule;
import cn.melvono.dy.motv.mvp.contract.PersonalCenterContract;
import cn.melvono.dy.motv.mvp.presenter.PersonalCenterPresenter;
import cn.melvono.dy.motv.mvp.ui.adapter.WatchFilmHistoryAdapter;
import cn.melvono.dy.motv.utils.MineRedPointManager;
import cn.melvono.dy.motv.widget.UserCenterTopLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.EncodeUtils;
import com.jess.arms.app.AppGlobal;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.NetUtils;
import com.jess.arms.utils.SystemUtils;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.utils.CommentUtils;
import com.pribenix.baseui.view.poplayer.PopCommonController;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.module_passport.bean.UserInfoBean;
import com.pribenix.module_passport.service.ModulePassportService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>描述：个人中心</p>
 * Fragment向外提供一个newInstance静态方法
 */
public class PersonalCenterFragment extends BaseFragment<PersonalCenterPresenter>
        implements PersonalCenterContract.View, View.OnClickListener, OnMultiPurposeListener {

    /**
     * Navigation groups currently shown. When it comes from refreshData it is the same list object
     * as centerBean.navigationList, so the removal in setButtonLayout also changes the bean.
     */
    private List<PersonalCenterBean.NavigationBean> buttonList;
    private LinearLayout llButton;
    private ImageView ivMsgPoint;
    private ImageView ivCouponPoint;
    private TextView tvTicketNum;
    private TextView tvCouponNum;
    private LinearLayout llInteractMsg;
    private TextView tvInteractMsg;
    private LinearLayout llTest;
    private SmartRefreshLayout smartLayout;
    private UserCenterTopLayout rlUserInfo;
    private View viewBg;
    /**
     * viewBgWidth and viewBgHeight cache the background's unzoomed size the first time setZoom
     * sees a measured size, so each zoom step is computed from the original size rather than from
     * an already stretched one.
     */
    private int viewBgWidth = 0;// 原始宽度
    private int viewBgHeight = 0;// 原始高度
    /**
     * Last non-null response from refreshData; setAssertData reads its assets list from here.
     */
    private PersonalCenterBean centerBean;
    /**
     * Unread message count from the last showMessageInfo; nothing in this class reads it back.
     */
    private int redPointCount;
    Button qrcode;
    Button btn02;

    private long startTime;
    // 广告落地页系列
    String topJumpLink = "";
    private String pointType = "grzx";

    private long stopTime;
    /**
     * Camera permission set; REQUEST_CODE_SCAN is the request code that onActivityResult matches
     * to treat the returned extra as a scan result.
     */
    private static final String[] PERMISSION = new String[]{Manifest.permission.CAMERA};
    public static final int REQUEST_CODE_SCAN = 1;

    /**
     * Last user info passed to showLoginUserInfo, kept next to what rlUserInfo displays.
     */
    private UserInfoBean mUserInfoBean;

    /**
     * Takes no arguments; all state is filled in later by initView, initData and presenter
     * callbacks.
     */
    public static PersonalCenterFragment newInstance() {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        return fragment;
    }

    /**
     * Asks the presenter for both the user header and the button layout on every resume, so rows
     * are rebuilt each time the screen comes back. onEvent also calls this directly to force the
     * same reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 头像
        mPresenter.getLoginUserInfo();
        // 按钮设置
        mPresenter.getPersonalCneterData();
    }

    /**
     * Presenter callback with the center layout data.
     */
    @Override
    public void refreshData(PersonalCenterBean personalCenterBean) {
        // The refresh spinner is stopped before the null check, so a failed or empty response
        // still ends the pull. A null bean or a null navigation list keeps the rows already on
        // screen.
        smartLayout.finishRefresh();
        if (personalCenterBean == null || personalCenterBean.navigationList == null) {
            return;
        }
        centerBean = personalCenterBean;
        buttonList = centerBean.navigationList;
        setButtonLayout();
    }

    /**
     * Stops the pull-to-refresh spinner as well, because a pull triggers this call and refreshData
     * together and either may arrive first.
     */
    @Override
    public void showLoginUserInfo(UserInfoBean userInfoBean) {
        smartLayout.finishRefresh();
        rlUserInfo.setData(userInfoBean);
        mUserInfoBean = userInfoBean;
    }

    /**
     * Presenter-supplied fallback rows; they go through the same setButtonLayout path, but
     * centerBean is not updated.
     */
    @Override
    public void showDefaultButton(List<PersonalCenterBean.NavigationBean> navigationBeanList) {
        this.buttonList = navigationBeanList;
        setButtonLayout();
    }

    /**
     * Applies unread and asset counts to the views that commonSet captured. Each view is
     * null-checked because those fields stay null until a row with the matching title has been
     * built.
     */
    @Override
    public void showMessageInfo(PersonalMessage result) {
        if (result == null) {
            return;
        }
        // The message dot follows the count in both directions: for example 3 unread shows it and
        // 0 hides it.
        redPointCount = result.getUnreadMsgCount();
        if (ivMsgPoint != null) {
            ivMsgPoint.setVisibility(result.getUnreadMsgCount() > 0 ? View.VISIBLE : View.GONE);
        }
        // The coupon dot is only ever turned on here, and only for a logged-in user with the flag
        // set; it is hidden in setCouponPointDismiss.
        if (LoginUtil.haveUser()) {
            if (MineRedPointManager.isShowCoupon()) {
                if (ivCouponPoint != null) {
                    ivCouponPoint.setVisibility(View.VISIBLE);
                }
            }
        }

        // A count of 0 hides the label; any other value is formatted into the string resource. The
        // ticket and coupon labels work the same way.
        if (tvTicketNum != null) {
            if (result.getUsableTicketCount() == 0) {
                tvTicketNum.setVisibility(View.GONE);
            } else {
                tvTicketNum.setVisibility(View.VISIBLE);
                tvTicketNum.setText(String.format(getActivity().getString(R.string.my_n_available_ticket), result.getUsableTicketCount()));
            }
        }

        if (tvCouponNum != null) {
            if (result.getUsableCouponCount() == 0) {
                tvCouponNum.setVisibility(View.GONE);
            } else {
                tvCouponNum.setVisibility(View.VISIBLE);
                tvCouponNum.setText(String.format(getActivity().getString(R.string.my_coupon_num), result.getUsableCouponCount()));
            }
        }

        // Builds one styled line from all unread friend messages. For sender "A" and content "hi",
        // the result is "· A " at 14dp followed by " hi     " at 12dp and four spaces, repeated
        // for each message. With no messages the panel is left as it was and the dot-refresh event
        // is posted instead.
        if (result.getAddressBookUnreadMsg() != null && result.getAddressBookUnreadMsg().size() > 0) {
            llInteractMsg.setVisibility(View.VISIBLE);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            for (PersonalMessage.AddressBookUnreadMsg addressBookUnreadMsg : result.getAddressBookUnreadMsg()) {
                // span1 is created as a SpannableStringBuilder so that the cast below can append
                // span2 to it directly. The true flag in AbsoluteSizeSpan makes the sizes dip
                // instead of pixels.
                Spannable span1 = new SpannableStringBuilder("· " + addressBookUnreadMsg.getSender() + " ");
                CharacterStyle sizeSpan1 = new AbsoluteSizeSpan(14, true);
                span1.setSpan(sizeSpan1, 0, span1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                Spannable span2 = new SpannableStringBuilder(" " + addressBookUnreadMsg.getMsgContent() + "     ");
                CharacterStyle sizeSpan2 = new AbsoluteSizeSpan(12, true);
                span2.setSpan(sizeSpan2, 0, span2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                stringBuilder = stringBuilder.append(((SpannableStringBuilder) span1).append(span2).append("    "));
            }
            tvInteractMsg.setText(stringBuilder);
        } else {
            setFriendAndInvitePointDismiss();
        }
    }

    /**
     * Rebuilds every row in llButton from buttonList; an empty or null list leaves the current
     * rows untouched.
     */
    private void setButtonLayout() {
        if (buttonList == null || buttonList.size() == 0) {
            return;
        }

        // 寻找是否存在广告位
        for (int i = 0 ; i<buttonList.size() ; i++) {
            // Only the first type 2 entry is handled. The url of its first button goes into
            // topJumpLink, and the entry is removed so it is not drawn as a row. Removing inside
            // the loop is only safe because the loop breaks right after.
            if (buttonList.get(i).type == 2) {
                if (buttonList.get(i).data.size() > 0) {
                    topJumpLink = buttonList.get(i).data.get(0).url;
                }
                buttonList.remove(i);
                break;
            }
        }
        // Clears old rows first, so calling this again (after resume or refresh) replaces rows
        // instead of adding duplicates.
        llButton.removeAllViews();
        for (PersonalCenterBean.NavigationBean navigationBean : buttonList) {
            // Type 4 groups are skipped. Groups with no buttons fall through both branches and
            // draw nothing.
            if (navigationBean.type == 4) {
                continue;
            }
            else if (navigationBean.data.size() > 1) { // 多个按钮,  每个按钮的hieght 为50dp
                // More than one button goes into one grouped card; exactly one button becomes a
                // standalone row.
                setListButton(navigationBean);
            } else if (navigationBean.data.size() == 1) {   // 一个按钮, hieght为 52dp
                setOneLayout(navigationBean);
            }

        }
    }


    // 根据后台数据设置多个button的布局
    private void setListButton(PersonalCenterBean.NavigationBean navigationBean) {
        // Inflated with a null parent, so the layout gets default params when it is added to
        // llButton.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.personal_center_list_button, null);
        LinearLayout llButtonGroup = (LinearLayout) view.findViewById(R.id.ll_button_group);
        int size = navigationBean.data.size();
        for (int i = 0; i < size; i++) {
            PersonalCenterBean.ButtonInfo buttonInfo = navigationBean.data.get(i);
            // The last flag is true only for the final index. For 3 buttons, items 0 and 1 get a
            // divider line and item 2 does not.
            View item = setLayoutItem(true, i == size - 1, navigationBean.type, buttonInfo);
            llButtonGroup.addView(item);
        }
        llButton.addView(view);
    }

    // 根据后台数据设置一个button的布局
    private void setOneLayout(PersonalCenterBean.NavigationBean navigationBean) {
        // Callers only reach this when data has exactly one element, so index 0 exists.
        PersonalCenterBean.ButtonInfo buttonInfo = navigationBean.data.get(0);
        View view = setLayoutItem(false, false, navigationBean.type, buttonInfo);
        llButton.addView(view);
    }


    //  根据后台数据设置每一个item 的布局
    private View setLayoutItem(boolean fromList, boolean isEnd, int type, PersonalCenterBean.ButtonInfo buttonInfo) {
        // Builds one button row. A grouped item (fromList) gets 13dp side margins, a transparent
        // background, no bottom spacer, and a divider unless it is last. A standalone row gets 8dp
        // margins, the card background, the bottom spacer and no divider. Margins are set on the
        // existing params object, so no setLayoutParams call is needed.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.personal_center_list_button_item, null);
        RelativeLayout llCenterBg = (RelativeLayout) view.findViewById(R.id.rl_center_bg);
        RelativeLayout llBg = (RelativeLayout) view.findViewById(R.id.ll_center_bg);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llBg.getLayoutParams();

        int margin;
        if (!fromList) {
            SystemUtils.dip2px(getActivity(), 52);
            margin = 8;
            margin = SystemUtils.dip2px(getActivity(), margin);
            llCenterBg.setBackgroundResource(R.drawable.user_center_item_bgg);
        } else {
            SystemUtils.dip2px(getActivity(), 50);
            margin = 13;

            margin = SystemUtils.dip2px(getActivity(), margin);
            llCenterBg.setBackgroundResource(R.drawable.transparent);
        }
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;


        ImageView ivButton = (ImageView) view.findViewById(R.id.iv_button_icon);
        TextView tvButton = (TextView) view.findViewById(R.id.tv_button_name);
        ImageView ivMsgPoint = (ImageView) view.findViewById(R.id.iv_point);
        TextView tvTicketNum = (TextView) view.findViewById(R.id.tv_num);
        View viewBottom = view.findViewById(R.id.view_bottom);
        View viewLine = view.findViewById(R.id.view_line);
        viewBottom.setVisibility(fromList ? View.GONE : View.VISIBLE);


        if (fromList && !isEnd) {
            viewLine.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.GONE);
        }

        // Text, icon and click handling are shared with every row, and the dot and count views may
        // be captured for later updates.
        commonSet(buttonInfo, view, tvButton, ivButton, ivMsgPoint, tvTicketNum);
        return view;
    }


    // 设置 横向滑动影院的状态  历史观影
    private void setFilmHistoryLayout(PersonalCenterBean.NavigationBean data) {
        // Shows nothing for logged-out users. Otherwise reads only the first button of the group,
        // so data must hold at least one element. A non-empty viewList becomes a horizontal list;
        // an empty one shows the placeholder text instead.
        if (!LoginUtil.haveUser()) {
            return;
        }
        List<PersonalCenterBean.ViewBean> viewList = data.data.get(0).viewList;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_film_history, null);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_history_icon);
        TextView tvName = (TextView) view.findViewById(R.id.tv_button_name);
        TextView tvEmpty = (TextView) view.findViewById(R.id.tv_history_empty);
        ImageView tvMore = (ImageView) view.findViewById(R.id.iv_history_more);
        RecyclerView rvHistory = (RecyclerView) view.findViewById(R.id.rv_history);
        ImageLoadProxy.into(getActivity(), data.data.get(0).ico, null, ivIcon);
        if (!TextUtils.isEmpty(data.data.get(0).title)) {
            tvName.setText(data.data.get(0).title);
        }
        if (viewList != null && viewList.size() > 0) {
            tvMore.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            rvHistory.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            WatchFilmHistoryAdapter watchFilmHistoryAdapter = new WatchFilmHistoryAdapter(viewList);
            rvHistory.setLayoutManager(layoutManager);
            rvHistory.setAdapter(watchFilmHistoryAdapter);
        } else {
            rvHistory.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            String empty = "无";
            tvEmpty.setText(empty);
        }

        llButton.addView(view);
    }

    // 处理资产board数据
    private void setAssertData() {
        // Adds one row of asset cells from centerBean.assets. It does nothing when logged out,
        // when there is no bean, or when the list is empty.
        if (!LoginUtil.haveUser()) {
            return;
        }
        if (centerBean == null || centerBean.assets == null) {
            return;
        }
        List<PersonalCenterBean.AssetsBean> assets = centerBean.assets;
        int size = assets.size();
        if (size <= 0) {
            return;
        }
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_person_center_assets, null);
        // 待入场门票 可用优惠券 可用码的样式
        for (int i = 0; i < size; i++) {
            PersonalCenterBean.AssetsBean assetsBean = assets.get(i);
            // 资产内容  待入场门票 优惠券
            LinearLayout personViewholder = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_person_center_assets_item, null);
            TextView tvtop = (TextView) personViewholder.findViewById(R.id.tv_top3);
            TextView tvbottom = (TextView) personViewholder.findViewById(R.id.tv_bottom3);

            tvtop.setText(assetsBean.val);
            tvbottom.setText(assetsBean.key);
            personViewholder.setOnClickListener(new MyAssertClick(assetsBean));

            // Width 0 with weight 1 shares the row equally among the cells.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            // With more than two cells, each cell gets a background and a 33dp left margin, and
            // the last one also gets a 33dp right margin. For 3 cells that gives 33dp on the outer
            // edges and between cells. With one or two cells there are no margins and no
            // background.
            if (size > 2 ) {
                personViewholder.setBackgroundResource(R.drawable.personal_center_item_bg);
                layoutParams.leftMargin = SystemUtils.dip2px(getActivity(), 33);
                if (i == size-1) {
                    layoutParams.rightMargin = SystemUtils.dip2px(getActivity(), 33);
                }
            }
            linearLayout.addView(personViewholder, layoutParams);
        }
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 16dp gap separates the asset row from the next row.
        linearLayoutParams.bottomMargin = DensityUtil.dp2px(16);
        llButton.addView(linearLayout, linearLayoutParams);
    }


    /**
     * Click handler bound to one asset; it is one instance per cell, so each cell keeps its own
     * target.
     */
    class MyAssertClick implements View.OnClickListener {

        PersonalCenterBean.AssetsBean assetsBean;
        public MyAssertClick(PersonalCenterBean.AssetsBean assetsBean) {
            this.assetsBean = assetsBean;
        }

        @Override
        public void onClick(View v) {
            // A missing asset or an empty url makes the tap do nothing.
            if (assetsBean == null || TextUtils.isEmpty(assetsBean.url)) {
                return;
            }
            Nav.toUri(getContext(), assetsBean.url);

        }
    }
    /**
     * 拉动头部的监听器。跟随下拉刷新动画放大背景
     */
    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        // Passes the pixel offset of the header, not the percent, into setZoom.
        System.out.println("当前拖拽百分比：" + offset);
        setZoom(offset);
    }

    /**
     * Stretches the background as the header is pulled. The first non-zero measurement is cached,
     * and nothing changes while the view is still unmeasured.
     */
    private void setZoom(float factor) {
        if(viewBgWidth <= 0 || viewBgHeight <= 0){
            viewBgWidth = viewBg.getMeasuredWidth();
            viewBgHeight = viewBg.getMeasuredHeight();
        }
        if (viewBgHeight <= 0) {
            return;
        }
        // The offset is capped at 300 and then scaled by 1.5, so the height grows by at most
        // 450px.
        double zoom = factor;
        if(zoom > 300d) {
            zoom = 300d;
        }
        zoom = zoom * 1.5d;
        ViewGroup.LayoutParams layoutParams = viewBg.getLayoutParams();
        // Width grows by the same ratio as height, which keeps the aspect ratio. For a 360x200
        // view at offset 100: zoom is 150, width is 360 + 1.8*150 = 630, height is 350, and
        // 630/350 equals 360/200.
        layoutParams.width = (int)((double)viewBgWidth + (double)viewBgWidth / viewBgHeight * zoom);
        layoutParams.height = (int)((double)viewBgHeight + zoom);
        viewBg.setLayoutParams(layoutParams);
    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {
    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {
    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {
    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {
    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    // 处理按钮数据
    private void commonSet(PersonalCenterBean.ButtonInfo buttonInfo, View view, TextView tvButton, ImageView ivButton, ImageView ivPoint, TextView tvTicketNum) {
        // Uses the built-in localIcon when ico is empty; otherwise loads the remote image.
        tvButton.setText(buttonInfo.title);
        if (TextUtils.isEmpty(buttonInfo.ico)) {
            ivButton.setImageResource(buttonInfo.localIcon);
        } else {
            ImageLoadProxy.into(getActivity(), buttonInfo.ico, null, ivButton);
        }
        // Titles are compared with string resources to find special rows. This row's dot view
        // becomes the message dot that showMessageInfo and onEvent toggle. If two rows share a
        // title, the last one built wins.
        if (getActivity().getResources().getString(R.string.ceneter_msg).equals(buttonInfo.title)) {
            this.ivMsgPoint = ivPoint;
        }
        if (getActivity().getResources().getString(R.string.ticket_folder).equals(buttonInfo.title)) {
            this.tvTicketNum = tvTicketNum;
        }

        if (getActivity().getResources().getString(R.string.center_card).equals(buttonInfo.title)) {
            // The card row reuses the same count and dot views as other rows, but stores them as
            // the coupon label and coupon dot.
            this.tvCouponNum = tvTicketNum;
            this.ivCouponPoint = ivPoint;
        }
        // The ButtonInfo is stored as the view tag so that the shared listener can read it back.
        view.setTag(buttonInfo);
        view.setOnClickListener(listener);
    }

    /**
     * Delivered on the main thread because every branch touches views. Subscription is set up in
     * initView and removed in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.code) {
            case 104://登录成功
                onResume();
                break;
            // Like showMessageInfo, this branch can only show the coupon dot, never hide it.
            case 121:
                if (LoginUtil.haveUser()) {
                    if (ivCouponPoint != null) {
                        if (MineRedPointManager.isShowCoupon()) {
                            ivCouponPoint.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 200:
                if (LoginUtil.haveUser()) {
                    if (ivMsgPoint != null) {
                        if (MineRedPointManager.isShowNotify()) {
                            ivMsgPoint.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Event arg2 must be non-null here, since equals is called on it; "updateData"
                // forces the full reload.
                if (event.arg2.equals("updateData")) {
                    onResume();
                }
                break;
            default:
        }
    }



    /**
     * Called after opening the coupon screen. At that point the card row exists, so ivCouponPoint
     * has been captured. The hide is also saved in MineRedPointManager, and code 126 is posted so
     * other listeners refresh their dots.
     */
    public void setCouponPointDismiss() {
        ivCouponPoint.setVisibility(View.GONE);
        MineRedPointManager.setShowCoupon(getActivity(), false);
        // 通知刷新小红点
        EventBus.getDefault().post(new MessageEvent(126, "", ""));
    }

    // 更新好友邀请和观影消息的小红点
    public void setFriendAndInvitePointDismiss() {
        // Posts the same code 126 event as setCouponPointDismiss, without changing any view here.
        EventBus.getDefault().post(new MessageEvent(126, "", ""));
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injection must run before any presenter call, since mPresenter is used from onResume and
        // refresh callbacks.
        DaggerPersonalCenterComponent
                .builder()
                .appComponent(appComponent)
                .personalCenterModule(new PersonalCenterModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here pairs with unregistering in onDestroyView, so a recreated view does not
        // register twice.
        EventBus.getDefault().register(this);
        loginUtil = ARouter.getInstance().navigation(ModulePassportService.class);
        View view = inflater.inflate(R.layout.fragment_personal_center, container, false);
        initTestButton(view);
        smartLayout = (SmartRefreshLayout) view.findViewById(R.id.smartLayout);
        llButton = (LinearLayout) view.findViewById(R.id.ll_button);
        rlUserInfo = (UserCenterTopLayout) view.findViewById(R.id.rl_user_info);
        viewBg = view.findViewById(R.id.view_bg);
        rlUserInfo.setOnClickListener(this);
        if (smartLayout != null) {
            smartLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Without a network the pull does not call the presenter.
                    if (!NetUtils.isNetworkAvailable(getActivity())) {
                        return;
                    }
                    // 头像
                    mPresenter.getLoginUserInfo();
                    // 按钮设置
                    mPresenter.getPersonalCneterData();
                }
            });
            // The multi-purpose listener drives the header zoom through onHeaderMoving.
            smartLayout.setOnMultiPurposeListener(this);
        }
        return view;
    }

    /**
     * Debug buttons; initData decides whether they are visible.
     */
    private void initTestButton(View view) {
        qrcode = (Button) view.findViewById(R.id.qrcode);
        qrcode.setOnClickListener(this);
        llTest = (LinearLayout) view.findViewById(R.id.ll_test);
        btn02 = (Button) view.findViewById(R.id.btn_02);
        btn02.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Tells the popup controller that the current page is "mine". The same call is made again
        // in onHiddenChanged when the page reappears.
        PopCommonController.getInstance().setCurrentHost(getActivity(), "mine");
        if (AppGlobal.isDebug) {
            qrcode.setVisibility(View.VISIBLE);
            llTest.setVisibility(View.VISIBLE);
        } else {
            qrcode.setVisibility(View.GONE);
            llTest.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by every generated row; it reads the ButtonInfo from the view tag set in commonSet.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Rapid repeat taps are dropped.
            if (DoubleClickUtils.isFastClick())
                return;

            PersonalCenterBean.ButtonInfo tag = (PersonalCenterBean.ButtonInfo) view.getTag();
            if (tag == null) {
                return;
            }
            String title = tag.title;
            // Every row except settings requires login. Logged-out users go to phone auth when it
            // is enabled, otherwise to the login page, and the tap ends there.
            if (!getActivity().getResources().getString(R.string.center_set).equals(title)) {
                if (!LoginUtil.haveUser()) {
                    if (CommentUtils.isOpenPhoneAuth(getContext())) {
                        ARouter.getInstance().build("/passport/PhoneAuthActivity")
                                .withInt("fromWhere", 2).navigation(getContext());
                    } else {
                        Nav.toLogin(getContext(), 2);
                    }
                    return;
                }

            }
            String key = tag.url;
            PersonalCenterBean.StatData statData = tag.statData;
            // A non-empty url always takes priority over the title-based routing below.
            if (!TextUtils.isEmpty(key )) {
                Nav.toUri(getActivity(), key);
                return;
            }

            if (getActivity().getResources().getString(R.string.center_set).equals(title)) {
                ARouter.getInstance().build("/user/SettingActivity").navigation();
            }
            else if (getActivity().getResources().getString(R.string.vr_device).equals(title)) {
                if (!LoginUtil.haveUser()) {
                    if (CommentUtils.isOpenPhoneAuth(getContext())) {
                        ARouter.getInstance().build("/passport/PhoneAuthActivity")
                                .withInt("fromWhere", 2).navigation(getContext());
                    } else {
                        Nav.toLogin(getContext(), 2);
                    }
                    return;
                }
                ARouter.getInstance().build("/passport/BindVRDeviceActivity").navigation();
            } else if (getActivity().getResources().getString(R.string.ticket_folder).equals(title)) {
                if (!LoginUtil.haveUser()) {
                    if (CommentUtils.isOpenPhoneAuth(getContext())) {
                        ARouter.getInstance().build("/passport/PhoneAuthActivity")
                                .withInt("fromWhere", 2).navigation(getContext());
                    } else {
                        Nav.toLogin(getContext(), 2);
                    }
                    return;
                }

            } else if (getActivity().getResources().getString(R.string.ceneter_msg).equals(title)) {
                if (!LoginUtil.haveUser()) {
                    if (CommentUtils.isOpenPhoneAuth(getContext())) {
                        ARouter.getInstance().build("/passport/PhoneAuthActivity")
                                .withInt("fromWhere", 2).navigation(getContext());
                    } else {
                        Nav.toLogin(getContext(), 2);
                    }
                    return;
                }
                ARouter.getInstance().build("/videosession/ConversationPrivateActivity").navigation();
            } else if (getActivity().getResources().getString(R.string.center_card).equals(title)) {
                if (!LoginUtil.haveUser()) {
                    if (CommentUtils.isOpenPhoneAuth(getContext())) {
                        ARouter.getInstance().build("/passport/PhoneAuthActivity")
                                .withInt("fromWhere", 2).navigation(getContext());
                    } else {
                        Nav.toLogin(getContext(), 2);
                    }
                    return;
                }
                ARouter.getInstance().build("/user/MyCouponsActivity").navigation();
                // Opening coupons also clears the coupon dot and broadcasts the change.
                setCouponPointDismiss();
            } else if (getActivity().getResources().getString(R.string.address_book).equals(title)) {
                if (!LoginUtil.haveUser()) {
                    if (CommentUtils.isOpenPhoneAuth(getContext())) {
                        ARouter.getInstance().build("/passport/PhoneAuthActivity")
                                .withInt("fromWhere", 2).navigation(getContext());
                    } else {
                        Nav.toLogin(getContext(), 2);
                    }
                    return;
                }
                ARouter.getInstance().build("/user/UserFriendActivity").navigation();
            } else if (getActivity().getResources().getString(R.string.my_order).equals(title)) {
                if (!LoginUtil.haveUser()) {
                    if (CommentUtils.isOpenPhoneAuth(getContext())) {
                        ARouter.getInstance().build("/passport/PhoneAuthActivity")
                                .withInt("fromWhere", 2).navigation(getContext());
                    } else {
                        Nav.toLogin(getContext(), 2);
                    }
                    return;
                }
                ARouter.getInstance().build("/ticket/OrderActivity").navigation();
            }
        }
    };

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * On becoming visible: resets the popup host, reloads both data sets, and restores the coupon
     * dot if the flag is set. On hiding: clears the popup controller and resets both timestamps to
     * 0.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (getActivity() != null && !hidden) {
            PopCommonController.getInstance().setCurrentHost(getActivity(), "mine");
            // 头像
            mPresenter.getLoginUserInfo();
            // 按钮设置
            mPresenter.getPersonalCneterData();
            // startTime is only set while stopTime is 0, and the hide branch always resets
            // stopTime to 0.
            if (stopTime == 0) {
                startTime = System.currentTimeMillis();
            }
            if (LoginUtil.haveUser()) {
                if (MineRedPointManager.isShowCoupon()) {
                    if (ivCouponPoint != null) {
                        ivCouponPoint.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            PopCommonController.getInstance().clear();
            stopTime = System.currentTimeMillis();

            stopTime = 0L;
            startTime = 0L;
        }
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    /**
     * Handles the header and debug buttons; fast repeat taps are ignored as in the row listener.
     */
    @Override
    public void onClick(View v) {
        if (DoubleClickUtils.isFastClick())
            return;

        switch (v.getId()) {
            // A logged-in user opens profile info; a logged-out user takes the same
            // phone-auth-or-login route as the rows.
            case R.id.rl_user_info:
                if (LoginUtil.haveUser()) {
                    ARouter.getInstance()
                            .build("/passport/PersonInfoActivity").navigation(getContext());
                } else {
                    if (CommentUtils.isOpenPhoneAuth(getContext())) {
                        ARouter.getInstance()
                                .build("/passport/PhoneAuthActivity")
                                .withInt("fromWhere", 2)
                                .navigation(getContext());
                    } else {
                        Nav.toLogin(getContext(), 2);
                    }
                }
                break;
            case R.id.qrcode:
                // The target page address is URL-encoded before it is placed into the web route's
                // stringUrl parameter.
                Nav.toUri(((PersonalCenterPresenter) mPresenter).mContext, "smartcinema://web?stringUrl=" + EncodeUtils.urlEncode("https://h5-test.movie-app.example/app.html#/activity"));
                break;
            case R.id.btn_02:
                Nav.toUri(((PersonalCenterPresenter) mPresenter).mContext, "smartcinema://web?stringUrl=" + EncodeUtils.urlEncode("https://h5-test.movie-app.example/app.html#/pay"));
                break;
            default:
        }
    }

    private ModulePassportService loginUtil;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled. A scan result is read from the
        // "SCAN_RESULT" extra and handed to the route jumper.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {

                case REQUEST_CODE_SCAN:
                    //通过激活码跳转页面
                    String result = data.getStringExtra("SCAN_RESULT");
                    BaseSystemUtils.jumpRoute(getActivity(), result);
                    break;
                default:
            }
        }

    }
}
