/*
 * Shows a bottom popup where the user picks a film SKU by version, screen format and file
 * language, then uses a coupon on it. createSKUWindow stores the inputs and binds the views. It
 * picks default selections, dims the top activity's window and shows the popup. The three tag
 * rows' click handlers update the current indices and codes, resolve the matching list entry
 * through curSkuId, and redraw the text. The buy button either creates an order and settles it
 * with payZero, or opens PayActivity, and reports back through CouponExchangeListener. Dismissing
 * the popup restores the window's alpha and resetData clears all per-popup state, so the shared
 * instance holds one popup at a time.
 */
package cn.melvono.dy.motv.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.OrderCreateBean;
import cn.melvono.dy.motv.bean.PayVerifyBean;
import cn.melvono.dy.motv.mvp.ui.activity.PayActivity;
import cn.melvono.dy.motv.net.Api;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.SystemUtils;
import com.jess.arms.utils.ToastUtil;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.analytics.util.PointMapUtils;
import com.pribenix.baseui.view.utils.DateUtil;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;
import com.pribenix.baseui.view.widget.tagview.TagContainerLayout;
import com.pribenix.baseui.view.widget.tagview.TagView;
import com.pribenix.mainticket.bean.SkuInfoBean;
import com.pribenix.mainticket.view.HorizontalVideoImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * One onClick handles the close icon, the more-info label, the buy button and the cover card;
 * initSKUWindow registers this object on each of those views.
 */
public class AvailableFilmExchangeView implements View.OnClickListener {
    private Context mContext;
    private PopupWindow skuWindow;
    private TextView tvRecommendReason;
    private TextView tvNarratorDesc;
    private TextView tvOfflineTip;
    private TextView tvOfflineTime;
    private HorizontalVideoImageView imgActor;
    private TextView tvFilmName;
    private TextView tvFilmPrice;
    private TextView tvVersionSession;
    private TextView tvParams;
    private TextView tvMoreInfo;
    private TextView tvLanguageTop;
    private TextView tvScreenTop;
    private TextView tvVersionTop;
    private TextView tvChooseLanguage;
    private TextView tvChooseSession;
    private TextView tvChooseVersion;
    private TagContainerLayout tagVersion;
    private TagContainerLayout tagScreen;
    private TagContainerLayout tagLanguage;
    private LinearLayout svMoreInfo;
    private Button btnBuy;
    private ImageView ivCover;
    private CardView cvCover;
    /**
     * The three indices point into skuInfoBean.versionScreen, into the chosen version's screen
     * list, and into that screen's fileLanguage list; each code field mirrors the entry at its
     * index.
     */
    private int curVersionIndex = 0;
    private String curVersionCode = "";
    private int curScreenIndex = 0;
    private String curScreenCode = "";
    private int curLanguageIndex = 0;
    private String curLanguageCode = "";
    /**
     * Holds the SKU id of the selected language entry, which getCurListBean matches against
     * skuInfoBean.list; the starting "-1" selects an entry only if one carries that id.
     */
    private String curSkuId = "-1";
    /**
     * The skuInfoBean.list entry whose skuId equals curSkuId; while it is null, setSkuInfo and
     * setTvMoreInfo return without touching the views.
     */
    private SkuInfoBean.ListBean curListBean;
    private SkuInfoBean skuInfoBean;
    /**
     * initData sets these flags when all of the SKU data holds exactly one distinct version,
     * screen code or language code; a true flag hides that picker row and moves the value into the
     * top line.
     */
    private boolean isOneLanguage = true;
    private boolean isOneVersion = true;
    private boolean isOneScreen = true;
    private Map<String, String> roomMap;
    /**
     * Created anew on each createSKUWindow call; createOrder shows it and the request callbacks
     * dismiss it.
     */
    private Dialog loadingDialog;
    private String couponId;
    private int couponType;//兑换码类型：0-兑换兑换码，1-低价购票兑换码

    /**
     * Holder idiom: the JVM initializes SingleInstance on the first getInstance call, so the one
     * shared instance is created lazily and only once.
     */
    private static class SingleInstance {
        private static AvailableFilmExchangeView INSTANCE = new AvailableFilmExchangeView();
    }

    public static AvailableFilmExchangeView getInstance(){
        return SingleInstance.INSTANCE;
    }

    /**
     * Receives the outcome of the buy flow; it may be null, and every call on it is guarded.
     * resetData leaves it in place.
     */
    private CouponExchangeListener exchangeListener;

