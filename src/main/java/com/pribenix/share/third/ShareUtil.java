/*
 * Runs the app's third-party share flow from one process-wide instance. Callers pass a
 * ShareInfoBean to commonToShare, showShareDialog or playerToShare. These store the content,
 * listeners and mode flags in fields, build a ThirdUtil bound to the Activity, and show one of
 * three UIs: a bottom popup, a full-screen dialog, or a panel the caller supplies. A tile tap
 * reaches onClick, which checks the content, hands it to ThirdUtil for the chosen platform (or
 * copies the link), records an analytics row, notifies the ShareListener and closes the share UI.
 * Each entry call overwrites only the fields it sets; the others keep values from earlier shares.
 */
package com.pribenix.share.third;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pribenix.analytics.PointDataUtils;
import com.pribenix.share.R;
import com.pribenix.share.bean.ShareInfoBean;
import com.pribenix.share.listener.ShareDialogOnDismissListener;
import com.pribenix.share.utils.BitMapUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 该类包含moudle(module名+function动作or用户点击动作)统计
 */
public class ShareUtil implements View.OnClickListener {
    /**
     * Context of the latest share, used for toasts, the clipboard and the ThirdUtil constructor;
     * initShareAction reads it, so every entry method assigns it first.
     */
    private Context mContext;
    /**
     * Caller-supplied panel from the View-taking playerToShare; closeShareWindow hides it and it
     * is never cleared.
     */
    private View shareView;
    private PopupWindow commonShareWindow;
    private Dialog playerShareWindow;
    /**
     * Rebuilt by initShareAction on every share and null whenever the context is not an Activity;
     * onClick and performWeiXinShareClick use it without a null check.
     */
    private ThirdUtil thirdUtil;
    private ShareInfoBean shareInfoBean = null;
    private OnCancelListener onCancelListener;
    /**
     * When true, tiles send the bean's bitmap or thumbnail URL instead of a web link, and the
     * copy-link tile is hidden.
     */
    private boolean shareThirdImageBoolean = false;
    /**
     * Time in milliseconds of the last ShareEvent posted by a result callback; one value throttles
     * success, cancel and error together across all shares.
     */
    long lastTime = 0;
    /**
     * Holder idiom: the instance is created when SingleApp is first loaded, and JVM class
     * initialisation makes that happen once even with concurrent callers.
     */
    public static ShareUtil getInstance(){
        return SingleApp.INSTANCE;
    }
    private static class SingleApp {
        private static ShareUtil INSTANCE = new ShareUtil();
    }
    /**
     * The host Activity must relay its results here so ThirdUtil can report the share outcome;
     * before any share with an Activity context there is no ThirdUtil and the call does nothing.
     */
    public void activityResult(int requestCode, int resultCode, Intent data) {
        if (thirdUtil != null) {
            thirdUtil.activityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Same relay as activityResult, for new intents delivered to the host Activity.
     */
    public void onNewIntent(Intent intent) {
        if (thirdUtil != null) {
            thirdUtil.onNewIntent(intent);
        }
    }
    public ShareInfoBean getShareInfoBean() {
        return shareInfoBean;
    }

    /**
     * The next entry call replaces this value through initShareAction.
     */
    public void setShareInfoBean(ShareInfoBean shareInfoBean) {
        this.shareInfoBean = shareInfoBean;
    }

    /**
     * Link mode with no platform listener; the statistics fields from an earlier bundle call are
     * left as they were.
     */
    public void commonToShare(Context context, ShareInfoBean shareInfoBean) {
        if (shareInfoBean == null) {
            ShareToastUtil.showToast(context, context.getString(R.string.share_empty_data));
            return;
        }
        this.shareListener = null;
        this.shareThirdImageBoolean = false;
        commonShare(context, shareInfoBean, null);
    }

    public void commonToShare(Context context, ShareInfoBean shareInfoBean, Boolean shareThirdImageBoolean) {
        if (shareInfoBean == null) {
            ShareToastUtil.showToast(context, context.getString(R.string.share_empty_data));
            return;
        }
        // The other commonToShare overloads reset this flag, so image mode applies only to shares
        // started here.
        this.shareListener = null;
        // The Boolean argument is unboxed here, so passing null throws NullPointerException.
        this.shareThirdImageBoolean = shareThirdImageBoolean;
        commonShare(context, shareInfoBean, null);
    }

    // 统计用的
    private String type;
    /**
     * Together with type, read only by buryPoint. Only bundle-taking overloads set them, and they
     * are never reset, so a later share without a bundle is still recorded under these values.
     */
    private String filmid;
    private String url;
    /**
     * A null bundle is reported as empty data and aborts before any field changes. The keys read
     * are "type", "filmid" and "url"; missing keys yield null, which buryPoint treats as no
     * statistics.
     */
    public void commonToShare(Context context, ShareInfoBean shareInfoBean, Bundle bundle) {
        if(bundle == null || shareInfoBean == null){
            ShareToastUtil.showToast(context, context.getString(R.string.share_empty_data));
            return;
        }
        this.type = bundle.getString("type");
        this.filmid = bundle.getString("filmid");
        this.url = bundle.getString("url");
        this.shareListener = null;
        this.shareThirdImageBoolean = false;
        commonShare(context, shareInfoBean, null);
    }

    /**
     * The only overload that keeps a ShareListener, which onClick notifies with a platform number
     * after each tile tap.
     */
    public void commonToShare(Context context, ShareInfoBean shareInfoBean, ShareListener shareListener) {
        if (shareInfoBean == null) {
            ShareToastUtil.showToast(context, context.getString(R.string.share_empty_data));
            return;
        }
        this.shareInfoBean = shareInfoBean;
        this.shareListener = shareListener;
        this.shareThirdImageBoolean = false;
        commonShare(context, shareInfoBean, null);
    }

    /**
     * 统计用的
     * @param bundle
     */
    public void commonToShare(Context context, ShareInfoBean shareInfoBean, Bundle bundle, ShareListener shareListener) {
        // A null bundle or bean aborts before the statistics fields or the listener are touched.
        if(bundle == null || shareInfoBean == null){
            ShareToastUtil.showToast(context, context.getString(R.string.share_empty_data));
            return;
        }
        this.type = bundle.getString("type");
        this.filmid = bundle.getString("filmid");
        this.url = bundle.getString("url");
        this.shareListener = shareListener;
        this.shareThirdImageBoolean = false;
        commonShare(context, shareInfoBean, null);
    }

    /**
     * 统计用的
     * @param bundle
     */
    public void commonToShare(final Context context, final ShareInfoBean shareInfoBean, ClickRequestHttpListener clickRequestHttpListener,Bundle bundle) {
        // Unlike the other overloads, this one does not reset shareListener or the image flag
        // itself; showShareDialog does both.
        if(bundle == null || shareInfoBean == null){
            ShareToastUtil.showToast(context, context.getString(R.string.share_empty_data));
            return;
        }
        this.type = bundle.getString("type");
        this.filmid = bundle.getString("filmid");
        this.url = bundle.getString("url");
        showShareDialog(context,shareInfoBean,clickRequestHttpListener);
    }

    /**
     * The supplied listener takes over dismissal handling from the default alpha-restore animation
     * (see commonShare).
     */
    public void commonToShare(Context context, ShareInfoBean shareInfoBean, ShareDialogOnDismissListener onDismissListener) {
        if (shareInfoBean == null) {
            ShareToastUtil.showToast(context, context.getString(R.string.share_empty_data));
            return;
        }
        this.shareListener = null;
        this.shareThirdImageBoolean = false;
        commonShare(context, shareInfoBean, onDismissListener);
    }

    /**
     * Nothing is shown unless the context is an Activity.
     */
    private void commonShare(Context context, final ShareInfoBean shareInfoBean, ShareDialogOnDismissListener onDismissListener) {
        // Must precede initShareAction, which decides from mContext whether a ThirdUtil can be
        // built.
        this.mContext = context;
        initShareAction(shareInfoBean);
        if (context != null && context instanceof Activity) {
           // Mini-program-only content skips the popup and goes straight to the WeChat path, so
           // any dismiss listener passed in is never used.
           if(shareInfoBean.getShareType() == ShareInfoBean.SHARE_TYPE_MINIPROGRAM_ONLY){//直接分享到微信
               performWeiXinShareClick();
               return;
           }
            final Window window = ((Activity) context).getWindow();
            commonShareWindow = new PopupWindow();
            View pop_view = LayoutInflater.from(context).inflate(R.layout.view_share_common, null);
            LinearLayout ll_wechat = pop_view.findViewById(R.id.ll_wechat);
            LinearLayout ll_circle_friend = pop_view.findViewById(R.id.ll_pyq);
            LinearLayout ll_qq = pop_view.findViewById(R.id.ll_qq);
            LinearLayout ll_qz = pop_view.findViewById(R.id.ll_qzone);
            LinearLayout ll_weibo = pop_view.findViewById(R.id.ll_weibo);
            LinearLayout ll_copy_link = pop_view.findViewById(R.id.ll_copy_link);
            // Each tile and the cancel button route to onClick, which branches on the view id.
            ll_copy_link.setOnClickListener(this);
            if(shareThirdImageBoolean){
                ll_copy_link.setVisibility(View.GONE);
            }else{
                ll_copy_link.setVisibility(View.VISIBLE);
            }
            Button cancel_btn = pop_view.findViewById(R.id.btn_cancel);

            ll_wechat.setOnClickListener(this);
            ll_circle_friend.setOnClickListener(this);
            ll_qq.setOnClickListener(this);
            ll_qz.setOnClickListener(this);
            ll_weibo.setOnClickListener(this);
            cancel_btn.setOnClickListener(this);
            // Dims the Activity window from full opacity to half over 200 ms by rewriting the
            // window's attributes on every animation frame.
            final ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.5f);
            animator.setDuration(200);
            animator.addUpdateListener(animation -> {
                WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
                windowLayoutParams.alpha = (float) animator.getAnimatedValue();
                window.setAttributes(windowLayoutParams);
            });
            animator.start();
            // A supplied listener replaces the restore animation, so the window stays at 0.5 alpha
            // unless that listener restores it.
            if (onDismissListener != null) {
                commonShareWindow.setOnDismissListener(onDismissListener);
            } else {
                commonShareWindow.setOnDismissListener(() -> {
                    final ValueAnimator animator1 = ValueAnimator.ofFloat(0.5f, 1.0f);
                    animator1.setDuration(200);
                    animator1.addUpdateListener(animation -> {
                        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
                        windowLayoutParams.alpha = (float) animator1.getAnimatedValue();
                        window.setAttributes(windowLayoutParams);
                    });
                    animator1.start();
                });
            }

            commonShareWindow.setContentView(pop_view);
            commonShareWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            commonShareWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside touches plus focus let a tap outside the popup or the back key dismiss it,
            // which runs the dismiss listener set above.
            commonShareWindow.setOutsideTouchable(true);
            commonShareWindow.setFocusable(true);
            commonShareWindow.setAnimationStyle(R.style.take_photo_anim);
            commonShareWindow.update();
            // 显示弹窗
            commonShareWindow.showAtLocation(pop_view, Gravity.BOTTOM, 0, 0);
        }
    }
    /**
     * Second step of the two-step flow started by showShareDialog. The caller hands back the
     * tapped tile, and onClick shares according to that view's id. A null view returns early and
     * leaves the pending listener in place.
     */
    public void requestHttpSuccess(View v){
        if(v == null){
            return;
        }
        mClickRequestHttpListener = null;
        getInstance().onClick(v);
    }
    /**
     * Set only while a showShareDialog popup is waiting for the caller; the dismiss listener calls
     * cancel on it if it is still set.
     */
    private ClickRequestHttpListener mClickRequestHttpListener;
    /**
     * Builds the same bottom popup as commonShare, but platform tiles do not share directly. They
     * pass a code to the listener, which must later call requestHttpSuccess. Image mode is forced
     * off, so the copy-link tile is always visible here.
     */
    public void showShareDialog(Context context, ShareInfoBean shareInfoB,ClickRequestHttpListener clickRequestHttpListener) {
        this.mContext = context;
        this.mClickRequestHttpListener = clickRequestHttpListener;
        this.shareListener = null;
        this.shareThirdImageBoolean = false;
        initShareAction(shareInfoB);
        if (context != null && context instanceof Activity) {
            if (shareInfoB.getShareType() == ShareInfoBean.SHARE_TYPE_MINIPROGRAM_ONLY) {//直接分享到微信
                performWeiXinShareClick();
                return;
            }
            final Window window = ((Activity) context).getWindow();
            commonShareWindow = new PopupWindow();
            View pop_view = LayoutInflater.from(context).inflate(R.layout.view_share_common, null);
            LinearLayout ll_wechat = pop_view.findViewById(R.id.ll_wechat);
            LinearLayout ll_circle_friend = pop_view.findViewById(R.id.ll_pyq);
            LinearLayout ll_qq = pop_view.findViewById(R.id.ll_qq);
            LinearLayout ll_qz = pop_view.findViewById(R.id.ll_qzone);
            LinearLayout ll_weibo = pop_view.findViewById(R.id.ll_weibo);
            LinearLayout ll_copy_link = pop_view.findViewById(R.id.ll_copy_link);
            if(shareThirdImageBoolean){
                ll_copy_link.setVisibility(View.GONE);
            }else{
                ll_copy_link.setVisibility(View.VISIBLE);
            }
            Button cancel_btn = pop_view.findViewById(R.id.btn_cancel);
            cancel_btn.setOnClickListener(this);
            // Codes sent are "0" WeChat, "1" Weibo, "2" QQ, "3" Moments tile (ll_pyq), "4" QZone
            // and "5" copy link. With a null listener only the cancel button responds.
            if(clickRequestHttpListener != null){
                ll_wechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickRequestHttpListener.onRequestHttp(v,"0");
                    }
                });
                ll_circle_friend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickRequestHttpListener.onRequestHttp(v,"3");
                    }
                });
                ll_qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickRequestHttpListener.onRequestHttp(v,"2");
                    }
                });
                ll_qz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickRequestHttpListener.onRequestHttp(v,"4");
                    }
                });
                ll_weibo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickRequestHttpListener.onRequestHttp(v,"1");
                    }
                });
                ll_copy_link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickRequestHttpListener.onRequestHttp(v,"5");
                    }
                });
            }

            final ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.5f);
            animator.setDuration(200);
            animator.addUpdateListener(animation -> {
                WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
                windowLayoutParams.alpha = (float) animator.getAnimatedValue();
                window.setAttributes(windowLayoutParams);
            });
            animator.start();

            // Unlike commonShare, no caller dismiss listener is accepted, so the alpha is always
            // restored.
            commonShareWindow.setOnDismissListener(() -> {
                final ValueAnimator animator1 = ValueAnimator.ofFloat(0.5f, 1.0f);
                animator1.setDuration(200);
                animator1.addUpdateListener(animation -> {
                    WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
                    windowLayoutParams.alpha = (float) animator1.getAnimatedValue();
                    window.setAttributes(windowLayoutParams);
                });
                animator1.start();
                // Runs once per dismissal. requestHttpSuccess clears the field first, so the
                // dismissal after a share does not cancel.
                if(mClickRequestHttpListener != null){
                    mClickRequestHttpListener.cancel();
                }
            });

            commonShareWindow.setContentView(pop_view);
            commonShareWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            commonShareWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            commonShareWindow.setOutsideTouchable(true);
            commonShareWindow.setFocusable(true);
            commonShareWindow.setAnimationStyle(R.style.take_photo_anim);
            commonShareWindow.update();
            commonShareWindow.showAtLocation(pop_view, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * Shows the player layout in a full-screen Dialog instead of a popup. It does not check for
     * mini-program-only content and has no copy-link tile.
     */
    public void playerToShare(Context context, ShareInfoBean shareInfoBean, OnCancelListener onCancelListener) {
        this.mContext = context;
        this.onCancelListener = onCancelListener;
        this.shareListener = null;
        this.shareThirdImageBoolean = false;
        initShareAction(shareInfoBean);
        // A non-Activity context leaves thirdUtil null, and nothing is shown.
        if (thirdUtil == null) {
            return;
        }

        View pop_view = LayoutInflater.from(context).inflate(R.layout.view_share_player, null);
        RelativeLayout rl_share = pop_view.findViewById(R.id.rl_share);
        LinearLayout ll_wechat = pop_view.findViewById(R.id.ll_wechat);
        LinearLayout ll_circle_friend = pop_view.findViewById(R.id.ll_pyq);
        LinearLayout ll_qq = pop_view.findViewById(R.id.ll_qq);
        LinearLayout ll_qz = pop_view.findViewById(R.id.ll_qzone);
        LinearLayout ll_weibo = pop_view.findViewById(R.id.ll_weibo);
        Button cancel_btn = pop_view.findViewById(R.id.btn_cancel);
        ll_wechat.setOnClickListener(this);
        ll_circle_friend.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_qz.setOnClickListener(this);
        ll_weibo.setOnClickListener(this);
        cancel_btn.setOnClickListener(this);

        playerShareWindow = new Dialog(context, R.style.MyDialogStyle);
        // The back key cancels the dialog, but touches outside it do not.
        playerShareWindow.setCancelable(true);
        playerShareWindow.setCanceledOnTouchOutside(false);

        Window window = playerShareWindow.getWindow();
        // Hides the navigation bar while the dialog is shown.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        playerShareWindow.setContentView(rl_share, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // Makes the dialog fill the screen at full opacity, so the player window underneath is not
        // dimmed by this code.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.alpha = 1.0f;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(layoutParams);


        playerShareWindow.show();

    }
    /**
     * Reuses a panel already in the caller's layout: tiles are wired to onClick, the panel is made
     * visible, and closeShareWindow hides it again through shareView.
     */
    public void playerToShare(Context context,View v, ShareInfoBean shareInfoBean, OnCancelListener onCancelListener) {
        this.mContext = context;
        this.onCancelListener = onCancelListener;
        this.shareView = v;
        this.shareListener = null;
        this.shareThirdImageBoolean = false;
        initShareAction(shareInfoBean);
        if (thirdUtil == null) {
            return;
        }
        LinearLayout ll_wechat = v.findViewById(R.id.ll_wechat);
        LinearLayout ll_circle_friend = v.findViewById(R.id.ll_pyq);
        LinearLayout ll_qq = v.findViewById(R.id.ll_qq);
        LinearLayout ll_qz = v.findViewById(R.id.ll_qzone);
        LinearLayout ll_weibo = v.findViewById(R.id.ll_weibo);
        Button cancel_btn = v.findViewById(R.id.btn_cancel);
        ll_wechat.setOnClickListener(this);
        ll_circle_friend.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_qz.setOnClickListener(this);
        ll_weibo.setOnClickListener(this);
        cancel_btn.setOnClickListener(this);
        v.setVisibility(View.VISIBLE);

    }

    /**
     * Captures the bean in the callback, so toasts use this share's messages even if the field is
     * later replaced. The callback is registered on a fresh ThirdUtil each time.
     */
    private void initShareAction(final ShareInfoBean shareInfoBean) {
        this.shareInfoBean = shareInfoBean;
        if (!(mContext instanceof Activity)) {
            thirdUtil = null;
            return;
        }
        //初始化第三方分享model
        thirdUtil = new ThirdUtil((Activity) mContext);
        //注册分享结果回调
        thirdUtil.registerShareCallBack(new ThirdShareCallback() {
            @Override
            public void onSuccess() {
                // Posts at most one ShareEvent per 2000 ms across all outcomes. Example: a success
                // at t=10000 posts and sets lastTime; a cancel at 11500 (gap 1500) does not post;
                // an error at 12001 (gap 2001) posts again.
                if((System.currentTimeMillis() - lastTime) > 2000) {
                    lastTime = System.currentTimeMillis();
                    ShareEvent shareEvent = new ShareEvent(130, "", "");
                    EventBus.getDefault().post(shareEvent);
                }

                // Default type shows the built-in success string. Custom type shows the bean's
                // message, or the built-in one if the message is empty. Any other type shows no
                // toast.
                if (shareInfoBean.getResuleMsgSuccessType() == ShareInfoBean.MSGTYPE_DEFAULT) {
                    ShareToastUtil.showToast(mContext, R.string.share_success);
                } else if (shareInfoBean.getResuleMsgSuccessType() == ShareInfoBean.MSGTYPE_CUSTOM) {
                    if (TextUtils.isEmpty(shareInfoBean.getResultMsgSuccess())) {
                        ShareToastUtil.showToast(mContext, R.string.share_success);
                    } else {
                        ShareToastUtil.showToast(mContext, shareInfoBean.getResultMsgSuccess());
                    }
                }
            }

            @Override
            public void onCancel() {
                // Same shared 2000 ms throttle as onSuccess; toasts below are chosen by the cancel
                // message type in the same way.
                if((System.currentTimeMillis() - lastTime) > 2000) {
                    lastTime = System.currentTimeMillis();
                    ShareEvent shareEvent = new ShareEvent(130, "", "");
                    EventBus.getDefault().post(shareEvent);
                }


                if (shareInfoBean.getResuleMsgCancelType() == ShareInfoBean.MSGTYPE_DEFAULT) {
                    ShareToastUtil.showToast(mContext, R.string.share_cancel);
                } else if (shareInfoBean.getResuleMsgCancelType() == ShareInfoBean.MSGTYPE_CUSTOM) {
                    if (TextUtils.isEmpty(shareInfoBean.getResultMsgCancel())) {
                        ShareToastUtil.showToast(mContext, R.string.share_cancel);
                    } else {
                        ShareToastUtil.showToast(mContext, shareInfoBean.getResultMsgCancel());
                    }
                }

            }

            @Override
            public void onError() {
                // Same shared throttle; the failure toast follows the same default/custom/none
                // rule using the error fields.
                if((System.currentTimeMillis() - lastTime) > 2000) {
                    lastTime = System.currentTimeMillis();
                    ShareEvent shareEvent = new ShareEvent(130, "", "");
                    EventBus.getDefault().post(shareEvent);
                }

                if (shareInfoBean.getResuleMsgErrorType() == ShareInfoBean.MSGTYPE_DEFAULT) {
                    ShareToastUtil.showToast(mContext, R.string.share_fail);
                } else if (shareInfoBean.getResuleMsgErrorType() == ShareInfoBean.MSGTYPE_CUSTOM) {
                    if (TextUtils.isEmpty(shareInfoBean.getResultMsgError())) {
                        ShareToastUtil.showToast(mContext, R.string.share_fail);
                    } else {
                        ShareToastUtil.showToast(mContext, shareInfoBean.getResultMsgError());
                    }
                }
            }
        });
    }

    /**
     * Dispatches by view id, so it also serves requestHttpSuccess with a view passed back from
     * showShareDialog. Cancel and copy-link taps send no analytics and no platform callback.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_wechat) {
            performWeiXinShareClick();
        } else if (v.getId() == R.id.ll_pyq) {
            // A missing WeChat app returns before closeShareWindow, so the popup stays open after
            // the toast.
            if (!thirdUtil.isWeixinAppInstalled()) {
                ShareToastUtil.showToast(mContext, mContext.getString(R.string.uninstall_wechat));
                return;
            }
            // Link mode shares the web page. checkShareInfo only shows a toast; the share goes
            // ahead whenever the bean is non-null.
            if(!shareThirdImageBoolean) {
                checkShareInfo();
                if (shareInfoBean != null) {
                    thirdUtil.shareWXWeb(1, shareInfoBean);
                }
            }else{
                // Image mode needs a non-empty thumbnail URL, then sends the bitmap with empty
                // strings for the two text arguments.
                if(checkShareImageInfo()){
                    thirdUtil.shareWXImage(1,shareInfoBean.getShareBitmap(),"","");
                }
            }
            buryPoint("share_type_moments");
            if (shareListener != null) {
                shareListener.onClickPlatform(2);
            }
        } else if (v.getId() == R.id.ll_qq) {
            if(!shareThirdImageBoolean) {
                checkShareInfo();
                if (shareInfoBean != null) {
                    thirdUtil.shareQQ(shareInfoBean);
                }
            }else{
                if(checkShareImageInfo()){
                    // A bitmap is preferred; otherwise the thumbnail URL is sent instead.
                    if(shareInfoBean.getShareBitmap() != null){
                        thirdUtil.shareImgToQQ(shareInfoBean.getShareBitmap());
                    }else{
                        thirdUtil.shareImgToQQ(shareInfoBean.getShareThumImgUrl());
                    }
                }
            }
            buryPoint("share_type_qq");
            if (shareListener != null) {
                shareListener.onClickPlatform(3);
            }
        } else if (v.getId() == R.id.ll_qzone) {
            if(!shareThirdImageBoolean) {
                checkShareInfo();
                if (shareInfoBean != null) {
                    thirdUtil.shareQZone(shareInfoBean);
                }
            }else{
                if(checkShareImageInfo()) {
                    if(shareInfoBean.getShareBitmap()!= null){
                        // QZone image sharing takes a file path, so the bitmap is first saved
                        // through BitMapUtil.
                        String filePath = BitMapUtil.saveBitmap(shareInfoBean.getShareBitmap());
                        thirdUtil.shareToQzoneImage(filePath);
                    }else {
                        thirdUtil.shareToQzone(shareInfoBean.getShareThumImgUrl());
                    }
                }
            }

            buryPoint("share_type_qzone");
            if (shareListener != null) {
                shareListener.onClickPlatform(4);
            }

        } else if (v.getId() == R.id.ll_weibo) {

            if(!shareThirdImageBoolean) {
                // The Weibo app is checked only in link mode, and a missing app returns before
                // closing the popup; image mode shares without this check.
                if (!isInstallApp(mContext, "com.sina.weibo")) {
                    ShareToastUtil.showToast(mContext, mContext.getString(R.string.uninstall_weibo));
                    return;
                }

                checkShareInfo();
                if (shareInfoBean != null) {
                    thirdUtil.shareWeibo(shareInfoBean);
                }
            }else{
                if(checkShareImageInfo()){
                    thirdUtil.shareWeiboImage(shareInfoBean);
                }
            }

            buryPoint("share_type_weibo");
            if (shareListener != null) {
                shareListener.onClickPlatform(5);
            }

        } else if (v.getId() == R.id.btn_cancel) {
            // onCancelListener is set only by the playerToShare methods and kept afterwards, so a
            // later popup's cancel button also calls the last one set.
            if (onCancelListener != null) {
                onCancelListener.onCancel(v);
            }
        }else if (v.getId() == R.id.ll_copy_link) {
            // Posted on every copy-link tap, whether or not a URL exists, and without the lastTime
            // throttle.
            ShareEvent shareEvent = new ShareEvent(130, "", "");
            EventBus.getDefault().post(shareEvent);
            //复制链接功能
            if(shareInfoBean != null && !TextUtils.isEmpty(shareInfoBean.getShareResourceUrl())) {
                ClipboardManager myClipboard;
                ClipData myClip;
                //获取剪贴板
                myClipboard = (ClipboardManager) mContext
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                myClip = ClipData
                        .newPlainText("mUrls", shareInfoBean.getShareResourceUrl());
                // getSystemService can return null, so the clip is set only when a clipboard is
                // available.
                if (myClipboard != null) {
                    myClipboard.setPrimaryClip(myClip);
                }
                Toast.makeText(mContext, mContext.getResources()
                        .getString(R.string.webview_copy_url), Toast.LENGTH_SHORT)
                        .show();
            }else{
                Toast.makeText(mContext, mContext.getResources()
                        .getString(R.string.share_empty_url), Toast.LENGTH_SHORT)
                        .show();
            }
        }
        // Reached by every branch except the early returns for a missing app, which leave the
        // share UI open.
        closeShareWindow();
    }

    private ShareListener shareListener;

    /**
     * Shared by the WeChat tile and the mini-program shortcut in commonShare and showShareDialog.
     * It passes scene 0 here, while the ll_pyq tile passes 1. Platform number 1 is reported to the
     * listener.
     */
    private void performWeiXinShareClick() {
        if (!thirdUtil.isWeixinAppInstalled()) {
            ShareToastUtil.showToast(mContext, mContext.getString(R.string.uninstall_wechat));
            return;
        }
        if(!shareThirdImageBoolean) {
            checkShareInfo();
            if (shareInfoBean != null) {
                thirdUtil.shareWX(0, shareInfoBean);
            }
        }else{
            if(checkShareImageInfo()){
                thirdUtil.shareWXImage(0,shareInfoBean.getShareBitmap(),"","");
            }
        }
        buryPoint("share_type_wx");
        if (shareListener != null) {
            shareListener.onClickPlatform(1);
        }
    }

    /**
     * Shows at most one toast, for the first failing check in this order: null bean, empty title,
     * empty resource URL. It returns nothing, so callers decide on their own null test.
     */
    private void checkShareInfo() {
        if (shareInfoBean == null) {
            ShareToastUtil.showToast(mContext, mContext.getString(R.string.share_empty_data));
            return;
        }
        if (TextUtils.isEmpty(shareInfoBean.getShareTitle())) {
            ShareToastUtil.showToast(mContext, mContext.getString(R.string.share_empty_title));
            return;
        }
        if (TextUtils.isEmpty(shareInfoBean.getShareResourceUrl())) {
            ShareToastUtil.showToast(mContext, mContext.getString(R.string.share_empty_url));
            return;
        }
    }
    /**
     * Gatekeeper for image mode: it returns false with a toast when the bean is null or the
     * thumbnail URL is empty, even if a bitmap is present.
     */
    private boolean checkShareImageInfo() {
        if (shareInfoBean == null) {
            ShareToastUtil.showToast(mContext, mContext.getString(R.string.share_empty_data));
            return false;
        }
        if (TextUtils.isEmpty(shareInfoBean.getShareThumImgUrl())) {
            ShareToastUtil.showToast(mContext, mContext.getString(R.string.share_fail));
            return false;
        }
        return true;
    }
    /**
     * These fields are never cleared, so every call also dismisses windows and hides panels left
     * from earlier shares; dismissing a popup or dialog that is not showing has no effect.
     */
    private void closeShareWindow() {
        if (commonShareWindow != null) {
            commonShareWindow.dismiss();
        }
        if (playerShareWindow != null) {
            playerShareWindow.dismiss();
        }
        if (shareView != null) {
            shareView.setVisibility(View.GONE);
        }

    }

    /**
     * Records one analytics row for a platform tap, but only when the statistics fields from a
     * bundle call match. Example: "share_type_qq" with field type "detshare" and filmid "f" gives
     * end "qq", hit ".qq" and start "detshare.qq", and stores {type, start, event "1", end,
     * filmid}. Unknown keys leave end and hit empty.
     */
    private void buryPoint(String type) {
        int i = -1;
        String hit = "";
        String end  = "";
        switch (type) {
            case "share_type_wx":
                i = 0;
                end = hit = "wc";
                break;
            case "share_type_moments":
                i = 1;
                end = hit = "moments";
                break;
            case "share_type_qzone":
                i = 3;
                end = hit = "space";
                break;
            case "share_type_weibo":
                i = 4;
                end =hit = "blog";
                break;
            case "share_type_qq":
                i = 2;
                end = hit = "qq";
                break;
            default:
                break;
        }

        // Turns the index from the first switch into the dotted suffix appended to the start
        // value; -1 leaves it empty.
        switch (i) {
            case 0:
                hit =  ".wc";
                break;
            case 1:
                hit =  ".moments";
                break;
            case 4:
                hit =  ".blog";
                break;
            case 2:
                hit =  ".qq";
                break;
            case 3:
                hit =  ".space";
                break;
            default:
                break;

        }
        String start = "";
        // The parameter type shadows the field: this.type is the bundle value, and the assignment
        // below only reuses the parameter for the map.
        if(this.type  != null && this.type.equals("detshare") && this.filmid !=  null) {
            start  = "detshare"+hit;
            type = "detshare";
            HashMap<String,String> hashMap = new HashMap<>();
            hashMap.put("type",type);
            hashMap.put("start",start);
            hashMap.put("event","1");
            hashMap.put("end",end);
            hashMap.put("filmid",filmid);
            PointDataUtils pointDataUtils = PointDataUtils.getInstance();
            //插入统计信息
            pointDataUtils.insertPointDataEntity(hashMap);
        }else if(this.type  != null && this.type.equals("conshare") && url !=  null){
            // Content shares need a non-null url and store it in place of filmid; any other field
            // type records nothing.
            start  =  "conshare"+hit;
            type = "conshare";
            HashMap<String,String> hashMap = new HashMap<>();
            hashMap.put("type",type);
            hashMap.put("start",start);
            hashMap.put("event","1");
            hashMap.put("end",end);
            hashMap.put("url",url);
            PointDataUtils pointDataUtils = PointDataUtils.getInstance();
            //插入统计信息
            pointDataUtils.insertPointDataEntity(hashMap);
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot find; that case returns
     * false, and any package info returned counts as installed.
     */
    public static boolean isInstallApp(Context context, String packageName) {
        PackageInfo packageInfo;
        PackageManager manager = context.getPackageManager();
        try {
            packageInfo = manager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }

        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Notified when the cancel button is tapped, before the share UI is closed.
     */
    public interface OnCancelListener {
        void onCancel(View v);
    }
    /**
     * onRequestHttp receives the tapped tile and its code from showShareDialog, and the caller
     * answers through requestHttpSuccess. cancel is called when the popup is dismissed before that
     * answer.
     */
    public interface ClickRequestHttpListener{
        void onRequestHttp(View v,String type);
        void cancel();
    }
    /**
     * Receives 1 for WeChat, 2 for the ll_pyq tile, 3 for QQ, 4 for QZone and 5 for Weibo, after
     * the share is attempted.
     */
    public interface ShareListener{
        void onClickPlatform(int type);
    }


}
