/*
 * Order-confirmation screen that shows one SKU's film and price details, lets the user pick a
 * coupon and a payment channel, and starts payment through PayPresenter. initData drives setup: it
 * reads spuId, skuId and couponId from the intent, asks the presenter for SKU info and pay modes,
 * and builds the bottom price bar with its expandable detail panel. setSkuInfo stores unit prices
 * and requests coupons with getCouponByFilm, while setCouponInfo and setPrice rewrite the coupon
 * row, totals and pay-button label when the presenter calls them. The pay button calls directPay,
 * and getDirectPayInfo keeps the returned order. Payment results arrive as EventBus events that
 * trigger verification, and toPayComplete broadcasts the order and routes to
 * /pay/PayMachineActivity.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.AliPayOrderInfoBean;
import cn.melvono.dy.motv.bean.CouponBean;
import cn.melvono.dy.motv.bean.CouponListBean;
import cn.melvono.dy.motv.bean.DirectPayBean;
import cn.melvono.dy.motv.bean.PayModeBean;
import cn.melvono.dy.motv.bean.PayVerifyBean;
import cn.melvono.dy.motv.bean.WXPayOrderInfoBean;
import cn.melvono.dy.motv.di.component.DaggerPayComponent;
import cn.melvono.dy.motv.di.module.PayModule;
import cn.melvono.dy.motv.mvp.contract.PayContract;
import cn.melvono.dy.motv.mvp.presenter.PayPresenter;
import cn.melvono.dy.motv.widget.BottomPopupView.BottomPopupWindowView;
import cn.melvono.dy.motv.widget.BottomPopupView.ContentStatusListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.NetUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.SystemUtils;
import com.jess.arms.utils.ToastUtil;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.mainticket.bean.SkuInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 确认订单页面
 */
@Route(path = "/pay/PayActivity")
public class PayActivity extends BaseActivity<PayPresenter> implements PayContract.View {

    ImageView ivWechatSelect;
    ImageView ivAliSelect;
    RelativeLayout rlPayWechat;
    RelativeLayout rlPayAli;
    TextView tvMovieName;
    TextView tvMovieType;
    TextView tvMovieOffline;
    TextView tvSinglePrice;
    TextView tvMovieOriginalPrice;
    TextView tvPreSale;

    TextView tvCouponNum;

    RelativeLayout rlChooseCoupon;
    /**
     * 优惠券以上横线
     */
    View lineBottomCoupon;
    ImageView ivPoster;
    ImageView ivHightCover;
    ImageView ivCover;
    BottomPopupWindowView bpPay;
    private Button btnPay;
    private TextView tvTotalMoney;//总计多少钱
    private View skuView;//商品信息地方
    private TopBarView topBarView;
    /**
     * The ARouter injector fills this from the intent extra of the same name, and toPayComplete
     * echoes it back under the same key in the completion event's map.
     */
    @Autowired
    String sourceIdentityHashCode;
    private TextView tvActivityTimes;
    private View ivActivityTag;
    /**
     * 独有的
     */
    private RelativeLayout rlCoupon;
    //商品票价数量拼接
    private TextView tvTotalOriginalDes;
    //商品服务费票价数量拼接
    private TextView tvTotalOriginalServiceDes;
    private TextView tvTotalOriginalPrice;//商品总价
    //优惠券描述
    private TextView tvDiscountCouponDes;
    //优惠券 减去 多少 拼接
    private TextView tvDiscountCouponNum;
    private double servicePrice;//服务费单价
    private double basePrice;//票价单价

    /**
     * Per-unit sale price string that includes the service fee, taken from sumPrice. It is
     * multiplied by num for every displayed total and passed to the coupon lookup and the coupon
     * picker, and it stays null until SKU info arrives.
     */
    private String moviePrice;
    private Dialog loadingDialog;

    private String skuId;
    private String spuId;
    /**
     * Starts empty so it can be sent as-is when the intent has no couponId extra. It is only ever
     * set from the intent, not from the coupon the user picks.
     */
    private String couponId = "";
    private CouponListBean couponListBean;

    /**
     * Button mode copied from listBean.button, with "2" as the default. toPayComplete sends it as
     * the completion event's argument.
     */
    private String status = "2";

