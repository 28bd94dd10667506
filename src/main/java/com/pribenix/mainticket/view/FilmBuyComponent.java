/*
 * Shows a bottom popup where the user picks a film SKU by version, screening type and language,
 * sees its price and details, chooses a quantity, and then goes on to the payment page. One shared
 * instance is used. A createSKUWindow overload can first store a room map or a preselected SKU id,
 * and then the base overload builds the popup. initSKUWindow binds the views, works out the
 * current version, screen and language indices, fills the three tag rows and wires their click
 * listeners. Each listener recomputes the indices, then curSkuId, then curListBean, and then
 * refreshes the panel through setSkuInfo. Dismissing the popup calls resetData, which clears every
 * field, so the state lasts only for one showing of the popup.
 */
package com.pribenix.mainticket.view;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.SystemUtils;
import com.jess.arms.utils.ToastUtil;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.baseui.view.utils.DateUtil;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.widget.tagview.TagContainerLayout;
import com.pribenix.baseui.view.widget.tagview.TagView;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.SkuInfoBean;
import com.pribenix.mainticket.widget.AddSubView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @detail: 影片选择面板
 */
public class FilmBuyComponent implements View.OnClickListener {
    /**
     * The popup currently shown; it is created fresh in each createSKUWindow call and nulled again
     * by resetData when the popup is dismissed.
     */
    private PopupWindow skuWindow;

    private TagContainerLayout tagVersion;  //放映类型
    private TagContainerLayout tagScreen;  //放映场次
    private TagContainerLayout tagLanguage;  //语言

    private TextView tvVersionTop, tvScreenTop, tvLanguageTop, tvChooseSession;
    private TextView tvChooseLanguage, tvChooseVersion;
    private TextView tvVersionSession;  //已选择的版本场次
    private TextView tvFilmName;  //影片名
    private TextView tvFilmPrice;  //影片价格
    private TextView tvPreSell;  //预售标识
    private TextView tvParams;  //影片参数
    private TextView tvMoreInfo;  //更多简介
    private ScrollView svMoreInfo;  //scrollView
    private TextView tvNarratorDesc;  //解说员简介
    private TextView tvRecommendReason;  //推荐理由
    private TextView tvOfflineTip, tvOfflineTime;  //影片下架提示

    private AddSubView addSubView;  //数量选择
    private HorizontalVideoImageView imgActor;  //动态影视
    private ImageView ivCover;
    private CardView cvCover;
    private Dialog loadingDialog;

    //SKU数据
    private SkuInfoBean skuInfoBean;
    /**
     * The entry of skuInfoBean.list whose skuId matches curSkuId; it feeds every text on the panel
     * and the payment route, and it stays null when no entry has matched yet.
     */
    private SkuInfoBean.ListBean curListBean;
    /**
     * Optional room parameters; only the keys roomId, roomType, roomBeginTime, sid and
     * sourceIdentityHashCode are read, and each is forwarded to the payment route only if it is
     * present.
     */
    private Map<String, String> roomMap;


    //当前SKU 默认选中的为 0:0:0
    private int curVersionIndex = 0;
    private int curScreenIndex = 0;
    private int curLanguageIndex = 0;
    /**
     * The selected SKU id that getCurListBean searches for; it starts as "-1" and resetData sets
     * it to "", so after one dismissal a plain createSKUWindow call looks up "" instead.
     */
    private String curSkuId = "-1";
    /**
     * Each flag is true when its dimension has exactly one distinct value; initData recomputes
     * them, and they decide which chooser rows are hidden and how the summary and top labels are
     * built.
     */
    private boolean isOneLanguage = true, isOneVersion = true, isOneScreen = true;
    /**
     * Held only while the popup is open and cleared in resetData, so the shared instance does not
     * keep an Activity context after dismissal.
     */
    private Context mContext;

    /**
     * Every caller gets the same object, so opening a second panel before the first is dismissed
     * overwrites the first panel's fields.
     */
    public static FilmBuyComponent getInstance() {
        return FilmBuyComponent.SingleInstance.INSTANCE;
    }

    /**
     * Stores the room map before building, so the map is attached to the payment route when the
     * buy button is pressed.
     */
    public void createSKUWindow(Context mContext, SkuInfoBean skuInfoBean, Map roomMap) {
        this.roomMap = roomMap;
        createSKUWindow(mContext, skuInfoBean);
    }

