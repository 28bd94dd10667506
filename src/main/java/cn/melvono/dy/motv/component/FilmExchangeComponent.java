/*
 * Shows a bottom sheet where the user picks a film session (SKU) to spend a coupon on, and then
 * either redeems it through an exchange order or hands off to the payment screen. createSKUWindow
 * stores the coupon, film and listener, dims the top activity and shows the popup. initSKUWindow
 * fills two tag rows from filmBean.sku and filmBean.screenSku, and each selection goes through
 * setCurrentSku, which records curSkuId and curRoomId and refreshes the detail views. On the buy
 * button an exchange coupon runs createOrder and then payZero, which reports back through
 * CouponExchangeListener; any other coupon type opens PayActivity. One singleton holds all this
 * state, and dismissing the popup clears it through resetData.
 */
package cn.melvono.dy.motv.component;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.AvailableCouponBean;
import cn.melvono.dy.motv.bean.CouponBean;
import cn.melvono.dy.motv.bean.OrderCreateBean;
import cn.melvono.dy.motv.bean.PayVerifyBean;
import cn.melvono.dy.motv.mvp.ui.activity.PayActivity;
import cn.melvono.dy.motv.net.Api;
import cn.melvono.dy.motv.widget.MaxLinesTextView;
import com.pribenix.baseui.view.widget.tagview.TagContainerLayout;
import com.pribenix.baseui.view.widget.tagview.TagView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.analytics.util.PointMapUtils;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * A single shared instance serves every caller, so its fields describe whichever popup was opened
 * last; a new createSKUWindow call overwrites them all.
 */
public class FilmExchangeComponent implements View.OnClickListener {

    /**
     * Set by createSKUWindow and nulled by resetData when the popup is dismissed, so closeWindow
     * checks it for null.
     */
    private PopupWindow skuWindow;
    private ImageView ivClose;
    private Button btnBuy;
    private ImageView ivPoster;
    private TextView tvFilmName;
    private TextView tvFilmPrice;
    private TextView tvSession;
    private TextView tvTime;

    private CardView cvCover;
    private ImageView ivCover;

    private TextView tvMoreDes;
    private TextView tvOfflineTime;
    private MaxLinesTextView tvDes;
    private View tagLayout;
    private TagContainerLayout tagSession;

    /**
     * Container for the second tag row; it is shown only after the screen-group tag in the first
     * row is chosen, and hidden again when a plain SKU is picked.
     */
    private View tagLayout2;
    private TagContainerLayout tagSession2;
    private Activity mContext;
    private Dialog loadingDialog;
    /**
     * Its getCouponType decides the flow: 0 means exchange through createOrder, and any other
     * value means buying through PayActivity.
     */
    private CouponBean couponBean;
    /**
     * Supplies both tag rows, and its sku and screenSku items carry the isChecked flags that the
     * buy button reads.
     */
    private AvailableCouponBean.FilmBean filmBean;
    /**
     * Position in the first tag row. It is the index of a filmBean.sku item, or equals sku.size()
     * when the appended screen-group tag was clicked, and -1 means nothing is chosen.
     */
    private int curSkuPos = -1;
    /**
     * Index of the first usable filmBean.screenSku item, or -1. Only initSKUWindow sets it, and
     * resetData restores it, so clicks in the second row leave it unchanged.
     */
    private int curScreenSkuPos = -1;
    /**
     * curSkuId and curRoomId are copied from the SKU last passed to setCurrentSku and are sent
     * with the order or payment intent; an empty room id is left out of both.
     */
    private String curSkuId = "";
    private String curRoomId = "";
    /**
     * Receives the outcome: cancel from the close icon, toBuy after PayActivity starts, and
     * success or error from payZero.
     */
    private CouponExchangeListener exchangeListener;

    /**
     * Returns the lazily created holder instance; the holder class is initialised on its first
     * access.
     */
    public static FilmExchangeComponent getInstance() {
        return FilmExchangeComponent.SingleInstance.INSTANCE;
    }