    //记录支付方式：2支付宝，3微信
    private int payType = 2;
    private long startTime;
    private long stopTime;
    private DirectPayBean directPayBean;
    private String budgetPrice;

    /**
     * Value 3 makes the pay button send the checked coupon from couponListBean. Value 4, the
     * default and also the value set for payWay 1 and 2, pays without a coupon. Only setCouponInfo
     * changes it.
     */
    private int couponType = 4;
    /**
     * Ticket quantity. Nothing in this class changes it, so every total equals the unit price × 1.
     */
    private int num = 1;

    private String filmName = "";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger graph with this view passed into PayModule, and the injection is what
        // gives mPresenter its value. The mPresenter null checks elsewhere skip presenter calls
        // when it was not injected.
        DaggerPayComponent
                .builder()
                .appComponent(appComponent)
                .payModule(new PayModule(this))
                .build()
                .inject(this);
    }

    /**
     * 通过EventBus接收支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Code 102 passes the event's two arguments to verifyPayAli. Code 103 verifies by the id
        // of the order saved in getDirectPayInfo, so it needs the directPay answer to have arrived
        // first. Any other code is ignored.
        switch (messageEvent.code) {
            case 102:
                if (mPresenter != null)
                    mPresenter.verifyPayAli(messageEvent.arg1, messageEvent.arg2);
                break;
            case 103:
                if (mPresenter != null)
                    mPresenter.verifyPayWechat(directPayBean.getId());
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Binds the views of activity_pay. The price-detail views live in the popup's separately
        // inflated layouts and are bound later in initData.
        ivWechatSelect = findViewById(R.id.iv_wechat_select);
        ivAliSelect = findViewById(R.id.iv_ali_select);
        rlPayWechat = findViewById(R.id.rl_pay_wechat);
        rlPayAli = findViewById(R.id.rl_pay_ali);
        tvMovieName = findViewById(R.id.tv_movie_name);
        tvMovieType = findViewById(R.id.tv_movie_type);
        tvMovieOffline = findViewById(R.id.tv_movie_offline);
        tvSinglePrice = findViewById(R.id.tv_single_price);
        tvMovieOriginalPrice = findViewById(R.id.tv_movie_original_price);
        tvPreSale = findViewById(R.id.tv_pre_sale);
        tvCouponNum = findViewById(R.id.tv_coupon_num);
        rlChooseCoupon = findViewById(R.id.rl_choose_coupon);
        lineBottomCoupon = findViewById(R.id.line_bottom_coupon);
        ivPoster = findViewById(R.id.iv_poster);
        ivHightCover = findViewById(R.id.iv_hight_cover);
        ivCover = findViewById(R.id.iv_cover);
        bpPay = findViewById(R.id.bottom_popup_pay);
        ivActivityTag = findViewById(R.id.iv_activity_tag);
        tvActivityTimes = findViewById(R.id.tv_activity_times);
        skuView = findViewById(R.id.activity_pay_normal_layout);
        topBarView = findViewById(R.id.top_bar);
    }

    /**
     * Each extra overwrites its field only when present. On onNewIntent a missing key therefore
     * keeps the previous value instead of clearing it.
     */
    public void getIntentData(Intent intent) {
        if (intent.hasExtra("spuId")) {
            spuId = intent.getStringExtra("spuId");
        }
        if (intent.hasExtra("skuId")) {
            skuId = intent.getStringExtra("skuId");
        }
        if (intent.hasExtra("couponId")) {
            couponId = intent.getStringExtra("couponId");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initData(getIntent());
    }

    private void initData(Intent intent) {
        // The isRegistered check is needed because initData runs again on every onNewIntent, and
        // EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        SystemUtils.setStatusBarBg(this, 0, 0);
        getIntentData(intent);
        // SKU info and pay modes are requested only when the presenter was injected. The popup and
        // button setup below runs either way.
        if (mPresenter != null) {
            skuView.setVisibility(View.VISIBLE);
            mPresenter.getSKUInfo(spuId, skuId);
            mPresenter.getPayMode();
            topBarView.initTopbar(0, "支付", "", new TopbarClick() {
                @Override
                public void leftImgClick() {
                    super.leftImgClick();
                    // The top bar's left icon closes the screen through killMyself, which calls
                    // finish().
                    killMyself();
                }
            });
        }

        // Both layouts are inflated with no parent and handed to the popup. The price fields below
        // must therefore be looked up in these views, not with the activity's findViewById.
        View bottomView = LayoutInflater.from(this).inflate(R.layout.layout_pay_botom_view, null);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_pay_content_view, null);
        bpPay.setBaseView(bottomView);
        bpPay.setContextView(contentView);
        tvTotalMoney = bottomView.findViewById(R.id.tv_total_money);
        //独有
        rlCoupon = contentView.findViewById(R.id.rl_coupon);
        tvTotalOriginalDes = contentView.findViewById(R.id.tv_total_original_des);
        tvTotalOriginalServiceDes = contentView.findViewById(R.id.tv_total_original_service_des);
        tvTotalOriginalPrice = contentView.findViewById(R.id.tv_total_original_price);
        tvDiscountCouponDes = contentView.findViewById(R.id.tv_discount_coupon_des);
        tvDiscountCouponNum = contentView.findViewById(R.id.tv_discount_coupon_num);
        // Tapping the price summary toggles the detail panel. The listener registered next swaps
        // the arrow on tvTotalMoney so it matches the panel's state.
        bottomView.findViewById(R.id.ll_price_detail).setOnClickListener(v -> {
            //控制快速点击
            if (DoubleClickUtils.isFastClick()) {
                return;
            }
            if (bpPay.isContentViewVisible()) {
                bpPay.disMissPopupView();
            } else {
                bpPay.showPopouView();
            }
        });
        bpPay.setContentStatusListener(new ContentStatusListener() {
            @Override
            public void onShow() {
                // setCompoundDrawables draws nothing until the drawable has bounds, so the bounds
                // are set to its minimum size first.
                Drawable drawable = getResources().getDrawable(R.drawable.ic_more_downarrow);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTotalMoney.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onDismiss() {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_more_uparrow);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTotalMoney.setCompoundDrawables(null, null, drawable, null);

            }
        });


        btnPay = bottomView.findViewById(R.id.btn_pay);
        // With no network the click only shows a toast. Otherwise, when couponType is 3, each
        // coupon in couponListBean whose checked flag is 1 triggers its own directPay with that
        // coupon's id. In any other case a single directPay is sent with an empty coupon id.
        btnPay.setOnClickListener(v -> {
            //控制快速点击
            if (DoubleClickUtils.isFastClick()) {
                return;
            }


            if ("NETWORK_NO".equals(NetUtils.getNetWorkTypeName(PayActivity.this))) {
                ToastUtil.showToast(PayActivity.this, PayActivity.this.getString(R.string.pay_net_error));
            } else {
                if (couponType == 3) {//使用已选优惠券
                    // couponListBean is stored by setCouponInfo, which stores it in the same call
                    // that can set couponType to 3, so the list is assigned before this branch can
                    // run.
                    for (CouponBean couponBean : couponListBean.getItem()) {
                        if (couponBean.getChecked() == 1) {
                            mPresenter.directPay(skuId, String.valueOf(num), String.valueOf(couponBean.getCouponId()), String.valueOf(payType), "");
                        }
                    }
                } else {//不使用优惠券
                    mPresenter.directPay(skuId, String.valueOf(num), "", String.valueOf(payType), "");
                }

            }

        });

        //选择优惠券
        rlChooseCoupon.setOnClickListener(v -> {
            //控制快速点击
            if (DoubleClickUtils.isFastClick()) {
                return;
            }
            // Multiplies moviePrice by num as strings and formats the product, e.g. "35.5" × "1"
            // gives 35.5. The picker receives this text together with budgetPrice, which is the
            // last value passed to setPrice or null before that.
            String totalCommmon = String.format(PayActivity.this.getString(R.string.money_blank_n), SystemUtils.formatPrice(SystemUtils.multiplyDouble(moviePrice, String.valueOf(num))));

            mPresenter.chooseCoupon(PayActivity.this, budgetPrice, totalCommmon, moviePrice, num, skuId);
        });
    }

    @Override
    public void showLoading() {
        // Each call creates a new dialog and overwrites the reference, so hideLoading closes only
        // the most recent one.
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(PayActivity.this, getString(R.string.loading_wait_tip));
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
    }

    @Override
    public void showMessage(String message) {
        // checkNotNull stops a null message here instead of passing it on to ArmsUtils.
        // launchActivity does the same for a null intent.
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

    @Override
    public void setSkuInfo(SkuInfoBean skuInfoBean) {
        initSkuData(skuInfoBean);
    }

    //初始化商品信息
    private void initSkuData(SkuInfoBean commodityBean) {
        // Only the first list entry is used. It supplies the unit prices, the film name, the
        // button status and sumPrice. A non-null sumPrice starts the coupon lookup, and
        // initCommonPayInfo then fills the price texts. A null bean only disables coupon
        // selection.
        if (commodityBean != null) {
            //背景
            if (commodityBean.imgBgPath != null && !TextUtils.isEmpty(commodityBean.imgBgPath)) {
                ImageLoadProxy.into(PayActivity.this, commodityBean.imgBgPath, null, ivPoster);
            }

            if (commodityBean.list != null && commodityBean.list.size() > 0) {
                SkuInfoBean.ListBean listBean = commodityBean.list.get(0);
                if (listBean.imgTagImg != null) {
                    //独有的
                    ImageLoadProxy.into(PayActivity.this, listBean.imgTagImg, PayActivity.this.getResources().getDrawable(R.drawable.ver_error_place), ivCover);
                    ImageLoadProxy.into(PayActivity.this, listBean.imgTagImg, PayActivity.this.getResources().getDrawable(R.drawable.ver_error_place), ivHightCover);

                }

                //服务费单价
                servicePrice = listBean.servicePrice;
                //票价单价
                basePrice = listBean.basePrice;

                //活动时间
                if (!TextUtils.isEmpty(listBean.openTime)) {
                    tvActivityTimes.setText(listBean.openTime);
                }

                //影片名称
                if (listBean.filmName != null) {
                    tvMovieName.setText(listBean.filmName);
                    filmName = listBean.filmName;
                }

                //立即兑换或者确认订单控制
                if (listBean.button != null) {
                    status = listBean.button;
                }

                tvPreSale.setVisibility(View.GONE);

                //下线时间
                if (listBean.releaseEndTime != null) {
                    String releaseEndTime = listBean.releaseEndTime;
                    tvMovieOffline.setText(releaseEndTime);
                }

                //带服务费的售卖价
                if (listBean.sumPrice != null) {
                    // The coupon request is sent only from here, so coupon data can arrive only
                    // after a non-null sumPrice. The request uses the couponId from the intent.
                    moviePrice = listBean.sumPrice;
                    if (!TextUtils.isEmpty(moviePrice)) {
                        tvSinglePrice.setText(String.format(getString(R.string.money_blank_n), SystemUtils.formatPrice(moviePrice)));
                    }
                    if (mPresenter != null) {
                        mPresenter.getCouponByFilm(skuId, couponId, moviePrice, "1");
                    }
                }

                //类型：声音
                if (listBean.videoType != null) {
                    // A videoType of "1" uses the pay_feature text as the prefix, and any other
                    // non-null value uses pay_narrate. Both then append screenType and
                    // fileLanguage with spaces between them, e.g. "2D" and "English" give
                    // "<prefix> 2D English". If either field is null, tvMovieType is left
                    // unchanged.
                    if ("1".equals(listBean.videoType)) {
                        if (listBean.fileLanguage != null && listBean.screenType != null) {
                            String typeText = listBean.screenType + " " + listBean.fileLanguage;
                            StringBuilder typeBuilder = new StringBuilder(PayActivity.this.getString(R.string.pay_feature));
                            tvMovieType.setText(typeBuilder.append(" ").append(typeText));
                        }
                    } else {
                        if (listBean.fileLanguage != null && listBean.screenType != null) {
                            String typeText = listBean.screenType + " " + listBean.fileLanguage;
                            StringBuilder typeBuilder = new StringBuilder(PayActivity.this.getString(R.string.pay_narrate));
                            tvMovieType.setText(typeBuilder.append(" ").append(typeText));
                        }
                    }
                }

                // This runs only when the list had an entry. With an empty or null list, the price
                // texts stay unset.
                initCommonPayInfo();
            }
        } else {//无商品信息，禁止选择优惠券
            rlChooseCoupon.setEnabled(false);
        }
    }

    //获取价格和商品详情
    private void initCommonPayInfo() {
        //商品价格、数量
        tvTotalOriginalDes.setText(String.format(getString(R.string.pay_ticket_des), SystemUtils.formatPrice("" + basePrice), String.valueOf(num)));
        //商品服务费、数量
        tvTotalOriginalServiceDes.setText(String.format(getString(R.string.pay_ticket_des), SystemUtils.formatPrice("" + servicePrice), String.valueOf(num)));
        //商品总价
        tvTotalMoney.setText(String.format(getString(R.string.money_blank_n), SystemUtils.formatPrice(SystemUtils.multiplyDouble(moviePrice, String.valueOf(num)))));
    }


    @Override
    public void setPayMode(PayModeBean payModeBean) {
        // Only the Ali row is toggled here. It is shown when alipay is "1", hidden for any other
        // non-null value, and left as it is when the value is null. The WeChat row is not changed.
        payModeBean.getWxpay();
        String payAli = payModeBean.getAlipay();
        if (payAli != null) {
            if (TextUtils.equals(payAli, "1")) {
                rlPayAli.setVisibility(View.VISIBLE);
            } else {
                rlPayAli.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void toPayComplete(PayVerifyBean payResultBean) {
        //通知出货页面
        MessageEvent messageEvent = new MessageEvent(108, status, null);
        // The code-108 event, whose argument is status, carries skuId, the intent's couponId,
        // sourceIdentityHashCode and the order id and number from directPayBean. Because
        // String.valueOf is given a null String, it yields the text "null".
        Map<String, String> map = new HashMap<>();
        map.put("skuId", skuId);
        map.put("couponIds", couponId);
        map.put("sourceIdentityHashCode", String.valueOf(sourceIdentityHashCode));
        map.put("orderId", directPayBean.orderId);
        map.put("orderNo", directPayBean.orderNo);
        messageEvent.setArg(map);
        EventBus.getDefault().post(messageEvent);

        //支付成功之后的票列表，取第一张的票号
        List<String> list = payResultBean.getTickets();
        // ticketNo takes only the first ticket, and only when the list is non-empty. filmName is
        // copied from spuName before the bean is passed on.
        if (list != null && list.size() > 0) {
            payResultBean.ticketNo = list.get(0);
        }
        //影片名称
        payResultBean.filmName = payResultBean.getSpuName();
        // The bean travels as a Parcelable under "payVerifyBean". This screen then finishes, so
        // going back from the next screen does not return here.
        ARouter.getInstance().build("/pay/PayMachineActivity")
                .withParcelable("payVerifyBean", payResultBean)
                .navigation();
        PayActivity.this.finish();
    }

    @Override
    public void toPayError(String error) {
    }

    @Override
    public void getWXPayInfo(WXPayOrderInfoBean wxPayOrderInfoBean) {
        // The presenter supplies the order info for the chosen channel, and this view only
        // forwards it to payWX, or to payAli below, with the activity as the context.
        if (mPresenter != null)
            mPresenter.payWX(PayActivity.this, wxPayOrderInfoBean);
    }

    @Override
    public void getAliPayInfo(AliPayOrderInfoBean aliPayOrderInfoBean) {
        if (mPresenter != null)
            mPresenter.payAli(PayActivity.this, aliPayOrderInfoBean);
    }

    /**
     * Sets the pay_select image on the chosen row and pay_unselect on the other. With two
     * channels, one call keeps the selection exclusive.
     */
    private void changeStatus(ImageView checkedImg, ImageView unCheckedImg) {
        checkedImg.setImageResource(R.drawable.pay_select);
        unCheckedImg.setImageResource(R.drawable.pay_unselect);
    }

    @Override
    public void setCouponInfo(CouponListBean couponListItems, CouponBean checkCoupon, String totalAmount, int payWay, String money) {
        this.couponListBean = couponListItems;
        ViewGroup.LayoutParams layoutParams;
        layoutParams = tvCouponNum.getLayoutParams();
        //1:可用优惠券数量；2：不使用优惠券；3：使用优惠券
        switch (payWay) {
            case 2://不使用优惠券
                couponType = 4;
                rlChooseCoupon.setEnabled(false);
                tvCouponNum.setText(R.string.coupon_no_disable_coupon);
                tvCouponNum.setBackgroundResource(R.color.translucent);
                // The height keeps the current measured height, and only the width changes: the
                // base36dp resource for payWay 1 and 2, and base18dp for payWay 3.
                layoutParams.height = tvCouponNum.getHeight();
                layoutParams.width = SystemUtils.dip2px(this, getResources().getDimension(R.dimen.base36dp));
                tvCouponNum.setLayoutParams(layoutParams);
                tvCouponNum.setTextColor(getResources().getColor(R.color.color_999999));
                rlCoupon.setVisibility(View.GONE);
                LogUtils.d("PayLog555:moviePrice:" + moviePrice + "  " + SystemUtils.formatPrice(SystemUtils.multiplyDouble(moviePrice, String.valueOf(num))));
                tvTotalMoney.setText(String.format(getString(R.string.money_blank_n), SystemUtils.formatPrice(SystemUtils.multiplyDouble(moviePrice, String.valueOf(num)))));
                tvTotalOriginalDes.setText(String.format(getString(R.string.pay_ticket_des), SystemUtils.formatPrice("" + basePrice), String.valueOf(num)));
                tvTotalOriginalServiceDes.setText(String.format(getString(R.string.pay_ticket_des), SystemUtils.formatPrice("" + servicePrice), String.valueOf(num)));
                break;
            case 3://使用优惠券
                // Coupon type 0 shows the whole unit price as the discount, e.g. moviePrice "35.5"
                // gives "－¥" followed by the formatted 35.5. Other types show totalAmount
                // unchanged, with "元" appended in the detail row.
                if (checkCoupon.getCouponType() == 0) {
                    if (!TextUtils.isEmpty(moviePrice)) {
                        tvCouponNum.setText("－¥" + SystemUtils.formatPrice(moviePrice));
                        tvDiscountCouponNum.setText(String.format(getString(R.string.pay_dec_n_yuan), SystemUtils.formatPrice(moviePrice)));
                    }
                } else {
                    tvCouponNum.setText(totalAmount);
                    tvDiscountCouponNum.setText(totalAmount + "元");
                }
                // From now on the pay button sends the checked entries of couponListBean, not
                // checkCoupon itself.
                couponType = 3;
                rlChooseCoupon.setEnabled(true);
                tvCouponNum.setBackgroundResource(R.color.translucent);
                layoutParams.height = tvCouponNum.getHeight();
                layoutParams.width = SystemUtils.dip2px(this, getResources().getDimension(R.dimen.base18dp));
                tvCouponNum.setLayoutParams(layoutParams);
                tvCouponNum.setTextColor(getResources().getColor(R.color.color_EC1444));
                rlCoupon.setVisibility(View.VISIBLE);
                tvDiscountCouponDes.setText(checkCoupon.getActivityName());
                break;
            case 1://可用优惠券数量
                // Here totalAmount is the count placed into pay_n_available_coupon. couponType
                // goes back to 4, so the next payment sends no coupon.
                couponType = 4;
                rlChooseCoupon.setEnabled(true);
                tvCouponNum.setText(String.format(getString(R.string.pay_n_available_coupon), totalAmount));
                tvCouponNum.setBackgroundResource(R.drawable.btn_long_bg);
                layoutParams.height = tvCouponNum.getHeight();
                layoutParams.width = SystemUtils.dip2px(this, getResources().getDimension(R.dimen.base36dp));
                tvCouponNum.setLayoutParams(layoutParams);
                tvCouponNum.setTextColor(getResources().getColor(R.color.white));
                rlCoupon.setVisibility(View.GONE);
                LogUtils.d("PayLog444:moviePrice:" + moviePrice + "  " + SystemUtils.formatPrice(SystemUtils.multiplyDouble(moviePrice, String.valueOf(num))));
                tvTotalMoney.setText(String.format(getString(R.string.money_blank_n), SystemUtils.formatPrice(SystemUtils.multiplyDouble(moviePrice, String.valueOf(num)))));
                tvTotalOriginalDes.setText(String.format(getString(R.string.pay_ticket_des), SystemUtils.formatPrice("" + basePrice), String.valueOf(num)));
                tvTotalOriginalServiceDes.setText(String.format(getString(R.string.pay_ticket_des), SystemUtils.formatPrice("" + servicePrice), String.valueOf(num)));
                break;
        }
        //停止加载
        hideLoading();
    }


    @Override
    public void setPrice(String money) {
        // budgetPrice keeps the discounted total. When it is non-empty it is shown unformatted as
        // the total, and moviePrice × num appears struck through. When it is empty the total is
        // recomputed as (basePrice + servicePrice) × num, e.g. 30 + 5.5 with num 1 gives 35.5, and
        // the struck-through price is hidden.
        budgetPrice = money;
        if (!TextUtils.isEmpty(money)) {
            LogUtils.d("PayLog666:moviePrice:" + moviePrice + "  " + SystemUtils.formatPrice(SystemUtils.multiplyDouble(moviePrice, String.valueOf(num))));
            tvTotalMoney.setText(String.format(getString(R.string.money_blank_n), money));
            tvTotalOriginalDes.setText(String.format(getString(R.string.pay_ticket_des), SystemUtils.formatPrice("" + basePrice), String.valueOf(num)));
            tvTotalOriginalServiceDes.setText(String.format(getString(R.string.pay_ticket_des), SystemUtils.formatPrice("" + servicePrice), String.valueOf(num)));
            tvMovieOriginalPrice.setVisibility(View.VISIBLE);
            tvMovieOriginalPrice.setText(String.format(getString(R.string.money_n), SystemUtils.formatPrice(SystemUtils.multiplyDouble(moviePrice, String.valueOf(num)))));
            tvMovieOriginalPrice.getPaint().setStrikeThruText(true);
        } else {
            LogUtils.d("PayLog777:moviePrice:" + moviePrice + "  " + SystemUtils.formatPrice(SystemUtils.multiplyDouble(moviePrice, String.valueOf(num))));
            String addPrice = SystemUtils.addDouble(basePrice + "", servicePrice + "");
            tvTotalMoney.setText(String.format(getString(R.string.money_blank_n), SystemUtils.formatPrice(SystemUtils.multiplyDouble(addPrice, String.valueOf(num)))));
            tvTotalOriginalDes.setText(String.format(getString(R.string.pay_ticket_des), SystemUtils.formatPrice("" + basePrice), String.valueOf(num)));
            tvTotalOriginalServiceDes.setText(String.format(getString(R.string.pay_ticket_des), SystemUtils.formatPrice("" + servicePrice), String.valueOf(num)));
            tvMovieOriginalPrice.setVisibility(View.GONE);
        }

        // substring(1) drops the first character of the money text. Only an exact "0" left after
        // trimming selects sku_info_exchange_now. Any other text, including "0.00", selects
        // pay_right_now.
        if (tvTotalMoney.getText().toString().substring(1).trim().equals("0")) {
            btnPay.setText(R.string.sku_info_exchange_now);
        } else {
            btnPay.setText(R.string.pay_right_now);
        }
    }

    @Override
    public void getDirectPayInfo(DirectPayBean info) {
        // Keeps the order answer. The code-103 event reads its id, and toPayComplete reads orderId
        // and orderNo.
        directPayBean = info;
    }

    /**
     * Sets payType to 2 or 3 according to the clicked row's id and updates both check images. The
     * value is sent with the next directPay.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pay_ali:
                payType = 2;
                changeStatus(ivAliSelect, ivWechatSelect);
                break;
            case R.id.rl_pay_wechat:
                payType = 3;
                changeStatus(ivWechatSelect, ivAliSelect);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription added in initData, so events stop reaching the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // Every id bound in initView must exist in this layout.
        return R.layout.activity_pay;
    }
}
