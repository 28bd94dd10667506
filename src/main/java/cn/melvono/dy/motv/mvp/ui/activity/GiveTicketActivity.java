/*
 * Lets the user give away tickets for one sku by sharing a give code through the WX or SINA
 * channel. initData reads the intent and asks the presenter for detail data. The presenter then
 * hands back the adapter and its item views, which this activity wires to a count field and a
 * submit button. Submitting checks the count, opens a share popup, gets a give code and shares it.
 * The share callbacks and onRestart then either deduct the shared count and reload, or lock the
 * other channel and destroy the code when the popup closes.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.GiveCodeBean;
import cn.melvono.dy.motv.bean.GiveTicketDetailBean;
import cn.melvono.dy.motv.di.component.DaggerGiveTicketComponent;
import cn.melvono.dy.motv.di.module.GiveTicketModule;
import cn.melvono.dy.motv.mvp.contract.GiveTicketContract;
import cn.melvono.dy.motv.mvp.presenter.GiveTicketPresenter;
import cn.melvono.dy.motv.mvp.ui.adapter.GiveTicketAdapter;
import cn.melvono.dy.motv.widget.FocusLinearLayoutManager;
import cn.melvono.dy.motv.widget.MyPopShow;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ScreentUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.EdTextChangeListener;
import com.pribenix.baseui.view.widget.StateLayout;
import com.pribenix.baseui.view.widget.TextChange;
import com.pribenix.mainticket.bean.SkuInfoBean;
import com.pribenix.mainticket.view.FilmBuyComponent;
import com.pribenix.module_passport.bean.UserInfoBean;
import com.pribenix.share.third.ThirdShareCallback;
import com.pribenix.share.third.ThirdUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 赠票入口
 */
@Route(path = "/ticket/GiveTicketActivity")
public class GiveTicketActivity extends BaseActivity<GiveTicketPresenter> implements GiveTicketContract.View {

    /**
     * Set by showLoading and nulled by hideLoading; while it is non-null and showing, showLoading
     * returns without building a second dialog.
     */
    private Dialog loadingDialog;
    /**
     * Filled by the view binding class from the topbar and view_root ids, so both are null before
     * binding and after unbind.
     */
    TopBarView topbar;
    View viewRoot;
    /* 赠票份数*/
    private EditText etGiveNum;
    /* 文案*/
    private TextView giveCompany;
    private TextView giveTv;
    /* 提交*/
    private TextView giveBuy;
    /* 所有票份数*/
    private TextView giveAllNum;
    /**
     * Background of the count field; setSubmitBtState switches it between a translucent colour and
     * the give_ticket_num_bg drawable.
     */
    private ViewGroup rlEtBg;
    public View rlBgTop;

    /** 底部弹窗*/
    private PopupWindow popupWindow;

    /** 赠送分享*/
    private String code;
    /**
     * imgUrl, shareContent and shareUrl are filled from the give-code response in whenGetCode and
     * used by share; movieName comes from the detail response instead.
     */
    private String imgUrl;
    private String shareContent;
    private String movieName;
    private String shareUrl;

    /**
     * Created in initData with its callbacks routed to shareSuccess, shareCancel and shareError;
     * give returns early while it is null, and onDestroy releases it.
     */
    private ThirdUtil thirdUtil;
    /**
     * Share state: WX or SINA while a share is pending, INIT after a success, DESTROY after a
     * cancel or error so that dismissing the popup destroys the code. It starts at -1, the same
     * value as INIT.
     */
    private int channel = -1;
    private static final int SINA = 1;
    /**
     * Count sent with the last createGiveCode request; setDataInit subtracts it from availableNum
     * once the share succeeds.
     */
    private int shareNum;
    private static final int WX = 0;
    private static final int INIT = -1;
    private static final int DESTROY = -2;

    /**
     * Set once the keyboard has been opened automatically, so later UI refreshes do not open it
     * again; kept across recreation.
     */
    private boolean isShowSoftKeyBoard;

    //进入赠票页的类型
    private int ticketType;
    //房间id，默认0
    private int roomId = 0;
    //获取赠送券ID
    private String skuId;
    /**
     * Bound from recycler_view and state_layout; stateLayout is put in view state 0 by setAdapter,
     * 1 by showEmptyView and 2 by showErrorView.
     */
    RecyclerView recyclerView;
    StateLayout stateLayout;
    //可赠送票数
    private int availableNum;

