/*
 * Shows the detail page for one video SKU passed in through the launching Intent, in one of two
 * layouts. A "type" extra equal to "1" selects the positive scroll view, and any other value or no
 * value selects the commentary scroll view. initData reads the extras, fills the chosen view,
 * styles the shared buy button and price from the item's button code, and then wires the button's
 * click handler. Tapping buy may show a message about the remaining time before PayActivity opens
 * with the SKU and SPU ids. Lifecycle callbacks report page statistics, and onStop sends a viewing
 * event that spans the latest onResume to the stop.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.di.component.DaggerVideoCommentaryDetailComponent;
import cn.melvono.dy.motv.di.module.VideoCommentaryDetailModule;
import cn.melvono.dy.motv.mvp.contract.VideoCommentaryDetailContract;
import cn.melvono.dy.motv.mvp.presenter.VideoCommentaryDetailPresenter;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.SystemUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.analytics.PribenixAgent;
import com.pribenix.baseui.core.RouterMap;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.TopbarClick;
import com.pribenix.baseui.view.utils.DateUtil;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;
import com.pribenix.mainticket.bean.VideoListBean;
import com.pribenix.mainticket.view.HorizontalVideoImageView;

import java.util.HashMap;

/**
 * The presenter comes through Dagger in setupActivityComponent, and the view fields are assigned
 * by VideoCommentaryDetailActivity_ViewBinding.
 */
public class VideoCommentaryDetailActivity extends BaseActivity<VideoCommentaryDetailPresenter> implements VideoCommentaryDetailContract.View {

    /**
     * Each BindView field is filled by the matching lookup in
     * VideoCommentaryDetailActivity_ViewBinding and set back to null in its unbind, so ids and
     * types here and there must match.
     */
    @BindView(R.id.topbar)
    TopBarView topbar;
    @BindView(R.id.commentary_introduce)
    TextView commentaryIntroduce;
    @BindView(R.id.commentary_buy)
    TextView commentaryBuy;
    @BindView(R.id.commentary_price)
    TextView commentaryPrice;
    @BindView(R.id.commentary_rl_buy)
    RelativeLayout commentaryRlBuy;
    @BindView(R.id.positive_title)
    TextView positiveTitle;
    @BindView(R.id.positive_site)
    TextView positiveSite;
    @BindView(R.id.positive_online)
    TextView positiveOnline;
    @BindView(R.id.positive_time_view)
    View positiveTimeView;
    @BindView(R.id.positive_offline)
    TextView positiveOffline;
    @BindView(R.id.positive_ll_online)
    LinearLayout positiveLlOnline;
    @BindView(R.id.positive_version)
    TextView positiveVersion;
    @BindView(R.id.positive_ll_version)
    LinearLayout positiveLlVersion;
    @BindView(R.id.positive_screen_type)
    TextView positiveScreenType;
    @BindView(R.id.positive_ll_screen)
    LinearLayout positiveLlScreen;
    @BindView(R.id.positive_standard)
    TextView positiveStandard;
    @BindView(R.id.positive_ll_standard)
    LinearLayout positiveLlStandard;
    @BindView(R.id.positive_language)
    TextView positiveLanguage;
    @BindView(R.id.positive_ll_language)
    LinearLayout positiveLlLanguage;
    @BindView(R.id.positive_subtitle)
    TextView positiveSubtitle;
    @BindView(R.id.positive_ll_subtitle)
    LinearLayout positiveLlSubtitle;
    @BindView(R.id.positive_instructions)
    TextView positiveInstructions;
    @BindView(R.id.positive_ll_instructions)
    LinearLayout positiveLlInstructions;
    @BindView(R.id.scrollview_positive)
    ScrollView scrollviewPositive;
    @BindView(R.id.commentary_detail_title)
    TextView commentaryDetailTitle;
    @BindView(R.id.commentary_detail_content)
    TextView commentaryDetailContent;
    @BindView(R.id.commentary_detail_recommend)
    TextView commentaryDetailRecommend;
    @BindView(R.id.commentary_detail_ll_recommend)
    LinearLayout commentaryDetailLlRecommend;
    @BindView(R.id.commentary_detail_voice)
    TextView commentaryDetailVoice;
    @BindView(R.id.commentary_detail_ll_voice)
    LinearLayout commentaryDetailLlVoice;
    @BindView(R.id.commentary_detail_team_horImg)
    HorizontalVideoImageView commentaryDetailTeamHorImg;
    @BindView(R.id.commentary_detail_ll_team)
    LinearLayout commentaryDetailLlTeam;
    @BindView(R.id.scrollview_commentary)
    ScrollView scrollviewCommentary;