    /**
     * Presets curSkuId so that initSKUWindow can find the matching list entry and preselect its
     * version, screen and language.
     */
    public void createSKUWindow(Context mContext, SkuInfoBean skuInfoBean, String curSkuId) {
        this.curSkuId = curSkuId;
        createSKUWindow(mContext, skuInfoBean);
    }

    /**
     * The data in skuInfoBean may be null; the popup is still shown, with its views bound but no
     * tags or SKU details filled in.
     */
    public void createSKUWindow(Context mContext, SkuInfoBean skuInfoBean) {
        this.mContext = mContext;
        this.skuInfoBean = skuInfoBean;

        // The loading dialog is only created here and kept in loadingDialog; this method does not
        // show it.
        LoadingDialogUtils loadingDialogUtils = LoadingDialogUtils.getInstance();
        loadingDialog = loadingDialogUtils.createLoadingDialog(mContext, mContext.getString(R.string.loading_wait_tip));

        // Takes the window of the top Activity, whose alpha is animated to dim the screen behind
        // the popup.
        final Window window = ArmsUtils.obtainAppComponentFromContext(mContext).appManager().getTopActivity().getWindow();

        // The content view is inflated without a parent because the PopupWindow becomes its
        // container.
        skuWindow = new PopupWindow();
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_film_buy_info, null);
        // Any exception from initSKUWindow, including a NumberFormatException from the quantity
        // limits, skips the dimming and the showAtLocation call, so nothing appears.
        try {
            initSKUWindow(view);
            // Fades the window alpha from 1.0 to 0.5 over 200 ms as the popup opens.
            final ValueAnimator showPopAnimator = ValueAnimator.ofFloat(1.0f, 0.5f);
            showPopAnimator.setDuration(200);
            showPopAnimator.addUpdateListener(animation -> {
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = (float) showPopAnimator.getAnimatedValue();
                window.setAttributes(params);
            });
            showPopAnimator.start();
            // On dismissal the state is cleared first, and the window alpha is then brought back
            // from 0.5 to 1.0. This still works because `window` is a captured local and not a
            // field that resetData clears.
            skuWindow.setOnDismissListener(() -> {
                resetData();
                final ValueAnimator hidPopAnimator = ValueAnimator.ofFloat(0.5F, 1.0F);
                hidPopAnimator.setDuration(200);
                hidPopAnimator.addUpdateListener(animation -> {
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.alpha = (float) hidPopAnimator.getAnimatedValue();
                    window.setAttributes(params);
                });
                hidPopAnimator.start();
            });
            // Full width and content height, combined with BOTTOM gravity below, place the panel
            // as a bottom sheet.
            skuWindow.setContentView(view);
            skuWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            skuWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside touches and focus let a tap outside the panel or the back key dismiss it,
            // and that path also runs the dismiss listener and resetData.
            skuWindow.setOutsideTouchable(true);
            skuWindow.setFocusable(true);
            skuWindow.setAnimationStyle(R.style.take_photo_anim);
            skuWindow.update();
            skuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the views and click listeners first, so that the close, more-info and buy controls
     * exist even when no SKU data is present.
     */
    private void initSKUWindow(View view) throws Exception {
        ImageView iv_close = view.findViewById(R.id.iv_close);
        Button btnBuy = view.findViewById(R.id.btn_buy);
        btnBuy.setOnClickListener(this);
        ImageView ivPoster = view.findViewById(R.id.iv_poster);
        cvCover = view.findViewById(R.id.cv_cover);
        cvCover.setOnClickListener(this);
        ivCover = view.findViewById(R.id.iv_cover);

        tvFilmName = view.findViewById(R.id.tv_film_name);
        tvFilmPrice = view.findViewById(R.id.tv_film_price);
        tvVersionSession = view.findViewById(R.id.tv_version_screen);
        tvPreSell = view.findViewById(R.id.tv_pre_sell);
        tvParams = view.findViewById(R.id.tv_params);
        tvMoreInfo = view.findViewById(R.id.tv_more_info);
        svMoreInfo = view.findViewById(R.id.sv_more_info);
        tvNarratorDesc = view.findViewById(R.id.tv_narrator_desc);
        tvRecommendReason = view.findViewById(R.id.tv_recommended_reason);
        tvOfflineTip = view.findViewById(R.id.tv_offline_tip);
        imgActor = view.findViewById(R.id.img_actor);
        addSubView = view.findViewById(R.id.asv_num);
        tvOfflineTime = view.findViewById(R.id.tv_offline_time);
        tagVersion = view.findViewById(R.id.tag_version);
        tagScreen = view.findViewById(R.id.tag_screen);
        tvVersionTop = view.findViewById(R.id.tv_version_top);
        tvScreenTop = view.findViewById(R.id.tv_screen_top);
        tvLanguageTop = view.findViewById(R.id.tv_language_top);
        tvChooseLanguage = view.findViewById(R.id.tv_choose_language);
        tagLanguage = view.findViewById(R.id.tag_language);
        tvChooseSession = view.findViewById(R.id.tv_choose_session);
        tvChooseVersion = view.findViewById(R.id.tv_choose_version);


        tvMoreInfo.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        // Without SKU data the method returns after binding, so the tag rows, the button text and
        // the SKU details are never filled in.
        if (skuInfoBean == null) {
            return;
        }
        //初始化数据
        initData();
        //确定当前的 列表 如果直接点击Sku数据为空
        getCurListBean();

        // versionList is the same list as skuInfoBean.versionScreen, and the listeners below
        // capture it.
        List<SkuInfoBean.VersionScreenBean> versionList = skuInfoBean.versionScreen;
        // The preselected SKU was found: its version, screen and language indices are recovered
        // from the tree, so the selection matches the SKU the caller passed in.
        if (curListBean != null) {
            // The first version whose versionCode equals the entry's videoType wins; if none
            // matches, curVersionIndex stays 0.
            for (int i = 0; i < versionList.size(); i++) {
                if (curListBean.videoType.equals(versionList.get(i).versionCode)) {
                    curVersionIndex = i;
                    break;
                }
            }
            List<SkuInfoBean.VersionScreenBean.ScreenBean> screen = versionList.get(curVersionIndex).screen;
            // isTrue lets a match found in the inner language loop also stop the outer screen
            // loop.
            boolean isTrue = false;
            for (int i = 0; i < screen.size(); i++) {
                // A screen matches by screenCode and then by skuId, either its own skuId or the
                // skuId of one of its languages. For example, if the SKU is the third language of
                // screen 1, the result is screen 1 and language 2.
                if (screen.get(i) != null && curListBean.screenTypeVal.equals(screen.get(i).screenCode)) {
                    if (TextUtils.equals(curListBean.skuId, screen.get(i).skuId)) {
                        curScreenIndex = i;
                        break;
                    } else {
                        List<SkuInfoBean.VersionScreenBean.ScreenBean.FileLanguageBean> fileLanguage = screen.get(i).fileLanguage;
                        if (fileLanguage != null) {
                            for (int j = 0; j < fileLanguage.size(); j++) {
                                if (TextUtils.equals(curListBean.skuId, fileLanguage.get(j).skuId)) {
                                    curScreenIndex = i;
                                    curLanguageIndex = j;
                                    isTrue = true;
                                    break;
                                }
                            }
                        }
                    }

                    if (isTrue) {
                        break;
                    }
                }
            }
        } else {
            //没有查到就设置为当前展示
            for (int i = 0; i < versionList.size(); i++) {
                // No preselected entry, so the last version flagged show "1" is chosen, and the
                // same is done for screens; with no flags, both indices stay 0.
                if ("1".equals(versionList.get(i).show)) {
                    curVersionIndex = i;
                }
            }
            for (int i = 0; i < versionList.get(curVersionIndex).screen.size(); i++) {
                if (versionList.get(curVersionIndex) != null && versionList.get(curVersionIndex).screen.get(i) != null && "1".equals(versionList.get(curVersionIndex).screen.get(i).show)) {
                    curScreenIndex = i;
                }
            }
            // Picks language 0 of that screen and its skuId, and then looks the entry up again. If
            // the screen has no language list, curSkuId is unchanged, curListBean can stay null,
            // and setSkuInfo then shows nothing.
            getCurLanguage(versionList);
            getCurListBean();
        }


        ImageLoadProxy.into(mContext, skuInfoBean.imgBgPath,  null,ivPoster);
        // Builds the label lists for the three tag rows; the language list stays empty when the
        // current screen has no language list.
        List<String> versionNames = new ArrayList<>();
        for (int i = 0; i < skuInfoBean.versionScreen.size(); i++) {
            versionNames.add(skuInfoBean.versionScreen.get(i).versionName);
        }
        List<String> screenNames = new ArrayList<>();
        for (int i = 0; i < skuInfoBean.versionScreen.get(curVersionIndex).screen.size(); i++) {
            screenNames.add(skuInfoBean.versionScreen.get(curVersionIndex).screen.get(i).screenName);
        }

        List<String> languageNames = new ArrayList<>();
        for (int i = 0; skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage != null && i < skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage.size(); i++) {
            languageNames.add(skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage.get(i).fileLanguageName);
        }

        // setTags rebuilds the tag views, so the selection styles have to be applied after it: all
        // tags are unselected first, and then the current one is marked.
        tagVersion.setTags(versionNames);
        for (int i = 0; i < skuInfoBean.versionScreen.size(); i++) {
            setSelected(false, tagVersion.getTagView(i));
        }
        setSelected(true, tagVersion.getTagView(curVersionIndex));

        tagScreen.setTags(screenNames);
        for (int i = 0; i < skuInfoBean.versionScreen.get(curVersionIndex).screen.size(); i++) {
            setSelected(false, tagScreen.getTagView(i));
        }
        setSelected(true, tagScreen.getTagView(curScreenIndex));

        // setTagLanguage returns early when there is no language list, leaving the empty row
        // unstyled.
        tagLanguage.setTags(languageNames);
        setTagLanguage(tagLanguage);

        // A version change: the screen is reset to the last one flagged show "1" (or 0 if none
        // is), the language to 0, and the screen and language rows are rebuilt.
        tagVersion.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // The tag position is used directly as a version index, which relies on the tags
                // being in the same order as versionScreen.
                curVersionIndex = position;

                //更新版本切换之后的场次 默认为在售的场次  如果没有在售的话不更新
                curScreenIndex = 0;
                for (int i = 0; i < skuInfoBean.versionScreen.get(curVersionIndex).screen.size(); i++) {
                    SkuInfoBean.VersionScreenBean.ScreenBean screenBean = skuInfoBean.versionScreen.get(curVersionIndex).screen.get(i);
                    if (screenBean != null) {
                        if (TextUtils.equals(screenBean.show, "1")) {
                            curScreenIndex = i;
                        }
                    }
                }
                for (int i = 0; i < skuInfoBean.versionScreen.get(curVersionIndex).screen.size(); i++) {
                    SkuInfoBean.VersionScreenBean.ScreenBean screenBean = skuInfoBean.versionScreen.get(curVersionIndex).screen.get(i);
                    if (screenBean != null) {
                        if (TextUtils.equals(screenBean.show, "1")) {
                            curScreenIndex = i;
                        }
                    }
                }
                // The new version and screen pick language 0, and with it the SKU id to look up.
                getCurLanguage(versionList);
                //获取当前列表数据
                getCurListBean();

                for (int i = 0; i < skuInfoBean.versionScreen.size(); i++) {
                    setSelected(false, tagVersion.getTagView(i));
                }
                setSelected(true, tagVersion.getTagView(curVersionIndex));
                // The screen labels are rebuilt for the new version before setTagScreen styles
                // them, because the number of screens can differ between versions.
                List<String> screenNames = new ArrayList<>();
                for (int i = 0; i < skuInfoBean.versionScreen.get(curVersionIndex).screen.size(); i++) {
                    screenNames.add(skuInfoBean.versionScreen.get(curVersionIndex).screen.get(i).screenName);
                }
                tagScreen.setTags(screenNames);
                setTagScreen(tagScreen);


                List<String> languageNames = new ArrayList<>();
                for (int i = 0; skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage != null && i < skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage.size(); i++) {
                    languageNames.add(skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage.get(i).fileLanguageName);
                }
                tagLanguage.setTags(languageNames);
                setTagLanguage(tagLanguage);
                // The "rush now" label is used when the selected screen has isSupport set, and the
                // "buy now" label otherwise. The size checks fall back to "buy now" when an index
                // is out of range.
                if (skuInfoBean.versionScreen != null && skuInfoBean.versionScreen.size() > curVersionIndex && skuInfoBean.versionScreen.get(curVersionIndex).screen != null && skuInfoBean.versionScreen.get(curVersionIndex).screen.size() > curScreenIndex && skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).isSupport) {
                    btnBuy.setText(R.string.film_buy_component_rush_now);
                } else {
                    btnBuy.setText(R.string.film_buy_component_buy_now);
                }

                // Source 2 resets the more-info area and shows the cover again.
                setSkuInfo(2);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });

        // A screen change keeps the version, resets the language to 0 and rebuilds only the
        // language row.
        tagScreen.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                if (skuInfoBean == null || skuInfoBean.versionScreen == null) {
                    return;
                }
                curScreenIndex = position;

                // screenBean is read before getCurLanguage runs, and it is the same screen that
                // supplies the language labels and the isSupport check below.
                SkuInfoBean.VersionScreenBean.ScreenBean screenBean = skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex);
                // If this screen has no language list, curSkuId keeps the previous SKU, so the
                // details shown stay those of the last matched entry.
                getCurLanguage(versionList);
                getCurListBean();

                setTagScreen(tagScreen);

                List<String> languageNames = new ArrayList<>();
                for (int i = 0; screenBean.fileLanguage != null && i < screenBean.fileLanguage.size(); i++) {
                    languageNames.add(screenBean.fileLanguage.get(i).fileLanguageName);

                }
                tagLanguage.setTags(languageNames);

                setTagLanguage(tagLanguage);
                if (screenBean.isSupport) {
                    btnBuy.setText(R.string.film_buy_component_rush_now);
                } else {
                    btnBuy.setText(R.string.film_buy_component_buy_now);
                }
                // Source 3 leaves the more-info toggle and the cover as they are, so an expanded
                // intro stays expanded.
                setSkuInfo(3);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });

        // A language change sets curSkuId straight from the clicked language; the version and
        // screen are unchanged.
        tagLanguage.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                if (skuInfoBean == null || skuInfoBean.versionScreen == null) {
                    return;
                }
                curLanguageIndex = position;
                // Assumes that the current screen has a language list, which holds whenever the
                // row has any tags to click.
                curSkuId = versionList.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage.get(curLanguageIndex).skuId;
                setTagLanguage(tagLanguage);
                getCurListBean();
                if (skuInfoBean.versionScreen != null && skuInfoBean.versionScreen.size() > curVersionIndex && skuInfoBean.versionScreen.get(curVersionIndex).screen != null && skuInfoBean.versionScreen.get(curVersionIndex).screen.size() > curScreenIndex && skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).isSupport) {
                    btnBuy.setText(R.string.film_buy_component_rush_now);
                } else {
                    btnBuy.setText(R.string.film_buy_component_buy_now);
                }

                setSkuInfo(3);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });
        // Sets the initial button label with the same isSupport rule that the tag listeners use.
        if (skuInfoBean.versionScreen != null && skuInfoBean.versionScreen.size() > curVersionIndex && skuInfoBean.versionScreen.get(curVersionIndex).screen != null && skuInfoBean.versionScreen.get(curVersionIndex).screen.size() > curScreenIndex && skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).isSupport) {
            btnBuy.setText(R.string.film_buy_component_rush_now);
        } else {
            btnBuy.setText(R.string.film_buy_component_buy_now);
        }
        // Source 1 applies the narrator-based visibility of the more-info toggle but leaves the
        // cover as laid out.
        setSkuInfo(1);
    }

    /**
     * select场次
     *
     * @param tagLanguage
     */
    private void setTagScreen(TagContainerLayout tagLanguage) {
        // The parameter receives the screen tag container; every screen tag is unselected and then
        // curScreenIndex is marked.
        for (int i = 0; i < skuInfoBean.versionScreen.get(curVersionIndex).screen.size(); i++) {
            setSelected(false, tagLanguage.getTagView(i));
        }
        setSelected(true, tagLanguage.getTagView(curScreenIndex));
    }

    /**
     * select语言
     *
     * @param tagLanguage
     */
    private void setTagLanguage(TagContainerLayout tagLanguage) {
        // With no language list there are no language tags to style, so the method returns.
        if (skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage == null) {
            return;
        }
        for (int i = 0; i < skuInfoBean.versionScreen.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage.size(); i++) {
            setSelected(false, tagLanguage.getTagView(i));
        }
        setSelected(true, tagLanguage.getTagView(curLanguageIndex));
    }

    /**
     * Counts the options in each dimension: versions by list size, and screens and languages by
     * distinct codes across all versions. For example, two versions that each have screen code "A"
     * give one screen, and the screen row is hidden.
     */
    private void initData() {
        isOneVersion = skuInfoBean.versionScreen.size() == 1;

        // Null screens and null languages are skipped, so they do not count as options.
        Set<String> setScreen = new HashSet<>();
        Set<String> setLanguage = new HashSet<>();

        for (SkuInfoBean.VersionScreenBean versionScreenBean : skuInfoBean.versionScreen) {
            for (SkuInfoBean.VersionScreenBean.ScreenBean screenBean : versionScreenBean.screen) {
                if (screenBean != null) {
                    setScreen.add(screenBean.screenCode);

                    if (screenBean.fileLanguage != null) {
                        for (SkuInfoBean.VersionScreenBean.ScreenBean.FileLanguageBean languageBean : screenBean.fileLanguage) {
                            if (languageBean != null) {
                                setLanguage.add(languageBean.fileLanguageCode);
                            }
                        }
                    }
                }
            }
        }

        // An empty set has size 0, not 1, so a dimension with no codes keeps its chooser row
        // visible.
        isOneScreen = setScreen.size() == 1;
        isOneLanguage = setLanguage.size() == 1;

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

        // With every dimension single, the "selected" summary line is hidden as well, because the
        // top labels already show all three values.
        if (isOneLanguage && isOneScreen && isOneVersion) {
            tvVersionSession.setVisibility(View.GONE);
        }
    }

    /**
     * A linear search for the first list entry whose skuId equals curSkuId. When nothing matches,
     * curListBean keeps its previous value. curSkuId must be non-null.
     */
    private void getCurListBean() {
        for (int i = 0; i < skuInfoBean.list.size(); i++) {
            if (curSkuId.equals(skuInfoBean.list.get(i).skuId)) {
                curListBean = skuInfoBean.list.get(i);
                break;
            }
        }
    }

    /**
     * 获取当前版本，场次下面的语言（不一定所有的版本和场次有对应的语言）
     *
     * @param versionList
     */
    private void getCurLanguage(List<SkuInfoBean.VersionScreenBean> versionList) {
        // Reads the current version and screen; only a screen that has a language list changes the
        // selection, and then the language index is reset to 0.
        SkuInfoBean.VersionScreenBean versionScreenBean = versionList.get(curVersionIndex);
        if (versionScreenBean != null && versionScreenBean.screen != null && versionScreenBean.screen.size() > 0) {
            SkuInfoBean.VersionScreenBean.ScreenBean screenBean = versionScreenBean.screen.get(curScreenIndex);
            if (screenBean != null && screenBean.fileLanguage != null) {
                // Assumes the language list is non-empty, because element 0 is read without a size
                // check.
                curLanguageIndex = 0;
                curSkuId = versionList.get(curVersionIndex).screen.get(curScreenIndex).fileLanguage.get(curLanguageIndex).skuId;
            }
        }
    }

    /**
     * Controls the more-info toggle: for videoType "2" it is visible only when narratorDesc is
     * non-empty, and for other types it is INVISIBLE. INVISIBLE keeps its space in the layout,
     * whereas GONE frees the space of the collapsed scroll view.
     */
    private void setTvMoreInfo(int from) {
        if (curListBean == null) {
            return;
        }
        if ("2".equals(curListBean.videoType)) {
            if (TextUtils.isEmpty(curListBean.narratorDesc)) {
                tvMoreInfo.setVisibility(View.INVISIBLE);
                svMoreInfo.setVisibility(View.GONE);
            } else {
                tvMoreInfo.setVisibility(View.VISIBLE);
                svMoreInfo.setVisibility(View.GONE);
            }
            // Only source 2 (a version change) restores the cover, undoing a previous expand that
            // hid it.
            if (from == 2) {
                cvCover.setVisibility(View.VISIBLE);
            }
        } else {
            tvMoreInfo.setVisibility(View.INVISIBLE);
            svMoreInfo.setVisibility(View.GONE);
            if (from == 2) {
                cvCover.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Refreshes the panel from curListBean. The from value picks how much of the more-info state
     * is reset: 1 and 2 reset it, 3 keeps it.
     */
    private void setSkuInfo(int from) {
        if (curListBean == null) {
            return;
        }


        switch (from) {
            case 1:
                setTvMoreInfo(1);
                break;
            case 2:
                setTvMoreInfo(2);
                break;
            case 3:
                break;
            default:
                break;
        }

        tvFilmName.setText(curListBean.filmName);
        // The price is sumPrice formatted by SystemUtils.formatPrice and inserted into the money
        // format resource.
        tvFilmPrice.setText(String.format(mContext.getString(R.string.film_buy_component_money_n), SystemUtils.formatPrice(curListBean.sumPrice)));
        // Only dimensions with more than one option appear in the summary. For example, with
        // several versions, a single screen and several languages, the text is the prefix +
        // typeString + " " + fileLanguage.
        String screenPart = isOneScreen ? "" : curListBean.screenType + " ";
        String versionPart = isOneVersion ? "" : curListBean.typeString + " ";
        String languagePart = isOneLanguage ? "" : curListBean.fileLanguage;
        tvVersionSession.setText("已选择：" + versionPart + screenPart + languagePart);
        // Duration, caption and clarity are filled into the sku_info_split format.
        tvParams.setText(String.format(mContext.getString(R.string.sku_info_split), curListBean.spuDuration, curListBean.videoCaption, curListBean.videoClarity));

        // Single-option dimensions are shown in the top labels instead. A " | " separator is added
        // to the screen label when the version label is in use, and to the language label when
        // either the version or the screen label is in use.
        if (isOneVersion) {
            tvVersionTop.setText(curListBean.typeString);
        }
        if (isOneScreen) {
            tvScreenTop.setText(isOneVersion ? " | " + curListBean.screenType : curListBean.screenType);
        }

        if (isOneLanguage) {
            tvLanguageTop.setText(isOneVersion || isOneScreen ? " | " + curListBean.fileLanguage : curListBean.fileLanguage);
        }

        // The toggle text follows the current scroll state, so a screen or language change keeps
        // an expanded intro labelled as expanded. The arrow icon follows the same state.
        if ("2".equals(curListBean.videoType)) {
            if (svMoreInfo.getVisibility() == View.GONE) {
                tvMoreInfo.setText(mContext.getString(R.string.sku_info_more_intro));
            } else {
                tvMoreInfo.setText(mContext.getString(R.string.sku_info_pack_up_intro));
            }
            Drawable drawable = mContext.getResources().getDrawable(svMoreInfo.getVisibility() == View.GONE ? R.drawable.order_unfold : R.drawable.order_pack_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvMoreInfo.setCompoundDrawables(null, null, drawable, null);
            tvNarratorDesc.setText(curListBean.narratorDesc);
            tvRecommendReason.setText(curListBean.recomReason);

            // Narrator media, the narrator description and the recommendation reason are updated
            // only for videoType "2"; for other types the earlier values stay.
            imgActor.setSkuImgData(curListBean.narrator);//影视解说数据
        }

        // When button is "1", the presell badge is shown and the time label gets both the start
        // and end release times; otherwise only the end time is shown.
        if ("1".equals(curListBean.button)) {
            tvPreSell.setVisibility(View.VISIBLE);
            tvOfflineTime.setText(String.format(mContext.getString(R.string.film_buy_component_string_s_s), curListBean.releaseStartTime, curListBean.releaseEndTime));
        } else {
            tvPreSell.setVisibility(View.GONE);
            tvOfflineTime.setText(curListBean.releaseEndTime);
        }

        // The offline tip with timeExplain appears when DateUtil.secondToHours of endTime returns
        // less than 3, and is otherwise INVISIBLE.
        if (3 > DateUtil.secondToHours(String.valueOf(curListBean.endTime))) {
            tvOfflineTip.setVisibility(View.VISIBLE);
            tvOfflineTip.setText(curListBean.timeExplain);
        } else {
            tvOfflineTip.setVisibility(View.INVISIBLE);
        }

        // The quantity is reset to 1 on every refresh, with limits from maxNum and stockNum.
        // Integer.parseInt throws a NumberFormatException if either value is not an integer.
        addSubView
                .setStep(1)//递增步长
                .setPosition(0)
                .setCurrentNumber(1)
                .setBuyMax(Integer.parseInt(curListBean.maxNum))//最大购买数量
                .setInventory(Integer.parseInt(curListBean.stockNum))//当前数字库存
                .setOnWarnListener(new AddSubView.OnWarnListener() {
                    @Override
                    public void onWarningForInventory(int inventory) {
                        ToastUtil.showToast(mContext,String.format(mContext.getString(R.string.pay_buy_beyond), inventory));
                    }

                    @Override
                    public void onWarningForBuyMax(int max) {
                    }

                    @Override
                    public void onWarningForBuyMin(int min) {
                    }
                })
                .setOnChangeValueListener((oldValue, newValue) -> {

                }).onNumberInput();
    }

    /**
     * Handles the close button, the more-info toggle, the cover card and the buy button; the cover
     * card matches no branch, so clicking it does nothing.
     */
    @Override
    public void onClick(View v) {
        // Clicks that DoubleClickUtils reports as too fast are dropped, which stops a double tap
        // from starting two payments.
        if (DoubleClickUtils.isFastClick())
            return;

        int id = v.getId();
        if (id == R.id.iv_close) {//关闭
            closeWindow();
        } else if (id == R.id.tv_more_info) {//更多简介
            // Swaps the intro scroll view and the cover, and switches the toggle text and arrow
            // between the expand and collapse states.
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
        } else if (id == R.id.btn_buy) {
            // Quantities under 1 are refused with a toast before the SKU entry is checked.
            if (addSubView.getNumber() < 1) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.pay_buy_under_one_tip));
                return;
            }

            // Without a matched SKU entry the buy press is ignored without any message.
            if (curListBean == null) {
                return;
            }

            // Passes every value as a string to the payment page route, with the quantity
            // converted from AddSubView's number.
            Postcard postcard = ARouter.getInstance().build("/pay/PayActivity");
            postcard.withString("buyNum", String.valueOf(addSubView.getNumber()));
            postcard.withString("skuId", curListBean.skuId);
            postcard.withString("spuId", curListBean.spuId);
            postcard.withString("screenType", curListBean.screenTypeVal);
            postcard.withString("source", "VideoDetailActivity");
            // Each room key is copied only if the map holds it, so a missing key is simply left
            // out of the route.
            if (roomMap != null && roomMap.size() > 0) {
                if (roomMap.containsKey("roomId")) {
                    postcard.withString("roomId", roomMap.get("roomId"));
                }
                if (roomMap.containsKey("roomType")) {
                    postcard.withString("roomType", roomMap.get("roomType"));
                }
                if (roomMap.containsKey("roomBeginTime")) {
                    postcard.withString("roomBeginTime", roomMap.get("roomBeginTime"));
                }
                if (roomMap.containsKey("sid")) {
                    postcard.withString("sid", roomMap.get("sid"));
                }
                if (roomMap.containsKey("sourceIdentityHashCode")) {
                    postcard.withString("sourceIdentityHashCode", roomMap.get("sourceIdentityHashCode"));
                }
            }
            postcard.navigation();
            // Records an analytics point for the purchase, with the SKU id and the quantity
            // string, after navigation has started.
            Map<String, String> pointMap = new HashMap<>();
            pointMap.put("type", "sku");
            pointMap.put("start", "sku.buy");
            pointMap.put("event", "1");
            pointMap.put("end", "buy");
            pointMap.put("skuid", curListBean.skuId);
            pointMap.put("buynum", addSubView.getNumberStr());
            PointDataUtils.getInstance().insertPointDataEntity(pointMap);
            // Closing triggers the dismiss listener, which clears all state, so curListBean must
            // not be used after this call.
            closeWindow();
        }
    }

    /**
     * Both states first set a translucent tag background and then apply the checked or unchecked
     * drawable and text color.
     */
    private void setSelected(boolean isSelected, TagView tagView) {
        if (isSelected) {
            tagView.setTagBackgroundColor(mContext.getResources().getColor(R.color.translucent));
            tagView.setBackgroundResource(R.drawable.shape_sku_session_checked);
            tagView.setTagTextColor(mContext.getResources().getColor(R.color.color_40373E));
        } else {
            tagView.setTagBackgroundColor(mContext.getResources().getColor(R.color.translucent));
            tagView.setBackgroundResource(R.drawable.shape_sku_session_unchecked);
            tagView.setTagTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
    }

    /**
     * Dismissing the popup runs its dismiss listener, which calls resetData and restores the
     * window alpha.
     */
    private void closeWindow() {
        if (skuWindow != null) {
            skuWindow.dismiss();
        }
    }


    private void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    /**
     * Returns every field to its initial value and drops all view and context references, so the
     * shared instance holds nothing once the popup is gone. The next createSKUWindow call rebuilds
     * everything.
     */
    private void resetData() {
        curVersionIndex = 0;
        curScreenIndex = 0;
        curListBean = null;
        skuInfoBean = null;
        curSkuId = "";
        curLanguageIndex = 0;
        isOneLanguage = isOneVersion = isOneScreen = true;
        roomMap = null;
        // Nulling skuWindow here means a later closeWindow call does nothing until a new popup is
        // created.
        skuWindow = null;
        loadingDialog = null;
        tagVersion = tagScreen = tagLanguage = null;
        tvVersionTop = tvScreenTop = tvLanguageTop = tvChooseSession = tvChooseLanguage = tvChooseVersion = null;
        tvVersionSession = tvFilmName = tvFilmPrice = tvPreSell = tvParams = tvMoreInfo = null;
        tvNarratorDesc = tvRecommendReason = tvOfflineTip = tvOfflineTime = null;
        svMoreInfo = null;
        addSubView = null;
        imgActor = null;
        ivCover = null;
        cvCover = null;
        mContext = null;
    }

    /**
     * The holder class is initialized on the first getInstance call, and the JVM creates the
     * instance exactly once.
     */
    private static class SingleInstance {
        private static FilmBuyComponent INSTANCE = new FilmBuyComponent();
    }
}