    /**
     * Stores the caller's data, builds and shows the popup, and dims the window of whichever
     * activity the app manager reports on top. An exception thrown while binding or showing is
     * caught and printed, and the popup then stays unshown.
     */
    public void createSKUWindow(Context context, SkuInfoBean skuInfoBean, String couponId, int couponType, CouponExchangeListener listener) {
        this.mContext = context;
        this.skuInfoBean = skuInfoBean;
        this.couponId = couponId;
        this.couponType = couponType;
        this.exchangeListener = listener;
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(mContext, mContext.getString(R.string.loading_wait_tip));
        // Kept in a final local so the dismiss listener can restore the same window after
        // resetData has nulled mContext and the view fields.
        final Window window = ArmsUtils.obtainAppComponentFromContext(mContext).appManager().getTopActivity().getWindow();
        skuWindow = new PopupWindow();
        View skuView = LayoutInflater.from(mContext).inflate(R.layout.available_film_exchange_view, null);
        try {
            initSKUWindow(skuView);
            // Fades the activity window's alpha from 1.0 to 0.5 over 200 ms while the popup slides
            // in, dimming what lies behind it.
            final ValueAnimator va = ValueAnimator.ofFloat(1.0f, 0.5f);
            va.setDuration(200);
            va.addUpdateListener(animation -> {
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = (float) va.getAnimatedValue();
                window.setAttributes(params);
            });
            va.start();
            // resetData runs first and clears every field; the fade back to alpha 1.0 touches only
            // the captured window and its own animator, so clearing the fields does not affect it.
            skuWindow.setOnDismissListener(() -> {
                resetData();
                final ValueAnimator vao = ValueAnimator.ofFloat(0.5f, 1.0f);
                vao.setDuration(200);
                vao.addUpdateListener(animation -> {
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.alpha = (float) vao.getAnimatedValue();
                    window.setAttributes(params);
                });
                vao.start();
            });
            skuWindow.setContentView(skuView);
            skuWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            skuWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // With outside touches and focus enabled, a tap outside the popup dismisses it, and
            // that runs the dismiss listener above.
            skuWindow.setOutsideTouchable(true);
            skuWindow.setFocusable(true);
            skuWindow.setAnimationStyle(R.style.take_photo_anim);
            skuWindow.update();
            // Full width, content height, anchored to the bottom edge of the screen.
            skuWindow.showAtLocation(skuView, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds every view and registers the click targets. With non-null data it then chooses the
     * default selections, fills the tag rows and wires their click handlers. Only the version and
     * screen indices are reset here; getCurLanguage sets the language index when the chosen screen
     * has a language list.
     */
    private void initSKUWindow(View skuView) throws Exception {
        curVersionIndex = 0;
        curScreenIndex = 0;
        ImageView ivClose = skuView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        btnBuy = skuView.findViewById(R.id.btn_buy);
        btnBuy.setOnClickListener(this);
        ImageView ivPoster = skuView.findViewById(R.id.iv_poster);
        cvCover = skuView.findViewById(R.id.cv_cover);
        cvCover.setOnClickListener(this);
        ivCover = skuView.findViewById(R.id.iv_cover);
        tvFilmName = skuView.findViewById(R.id.tv_film_name);
        tvFilmPrice = skuView.findViewById(R.id.tv_film_price);
        tvVersionSession = skuView.findViewById(R.id.tv_version_screen);
        tvParams = skuView.findViewById(R.id.tv_params);
        tvMoreInfo = skuView.findViewById(R.id.tv_more_info);
        tvMoreInfo.setOnClickListener(this);
        svMoreInfo = skuView.findViewById(R.id.sv_more_info);
        tvNarratorDesc = skuView.findViewById(R.id.tv_narrator_desc);
        tvRecommendReason = skuView.findViewById(R.id.tv_recommended_reason);
        tvOfflineTip = skuView.findViewById(R.id.tv_offline_tip);
        imgActor = skuView.findViewById(R.id.img_actor);
        tvOfflineTime = skuView.findViewById(R.id.tv_offline_time);
        tagVersion = skuView.findViewById(R.id.tag_version);
        tagScreen = skuView.findViewById(R.id.tag_screen);
        tvVersionTop = skuView.findViewById(R.id.tv_version_top);
        tvScreenTop = skuView.findViewById(R.id.tv_screen_top);
        tvLanguageTop = skuView.findViewById(R.id.tv_language_top);
        tvChooseLanguage = skuView.findViewById(R.id.tv_choose_language);
        tagLanguage = skuView.findViewById(R.id.tag_language);
        tvChooseSession = skuView.findViewById(R.id.tv_choose_session);
        tvChooseVersion = skuView.findViewById(R.id.tv_choose_version);

        // With null data the popup shows the bare layout, and the tag rows have no handlers.
        if (skuInfoBean != null) {
            initData();
            if (couponType == 0) {
                btnBuy.setText(mContext.getString(R.string.sku_info_exchange_now));
            } else {
                btnBuy.setText(mContext.getString(R.string.sku_info_discount_buy));
            }
            List<SkuInfoBean.VersionScreenBean> versionScreenBeanList = skuInfoBean.versionScreen;
            // Keeps the last version whose show is "1", falling back to 0. Example: show values
            // "0","1","1" give index 2.
            for (int i = 0; i < versionScreenBeanList.size(); i++) {
                if (versionScreenBeanList.get(i).show.equals("1")) {
                    curVersionIndex = i;
                }
            }
            curVersionCode = skuInfoBean.versionScreen.get(curVersionIndex).versionCode;
            // Same rule inside the chosen version's screen list, skipping null entries and null
            // show values.
            for (int i = 0; i < skuInfoBean.versionScreen.get(curVersionIndex).screen.size(); i++) {
                if (skuInfoBean.versionScreen.get(curVersionIndex) != null && skuInfoBean.versionScreen.get(curVersionIndex).screen.get(i) != null && skuInfoBean.versionScreen.get(curVersionIndex).screen.get(i).show != null && skuInfoBean.versionScreen.get(curVersionIndex).screen.get(i).show.equals("1")) {
                    curScreenIndex = i;
                }
            }
            // The screen code is set only when the screen list is non-empty; otherwise
            // curScreenCode keeps its previous value.
            if (skuInfoBean.versionScreen.get(curVersionIndex).screen != null && skuInfoBean.versionScreen.get(curVersionIndex).screen.size() > 0) {
                curScreenCode = skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).screenCode;
            }

            // Order matters here: getCurLanguage sets curSkuId from the first language of the
            // chosen screen, and getCurListBean then looks that id up.
            getCurLanguage(versionScreenBeanList);
            getCurListBean();
            ImageLoadProxy.into(mContext, skuInfoBean.imgBgPath, null, ivPoster);
            // Labels are added in list order, so a tag's position equals its index in
            // versionScreen, in screen or in fileLanguage; the click handlers use the position
            // directly as that index.
            List<String> version = new ArrayList<>();
            for (int i = 0; i < skuInfoBean.versionScreen.size(); i++) {
                version.add(skuInfoBean.versionScreen.get(i).versionName);
            }

            List<String> screen = new ArrayList<>();
            for (int i = 0; i < skuInfoBean.versionScreen.get(curVersionIndex).screen.size(); i++) {
                screen.add(skuInfoBean.versionScreen.get(curVersionIndex).screen.get(i).screenName);
            }

            List<String> language = new ArrayList<>();
            for (int i = 0; skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage != null && i < skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage.size(); i++) {
                language.add(skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage.get(i).fileLanguageName);
            }
            tagVersion.setTags(version);
            // Each tag is styled unchecked first and then the selected one is restyled checked.
            // setTagScreen and setTagLanguage repeat this pattern.
            for (int i = 0; i < skuInfoBean.versionScreen.size(); i++) {
                tagVersion.getTagView(i).setTagBackgroundColor(mContext.getResources().getColor(R.color.translucent));
                tagVersion.getTagView(i).setBackgroundResource(R.drawable.shape_sku_session_unchecked);
                tagVersion.getTagView(i).setTagTextColor(mContext.getResources().getColor(R.color.color_666666));
            }
            tagVersion.getTagView(curVersionIndex).setTagBackgroundColor(mContext.getResources().getColor(R.color.translucent));
            tagVersion.getTagView(curVersionIndex).setBackgroundResource(R.drawable.shape_sku_session_checked);
            tagVersion.getTagView(curVersionIndex).setTagTextColor(mContext.getResources().getColor(R.color.color_594B34));

            tagScreen.setTags(screen);
            for (int i = 0; i < skuInfoBean.versionScreen.get(curVersionIndex).screen.size(); i++) {
                tagScreen.getTagView(i).setTagBackgroundColor(mContext.getResources().getColor(R.color.translucent));
                tagScreen.getTagView(i).setBackgroundResource(R.drawable.shape_sku_session_unchecked);
                tagScreen.getTagView(i).setTagTextColor(mContext.getResources().getColor(R.color.color_666666));
            }
            tagScreen.getTagView(curScreenIndex).setTagBackgroundColor(mContext.getResources().getColor(R.color.translucent));
            tagScreen.getTagView(curScreenIndex).setBackgroundResource(R.drawable.shape_sku_session_checked);
            tagScreen.getTagView(curScreenIndex).setTagTextColor(mContext.getResources().getColor(R.color.color_594B34));

            // setTagLanguage returns early when the screen has no language list, so an empty tag
            // row stays unstyled.
            tagLanguage.setTags(language);
            setTagLanguage(tagLanguage);

            // A version tap resets the screen to that version's last shown screen (index 0 by
            // default) and the language to the first entry. It then rebuilds the screen and
            // language rows, because every version carries its own screen list.
            tagVersion.setOnTagClickListener(new TagView.OnTagClickListener() {
                @Override
                public void onTagClick(int position, String text) {
                    curVersionIndex = position;
                    curVersionCode = skuInfoBean.versionScreen.get(curVersionIndex).versionCode;
                    curScreenIndex = 0;
                    // Scans the new version's screens and keeps the last non-null one whose show
                    // is "1"; if none matches, screen 0 is used.
                    for (int i = 0; i < skuInfoBean.versionScreen.get(curVersionIndex).screen.size(); i++) {
                        SkuInfoBean.VersionScreenBean.ScreenBean screenBean = skuInfoBean.versionScreen.get(curVersionIndex).screen.get(i);
                        if (screenBean != null) {
                            if (TextUtils.equals(screenBean.show, "1"))
                                curScreenIndex = i;
                        }
                    }
                    curScreenCode = skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).screenCode;

                    for (int i = 0; i < skuInfoBean.versionScreen.get(curVersionIndex).screen.size(); i++) {
                        SkuInfoBean.VersionScreenBean.ScreenBean screenBean = skuInfoBean.versionScreen.get(curVersionIndex).screen.get(i);
                        if (screenBean != null) {
                            if (TextUtils.equals(screenBean.show, "1")) {
                                curScreenIndex = i;
                                curScreenCode = skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).screenCode;
                            }
                        }
                    }

                    // getCurLanguage must run after the screen index is settled, since it reads
                    // the language list of that screen.
                    getCurLanguage(versionScreenBeanList);
                    getCurListBean();

                    for (int i = 0; i < skuInfoBean.versionScreen.size(); i++) {
                        tagVersion.getTagView(i).setTagBackgroundColor(mContext.getResources().getColor(R.color.translucent));
                        tagVersion.getTagView(i).setBackgroundResource(R.drawable.shape_sku_session_unchecked);
                        tagVersion.getTagView(i).setTagTextColor(mContext.getResources().getColor(R.color.color_666666));
                    }
                    tagVersion.getTagView(curVersionIndex).setTagBackgroundColor(mContext.getResources().getColor(R.color.translucent));
                    tagVersion.getTagView(curVersionIndex).setBackgroundResource(R.drawable.shape_sku_session_checked);
                    tagVersion.getTagView(curVersionIndex).setTagTextColor(mContext.getResources().getColor(R.color.color_594B34));

                    List<String> screen = new ArrayList<>();
                    for (int i = 0; i < skuInfoBean.versionScreen.get(curVersionIndex).screen.size(); i++) {
                        screen.add(skuInfoBean.versionScreen.get(curVersionIndex).screen.get(i).screenName);
                    }
                    tagScreen.setTags(screen);
                    setTagScreen(tagScreen);

                    List<String> language = new ArrayList<>();
                    for (int i = 0; skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage != null && i < skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage.size(); i++) {
                        language.add(skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage.get(i).fileLanguageName);
                    }
                    tagLanguage.setTags(language);
                    setTagLanguage(tagLanguage);
                    // With from set to 2, setTvMoreInfo collapses the more-info panel and shows
                    // the cover card again.
                    setSkuInfo(2);
                }

                @Override
                public void onTagCrossClick(int position) {

                }

                @Override
                public void onTagLongClick(int position, String text) {

                }
            });
            // A screen tap keeps the version, moves the language back to the first entry of the
            // new screen, and rebuilds the language row. setSkuInfo(3) skips setTvMoreInfo, so the
            // more-info panel stays as the user left it.
            tagScreen.setOnTagClickListener(new TagView.OnTagClickListener() {
                @Override
                public void onTagClick(int position, String text) {
                    if (skuInfoBean != null && skuInfoBean.versionScreen != null) {
                        curScreenIndex = position;
                        curScreenCode = skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).screenCode;
                        getCurLanguage(versionScreenBeanList);
                        getCurListBean();
                        setTagScreen(tagScreen);
                        List<String> language = new ArrayList<>();
                        for (int i = 0; skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage != null && i < skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage.size(); i++) {
                            language.add(skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage.get(i).fileLanguageName);
                        }
                        tagLanguage.setTags(language);
                        setTagLanguage(tagLanguage);
                        setSkuInfo(3);
                    }
                }

                @Override
                public void onTagCrossClick(int position) {

                }

                @Override
                public void onTagLongClick(int position, String text) {

                }
            });
            // A language tap takes curSkuId straight from the tapped language entry and
            // re-resolves curListBean before redrawing.
            tagLanguage.setOnTagClickListener(new TagView.OnTagClickListener() {
                @Override
                public void onTagClick(int position, String text) {
                    if (skuInfoBean != null && skuInfoBean.versionScreen != null) {
                        curLanguageIndex = position;
                        curScreenCode = skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).screenCode;
                        curLanguageCode = versionScreenBeanList.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage.get(curLanguageIndex).fileLanguageCode;
                        curSkuId = versionScreenBeanList.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage.get(curLanguageIndex).skuId;
                        setTagLanguage(tagLanguage);
                        getCurListBean();
                        setSkuInfo(3);
                    }
                }

                @Override
                public void onTagCrossClick(int position) {

                }

                @Override
                public void onTagLongClick(int position, String text) {

                }
            });
            // Fills in the first view text; nothing is shown if no list entry matched curSkuId.
            setSkuInfo(1);
        }
    }

    /**
     * Assumes tagScreen holds one tag per entry of the current version's screen list, as set by
     * the setTags call before it.
     */
    private void setTagScreen(TagContainerLayout tagScreen) {
        for (int i = 0; i < skuInfoBean.versionScreen.get(curVersionIndex).screen.size(); i++) {
            tagScreen.getTagView(i).setTagBackgroundColor(mContext.getResources().getColor(R.color.translucent));
            tagScreen.getTagView(i).setBackgroundResource(R.drawable.shape_sku_session_unchecked);
            tagScreen.getTagView(i).setTagTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
        tagScreen.getTagView(curScreenIndex).setTagBackgroundColor(mContext.getResources().getColor(R.color.translucent));
        tagScreen.getTagView(curScreenIndex).setBackgroundResource(R.drawable.shape_sku_session_checked);
        tagScreen.getTagView(curScreenIndex).setTagTextColor(mContext.getResources().getColor(R.color.color_594B34));
    }

    /**
     * Styles one tag per language of the current screen and marks curLanguageIndex as checked;
     * returns early when that screen has no language list.
     */
    private void setTagLanguage(TagContainerLayout tagLanguage) {
        if (skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage == null) {
            return;
        }
        for (int i = 0; i < skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage.size(); i++) {
            tagLanguage.getTagView(i).setTagBackgroundColor(mContext.getResources().getColor(R.color.translucent));
            tagLanguage.getTagView(i).setBackgroundResource(R.drawable.shape_sku_session_unchecked);
            tagLanguage.getTagView(i).setTagTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
        tagLanguage.getTagView(curLanguageIndex).setTagBackgroundColor(mContext.getResources().getColor(R.color.translucent));
        tagLanguage.getTagView(curLanguageIndex).setBackgroundResource(R.drawable.shape_sku_session_checked);
        tagLanguage.getTagView(curLanguageIndex).setTagTextColor(mContext.getResources().getColor(R.color.color_594B34));
    }

    /**
     * Counts distinct screen and language codes across all versions, skipping null screens and
     * null languages. Example: version A with screen codes X and Y, plus version B with screen X,
     * gives {X, Y}, so isOneScreen is false.
     */
    private void initData() {
        isOneVersion = skuInfoBean.versionScreen.size() == 1 ? true : false;
        Set<String> screenSet = new HashSet<>();
        Set<String> languageSet = new HashSet<>();
        for (SkuInfoBean.VersionScreenBean version : skuInfoBean.versionScreen) {
            for (SkuInfoBean.VersionScreenBean.ScreenBean screen : version.screen) {
                if (screen != null) {
                    screenSet.add(screen.screenCode);
                    if (screen.fileLanguage != null) {
                        for (SkuInfoBean.VersionScreenBean.ScreenBean.FileLanguageBean language : screen.fileLanguage) {
                            if (language != null) {
                                languageSet.add(language.fileLanguageCode);
                            }
                        }
                    }
                }
            }
        }
        // A set of size 0, such as no language entries at all, also counts as not single, so that
        // row stays visible.
        isOneScreen = screenSet.size() == 1 ? true : false;
        isOneLanguage = languageSet.size() == 1 ? true : false;

        if (isOneVersion) {
            tvChooseVersion.setVisibility(View.GONE);
            tagVersion.setVisibility(View.GONE);
        }
        if (isOneScreen) {
            tvChooseSession.setVisibility(View.GONE);
            tagScreen.setVisibility(View.GONE);
        }
        if (isOneLanguage) {
            tvChooseLanguage.setVisibility(View.GONE);
            tagLanguage.setVisibility(View.GONE);
        }
        // With one option on every axis there is nothing to choose, so the summary line
        // tvVersionSession is hidden as well.
        if (isOneLanguage && isOneScreen && isOneVersion) {
            tvVersionSession.setVisibility(View.GONE);
        }
    }

    /**
     * A linear scan in which the last matching skuId wins. If nothing matches, curListBean keeps
     * its previous value.
     */
    private void getCurListBean() {
        for (int i = 0; i < skuInfoBean.list.size(); i++) {
            if (curSkuId.equals(skuInfoBean.list.get(i).skuId)) {
                curListBean = skuInfoBean.list.get(i);
            }
        }
    }

    /**
     * Moves the language to the first entry of the current screen and takes that entry's code and
     * skuId. It changes nothing when the version, the screen list or that screen's language list
     * is null, so curSkuId then keeps its previous value.
     */
    private void getCurLanguage(List<SkuInfoBean.VersionScreenBean> versionScreenBeanList) {
        SkuInfoBean.VersionScreenBean versionScreenBean = versionScreenBeanList.get(curVersionIndex);
        if (versionScreenBean != null && versionScreenBean.screen != null && versionScreenBean.screen.size() > 0) {
            SkuInfoBean.VersionScreenBean.ScreenBean screenBean = versionScreenBean.screen.get(curScreenIndex);
            if (screenBean != null && screenBean.fileLanguage != null) {
                curLanguageIndex = 0;
                curLanguageCode = versionScreenBeanList.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage.get(curLanguageIndex).fileLanguageCode;
                curSkuId = versionScreenBeanList.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage.get(curLanguageIndex).skuId;
            }
        }
    }

    /**
     * Always collapses the more-info panel. The toggle label becomes visible only for videoType
     * "2" with a non-empty narratorDesc; otherwise it is INVISIBLE, which keeps its layout space.
     * The cover card is re-shown only when from is 2.
     */
    private void setTvMoreInfo(int from) {
        if (curListBean == null) return;
        if (curListBean.videoType.equals("2")) {
            if (!TextUtils.isEmpty(curListBean.narratorDesc)) {
                tvMoreInfo.setVisibility(View.VISIBLE);
                svMoreInfo.setVisibility(View.GONE);
            } else {
                tvMoreInfo.setVisibility(View.INVISIBLE);
                svMoreInfo.setVisibility(View.GONE);
            }
            if (from == 2) cvCover.setVisibility(View.VISIBLE);
        } else {
            tvMoreInfo.setVisibility(View.INVISIBLE);
            svMoreInfo.setVisibility(View.GONE);
            if (from == 2) cvCover.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 1:初始化；2：修改版本；3：修改制式语言
     */
    private void setSkuInfo(int from) {
        if (curListBean == null) return;
        // Case 3 skips setTvMoreInfo, so the panel's expansion and the cover card stay as they
        // were.
        switch (from) {
            case 1:
                setTvMoreInfo(1);
                break;
            case 2:
                setTvMoreInfo(2);
                break;
        }
        ImageLoadProxy.into(mContext, skuInfoBean.imgBgPath, mContext.getResources().getDrawable(R.drawable.default_movie), ivCover);
        tvFilmName.setText(curListBean.filmName);
        // The price string is the formatted sumPrice inserted into a string resource.
        tvFilmPrice.setText(String.format(mContext.getString(R.string.film_buy_component_money_n), SystemUtils.formatPrice(curListBean.sumPrice)));
        // Parts with a single option are left out of the summary. Example: with multiple options
        // on all three axes and values IMAX, 3D and English, the result is "IMAX 3D English"; when
        // isOneScreen is true it becomes "IMAX English".
        String screenType = isOneScreen ? "" : (curListBean.screenType + " ");
        String typeString = isOneVersion ? "" : (curListBean.typeString + " ");
        String fileLanguage = isOneLanguage ? "" : (curListBean.fileLanguage);
        tvParams.setText(String.format(mContext.getString(R.string.sku_info_split), curListBean.spuDuration, curListBean.videoCaption, curListBean.videoClarity));

        // Single-option values go to the top line instead, joined with " | ". Example: one version
        // and one screen give "2D", " | IMAX" and, if the language is also single, " | English".
        // Top labels for axes with more than one option are not set here.
        if (isOneVersion)
            tvVersionTop.setText(curListBean.typeString);
        if (isOneScreen)
            tvScreenTop.setText(isOneVersion ? " | " + curListBean.screenType : curListBean.screenType);
        if (isOneLanguage) {
            tvLanguageTop.setText((isOneVersion || isOneScreen) ? (" | " + curListBean.fileLanguage) : curListBean.fileLanguage);
        }

        // The label matches the panel's current state, and so does the icon.
        if (curListBean.videoType.equals("2")) {
            if (svMoreInfo.getVisibility() == View.GONE) {
                tvMoreInfo.setText(mContext.getString(R.string.sku_info_more_intro));
            } else {
                tvMoreInfo.setText(mContext.getString(R.string.sku_info_pack_up_intro));
            }
            Drawable drawable;
            drawable = mContext.getResources().getDrawable(svMoreInfo.getVisibility() == View.GONE ? R.drawable.order_unfold : R.drawable.order_pack_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvMoreInfo.setCompoundDrawables(null, null, drawable, null);
            // The narrator description, the recommendation reason and the actor image are filled
            // in only for videoType "2".
            tvNarratorDesc.setText(curListBean.narratorDesc);
            tvRecommendReason.setText(curListBean.recomReason);
            imgActor.setSkuImgData(curListBean.narrator);
        }

        // When button is "1", a bold red presell label is appended to the summary through
        // Html.fromHtml, and the offline time shows the release start and end. Otherwise the
        // summary is plain text and only the end time is shown.
        if (curListBean.button.equals("1")) {
            String chosen = mContext.getString(R.string.film_buy_component_choose, (typeString + screenType + fileLanguage));
            String presellTicket = mContext.getString(R.string.film_buy_component_presell_ticket);
            tvVersionSession.setText(Html.fromHtml(chosen + " " + "<strong><font color=\"#FF314A\">" + presellTicket + "</font></strong>"));
            tvOfflineTime.setText(String.format(mContext.getString(R.string.film_buy_component_string_s_s), curListBean.releaseStartTime, curListBean.releaseEndTime));
        } else {
            tvVersionSession.setText(mContext.getString(R.string.film_buy_component_choose, (typeString + screenType + fileLanguage)));
            tvOfflineTime.setText(curListBean.releaseEndTime);
        }


        // The tip appears when the hour count that DateUtil.secondToHours derives from endTime is
        // below 3. Example: 2 shows timeExplain, while 3 or more hides the tip and keeps its
        // space.
        if (3 > DateUtil.secondToHours(String.valueOf(curListBean.endTime))) {
            tvOfflineTip.setVisibility(View.VISIBLE);
            tvOfflineTip.setText(curListBean.timeExplain);
        } else {
            tvOfflineTip.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                closeWindow();
                break;
            case R.id.tv_more_info:
                // Expanding the panel hides the cover card and collapsing it shows the card again,
                // with the label and icon swapped to match each state.
                if (svMoreInfo.getVisibility() == View.GONE) {
                    svMoreInfo.setVisibility(View.VISIBLE);
                    cvCover.setVisibility(View.GONE);
                    tvMoreInfo.setText(mContext.getString(R.string.sku_info_pack_up_intro));
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.order_pack_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvMoreInfo.setCompoundDrawables(null, null, drawable, null);
                } else {
                    svMoreInfo.setVisibility(View.GONE);
                    cvCover.setVisibility(View.VISIBLE);
                    tvMoreInfo.setText(mContext.getString(R.string.sku_info_more_intro));
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.order_unfold);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvMoreInfo.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            case R.id.btn_buy:
                // Does nothing if the SKU list is null. Coupon type 0 creates an order for one
                // unit with this coupon and logs an event ending "fin". Any other type opens
                // PayActivity with the sku, spu and coupon ids, calls exchangeToBuy, and logs an
                // event ending "buy". The popup stays open on both paths.
                if (skuInfoBean.list != null) {
                    if(couponType == 0){//兑换兑换码
                        createOrder(curSkuId, "1", couponId);
                        PointDataUtils.getInstance().insertPointDataEntity(new PointMapUtils()
                                .put("type","kqb")
                                .put("start","kqb.skulist")
                                .put("event","1")
                                .put("end","fin")
                                .put("kqid",couponId)
                                .put("filmid",curListBean.filmId)
                                .put("source","kqb")
                                .getMap());
                    }else{//低价购票
                        Intent toBuy = new Intent();
                        toBuy.setClass(mContext, PayActivity.class);
                        toBuy.putExtra("skuId", curSkuId);
                        toBuy.putExtra("spuId", curListBean.spuId);
                        toBuy.putExtra("couponId", couponId);
                        mContext.startActivity(toBuy);

                        if(exchangeListener != null){
                            exchangeListener.exchangeToBuy();
                        }
                        PointDataUtils.getInstance().insertPointDataEntity(new PointMapUtils()
                                .put("type","kqb")
                                .put("start","kqb.skulist")
                                .put("event","1")
                                .put("end","buy")
                                .put("kqid",couponId)
                                .put("filmid",curListBean.filmId)
                                .put("source","kqb")
                                .getMap());
                    }
                }
                break;

            // Opens the video detail route through ARouter, passing the current entry's film name,
            // film id and spu id.
            case R.id.cv_cover:
            case R.id.tv_film_name:
                ARouter.getInstance().build("/sellticket/VideoDetailActivity")
                        .withString("film_name_cn", curListBean.filmName)
                        .withString("film_id", curListBean.filmId)
                        .withString("film_spu", curListBean.spuId)
                        .navigation();
                break;
        }
    }

    /**
     * Shows the loading dialog first, then makes the request on the io scheduler and delivers the
     * result on the main thread. RetryWithDelay(2, 2) retries a failed request up to two more
     * times with a delay between tries. The dialog is dismissed on failure, in payZero, or when
     * code is 0 but the order is not zero-priced.
     */
    private void createOrder(String skuId, String buyNumber, String couponId) {
        loadingDialog.show();
        GetParamsUtill util = new GetParamsUtill();
        ArmsUtils.obtainAppComponentFromContext(mContext)
                .repositoryManager().obtainRetrofitService(Api.class)
                .createOrder(util.add("skuId", skuId).add("buyNumber", buyNumber).add("couponId", couponId).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<OrderCreateBean>>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseDataBean<OrderCreateBean> orderCreateBeanBaseDataBean) {
                        // A zero-priced order goes straight to payZero with pay type "3"; the
                        // loading dialog stays up until payZero's callback dismisses it.
                        if (orderCreateBeanBaseDataBean.code == 0) {
                            if (orderCreateBeanBaseDataBean.data.isZero()){
                                payZero(orderCreateBeanBaseDataBean.data.getId(), "3");
                            } else {
                                dismissDialog();
                            }
                        } else {
                            dismissDialog();
                            // A non-zero code shows the server's msg in an alert. The cast means
                            // mContext must be an Activity here.
                            DialogUtils.showDialog((Activity) mContext,
                                    new AlertDialog(mContext,
                                            orderCreateBeanBaseDataBean.msg,
                                            mContext.getResources().getString(R.string.alert_ok), "", true, null));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared rxErrorHandler handles the error first; the dialog is then
                        // dismissed and the throwable's message is shown in an alert.
                        super.onError(t);
                        dismissDialog();
                        DialogUtils.showDialog((Activity) mContext,
                                new AlertDialog(mContext,
                                        t.getMessage(),
                                        mContext.getResources().getString(R.string.alert_ok), "", true, null));
                    }
                });
    }


    /**
     * Settles a zero-priced order. The context is copied to a local first because closeWindow runs
     * resetData through the dismiss listener, which nulls mContext before the toast line is
     * reached.
     */
    private void payZero(String orderId,String payType){
        GetParamsUtill util = new GetParamsUtill();
        final Context context = mContext;
        ArmsUtils.obtainAppComponentFromContext(mContext)
                .repositoryManager().obtainRetrofitService(Api.class)
                .payZero(util.add("orderId", orderId).add("payType", payType).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<PayVerifyBean>>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseDataBean<PayVerifyBean> payVerifyBeanBaseDataBean) {
                        // Every response dismisses the loading dialog and the popup before
                        // anything is reported, so only locals and exchangeListener, which
                        // resetData leaves set, are used afterwards.
                        dismissDialog();
                        closeWindow();
                        if (payVerifyBeanBaseDataBean.code == 0){
                            // Success is reported only when the data holds at least one ticket and
                            // a non-null spuId; the first ticket is passed as orderContent
                            // together with the sku and spu ids. Anything else is reported as
                            // exchangeError.
                            if(payVerifyBeanBaseDataBean.data != null && payVerifyBeanBaseDataBean.data.getTickets() != null && payVerifyBeanBaseDataBean.data.getTickets().size() > 0 && payVerifyBeanBaseDataBean.data.getSpuId() != null){
                                if(exchangeListener != null)
                                    exchangeListener.exchangeSuccess(payVerifyBeanBaseDataBean.data.getTickets().get(0),payVerifyBeanBaseDataBean.data.getSkuId(),payVerifyBeanBaseDataBean.data.getSpuId());
                            }else{
                                if(exchangeListener != null)
                                    exchangeListener.exchangeError();
                            }
                        }else{
                            if(exchangeListener != null)
                                exchangeListener.exchangeError();
                            ToastUtil.showToast(context, payVerifyBeanBaseDataBean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the popup stays open; only the dialog is dismissed and the
                        // listener is told.
                        super.onError(t);
                        dismissDialog();
                        if(exchangeListener != null){
                            exchangeListener.exchangeError();
                        }
                    }
                });
    }

    /**
     * Dismissing the popup fires its dismiss listener, which runs resetData and fades the window
     * back in.
     */
    private void closeWindow() {
        if (skuWindow != null) {
            skuWindow.dismiss();
        }
    }

    /**
     * The null check is needed because resetData sets loadingDialog to null when the popup is
     * dismissed.
     */
    private void dismissDialog() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * Clears the selection, the SKU data and every view and Context reference, so the shared
     * instance keeps no views between popups. curSkuId becomes "" here, while the field starts as
     * "-1". exchangeListener, couponId and couponType are left as they were.
     */
    private void resetData() {
        curVersionIndex = 0;
        curVersionCode = "";
        curScreenIndex = 0;
        curScreenCode = "";
        curListBean = null;
        skuInfoBean = null;
        curSkuId = "";
        curLanguageCode = "";
        curLanguageIndex = 0;
        isOneLanguage = true;
        isOneScreen = true;
        isOneVersion = true;
        roomMap = null;
        skuWindow = null;
        loadingDialog = null;
        tagVersion = tagScreen = tagLanguage = null;
        tvRecommendReason = tvNarratorDesc = tvOfflineTip = tvOfflineTime = tvFilmName = tvFilmPrice = null;
        tvVersionSession = tvParams = tvMoreInfo = tvLanguageTop = tvScreenTop = tvVersionTop = null;
        tvChooseLanguage = tvChooseSession = tvChooseVersion = null;
        svMoreInfo = null;
        imgActor = null;
        btnBuy = null;
        ivCover = null;
        cvCover = null;
        mContext = null;
    }

    /**
     * Callbacks from the buy flow: exchangeToBuy after PayActivity is started, exchangeSuccess
     * with the first ticket and the sku and spu ids after a zero payment, and exchangeError when
     * payZero fails or returns incomplete data.
     */
    public interface CouponExchangeListener {
        void exchangeCancel();
        void exchangeToBuy();
        void exchangeSuccess(String orderContent, String skuId, String spuId);
        void exchangeError();
    }
}