    /**
     * Call on the main thread with a live activity. filmBean must not be null, because the
     * analytics call at the end reads filmBean.filmId. The fields are assigned before
     * initSKUWindow because it reads couponBean, filmBean and mContext.
     */
    public void createSKUWindow(Activity context, CouponBean couponBean, AvailableCouponBean.FilmBean filmBean, CouponExchangeListener listener){
        mContext = context;
        this.couponBean = couponBean;
        this.filmBean = filmBean;
        exchangeListener = listener;

        // Created up front so that createOrder can show it; resetData later drops the reference.
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(mContext, context.getString(R.string.loading_wait_tip));

        //背景变暗
        Window window = ArmsUtils.obtainAppComponentFromContext(mContext)
                .appManager().getTopActivity().getWindow();

        skuWindow = new PopupWindow();
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_sku_info, null);
        // Binds the views and picks the default SKU before the popup is shown, so it opens with
        // details already filled.
        initSKUWindow(view);

        // Lowers the top window's alpha from 1 to 0.5 over 200 ms for the dimmed backdrop; the
        // dismiss listener runs the reverse.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0.5f);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener((ValueAnimator animation) -> {
            WindowManager.LayoutParams lp = window.getAttributes();
            float value = (float)(valueAnimator.getAnimatedValue());
            lp.alpha = value;
            window.setAttributes(lp);
        });
        valueAnimator.start();

        // 在dismiss中恢复透明度
        skuWindow.setOnDismissListener(()->{
            // This runs resetData first, so the fields are null from here on; the restore
            // animation below uses only the captured local window and still works.
            clearSelectedSKU();
            //恢复背景
            ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(0.5f, 1f);
            valueAnimator2.setDuration(200);
            valueAnimator2.addUpdateListener((ValueAnimator animation) -> {
                WindowManager.LayoutParams lp = window.getAttributes();
                float value = (float)(valueAnimator2.getAnimatedValue());
                lp.alpha = value;
                window.setAttributes(lp);
            });
            valueAnimator2.start();
        });
        skuWindow.setContentView(view);
        skuWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        skuWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        skuWindow.setOutsideTouchable(true);
        skuWindow.setFocusable(true);
        skuWindow.setAnimationStyle(R.style.take_photo_anim);
        skuWindow.update();

        // 从底部显示
        skuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // Analytics event "2" records that the SKU list was shown for this coupon and film.
        PointDataUtils.getInstance().insertPointDataEntity(new PointMapUtils()
                .put("type", "kqb").put("start", "kqb.skulist")
                .put("event", "2").put("end", "kqb.skulist")
                .put("kqid", couponBean.getCouponId())
                .put("filmid", filmBean.filmId)
                .put("source", "kqb")
                .getMap());
    }

    /**
     * Runs on dismiss. It drops the view and context references and clears the isChecked flags on
     * filmBean.sku, so the next popup for the same film starts with no SKU marked.
     */
    private void clearSelectedSKU() {
        resetData();

        if(filmBean != null && filmBean.sku != null && filmBean.sku.size() > 0){
            for(int i = 0; i < filmBean.sku.size(); i++){
                if(filmBean.sku.get(i).isChecked){
                    filmBean.sku.get(i).isChecked = false;
                }
            }
        }
    }

    /**
     * Expects couponBean, filmBean and mContext to be set already. The first-row tags are built in
     * filmBean.sku order, followed by filmBean.screenTag, so tag positions match sku indexes.
     */
    private void initSKUWindow(View view){
        // 获取控件
        ivClose = view.findViewById(R.id.iv_close);
        btnBuy = view.findViewById(R.id.btn_buy);

        ivPoster = view.findViewById(R.id.iv_poster);
        cvCover = view.findViewById(R.id.cv_cover);
        ivCover = view.findViewById(R.id.iv_cover);

        tvFilmName = view.findViewById(R.id.tv_film_name);
        tvFilmPrice = view.findViewById(R.id.tv_film_price);
        // The price is drawn struck through; setCurrentSku writes the activity price or the sum
        // price into it.
        tvFilmPrice.getPaint().setStrikeThruText(true);
        tvSession = view.findViewById(R.id.tv_session);
        tvTime = view.findViewById(R.id.tv_time);

        tvMoreDes = view.findViewById(R.id.tv_more_des);
        tvOfflineTime = view.findViewById(R.id.tv_offline_time);
        tvDes = view.findViewById(R.id.tv_des);

        tagLayout = view.findViewById(R.id.sku_tag_layout);
        tagSession = view.findViewById(R.id.tag_session);

        tagLayout2 = view.findViewById(R.id.sku_tag_layout2);
        tagSession2 = view.findViewById(R.id.tag_session2);

        // 设置点击事件
        tvFilmName.setOnClickListener(this);
        cvCover.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        // A coupon type of 0 gets the exchange label and every other type gets the discount-buy
        // label; with a null coupon the layout's default text stays.
        if(couponBean != null){
            if(couponBean.getCouponType() == 0){//兑换券
                btnBuy.setText(mContext.getString(R.string.sku_info_exchange_now));
            } else{//优惠券
                btnBuy.setText(mContext.getString(R.string.sku_info_discount_buy));
            }
        }

        // Toggles the MaxLinesTextView between folded and unfolded. While it is unfolded the cover
        // card is hidden to make room, and the link text and right-hand arrow icon are switched to
        // match.
        tvMoreDes.setOnClickListener(view1 -> {
            if(DoubleClickUtils.isFastClick()){
                return;
            }
            if(tvDes.isFold()){
                tvDes.setFold(false);
                cvCover.setVisibility(View.GONE);
                tvMoreDes.setText(mContext.getString(R.string.sku_info_pack_up_intro));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.order_pack_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());//设置边界
                tvMoreDes.setCompoundDrawables(null, null, drawable, null);//画在右边
            } else{
                tvDes.setFold(true);
                cvCover.setVisibility(View.VISIBLE);
                tvMoreDes.setText(mContext.getString(R.string.sku_info_more_intro));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.order_unfold);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                tvMoreDes.setCompoundDrawables(null, null, drawable, null);//画在右边
            }
        });

        if(filmBean != null){
            // The first list holds the first-row labels (sku screen types plus the group tag), and
            // the second holds room names for the second row.
            List<String> tagSessionList = new ArrayList<>();
            List<String> tagSessionList2 = new ArrayList<>();

            if(filmBean.sku != null && filmBean.sku.size() > 0){
                for(int i = 0; i < filmBean.sku.size(); i++){
                    tagSessionList.add(filmBean.sku.get(i).screenTypeVal);

                    // An isSelect value of "0" marks an unusable SKU. The guard on -1 keeps the
                    // first usable index; for example, with isSelect values "0","1","1" curSkuPos
                    // becomes 1.
                    if(!TextUtils.equals(filmBean.sku.get(i).isSelect, "0")
                            && curSkuPos == -1){
                        curSkuPos = i;
                    }
                }
            }
            // The group tag is added only when screenSku has items, so it always sits at index
            // sku.size() in the first row.
            if(!TextUtils.isEmpty(filmBean.screenTag) && filmBean.screenSku != null && filmBean.screenSku.size() > 0){
                tagSessionList.add(filmBean.screenTag);

                for(int i = 0; i < filmBean.screenSku.size(); i++){
                    tagSessionList2.add(filmBean.screenSku.get(i).roomName);

                    if(!TextUtils.equals(filmBean.screenSku.get(i).isSelect, "0")
                            && curScreenSkuPos == -1){
                        curScreenSkuPos = i;
                    }
                }
            }

            // setTags builds the TagView objects; the colouring calls below need them, so they
            // must run after it.
            tagSession.setTags(tagSessionList);
            // 清空已选中sku
            setAllTagView(tagSession, tagSessionList);
            // 默认spu页面进来的 常规设置
            greyUnusableSkus();
            // 如果curSkuPos>-1 则说明有可用的券, 有的话显示该默认的券
            // 如果curSkuPos==-1 则判断第二类sku是否有可用的券curScreenSkuPos>-1
            if(curSkuPos > -1 && curSkuPos < filmBean.sku.size() ){
                setCurrentSku(filmBean.sku.get(curSkuPos), tagSession, curSkuPos);
            }else if(curScreenSkuPos > -1 && curScreenSkuPos < filmBean.screenSku.size()){
                // The group tag is the last label; for example, with 3 skus and a screenTag the
                // list has 4 entries and index 3 is highlighted.
                setSelected(true, tagSession.getTagView(tagSessionList.size() - 1));
                showTagLayout2(tagSessionList2);
            }

            // 初始化第一类sku选项画面
            tagSession.setOnTagClickListener(new TagView.OnTagClickListener() {
                // Handles a click in the first row, either on a plain SKU or on the appended group
                // tag.
                @Override public void onTagClick(int position, String text) {
                    // The bounds check keeps the group tag out of this test; with 3 skus, position
                    // 3 fails 3 > 3 and falls through.
                    if(filmBean.sku != null && filmBean.sku.size() > position && TextUtils.equals(filmBean.sku.get(position).isSelect, "0")){
                        ToastUtil.showToast(mContext, mContext.getString(R.string.sku_info_not_available_coupon));
                        return;
                    }
                    // 全部置为false
                    setAllTagView(tagSession, tagSessionList);

                    curSkuPos = position;
                    // 第二类sku切换
                    if(TextUtils.equals(filmBean.screenTag, text)){
                        greyUnusableSkus();
                        // 设置第一类item选中
                        setSelected(true, tagSession.getTagView(curSkuPos));
                        // 显示第二类sku layout
                        showTagLayout2(tagSessionList2);
                    }else{
                        tagLayout2.setVisibility(View.GONE);
                        // 这里应该遍历一遍, 将不可用的券设置为禁用状态
                        for(int i = 0; i < filmBean.sku.size(); i++){
                            if(TextUtils.equals(filmBean.sku.get(i).isSelect, "0")){
                                tagSession.getTagView(i).setTagBackgroundColor(mContext.getResources().getColor(R.color.color_F3F3F3));
                                tagSession.getTagView(i).setTagTextColor(mContext.getResources().getColor(R.color.color_BEBEBE));
                            }else{
                                setSelected(false, tagSession.getTagView(i));
                            }
                            // Only one first-row SKU may be checked; the loop clears all flags so
                            // that setCurrentSku can then mark the clicked one.
                            filmBean.sku.get(i).isChecked = false;
                        }

                        // 更新信息
                        setCurrentSku(filmBean.sku.get(curSkuPos), tagSession, curSkuPos);
                    }
                }

                @Override
                public void onTagLongClick(int position, String text) {
                }

                @Override public void onTagCrossClick(int position) {}
            });

            tagSession2.setOnTagClickListener(new TagView.OnTagClickListener() {
                @Override public void onTagClick(int position, String text) {
                    // Handles a click in the second row. Unusable rooms show a toast; otherwise
                    // every room is redrawn and unchecked, and the clicked one is made current.
                    if(TextUtils.equals(filmBean.screenSku.get(position).isSelect, "0")){
                        ToastUtil.showToast(mContext, mContext.getString(R.string.sku_info_not_available_coupon));
                        return;
                    }
                    for(int i = 0; i < filmBean.screenSku.size(); i++){
                        if(TextUtils.equals(filmBean.screenSku.get(i).isSelect, "0")){
                            tagSession2.getTagView(i).setTagBackgroundColor(mContext.getResources().getColor(R.color.color_F3F3F3));
                            tagSession2.getTagView(i).setTagTextColor(mContext.getResources().getColor(R.color.color_BEBEBE));
                        }else{
                            setSelected(false, tagSession2.getTagView(i));
                        }
                        filmBean.screenSku.get(i).isChecked = false;
                    }

                    // 更新信息
                    setCurrentSku(filmBean.screenSku.get(position), tagSession2, position);
                }

                @Override
                public void onTagLongClick(int position, String text) {
                }

                @Override public void onTagCrossClick(int position) {}
            });
        }
    }

    /**
     * Paints each unusable first-row SKU in the disabled colours color_F3F3F3 and color_BEBEBE. It
     * does not touch usable tags, so callers reset those with setSelected first.
     */
    private void greyUnusableSkus() {
        for(int i = 0; filmBean.sku != null && i < filmBean.sku.size(); i++){
            if(TextUtils.equals(filmBean.sku.get(i).isSelect, "0")){
                tagSession.getTagView(i).setTagBackgroundColor(mContext.getResources().getColor(R.color.color_F3F3F3));
                tagSession.getTagView(i).setTagTextColor(mContext.getResources().getColor(R.color.color_BEBEBE));
            }
        }
    }

    /**
     * Sets every tag in the given row to the unselected style, by index over the label list, so
     * the list must match the tags set on that layout.
     */
    private void setAllTagView(TagContainerLayout tagSession, List<String> tagSessionList) {
        for(int i = 0; i < tagSessionList.size(); i++){
            setSelected(false, tagSession.getTagView(i));
        }
    }

    // 处理第二类sku
    private void showTagLayout2(List<String> tagSessionList2) {
        // Rebuilds the second row from the labels each time the group tag is chosen, colours
        // unusable rooms, then auto-selects the first usable room if there is one.
        tagLayout2.setVisibility(View.VISIBLE);
        tagSession2.setTags(tagSessionList2);

        for(int i = 0; i < filmBean.screenSku.size(); i++){
            if(TextUtils.equals(filmBean.screenSku.get(i).isSelect, "0")){
                tagSession2.getTagView(i).setTagBackgroundColor(mContext.getResources().getColor(R.color.color_F3F3F3));
                tagSession2.getTagView(i).setTagTextColor(mContext.getResources().getColor(R.color.color_BEBEBE));
            }else{
                setSelected(false, tagSession2.getTagView(i));
            }
        }

        if(curScreenSkuPos > -1){
            setCurrentSku(filmBean.screenSku.get(curScreenSkuPos), tagSession2, curScreenSkuPos);
        }
    }

    // 用户选中sku时, 更新sku信息
    private void setCurrentSku(AvailableCouponBean.FilmSku currentSku, TagContainerLayout tagContainerLayout, int index) {
        // Shared by both rows. Plain SKUs and screen SKUs have the same type, so the ids written
        // here are what the buy button sends, whichever row the choice came from.
        curSkuId = currentSku.skuId;
        curRoomId = currentSku.roomId;

        currentSku.isChecked = true;

        ImageLoadProxy.into(mContext, currentSku.imgPath, null, ivCover);
        tvFilmName.setText(currentSku.filmName);

        // When videoType is "2" the session label uses the commentary-version wording, and
        // otherwise the standard one, followed by the screen type.
        if(currentSku.videoType != null && "2".equals(currentSku.videoType)){
            tvSession.setText(String.format(mContext.getString(R.string.sku_info_session), "解说版", currentSku.screenTypeVal));
        }else{
            tvSession.setText(String.format(mContext.getString(R.string.sku_info_session), "正版", currentSku.screenTypeVal));
        }

        // An isActivity value of "1" shows activityPrice; otherwise sumPrice is shown. Both are
        // formatted through BaseSystemUtils.formatPrice.
        if(TextUtils.equals(currentSku.isActivity, "1")){
            tvFilmPrice.setText(String.format(mContext.getString(R.string.money_blank_n), BaseSystemUtils.formatPrice(currentSku.activityPrice)));//显示活动价
        } else{
            tvFilmPrice.setText(String.format(mContext.getString(R.string.money_blank_n), BaseSystemUtils.formatPrice(currentSku.sumPrice)));//显示默认价格
        }

        // The duration comes from the film, not the SKU, so it stays the same across sessions
        // while caption and clarity change.
        tvTime.setText(String.format(mContext.getString(R.string.sku_info_split), filmBean.spuDuration, currentSku.videoCaption, currentSku.videoClarity));
        tvOfflineTime.setText(currentSku.onlineEndTimeVal);
        tvDes.setText(currentSku.filmIntroduction);

        ImageLoadProxy.into(mContext, currentSku.imgBgPath, null, ivPoster);

        // 根据设置的背景色, 更改当前TagView
        setSelected(true, tagContainerLayout.getTagView(index));
    }

    // 根据选中状态, 更改TagView
    private void setSelected(boolean isSelected, TagView tagView){
        // Both states first set a translucent tag colour, so that the drawable background set next
        // is what shows through; only the drawable and text colour differ.
        if(isSelected){
            tagView.setTagBackgroundColor(mContext.getResources().getColor(R.color.translucent));
            tagView.setBackgroundResource(R.drawable.shape_sku_session_checked);
            tagView.setTagTextColor(mContext.getResources().getColor(R.color.color_40373E));
        }else{
            tagView.setTagBackgroundColor(mContext.getResources().getColor(R.color.translucent));
            tagView.setBackgroundResource(R.drawable.shape_sku_session_unchecked);
            tagView.setTagTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are ignored for every button, which also keeps the buy button from
        // submitting twice in a row.
        if(DoubleClickUtils.isFastClick()){
            return;
        }

        switch (v.getId()) {
            case R.id.iv_close:
                if(exchangeListener != null){
                    exchangeListener.exchangeCancel();
                }
                closeWindow();
                break;
            case R.id.tv_film_name:
            case R.id.cv_cover:
                // Opens the film detail route with the film's id and SPU id; the popup stays open.
                ARouter.getInstance()
                        .build("/sellticket/VideoDetailActivity")
                        .withString("film_id", filmBean.filmId)
                        .withString("film_spu", filmBean.spuId).navigation();
                break;
            // With a null coupon the button does nothing. Otherwise at least one SKU in either row
            // must be flagged isChecked before an order or payment starts.
            case R.id.btn_buy:
                if(couponBean != null){
                    // The plain SKUs are scanned first, and the screen SKUs only if none is
                    // checked, so a check in either row counts as a selection.
                    boolean isSkuSelected = false;
                    for(int i = 0; filmBean.sku != null && i < filmBean.sku.size(); i++){
                        if(filmBean.sku.get(i).isChecked){
                            isSkuSelected = true;
                        }
                    }

                    if(!isSkuSelected){
                        if(filmBean != null && filmBean.screenSku != null){
                            for(int i = 0; i < filmBean.screenSku.size(); i++){
                                if(filmBean.screenSku.get(i).isChecked){
                                    isSkuSelected = true;
                                }
                            }
                        }
                    }

                    if(!isSkuSelected){
                        ToastUtil.showToast(mContext, mContext.getString(R.string.sku_info_no_session_checked));
                        return;
                    }

                    // Exchange path: buy number "1" with this coupon. The loading dialog stays up
                    // until createOrder or payZero finishes, and analytics end "fin" is recorded
                    // at once, before the server replies.
                    if(couponBean.getCouponType() == 0){//兑换券
                        // 兑换
                        createOrder(curSkuId, "1", couponBean.getCouponId(), curRoomId);
                        PointDataUtils.getInstance().insertPointDataEntity(new PointMapUtils()
                                .put("type", "kqb").put("start", "kqb.skulist")
                                .put("event", "1").put("end", "fin")
                                .put("kqid", couponBean.getCouponId())
                                .put("filmid", filmBean.filmId)
                                .put("source", "kqb")
                                .getMap());
                    } else{//优惠券
                        // 购买，携带参数，带入付款页面
                        Intent intent = new Intent();
                        // The room id is added only when present, matching createOrder. The popup
                        // is not closed here, and exchangeToBuy lets the caller decide what to do.
                        intent.setClass(mContext, PayActivity.class);
                        intent.putExtra("skuId", curSkuId);
                        if(!TextUtils.isEmpty(curRoomId)){
                            intent.putExtra("roomId", curRoomId);
                        }
                        intent.putExtra("spuId", filmBean.spuId);
                        intent.putExtra("couponId", couponBean.getCouponId());
                        mContext.startActivity(intent);
                        if(exchangeListener != null){
                            exchangeListener.exchangeToBuy();
                        }
                        PointDataUtils.getInstance().insertPointDataEntity(new PointMapUtils()
                                .put("type", "kqb").put("start", "kqb.skulist")
                                .put("event", "1").put("end", "buy")
                                .put("kqid", couponBean.getCouponId())
                                .put("filmid", filmBean.filmId)
                                .put("source", "kqb")
                                .getMap());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dismissing triggers the dismiss listener, which resets all state, so no field is usable
     * after this call.
     */
    private void closeWindow(){
        if(skuWindow != null){
            skuWindow.dismiss();
        }
    }

    /**
     * Null-checked because resetData clears loadingDialog once the popup has been dismissed.
     */
    private void dismissDialog(){
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    // 创建兑换订单, 零元订单直接支付
    private void createOrder(String skuId, String buyNumber, String couponId, String roomId) {
        // This call assumes the popup is still open; after a dismiss, loadingDialog is null.
        loadingDialog.show();

        GetParamsUtill getParamsUtill = new GetParamsUtill() ;
        getParamsUtill.add("skuId", skuId) ;
        getParamsUtill.add("buyNumber", buyNumber) ;
        if(!TextUtils.isEmpty(roomId)){
            getParamsUtill.add("roomId", roomId) ;
        }
        getParamsUtill.add("couponId", couponId) ;

        // The order request runs on the io scheduler and is delivered on the main thread.
        // RetryWithDelay(2, 2) resubscribes after failures before onError is reached.
        ArmsUtils.obtainAppComponentFromContext(mContext)
                .repositoryManager()
                .obtainRetrofitService(Api.class)
                .createOrder(getParamsUtill.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<OrderCreateBean>>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseDataBean<OrderCreateBean> result) {
                        if (result.code == 0) {
                            // A zero-amount order is paid straight away with pay type "3", and the
                            // loading dialog stays up until payZero ends.
                            if(result.data.isZero()){
                                payZero(result.data.getId(), "3");
                            } else {
                                // For a non-zero amount only the dialog is dismissed; no payment
                                // screen is opened and no listener is called.
                                dismissDialog();
                            }
                        } else {
                            dismissDialog();
                            // A non-zero code shows the server's message in an alert with a single
                            // OK button.
                            DialogUtils.showDialog(mContext,  new AlertDialog(mContext, result.msg, mContext.getResources().getString(R.string.alert_ok), "", true, null));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissDialog();
                        DialogUtils.showDialog(mContext,  new AlertDialog(mContext, t.getMessage(), mContext.getResources().getString(R.string.alert_ok), "", true, null));
                    }
                });
    }

    /**
     * Pays a zero-amount order and ends the exchange. On success the popup is closed and the
     * listener gets the outcome; on a network error the popup stays open.
     */
    private void payZero(String orderId, String payType) {
        GetParamsUtill getParamsUtill = new GetParamsUtill();
        // closeWindow below leads to resetData, which nulls mContext, so this local copy keeps the
        // later toast working.
        Activity context = mContext;

        ArmsUtils.obtainAppComponentFromContext(mContext).
                repositoryManager().obtainRetrofitService(Api.class).
                payZero(getParamsUtill.add("orderId", orderId).add("payType", payType).getParams()).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2)).
                subscribe(new ErrorHandleSubscriber<BaseDataBean<PayVerifyBean>>(
                        ArmsUtils.obtainAppComponentFromContext(mContext).
                                rxErrorHandler()) {
                    @Override
                    public void onNext(BaseDataBean<PayVerifyBean> result) {
                        // The dialog is dismissed before closeWindow, while loadingDialog is still
                        // set; the dismiss path would null it first.
                        dismissDialog();
                        closeWindow();
                        if (result.code == 0) {
                            // Success needs a ticket list with at least one entry and a non-null
                            // spuId. Only the first ticket is passed on, and any other outcome is
                            // reported as exchangeError.
                            if (result.data != null && result.data.getTickets() != null && result.data.getTickets().size() > 0 && result.data.getSpuId() !=null) {
                                if(exchangeListener != null){
                                    exchangeListener.exchangeSuccess(result.data.getTickets().get(0), result.data.getSkuId(), result.data.getSpuId());
                                }
                            }else{
                                if(exchangeListener != null){
                                    exchangeListener.exchangeError();
                                }
                            }
                        }else{
                            if(exchangeListener != null){
                                exchangeListener.exchangeError();
                            }

                            // Uses the saved activity, because mContext has been cleared by the
                            // close above.
                            ToastUtil.showToast(context, result.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handler gets the error first; the popup remains open and the
                        // caller only learns of the failure through exchangeError.
                        super.onError(t);
                        dismissDialog();

                        // 兑换失败
                        if(exchangeListener != null){
                            exchangeListener.exchangeError();
                        }
                    }
                });
    }

    /**
     * Restores the selection indexes to -1 and the ids to empty, and drops the window, dialog,
     * views and activity. couponBean, filmBean and the listener are kept until the next
     * createSKUWindow.
     */
    private void resetData(){
        curSkuPos = -1;
        curScreenSkuPos = -1;
        curSkuId = "";
        curRoomId = "";
        skuWindow = null;
        loadingDialog = null;
        ivClose = ivPoster = ivCover = null;
        btnBuy = null;
        tvFilmName = tvFilmPrice = tvSession = tvTime = tvMoreDes = tvOfflineTime = null;
        tvDes = null;
        cvCover = null;
        tagLayout = tagLayout2 = null;
        tagSession = tagSession2 = null;
        mContext = null;
    }

    /**
     * Callbacks for the outcome of a popup session; each is called only if a listener was given.
     */
    public interface CouponExchangeListener{
        void exchangeCancel();
        void exchangeToBuy();
        void exchangeError();
        void exchangeSuccess(String ticket, String skuId, String spuId);
    }

    /**
     * Holder that creates the single instance the first time getInstance touches it.
     */
    private static class SingleInstance {
        private static FilmExchangeComponent INSTANCE = new FilmExchangeComponent();
    }
}