    /**
     * Page mode from the "type" extra: "1" means the positive layout, and null or any other value
     * means commentary. It also chooses the event tag in onStop and the price format in
     * setBuyStatus.
     */
    private String type;
    /**
     * Item shown on the page, deserialized from the "model" extra. It stays null when that extra
     * is missing, and the fill, price and click paths all read it.
     */
    private VideoListBean data;
    /**
     * Top bar title, picked in initData from string resources according to type.
     */
    private String title;
    /**
     * Epoch milliseconds. startTime is reset on every onResume and stopTime on every onStop, so
     * the event sent in onStop covers only the latest visible stretch.
     */
    private long startTime, stopTime;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerVideoCommentaryDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .videoCommentaryDetailModule(new VideoCommentaryDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_video_commentary_detail; //视图id
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page key is reported here with 0 and in onPause with 1, bracketing each visible
        // period.
        SystemUtils.pageStatistics(this, 0, 0, "sku_detail");
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SystemUtils.pageStatistics(this, 0, 1, "sku_detail");
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTime = System.currentTimeMillis();
        HashMap<String, String> map = new HashMap<>();
        // Both branches set the same keys, and only type and start differ: fdet for type "1", cdet
        // otherwise. skuid falls back to an empty string when no model extra arrived.
        if ("1".equals(type)) {
            map.put("type", "fdet");
            map.put("start", "fdet");
            map.put("event", "4");
            map.put("end", "0");
            map.put("skuid", data != null ? data.sku_id : "");
        } else {
            map.put("type", "cdet");
            map.put("start", "cdet");
            map.put("event", "4");
            map.put("end", "0");
            map.put("skuid", data != null ? data.sku_id : "");
        }
        // The two raw timestamps are sent rather than a duration: resumed at 1000 ms and stopped
        // at 61000 ms gives stime 1000 and ltime 61000.
        map.put("stime", String.valueOf(startTime));
        map.put("ltime", String.valueOf(stopTime));
        PribenixAgent.montiorYT().onEvent(map);
    }

    /**
     * 获取传过来的数据
     */
    public void getIntentData() {
        Intent intent = getIntent();
        // Each extra is read only when present, so a missing one leaves its field unchanged (null
        // on a fresh activity).
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
        }
        if (intent.hasExtra("model")) {
            data = (VideoListBean) intent.getSerializableExtra("model");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getIntentData has to run first, because both fill methods and setBuyStatus read data and
        // type.
        getIntentData();
        // Only the chosen scroll view is shown; the other is set to GONE so it takes no layout
        // space.
        if ("1".equals(type)) {
            title = getString(R.string.detail_title);
            scrollviewPositive.setVisibility(View.VISIBLE);
            scrollviewCommentary.setVisibility(View.GONE);
            initPositiveData();
        } else {
            title = getString(R.string.commentary_detail_title);
            scrollviewPositive.setVisibility(View.GONE);
            scrollviewCommentary.setVisibility(View.VISIBLE);
            initCommentaryData();
        }
        // The click handler reads data.button at every tap, not once at setup.
        getBuyStatusToActivity(commentaryBuy);
        // The left image closes the page, and shwoDivider returning true asks the top bar to show
        // its divider.
        topbar.initTopbar(0, title, "", new TopbarClick() {
            @Override
            public void leftImgClick() {
                finish();
            }

            @Override
            public boolean shwoDivider() {
                return true;
            }
        });
    }