    /**
     * Builds the Dagger component from the app component and a module holding this view, then
     * injects this activity, which supplies the mPresenter used throughout.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGiveTicketComponent.builder()
                .appComponent(appComponent)
                .giveTicketModule(new GiveTicketModule(this))
                .build()
                .inject(this);
    }

    /**
     * The view binding class looks up topbar, view_root, recycler_view and state_layout in this
     * layout.
     */
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_given_ticket_detail;
    }


    /**
     * Registers the share callbacks first, then reads the intent before getData so that the detail
     * request carries the intent's skuId. The empty-state button opens the main screen and the
     * error-state button retries getData; both ignore fast repeated taps.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ScreentUtils.setStatusBar(this, "#1b1b1b");
        thirdUtil = new ThirdUtil(this);
        thirdUtil.registerShareCallBack(new ThirdShareCallback() {
            @Override
            public void onSuccess() {
                GiveTicketActivity.this.shareSuccess();
            }

            @Override
            public void onCancel() {
                GiveTicketActivity.this.shareCancel();
            }

            @Override
            public void onError() {
                GiveTicketActivity.this.shareError();
            }
        });
        getIntentData();
        // The right button opens the received-tickets screen with skuId, and only when skuId is
        // known; the left button closes this activity.
        topbar.initTopbar(0, getString(R.string.give_ticket_detail), getString(R.string.accept_ticket_history), new TopbarClick() {
            @Override
            public void leftImgClick() {//标题栏返回
                super.leftImgClick();
                killMyself();
            }

            @Override
            public void rightClick() {
                super.rightClick();
                if (skuId != null) {//跳转到已收赠票界面
                    BaseSystemUtils.customEvent(GiveTicketActivity.this, "show_free_received_click", "点击已收增票");
                    ARouter.getInstance().build("/ticket/AcceptTicketActivity").withString("skuId", skuId).navigation(GiveTicketActivity.this);
                }
            }

            @Override
            public boolean shwoDivider() {
                return true;
            }
        });
        topbar.setBgColor(R.color.color_1b1b1b);
        stateLayout.setEmptyButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//去逛逛
                if (DoubleClickUtils.isFastClick())
                    return;
                ARouter.getInstance().build("/app/MainActivity").navigation(GiveTicketActivity.this);
            }
        }).setErrorButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//失败重试
                if (DoubleClickUtils.isFastClick())
                    return;
                getData();
            }
        }).setEmptyTvContent(R.string.data_empty_default);
        getData();
    }

    /** 获取意图数据*/
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("skuId")) {//赠送票Id
            skuId = getIntent().getStringExtra("skuId");
        }
        if (intent.hasExtra("ticketType")) {//票类型
            ticketType = getIntent().getIntExtra("ticketType", 0);
        }
        if (intent.hasExtra("roomId")) {//房间Id
            roomId = getIntent().getIntExtra("roomId", 0);
        }
    }

    /**
     * Saves skuId, the give code with its share data, the two counts, the share channel and the
     * keyboard flag, so that a give in progress survives recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("skuId", skuId);
        outState.putString("code", code);
        outState.putString("imgUrl", imgUrl);
        outState.putString("shareContent", shareContent);
        outState.putString("movieName", movieName);
        outState.putString("shareUrl", shareUrl);

        outState.putInt("availableNum", availableNum);
        outState.putInt("channel", channel);
        outState.putInt("shareNum", shareNum);
        outState.putBoolean("isShowSoftKeyBoard", isShowSoftKeyBoard);
    }

    /**
     * Runs after onCreate, so these values overwrite what initData read, skuId included; a null
     * bundle leaves every field as it was.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            skuId = savedInstanceState.getString("skuId");
            code = savedInstanceState.getString("code");
            imgUrl = savedInstanceState.getString("imgUrl");
            shareContent = savedInstanceState.getString("shareContent");
            movieName = savedInstanceState.getString("movieName");
            shareUrl = savedInstanceState.getString("shareUrl");

            availableNum = savedInstanceState.getInt("availableNum");
            channel = savedInstanceState.getInt("channel");
            shareNum = savedInstanceState.getInt("shareNum");
            isShowSoftKeyBoard = savedInstanceState.getBoolean("isShowSoftKeyBoard");
        }
    }

    @Override
    public void setData(int code, int msg) {

    }

    /**
     * Called by the presenter with the list adapter; installs a FocusLinearLayoutManager and puts
     * the state layout in view state 0.
     */
    @Override
    public void setAdapter(GiveTicketAdapter adapter) {
        FocusLinearLayoutManager layoutManager = new FocusLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        stateLayout.setViewState(0);
    }

    /**
     * Copies the available count and film name only when the response, its data and its sku info
     * are all present; otherwise the old values stay. The log shows the count before this update.
     */
    @Override
    public void whenLoadDataSuccess(BaseDataBean<GiveTicketDetailBean> data) {
        LogUtils.i("witcher", "whenLoadDataSuccess availableNum:" + availableNum);
        //赠送票状态的判断
        if (data != null && data.data != null && data.data.getSkuInfo() != null) {
            availableNum = data.data.getAvailableNum();
            movieName = data.data.getSkuInfo().getFilmName();
        }
    }

    //获取数据成功后，刷新UI
    @Override
    public void whenLoadUISuccess(GiveTicketAdapter itemAdapter) {
        LogUtils.i("witcher", "whenLoadUISuccess availableNum:" + availableNum);
        etGiveNum = itemAdapter.etGiveNum;
        giveCompany = itemAdapter.giveCompany;
        giveTv = itemAdapter.giveTv;
        giveBuy = itemAdapter.giveBuy;
        giveAllNum = itemAdapter.giveAllNum;
        rlEtBg = itemAdapter.rlEtBg;
        rlBgTop = itemAdapter.rlBgTop;

        if (giveBuy == null || etGiveNum == null || rlEtBg == null || giveCompany == null || giveTv == null || rlBgTop == null)
            return;

        //赠票
        giveBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isFastClick()) {
                    return;
                }
                // With nothing left to give, the same button becomes a buy button handled by the
                // presenter; otherwise it starts the give flow.
                if (availableNum == 0) {//去购买
                    BaseSystemUtils.customEvent(GiveTicketActivity.this, "show_free_tobuy_click", "点击去购买");
                    mPresenter.toBuy();
                } else {//赠送
                    BaseSystemUtils.customEvent(GiveTicketActivity.this, "show_free_give_click", "点击送票");
                    give();
                }
            }
        });
        // Recomputes the remaining count as the user types. Empty text shows the full
        // availableNum, 0 disables the button, and a number above availableNum only shows a toast
        // and leaves the remaining count unchanged. For example, with 5 available, typing 2 shows
        // 3 and enables the button, while typing 7 shows the too-many toast. Text that
        // Integer.valueOf cannot parse, such as an overflowing number, throws and is only logged.
        etGiveNum.addTextChangedListener(new TextChange(new EdTextChangeListener() {
            @Override
            public void setEdTextChangeListener() {
                if (giveBuy == null || etGiveNum == null || rlEtBg == null || giveCompany == null || giveTv == null) {
                    return;
                }
                if (TextUtils.isEmpty(etGiveNum.getText().toString())) {
                    giveAllNum.setText("" + availableNum);
                    return;
                }
                try {
                    int giveNum = Integer.valueOf(etGiveNum.getText().toString());
                    if (giveNum == 0) {//不可点
                        giveBuy.setBackgroundResource(R.drawable.ticket_send_false_bg);
                        giveBuy.setEnabled(false);
                    } else {
                        giveBuy.setBackgroundResource(R.drawable.btn_big_yellow);
                        giveBuy.setEnabled(true);
                    }
                    if (giveNum > availableNum) {
                        ToastUtil.showToast(GiveTicketActivity.this, String.format(getString(R.string.give_too_much_tips), availableNum));
                    } else {
                        giveAllNum.setText("" + (availableNum - giveNum));
                    }
                } catch (Exception e) {
                    LogUtils.e("", e);
                }
            }

            @Override
            public void setEdTextChangeListener(View view) {

            }
        }));
        // Sets the starting display before any typing: the full count, then the button and field
        // look from setSubmitBtState.
        giveAllNum.setText(String.valueOf(availableNum));
        setSubmitBtState();
        if (!isShowSoftKeyBoard && availableNum != 0) {//可赠送票数为0时，不能弹键盘
            // Opens the keyboard after a 300 ms delay and only then records that it was shown.
            etGiveNum.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BaseSystemUtils.openSoftKeyboard2(etGiveNum);
                    isShowSoftKeyBoard = true;
                }
            }, 300);
        }
    }

    /** 重置按钮标题*/
    private void setSubmitBtState() {
        if (giveBuy == null || etGiveNum == null || rlEtBg == null || giveCompany == null || giveTv == null)
            return;
        if (availableNum == 0) {
            int hintId;
            if (ticketType != 0) {
                giveBuy.setVisibility(View.GONE);
                hintId = R.string.give_ticket_none_new;
            } else {
                giveBuy.setVisibility(View.VISIBLE);
                hintId = R.string.give_ticket_none;
            }
            giveBuy.setText(R.string.to_buy);
            etGiveNum.setEnabled(false);
            etGiveNum.setHintTextColor(getResources().getColor(R.color.color_999999));
            etGiveNum.setHint(hintId);
            etGiveNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

            rlEtBg.setBackgroundResource(R.color.translucent);
            giveCompany.setVisibility(View.GONE);
        } else {
            giveBuy.setText(R.string.to_give);
            etGiveNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            etGiveNum.setEnabled(true);
            rlEtBg.setBackgroundResource(R.drawable.give_ticket_num_bg);
            giveCompany.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showErrorView() {
        stateLayout.setViewState(2);
    }

    @Override
    public void showEmptyView() {
        stateLayout.setViewState(1);
    }

    /**
     * Skips building a dialog while one is already showing, so repeated getData calls show only
     * one.
     */
    @Override
    public void showLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(this, getString(R.string.loading_wait_tip));
        loadingDialog.show();
    }


    /**
     * Clears the reference after closing, so the next showLoading builds a fresh dialog.
     */
    @Override
    public void hideLoading() {
        LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
        loadingDialog = null;
    }

    /**
     * Shows the loading dialog and requests detail for skuId, which is null when the intent had
     * none; results come back through the view callbacks above.
     */
    private void getData() {
        showLoading();
        mPresenter.getDetailData(skuId);
    }

    /**
     * Releases the share helper and closes any loading dialog that is still open.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (thirdUtil != null) {
            thirdUtil.destroy();
        }
        LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
    }

    /**
     * Preconditions rejects a null message before it is shown as a snackbar.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /** 判断赠送份数是否可以赠送*/
    private boolean check() {
        try {
            if (TextUtils.isEmpty(etGiveNum.getText().toString())) {
                ToastUtil.showToast(this, R.string.give_num_0);
                return false;
            }
            int giveNum = Integer.valueOf(etGiveNum.getText().toString());
            if (giveNum > availableNum) {
                ToastUtil.showToast(this, String.format(getString(R.string.give_too_much_tips), availableNum));
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /** 点击赠送按钮*/
    private void give() {
        if (!check()) {
            return;
        }
        if (thirdUtil == null) {
            return;
        }
        if (giveBuy == null || etGiveNum == null || rlEtBg == null || giveCompany == null || giveTv == null)
            return;

        BaseSystemUtils.hideSoft(this, etGiveNum);
        //底部弹窗
        popupWindow = MyPopShow.giveTicketPop(this, thirdUtil.isWeixinAppInstalled(), new MyPopShow.OnShareClickListener() {
            @Override
            public void onWx() {
                getCode(WX);
            }

            @Override
            public void onSina() {
                getCode(SINA);
            }

            @Override
            public void onDismiss() {//分享取消或失败后关闭弹窗，销毁赠送码
                if (channel == DESTROY) {
                    mPresenter.destroyGiveCode(code);
                }
            }
        });
    }


    /** 赠送码已销毁*/
    @Override
    public void whenDestroyCode() {
        killMyself();
    }

    /** 生成赠送码*/
    @Override
    public void whenGetCode(GiveCodeBean data) {
        if (data != null) {
            code = data.giveCode;
            shareUrl = data.shareUrl;
            imgUrl = data.imageUrl;
            shareContent = data.shareContent;
            share(channel);
        }
    }


    /** 获取赠送码*/
    private void getCode(int channel) {
        if (!check()) {
            return;
        }
        this.channel = channel;

        if (code == null) {
            try {
                shareNum = Integer.valueOf(etGiveNum.getText().toString());
                mPresenter.createGiveCode(skuId, shareNum, channel, ticketType, roomId);
            } catch (Exception e) {
                LogUtils.e("", e);
            }
        } else {
            share(channel);
        }
    }

    /**
     * All three branches return shareUrl, so the link is the same for every channel.
     */
    private String getURL(int channel) {
        if (channel == WX) {
            return shareUrl;
        } else if (channel == SINA) {
            return shareUrl;
        } else {
            return shareUrl;
        }
    }

    /**
     * Builds the title from the logged-in user's name, or an empty string when nobody is logged
     * in, plus movieName. An empty shareContent falls back to the share_content string. SINA gets
     * one formatted string holding content, title and link; WX gets link, title and content
     * separately, with 0 as first argument. Any other channel value shares nothing.
     */
    private void share(int channel) {
        UserInfoBean userInfo = LoginUtil.getUser();
        String user = "";
        if (userInfo != null) {
            user = userInfo.getUserName();
        }
        String title = String.format(getString(R.string.share_title), user, movieName);
        String content = shareContent;
        if (TextUtils.isEmpty(shareContent)) {
            content = getString(R.string.share_content);
        }
        if (channel == SINA) {
            thirdUtil.shareSinaUrl(String.format(getString(R.string.share_content_sina), content, title, getURL(channel)));
        } else if (channel == WX) {
            thirdUtil.shareWXUrl(0, getURL(channel), title, content);
        }
    }


    /**
     * lockOther runs before channel becomes DESTROY so that it still sees the channel that was
     * used.
     */
    private void shareCancel() {
        LogUtils.i("witcher", "share onCancel");
        ToastUtil.showToast(this, R.string.share_cancel);
        lockOther();
        channel = DESTROY;
    }

    /**
     * Handles an error the same way as a cancel: toast, lock the other channel, then mark the code
     * for destruction.
     */
    private void shareError() {
        LogUtils.i("witcher", "shareError");
        ToastUtil.showToast(this, R.string.share_fail);
        lockOther();
        channel = DESTROY;
    }

    private void shareSuccess() {
        LogUtils.i("witcher", "shareSuccess");
        setDataInit();
        ToastUtil.showToast(this, R.string.share_success);
    }

    /**
     * Deducts the shared count locally, clears the field, drops the code so the next give requests
     * a new one, posts MessageEvent 107 on EventBus, reloads the detail and re-enables both popup
     * icons. For example, 5 available with 2 shared shows 3 right away, until the reload's
     * whenLoadDataSuccess replaces availableNum.
     */
    private void setDataInit() {
        if (giveBuy == null || etGiveNum == null || rlEtBg == null || giveCompany == null || giveTv == null)
            return;
        etGiveNum.setText("");
        availableNum = availableNum - shareNum;
        giveAllNum.setText(String.valueOf(availableNum));
        setSubmitBtState();
        // Resetting channel stops onRestart from running this deduction a second time for the same
        // share.
        channel = INIT;
        code = null;

        EventBus.getDefault().post(new MessageEvent(107, null, null));

        mPresenter.getDetailData(skuId);
        unLock();
    }

    /**
     * Re-enables both channel icons and restores their normal images; does nothing if no popup was
     * opened.
     */
    private void unLock() {
        if (popupWindow == null) {
            return;
        }
        View container = popupWindow.getContentView();
        ImageView imgSina = (ImageView) container.findViewById(R.id.give_sina);
        imgSina.setEnabled(true);
        imgSina.setImageResource(R.drawable.iv_share_sina);
        ImageView imgWeChat = (ImageView) container.findViewById(R.id.give_wechat);
        imgWeChat.setEnabled(true);
        imgWeChat.setImageResource(R.drawable.iv_share_wx);
    }

    /**
     * Disables and greys out the icon of the channel not used, leaving only the channel whose code
     * exists; any other channel value changes nothing.
     */
    private void lockOther() {
        if (popupWindow == null) {
            return;
        }
        LogUtils.i("witcher", "lockOther channel:" + channel);
        View container = popupWindow.getContentView();
        if (channel == WX) {
            ImageView imgSina = (ImageView) container.findViewById(R.id.give_sina);
            imgSina.setImageResource(R.drawable.iv_share_sina_false);
            imgSina.setEnabled(false);
        } else if (channel == SINA) {
            ImageView imgWeChat = (ImageView) container.findViewById(R.id.give_wechat);
            imgWeChat.setImageResource(R.drawable.iv_share_wx_false);
            imgWeChat.setEnabled(false);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (giveBuy == null || etGiveNum == null || rlEtBg == null || giveCompany == null || giveTv == null)
            return;
        giveBuy.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.i("witcher", "onRestart");
                if (isFinishing()) {//当前activity结束
                    return;
                }
                if (channel == WX || channel == SINA) {
                    GiveTicketActivity.this.setDataInit();
                }
            }
        }, 300);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (thirdUtil != null) {
            thirdUtil.onNewIntent(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseSystemUtils.pageStatistics(this, 0, 0,"show_free");
    }

    @Override
    protected void onPause() {
        super.onPause();
        BaseSystemUtils.pageStatistics(this, 0, 1,"show_free");
    }

    @Override
    public void setSKUInfo(SkuInfoBean info) {
        FilmBuyComponent.getInstance().createSKUWindow(this, info);
    }
}
