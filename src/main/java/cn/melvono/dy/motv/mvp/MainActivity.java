/*
 * Home screen with three bottom tabs: ticket buying, screening hall and personal center, each
 * backed by one fragment instance. showFragment hides every added fragment and shows the chosen
 * one, records its class name in mCurrentFragmentName and writes the matching route segment into
 * the page path. switchUI then restyles the tab bar from that name, so callers pair the two. A tab
 * is picked by clicks, by intent extras in onCreate and onNewIntent, by a sticky EventBus event
 * and by restored instance state. initData also snapshots notification settings and starts the
 * version, config and pop-layer requests.
 */
package cn.melvono.dy.motv.mvp;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.utils.NotificationTransport;
import cn.melvono.dy.motv.di.component.DaggerMainActivityComponent;
import cn.melvono.dy.motv.di.module.MainActivityModule;
import cn.melvono.dy.motv.mvp.contract.MainActivityContract;
import cn.melvono.dy.motv.mvp.presenter.MainActivityPresenter;
import cn.melvono.dy.motv.mvp.ui.fragment.DyPlayShowFragment;
import cn.melvono.dy.motv.mvp.ui.fragment.main.PersonalCenterFragment;
import cn.melvono.dy.motv.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.bean.VersionBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.SystemUtils;
import com.jess.arms.utils.permission.XPermission;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.view.poplayer.PopCommonController;
import com.pribenix.baseui.view.utils.VersionUtil;
import com.pribenix.mainticket.mvp.ui.fragment.SellTicketFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * app首页界面
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityContract.View
        , View.OnClickListener {
    /**
     * Tab views are assigned by MainActivity_ViewBinding, which is why they are package-visible
     * and not private; the binder sets them back to null in unbind.
     */
    ImageView homeTab1Image;
    TextView homeTab1Txt;
    LinearLayout homeTab1Container;
    ImageView homeTab2Image;
    ImageView homeTab2Redpot;
    TextView homeTab2Txt;
    LinearLayout homeTab2Container;
    ImageView homeTab3Image;
    ImageView homeTab3Redpot;
    TextView homeTab3Txt;
    LinearLayout homeTab3Container;

    /**
     * Set in onCreate before any fragment switch; switchFragment depends on it.
     */
    private FragmentManager mFragmentManager = null;
    /**
     * A new transaction is begun for every switch; the field only holds the latest one.
     */
    private FragmentTransaction mFragmentTransaction;

    //购票页面
    private SellTicketFragment mSellFragment;
    //放映厅页面
    private DyPlayShowFragment mPlayFragment;
    //我的页面
    private PersonalCenterFragment mMeFragment;

    /**
     * Class name of the fragment currently shown, which is also its fragment tag. It stays empty
     * until the first successful switch, switchUI ignores the empty value, and it survives
     * recreation through the instance state bundle.
     */
    private String mCurrentFragmentName = "";
    /**
     * Route segment for the current tab: "main", "showHall" or "mine", the same values
     * getIntentData accepts as host_type. updatePath writes it into the page path.
     */
    private String mCurrentType = "main";


    /**
     * Snapshot of the system notification permission (isOpened) and the stored in-app switch
     * (isAllow), taken by checkNotifySetting and read by openMsgIntent.
     */
    private boolean isOpened = false;
    private boolean isAllow = false;

    //是否进入通知settingActivity
    boolean isIntentPermission = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.setStatusBarBg(this, 0x00000000);
        //开启事件
        EventBus.getDefault().register(this);
        mFragmentManager = getSupportFragmentManager();
        // Fresh start: create the three fragments and open the buying tab with matching tab
        // styles.
        if (savedInstanceState == null) {
            initAllFragment();
            showFragment("buy");
            switchUI();
        } else {
            // Fragments are created first only so getFragmentName has instances to derive the
            // class-name tags from. The lookups below then swap in the copies the fragment manager
            // restored. A lookup returns null for a fragment that was never added, and the
            // following initAllFragment call creates only those. Tab styling is left to
            // onRestoreInstanceState.
            initAllFragment();
            mSellFragment = (SellTicketFragment) mFragmentManager.findFragmentByTag(getFragmentName(mSellFragment));
            mMeFragment = (PersonalCenterFragment) mFragmentManager.findFragmentByTag(getFragmentName(mMeFragment));
            mPlayFragment = (DyPlayShowFragment) mFragmentManager.findFragmentByTag(getFragmentName(mPlayFragment));
            //未被恢复的页面重新创建
            initAllFragment();
        }
        //获取传过来的参数 根据不同的进行判断显示界面
        getIntentData(getIntent());
        // A notification tapped while the app was not in front left its link to be opened here.
        NotificationTransport.getInstance(this).digest();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPath = getPath();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // All three tab containers share onClick, which tells them apart by view id.
        homeTab1Container.setOnClickListener(this);
        homeTab2Container.setOnClickListener(this);
        homeTab3Container.setOnClickListener(this);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMainActivityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mainActivityModule(new MainActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Notification state is read before the requests go out; none of these calls changes the
        // visible tab.
        checkNotifySetting();
        //版本更新
        initVersion();
        mPresenter.getConfig();
        PopCommonController.getInstance().getGeneralPopLayerData();

    }

    //检查版本
    private void initVersion() {
        // The presenter is asked for a version check only while the static VersionUtil.check flag
        // is false.
        if (!VersionUtil.check) {
            mPresenter.checkVersion();
        }
    }

    @Override
    public void showVersionDialog(VersionBean versionBean) {
        VersionUtil.showUpdataDialogNew(this, versionBean);
    }

    @Override
    public void showMessage(String message) {
        // A null message throws before anything is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void killMyself() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the name is saved, for restyling the tab bar after recreation; the fragments
        // themselves are restored by the fragment manager.
        outState.putString("currentFragmentName", mCurrentFragmentName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate and onStart, so the restored fragments and views exist when switchUI
        // restyles the tabs. An absent key yields "" and leaves the tab bar untouched.
        mCurrentFragmentName = savedInstanceState.getString("currentFragmentName", "");
        switchUI();
    }

    /**
     * 检查通知权限缓存是否跟实际的本地的权限一致
     */
    private void checkNotifySetting() {
        // In-app notification switch, treated as on when it was never saved.
        isAllow = BaseSharePreferenceUtill.getBooleanData(this, "IS_ALLOW_NOTIFY", true);
        if (isAllow) {
            LogUtils.i(TAG, "内部开关打开");
        } else {
            LogUtils.i(TAG, "内部开关未打开");
        }

        // System-level permission, which the user can change in settings independently of the
        // stored switch.
        isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (isOpened) {
            LogUtils.i(TAG, "通知权限已经被打开");
        } else {
            LogUtils.i(TAG, "通知权限已经没有被打开");
        }
    }

    /**
     * 开启消息弹窗
     */
    private void openMsgIntent() {
        // If the permission is granted but the switch is off, the switch and push are turned on.
        // If the permission is missing but the switch is on, the user is sent to the permission
        // settings. If both are off, both steps run. If both are on, nothing happens.
        if (isOpened && !isAllow) {
            BaseSharePreferenceUtill.saveBooleanData(this, "IS_ALLOW_NOTIFY", true);
            PushManager.getInstance().turnOnPush(this);
            ToastUtil.showToast(this, "开启成功");
        } else if (!isOpened && isAllow) {
            //跳转至权限 需要用户手动自己打开
            new XPermission(this).gotoMPermissionMessage();
            isIntentPermission = true;
        } else if (!isOpened && !isAllow) {
            //两者都未打开：打开内部开关并跳转至权限设置
            BaseSharePreferenceUtill.saveBooleanData(this, "IS_ALLOW_NOTIFY", true);
            PushManager.getInstance().turnOnPush(this);
            new XPermission(this).gotoMPermissionMessage();
            isIntentPermission = true;
        }
    }

    /**
     * Creates only the missing fragments, so calling it again keeps existing instances. The buying
     * fragment comes from a router lookup; the other two are constructed directly.
     */
    private void initAllFragment() {
        if (mSellFragment == null) {
            mSellFragment = (SellTicketFragment) ARouter.getInstance().build("/sellticket/SellTikcetFragment").navigation();
        }
        if (mMeFragment == null) {
            mMeFragment = new PersonalCenterFragment();
        }
        if (mPlayFragment == null) {
            mPlayFragment = new DyPlayShowFragment();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentData(intent);
    }

    /**
     * Reads tab-selecting extras from the launch intent or a new one. host_type uses the same
     * segments as mCurrentType: "main" for buying, "showHall" for the hall and "mine" for the
     * personal center. An unknown value selects nothing, but switchUI still restyles the current
     * tab. intentFlag maps "to_play" and "PaySuccess" to the hall, and "NotificationClick",
     * "loginActivity", "playActivity" and "to_buy" to buying. When both extras are present, the
     * intentFlag choice is applied last and wins.
     */
    private void getIntentData(Intent intent) {
        //通过不同的系统跳转传递过来的参数value，决定打开不同的界面
        if (intent.hasExtra("host_type")) {
            String type = intent.getStringExtra("host_type");
            switch (type) {
                case "main":
                    //显示购票界面
                    showFragment("buy");
                    break;
                case "showHall":
                    //显示放映厅界面
                    showFragment("play");
                    break;
                case "mine":
                    //显示我的界面
                    showFragment("me");
                    break;
            }
            switchUI();
            //通过不同的卡片跳转传递过来的参数value，决定打开不同的界面
        }
        if (intent.hasExtra("intentFlag")) {
            String flag = intent.getStringExtra("intentFlag");
            // The flag checks are separate ifs, but their values differ, so at most one of them
            // matches.
            if (TextUtils.equals(flag, "NotificationClick")) {
                showFragment("buy");
                switchUI();
            }
            if (TextUtils.equals(flag, "PaySuccess")) {
                showFragment("play");
                switchUI();
            }
            if (TextUtils.equals(flag, "loginActivity") || TextUtils.equals(flag, "playActivity")
                    || TextUtils.equals(flag, "to_buy")) {
                showFragment("buy");
                switchUI();
            }
            if (TextUtils.equals(flag, "to_play")) {
                showFragment("play");
                switchUI();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab container id leads to the same show-then-restyle pair used elsewhere.
        switch (v.getId()) {
            case R.id.homeTab1Container:
                showFragment("buy");
                switchUI();
                break;
            case R.id.homeTab2Container:
                showFragment("play");
                switchUI();
                break;
            case R.id.homeTab3Container:
                showFragment("me");
                switchUI();
                break;
        }
    }

    /**
     * Restyles the tabs from mCurrentFragmentName: the selected tab gets the selected colour, bold
     * text and its select icon, the others the normal ones. For example, after
     * showFragment("play") the name is DyPlayShowFragment's class name, so tab 2 is highlighted. A
     * name matching none of the three fragments changes nothing.
     */
    private void switchUI() {
        if (TextUtils.isEmpty(mCurrentFragmentName)) return;
        // The buying tab is matched through the instance's class, since that fragment comes from
        // the router rather than from a class literal here.
        if (mCurrentFragmentName.equals(getFragmentName(mSellFragment))) {
            homeTab1Txt.setTextColor(getResources().getColor(R.color.mm_tab1_txt_color_selected));
            homeTab2Txt.setTextColor(getResources().getColor(R.color.mm_tab1_txt_color));
            homeTab3Txt.setTextColor(getResources().getColor(R.color.mm_tab1_txt_color));
            homeTab1Txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            homeTab2Txt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            homeTab3Txt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            homeTab1Image.setImageResource(R.drawable.sell_ticket_select);
            homeTab2Image.setImageResource(R.drawable.play_hall_normal);
            homeTab3Image.setImageResource(R.drawable.my_icon_normal);
        } else if (mCurrentFragmentName.equals(PersonalCenterFragment.class.getName())) {
            homeTab3Txt.setTextColor(getResources().getColor(R.color.mm_tab1_txt_color_selected));
            homeTab2Txt.setTextColor(getResources().getColor(R.color.mm_tab1_txt_color));
            homeTab1Txt.setTextColor(getResources().getColor(R.color.mm_tab1_txt_color));
            homeTab1Txt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            homeTab2Txt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            homeTab3Txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            homeTab1Image.setImageResource(R.drawable.sell_ticket_normal);
            homeTab2Image.setImageResource(R.drawable.play_hall_normal);
            homeTab3Image.setImageResource(R.drawable.my_icon_select);
        } else if (mCurrentFragmentName.equals(DyPlayShowFragment.class.getName())) {
            homeTab2Txt.setTextColor(getResources().getColor(R.color.mm_tab1_txt_color_selected));
            homeTab1Txt.setTextColor(getResources().getColor(R.color.mm_tab1_txt_color));
            homeTab3Txt.setTextColor(getResources().getColor(R.color.mm_tab1_txt_color));
            homeTab1Txt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            homeTab2Txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            homeTab3Txt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            homeTab1Image.setImageResource(R.drawable.sell_ticket_normal);
            homeTab2Image.setImageResource(R.drawable.play_hall_select);
            homeTab3Image.setImageResource(R.drawable.my_icon_normal);
        }
    }

    /**
     * Any type other than "me" or "play", including null, selects the buying tab. Only the
     * fragments and the page path change here; the tab bar is restyled by a following switchUI.
     */
    public void showFragment(String type) {
        if ("me".equals(type)) {
            switchFragment(mMeFragment);
            mCurrentType = "mine";
        } else if ("play".equals(type)) {
            switchFragment(mPlayFragment);
            mCurrentType = "showHall";
        } else {
            switchFragment(mSellFragment);
            mCurrentType = "main";
        }
        updatePath();


    }

    /**
     * Replaces the last comma-separated segment of the page path with mCurrentType and joins the
     * parts back. For example, "a,main" with the hall selected becomes "a,showHall", and an empty
     * path becomes "showHall". Errors such as a null path are only printed, after setCurrentPage
     * has already run.
     */
    private void updatePath() {
        try {
            setCurrentPage(mCurrentType);
            // String.split drops trailing empty parts, so "a,b," becomes "a,showHall", and ","
            // splits into no parts at all, which the length check skips.
            String[] split = getPath().split(",");
            if (split.length > 0) {
                split[split.length - 1] = mCurrentType;
            }
            StringBuffer buffer = new StringBuffer();
            for (String str : split) {
                buffer.append(str);
                buffer.append(",");
            }
            // Removes the trailing comma; the buffer is empty only when split returned no parts,
            // in which case the path becomes "".
            if (buffer.length() > 0) {
                buffer.deleteCharAt(buffer.length() - 1);
            }
            setPath(buffer.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 切换到当前选择的fragment
     *
     * @param fragment
     */
    private synchronized void switchFragment(Fragment fragment) {
        // Adds the chosen fragment on first use with its class name as tag, so onCreate can find
        // it after recreation. It then hides every added fragment and shows the chosen one in the
        // same transaction.
        try {
            mFragmentTransaction = mFragmentManager.beginTransaction();
            if (!fragment.isAdded()) {
                if (fragment.getClass().getName().equals(getFragmentName(mSellFragment))) {
                    if (!mSellFragment.isAdded()) {
                        mFragmentTransaction.add(R.id.content, mSellFragment, getFragmentName(mSellFragment));
                    }
                } else if (fragment instanceof PersonalCenterFragment) {
                    if (!mMeFragment.isAdded()) {
                        mFragmentTransaction.add(R.id.content, mMeFragment, getFragmentName(mMeFragment));
                    }
                } else if (fragment instanceof DyPlayShowFragment) {
                    if (!mPlayFragment.isAdded()) {
                        mFragmentTransaction.add(R.id.content, mPlayFragment, getFragmentName(mPlayFragment));
                    }
                }
            }
            if (mSellFragment.isAdded()) {
                mFragmentTransaction.hide(mSellFragment);
            }
            if (mPlayFragment.isAdded()) {
                mFragmentTransaction.hide(mPlayFragment);
            }

            if (mMeFragment.isAdded()) {
                mFragmentTransaction.hide(mMeFragment);
            }
            // commitAllowingStateLoss lets a switch go through even after the state has been
            // saved, for example from onNewIntent or a sticky event, instead of throwing; such a
            // switch may be lost on recreation.
            if (fragment.getClass().getName().equals(getFragmentName(mSellFragment))) {
                mFragmentTransaction.show(mSellFragment).commitAllowingStateLoss();
                mCurrentFragmentName = getFragmentName(mSellFragment);
            } else if (fragment instanceof PersonalCenterFragment) {
                mFragmentTransaction.show(mMeFragment).commitAllowingStateLoss();
                mCurrentFragmentName = getFragmentName(mMeFragment);
            } else if (fragment instanceof DyPlayShowFragment) {
                mFragmentTransaction.show(mPlayFragment).commitAllowingStateLoss();
                mCurrentFragmentName = getFragmentName(mPlayFragment);
            }
            // Runs the commit at once, so isAdded is already true for the next switch and the same
            // fragment is not added twice.
            mFragmentManager.executePendingTransactions();

        } catch (Exception e) {
            // A failed switch, for example with a null fragment, is only logged.
            // mCurrentFragmentName keeps its old value when the failure comes before it is set.
            LogUtils.e("switchFragment", e);
        }

    }

    /**
     * 显示和隐藏小红点
     *
     * @param flag
     */
    private void showPoint(boolean flag) {
        // Showing just makes the red dot visible. Hiding reports it read to the presenter only
        // when it was visible, so repeated hides send nothing.
        if (flag) {
            homeTab2Redpot.setVisibility(View.VISIBLE);
        } else {
            if (homeTab2Redpot.getVisibility() == View.VISIBLE) {
                mPresenter.setReadPoint("show");
                homeTab2Redpot.setVisibility(View.GONE);
            }
        }
    }

    private String getFragmentName(Fragment fragment) {
        // A null fragment gives "", which matches no tag and no current name, instead of throwing.
        if (fragment == null) return "";
        return fragment.getClass().getName();
    }

    /**
     * Unregisters the subscriber that onCreate registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so an event posted before this activity registered is still delivered on
     * registration. It arrives on the main thread, where the fragment transaction runs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        //切换到购票页
        if (event.code == 113) {
            showFragment("buy");
            switchUI();
        }
    }

    /**
     * Returns "" until a tab has been shown.
     */
    public String getCurrentFragmentName() {
        return mCurrentFragmentName;
    }


}