    private void initPositiveData() {
        // Fills each positive-layout text straight from the model. The site line joins language
        // and screen type with no separator, so "EN" and "2D" show as "EN2D".
        positiveTitle.setText(data.spu_name);
        positiveSite.setText(data.file_language + data.screen_type);
        positiveVersion.setText(data.veriosn_desc);
        positiveScreenType.setText(data.screen_desc);
        positiveStandard.setText(data.clarity_desc);
        positiveLanguage.setText(data.file_language);
        positiveSubtitle.setText(data.video_caption);
        positiveInstructions.setText(data.broadcast_explain);
        // The offline time is always set here, while the online start time is set only by
        // setBuyStatus for button code "1".
        positiveOffline.setText(data.online_end_time);
        // true lets setBuyStatus show or hide the release-time row, which exists only in the
        // positive layout.
        setBuyStatus(true);
    }

    private void initCommentaryData() {
        // Fills the commentary texts from the narrator and recommendation fields and hands the
        // narrator data to the horizontal image view. false keeps setBuyStatus away from the
        // positive-only time row.
        commentaryDetailTitle.setText(data.narrator_title);
        commentaryDetailContent.setText(data.narrator_desc);
        commentaryDetailRecommend.setText(data.recom_reason);
        commentaryDetailVoice.setText(data.track_title);
        commentaryDetailTeamHorImg.setImgData(data.narrator);
        setBuyStatus(false);
    }


    /**
     * Maps data.button to the buy button's label, text color and background. "1" gives presell
     * with red text and a border, "2" gives buy with white text and a filled background, "3" gives
     * the lose label, and any other code, null included, gives sell-out. "3" and the fallback
     * share grey text and the same background.
     */
    private void setBuyStatus(boolean isPositive) {
        String buttonTxt = "";
        int textColor = 0;
        int selectedid = 0;
        if ("1".equals(data.button)) {
            buttonTxt = getResources().getString(R.string.sku_tv_presell);
            textColor = getResources().getColor(R.color.color_DF1F1F);
            selectedid = R.drawable.video_buy_small_border;
            // For presell, the positive layout's time row is shown with the release start time;
            // every other code hides it.
            if (isPositive) {
                positiveTimeView.setVisibility(View.VISIBLE);
                positiveOnline.setText(data.release_start_time);
            }

        } else if ("2".equals(data.button)) {
            buttonTxt = getResources().getString(R.string.sku_tv_buy);
            textColor = getResources().getColor(R.color.white);
            selectedid = R.drawable.video_buy_small_bg;
            if (isPositive) {
                positiveTimeView.setVisibility(View.GONE);
            }

        } else if ("3".equals(data.button)) {
            buttonTxt = getResources().getString(R.string.sku_tv_lose);
            textColor = getResources().getColor(R.color.color_666666);
            selectedid = R.drawable.video_sku_item_lose_bg;
            if (isPositive) {
                positiveTimeView.setVisibility(View.GONE);
            }
        } else {
            buttonTxt = getResources().getString(R.string.sku_tv_sell_out);
            textColor = getResources().getColor(R.color.color_666666);
            selectedid = R.drawable.video_sku_item_lose_bg;
            if (isPositive) {
                positiveTimeView.setVisibility(View.GONE);
            }
        }

        commentaryBuy.setText(buttonTxt);
        commentaryBuy.setTextColor(textColor);
        commentaryBuy.setBackgroundResource(selectedid);
        // The price block follows type rather than isPositive, though initData always passes the
        // matching flag. Type "1" shows z_price alone; otherwise "10" and "5" become "10 + 5".
        // Both show the price_type string followed by sum_price run through
        // SystemUtils.formatPrice.
        if ("1".equals(type)) {
            commentaryIntroduce.setText(data.z_price);
            commentaryPrice.setText(getResources().getString(R.string.price_type) + SystemUtils.formatPrice(String.valueOf(data.sum_price)));
        } else {
            commentaryIntroduce.setText(data.z_price + " + " + data.j_price);
            commentaryPrice.setText(getResources().getString(R.string.price_type) + SystemUtils.formatPrice(String.valueOf(data.sum_price)));
        }
        // is_activity "1" colors the price red; any other value, null included, leaves it white.
        if ("1".equals(data.is_activity)) {
            commentaryPrice.setTextColor(getResources().getColor(R.color.color_DF1F1F));

        } else {
            commentaryPrice.setTextColor(getResources().getColor(R.color.white));

        }
    }

    /**
     * textView is the buy button passed in from initData. Each tap re-reads data.button, so the
     * behavior follows the model, not the label set earlier.
     */
    private void getBuyStatusToActivity(TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that DoubleClickUtils reports as too fast are dropped before anything else
                // runs.
                if (DoubleClickUtils.isFastClick()) {
                    return;
                }
                // Presell code "1" goes straight to payment with no time check and no event. Code
                // "3" and unknown codes do nothing on tap.
                if ("1".equals(data.button)) {
                    textView.setEnabled(true);
                    toPayActivity();
                } else if ("2".equals(data.button)) {
                    textView.setEnabled(true);
                    // Hours left are computed from end_time. Under 3, a dialog shows time_explain
                    // and pays only on the left button. From 3 up to under 24, a toast shows
                    // time_explains, then payment starts.
                    if (3 > DateUtil.secondToHours(data.end_time)) {
                        DialogUtils.showDialog(VideoCommentaryDetailActivity.this, new AlertDialog(VideoCommentaryDetailActivity.this, data.time_explain, "确定", "", true, new AlertDialog.ClickListener() {
                            @Override
                            public void onLeftClick() {
                                toPayActivity();
                            }

                            @Override
                            public void onRightClick() {

                            }
                        }));
                    } else if (24 > DateUtil.secondToHours(data.end_time) && DateUtil.secondToHours(data.end_time) >= 3) {
                        // Example: 2 hours left opens the dialog, 10 hours shows the toast and
                        // pays, and 30 hours pays without a message.
                        ToastUtil.showToast(VideoCommentaryDetailActivity.this,
                                data.time_explains);
                        toPayActivity();
                    } else {
                        // 24 hours or more: payment starts with no notice.
                        toPayActivity();
                    }
                    // For code "2" the buy event is sent on every handled tap, right after the
                    // dialog appears or payment starts, so in the dialog case it goes out before
                    // the user confirms. current_page is the router host for this class, and
                    // page_path comes from getPath.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("current_page", RouterMap.getHostByClass(VideoCommentaryDetailActivity.this.getClass()));
                    map.put("page_path", getPath());
                    map.put("type", "buy");
                    map.put("start", "cdet.buy");
                    map.put("event", "1");
                    map.put("end", "buy");
                    map.put("filmid", data.film_id);
                    map.put("skuid", data.sku_id);
                    PribenixAgent.montiorYT().onEvent(map);
                } else if ("4".equals(data.button)) {
                    // Code "4" only disables the button; no navigation or event follows.
                    textView.setEnabled(false);
                }
            }
        });
    }

    private void toPayActivity() {
        // Shared by the direct, toast and dialog paths, so every payment launch carries the same
        // two extras, skuId and spuId.
        Intent intent = new Intent();
        intent.setClass(VideoCommentaryDetailActivity.this, PayActivity.class);
        intent.putExtra("skuId", data.sku_id);
        intent.putExtra("spuId", data.spu_id);
        startActivity(intent);
    }

    /**
     * Loading indicators are no-ops on this page.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 显示信息
     *
     * @param message
     */
    @Override
    public void showMessage(String message) {
        // A null message is rejected before the snackbar call.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * 跳转页面
     *
     * @param intent
     */
    @Override
    public void launchActivity(Intent intent) {
        // A null intent is rejected before the start call.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 关闭页面
     */
    @Override
    public void killMyself() {
        finish();
    }
}
