/*
 * Connects one host Activity to several social SDKs so that users can log in and share web pages,
 * mini programs, videos and images, and it reports the outcomes through the registered login and
 * share callbacks. The public share entry points show a loading dialog and choose a sender by the
 * bean's share type. Several senders download a picture on a background thread and then build and
 * send the SDK request on the UI thread. Results come back three ways: the host forwards
 * onActivityResult and onNewIntent here, and EventBus delivers the WX login and share events. The
 * constructor subscribes to EventBus and destroy() unsubscribes and releases the shared bitmaps
 * and clients, so each instance needs both calls.
 */
package com.pribenix.share.third;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.LogUtil;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.pribenix.analytics.PribenixAgent;
import com.pribenix.share.R;
import com.pribenix.share.bean.ShareInfoBean;
import com.pribenix.share.ui.ShareLoading;
import com.pribenix.share.utils.BitMapUtil;
import com.pribenix.share.utils.ImgDonwload;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Bound to a single Activity: the WX API client is built in the constructor, while the Tencent
 * client, the SSO handler and the Weibo share handler are created lazily on first use and kept in
 * fields.
 */
public class ThirdUtil {
    /**
     * Login type codes accepted by login() and passed back as the first argument of
     * ThirdLoginCallback.success, so host code can tell which SDK finished.
     */
    public static final int LOGIN_WX = 3;
    public static final int LOGIN_QQ = 4;
    public static final int LOGIN_SINA = 5;
    public static final String TAG = "ThirdUtil";
    public static final String WX_ID = "YOUR_WX_APP_ID";
    public static final String WX_MINI_ID = "YOUR_WX_MINI_PROGRAM_ID";
    public static final String SINA_ID = "YOUR_SINA_APP_KEY";
    public static final String QQ_ID = "YOUR_QQ_APP_ID";
    /**
     * Edge length in pixels of the square thumbnails made for WX web, video and image shares and
     * of the fallback icon in shareWeiboWeb.
     */
    public static final int THUMB_SIZE = 90;

    /**
     * Created by the first Weibo share and kept, because onNewIntent can only hand a share result
     * back once this handler exists; it is null until then.
     */
    public WbShareHandler mShareHandler;
    /**
     * Created by the first Weibo login; once it exists, activityResult passes every Activity
     * result to it.
     */
    public SsoHandler mSsoHandler;
    public Activity mActivity;
    public IWXAPI mWeixinApi;
    public Tencent mTencent;
    /**
     * mIUiListener receives QQ login results and the publishToQzone result, and qqShareListener
     * receives the other QQ share results; each new request replaces the stored listener, so a
     * routed result reaches only the latest one.
     */
    public IUiListener mIUiListener, qqShareListener;
    /**
     * Built once in the constructor and reused: the share entry points show it and the senders
     * hide it through dismissDialog().
     */
    public Dialog loadingDialog;

    public ThirdLoginCallback mLoginCallback;
    public ThirdShareCallback mShareCallback;

    /**
     * Registers the WX client at once, so the install check and WX shares work without a login
     * first, and subscribes to EventBus for the WX events handled near the end of the class.
     */
    public ThirdUtil(Activity context) {
        mActivity = context;
        mWeixinApi = WXAPIFactory.createWXAPI(mActivity, WX_ID, true);
        mWeixinApi.registerApp(WX_ID);
        loadingDialog = ShareLoading.getInstance().createLoadingDialog(mActivity, mActivity.getString(R.string.loading_wait_tip));
        EventBus.getDefault().register(this);
    }

    /**
     * Replaces any earlier callback; with null, the login outcome methods below drop their events.
     */
    public void registerLoginCallBack(ThirdLoginCallback callback) {
        mLoginCallback = callback;
    }

    /**
     * Replaces any earlier share callback; with null, share outcomes are dropped.
     */
    public void registerShareCallBack(ThirdShareCallback callback) {
        mShareCallback = callback;
    }

    /**
     * Clears the SDK references and the host Activity and unsubscribes from EventBus, which
     * balances the register call in the constructor.
     */
    public void destroy() {
        mActivity = null;

        // Recycling frees the pixel memory of the last thumbnail and the last full-size share
        // image held in the shared fields.
        if (thumbBmp != null) {
            thumbBmp.recycle();
            thumbBmp = null;
        }
        if (shareBmp != null) {
            shareBmp.recycle();
            shareBmp = null;
        }
        mWeixinApi = null;
        mLoginCallback = null;
        mShareCallback = null;
        mTencent = null;
        mIUiListener = null;
        qqShareListener = null;
        mSsoHandler = null;
        mShareHandler = null;
        mLoginCallback = null;
        mShareCallback = null;
        loadingDialog = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * The host Activity's onActivityResult must call this. The SSO handler sees every result,
     * while the QQ results are split by request code so that login and share responses reach
     * different listeners.
     */
    public void activityResult(int requestCode, int resultCode, Intent data) {
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // Tencent.onActivityResultData passes the result to the given listener, which then calls
        // the outcome methods of this class.
        if (requestCode == 11101) {// qq login
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        } else if (requestCode == 10103 || requestCode == 10104) {// qq share
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        }
    }

    /**
     * The host Activity's onNewIntent must call this; doResultIntent reads the Weibo share result
     * from the intent and it is mapped onto the three share outcomes. Nothing happens until a
     * Weibo share has created mShareHandler.
     */
    public void onNewIntent(Intent intent) {
        if (mShareHandler == null) return;
        mShareHandler.doResultIntent(intent, new WbShareCallback() {
            @Override
            public void onWbShareSuccess() {
                onShareSuccess();
            }

            @Override
            public void onWbShareCancel() {
                onShareCancel();
            }

            @Override
            public void onWbShareFail() {
                onShareError();
            }
        });
    }

    /**
     * Returns true when mWeixinApi is null, which happens only after destroy(); otherwise the SDK
     * reports whether the app is installed.
     */
    public boolean isWeixinAppInstalled() {
        if (mWeixinApi != null) {
            return mWeixinApi.isWXAppInstalled();
        }
        return true;
    }

    /**
     * Dispatches on the LOGIN_ codes; any other value is ignored and no callback fires.
     */
    public void login(int type) {
        switch (type) {
            case LOGIN_WX:
                wxLogin();
                break;
            case LOGIN_QQ:
                qqLogin();
                break;
            case LOGIN_SINA:
                sinaLogin();
                break;
        }
    }

    /**
     * 分享链接到微信好友 朋友圈
     */
    public void shareWXUrl(int scene, String webpageUrl, String title, String description) {
        // Sends at once on the calling thread and uses a bundled drawable as the thumbnail, so no
        // download is needed and no loading dialog is shown; the result arrives later as a
        // WXShareEvent.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.share_img_wx);
        if (bmp != null) {
            // The drawable is halved until its JPEG encoding is at most 31744 bytes, and
            // bmpToByteArray then encodes it once more and recycles it.
            bmp = generateScaleBitmap(bmp, 31744);
            msg.thumbData = bmpToByteArray(bmp, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the type word followed by the current time in milliseconds, which
        // sets each request apart.
        req.transaction = buildTranscation("webpage");
        req.message = msg;
        req.scene = scene;
        mWeixinApi.sendReq(req);
    }

    /**
     * Shows the dialog and routes by share type. Both mini program types go to shareWXMiniProgram,
     * which ignores scene and always sends to the chat session scene; an unknown type falls back
     * to a web page share.
     */
    public void shareWX(int scene, ShareInfoBean mShareInfoBean) {
        loadingDialog.show();
        switch (mShareInfoBean.getShareType()) {
            case ShareInfoBean.SHARE_TYPE_WEB:
                shareWXWeb(scene, mShareInfoBean);
                break;
            case ShareInfoBean.SHARE_TYPE_MINIPROGRAM_ONLY:
            case ShareInfoBean.SHARE_TYPE_MINIPROGRAM_AND_H5:
                shareWXMiniProgram(mShareInfoBean);
                break;
            case ShareInfoBean.SHARE_TYPE_VIDEO:
                shareWXVideo(scene, mShareInfoBean);
                break;
            case ShareInfoBean.SHARE_TYPE_IMAGE:
                shareWXImage(scene, mShareInfoBean);
                break;
            default:
                shareWXWeb(scene, mShareInfoBean);
                break;
        }
    }

    /**
     * QQ has no separate video path: video shares are sent as a web link card, and unknown types
     * also fall back to the web share.
     */
    public void shareQQ(ShareInfoBean mShareInfoBean) {
        loadingDialog.show();
        switch (mShareInfoBean.getShareType()) {
            case ShareInfoBean.SHARE_TYPE_WEB:
            case ShareInfoBean.SHARE_TYPE_VIDEO:
                shareQQWeb(mShareInfoBean);
                break;
            case ShareInfoBean.SHARE_TYPE_IMAGE:
                shareQQImage(mShareInfoBean);
                break;
            default:
                shareQQWeb(mShareInfoBean);
                break;
        }
    }

    /**
     * Same routing as shareQQ, but the QZone senders are used.
     */
    public void shareQZone(ShareInfoBean mShareInfoBean) {
        loadingDialog.show();
        switch (mShareInfoBean.getShareType()) {
            case ShareInfoBean.SHARE_TYPE_WEB:
            case ShareInfoBean.SHARE_TYPE_VIDEO:
                shareQZoneWeb(mShareInfoBean);
                break;
            case ShareInfoBean.SHARE_TYPE_IMAGE:
                shareQZoneImage(mShareInfoBean);
                break;
            default:
                shareQZoneWeb(mShareInfoBean);
                break;
        }
    }

    /**
     * Every share type, image included, goes to shareWeiboWeb; for the image type that method
     * fetches the resource URL in place of the thumbnail URL.
     */
    public void shareWeibo(ShareInfoBean mShareInfoBean) {
        loadingDialog.show();
        switch (mShareInfoBean.getShareType()) {
            case ShareInfoBean.SHARE_TYPE_WEB:
            case ShareInfoBean.SHARE_TYPE_VIDEO:
                shareWeiboWeb(mShareInfoBean);
                break;
            case ShareInfoBean.SHARE_TYPE_IMAGE:
                shareWeiboWeb(mShareInfoBean);
                break;
            default:
                shareWeiboWeb(mShareInfoBean);
                break;
        }
    }

    /**
     * QQ 分享
     */
    public void shareImgToQQ(final String path) {
        // Shares a local image file. The listener is stored in qqShareListener before the request
        // so that activityResult can route the share result to it, and runOnUiThread lets callers
        // on any thread, such as the ImgDonwload callback in shareQQImage, use this method.
        try {
            final Bundle bundle = new Bundle();
            qqShareListener = new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    onShareSuccess();
                }

                @Override
                public void onError(UiError uiError) {
                    onShareError();
                }

                @Override
                public void onCancel() {
                    onShareCancel();
                }
            };
            mActivity.runOnUiThread(() -> {
                bundle.putString("imageLocalUrl", path);
                bundle.putInt("req_type", 5);
                getTencent().shareToQQ(mActivity, bundle, qqShareListener);
                dismissDialog();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * QQ 分享
     */
    public void shareImgToQQ(final Bitmap bitmap) {
        // Works like the path variant, but first writes the bitmap to a file with
        // BitMapUtil.saveBitmap on the UI thread and shares the path it returns.
        try {
            final Bundle bundle = new Bundle();
            qqShareListener = new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    onShareSuccess();
                }

                @Override
                public void onError(UiError uiError) {
                    onShareError();
                }

                @Override
                public void onCancel() {
                    onShareCancel();
                }
            };
            mActivity.runOnUiThread(() -> {
                String path = BitMapUtil.saveBitmap(bitmap);
                bundle.putString("imageLocalUrl", path);
                bundle.putInt("req_type", 5);
                getTencent().shareToQQ(mActivity, bundle, qqShareListener);
                dismissDialog();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * QZone 分享
     */
    public void shareToQzoneImage(final String path) {
        // QZone variant of the local image share: it sends the same bundle plus cflag 1 through
        // shareToQQ. It does not call dismissDialog; its caller shareQZoneImage does.
        try {
            final Bundle bundle = new Bundle();
            qqShareListener = new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    onShareSuccess();
                }

                @Override
                public void onError(UiError uiError) {
                    onShareError();
                }

                @Override
                public void onCancel() {
                    onShareCancel();
                }
            };
            mActivity.runOnUiThread(() -> {
                bundle.putString("imageLocalUrl", path);
                bundle.putInt("req_type", 5);
                bundle.putInt("cflag", 1);
                getTencent().shareToQQ(mActivity, bundle, qqShareListener);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * QZone 分享
     */
    public void shareToQzone(final String imageUrl) {
        // Publishes one remote image to QZone with an empty summary; its listener goes into
        // mIUiListener, not qqShareListener.
        try {
            mIUiListener = new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    onShareSuccess();
                }

                @Override
                public void onError(UiError uiError) {
                    onShareError();
                }

                @Override
                public void onCancel() {
                    onShareCancel();
                }
            };
            mActivity.runOnUiThread(() -> {
                Bundle params = new Bundle();
                //分享类型
                params.putInt("req_type", 3);
                params.putString("summary", "");
                // publishToQzone takes images as a string list, so the single URL is wrapped in a
                // one-element ArrayList.
                ArrayList<String> strList = new ArrayList<>();
                strList.add(imageUrl);
                params.putStringArrayList("imageUrl", strList);
                getTencent().publishToQzone(mActivity, params, mIUiListener);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 新浪 分享
     */
    public void shareSinaUrl(String content) {
        // Creates and registers the Weibo share handler on first use and keeps it, so that
        // onNewIntent can deliver this share's result.
        if (mShareHandler == null) {
            mShareHandler = new WbShareHandler(mActivity);
            mShareHandler.registerApp();
        }
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = content;
        weiboMessage.textObject = textObject;

        ImageObject imageObject = new ImageObject();
        // The image is always the bundled drawable, whatever the content text is.
        imageObject.setImageObject(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.share_img_sina));
        weiboMessage.imageObject = imageObject;
        mShareHandler.shareMessage(weiboMessage, false);
    }

    /**
     * 微信 分享
     */
    public Bitmap thumbBmp;
    /**
     * Full-size image that only shareWXImage(int, ShareInfoBean) sets, as the body of a WX image
     * share.
     */
    public Bitmap shareBmp;

    /**
     * 分享网页到微信好友 朋友圈
     */
    public void shareWXWeb(int scene, ShareInfoBean shareInfo) {
        // The thumbnail download is blocking network I/O, so it runs on a plain thread, and the
        // request is then built on the UI thread. An empty thumbnail URL or an IOException skips
        // the download, and thumbData is set only when thumbBmp is not null.
        new Thread(() -> {
            try {
                if (!TextUtils.isEmpty(shareInfo.getShareThumImgUrl())) {
                    URL url = new URL(shareInfo.getShareThumImgUrl());
                    Bitmap bmp = decodeUrl(url);
                    if (bmp != null) {
                        // Scaled to a THUMB_SIZE square whatever the aspect ratio;
                        // generateScaleBitmap shrinks it later only if its JPEG is over the limit.
                        thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If the Activity was cleared by destroy() or is finishing after the download, no
            // request is sent and dismissDialog is not reached.
            if (mActivity != null && !mActivity.isFinishing()) {
                mActivity.runOnUiThread(() -> {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = shareInfo.getShareResourceUrl();
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = shareInfo.getShareTitle();
                    msg.description = shareInfo.getShareContent();
                    if (thumbBmp != null) {
                        // The 90 by 90 thumbnail is halved until its JPEG fits in 31744 bytes: 90
                        // goes to 45, then 22 pixels per side, because 22.5 is truncated.
                        thumbBmp = generateScaleBitmap(thumbBmp, 31744);
                        msg.thumbData = bmpToByteArray(thumbBmp, true);
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTranscation("webpage");
                    req.message = msg;
                    req.scene = scene;
                    mWeixinApi.sendReq(req);
                    dismissDialog();
                });
            }
        }).start();
    }

    public void shareWXMiniProgram(ShareInfoBean shareInfo) {
        // Picks the mini program cover on a background thread. A remote image larger than width
        // and height in both dimensions is scaled to exactly 200 by 160, a smaller one is used as
        // it is, and an empty URL or an image that can't be decoded falls back to the launcher
        // icon scaled to 200 by 160.
        new Thread(() -> {
            try {
                if (!TextUtils.isEmpty(shareInfo.getShareThumImgUrl())) {
                    URL url = new URL(shareInfo.getShareThumImgUrl());
                    Bitmap bmp = decodeUrl(url);
                    if (bmp != null) {
                        // Example: a 400 by 300 image becomes 200 by 160, so its aspect ratio
                        // changes, while a 300 by 100 image stays 300 by 100 because its height is
                        // not above 160.
                        if (bmp.getWidth() > width && bmp.getHeight() > height)
                            thumbBmp = Bitmap.createScaledBitmap(bmp, width, height, true);
                        else
                            thumbBmp = bmp;
                    } else {
                        thumbBmp = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.ic_launcher);
                        thumbBmp = Bitmap.createScaledBitmap(thumbBmp, width, height, true);
                    }
                } else {
                    thumbBmp = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.ic_launcher);
                    thumbBmp = Bitmap.createScaledBitmap(thumbBmp, width, height, true);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (mActivity != null && !mActivity.isFinishing()) {
                mActivity.runOnUiThread(() -> {
                    WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                    // 调试包分享体验版，否则分享正式版
                    miniProgram.miniprogramType = PribenixAgent.isDebug() ? 2 : WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                    miniProgram.webpageUrl = shareInfo.getShareResourceUrl();
                    // A non-empty user name from the bean takes priority; otherwise the configured
                    // WX_MINI_ID is used.
                    miniProgram.userName = TextUtils.isEmpty(shareInfo.getMiniProgramUserName()) ? WX_MINI_ID : shareInfo.getMiniProgramUserName();

                    miniProgram.path = shareInfo.getMiniProgramPath();
                    WXMediaMessage msg = new WXMediaMessage(miniProgram);
                    msg.title = shareInfo.getShareTitle();
                    msg.description = shareInfo.getShareContent();
                    if (thumbBmp != null) {
                        // The mini program cover gets a larger budget of 128000 bytes, against the
                        // 31744 used by the other WX senders.
                        thumbBmp = generateScaleBitmap(thumbBmp, 128000);
                        msg.thumbData = bmpToByteArray(thumbBmp, true);
                    }

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTranscation("miniProgram");
                    req.message = msg;
                    // Always the chat session scene; the scene argument of shareWX is not passed
                    // to this method.
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    mWeixinApi.sendReq(req);
                    dismissDialog();
                });
            }
        }).start();
    }

    /**
     * Target cover size used only by shareWXMiniProgram; these are mutable instance fields, so a
     * change affects the next mini program share.
     */
    int width = 200;
    int height = 160;


    /**
     * 分享视频到微信好友 朋友圈
     */
    public void shareWXVideo(int scene, ShareInfoBean shareInfo) {
        // Same download-then-send flow as shareWXWeb, but the message wraps the resource URL as a
        // video link, not a web page.
        new Thread(() -> {
            try {
                if (!TextUtils.isEmpty(shareInfo.getShareThumImgUrl())) {
                    URL url = new URL(shareInfo.getShareThumImgUrl());
                    Bitmap bmp = decodeUrl(url);
                    if (bmp != null) {
                        thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            mActivity.runOnUiThread(() -> {
                WXVideoObject video = new WXVideoObject();
                video.videoUrl = shareInfo.getShareResourceUrl();
                WXMediaMessage msg = new WXMediaMessage(video);
                msg.title = shareInfo.getShareTitle();
                msg.description = shareInfo.getShareContent();

                if (thumbBmp != null) {
                    thumbBmp = generateScaleBitmap(thumbBmp, 31744);
                    msg.thumbData = bmpToByteArray(thumbBmp, true);
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTranscation("video");
                req.message = msg;
                req.scene = scene;
                mWeixinApi.sendReq(req);
                dismissDialog();
            });

        }).start();
    }

    public void shareWXImage(int scene, Bitmap bitmap, String shareTitle, String shareContent) {
        // Shares a bitmap that is already loaded, on the UI thread. This method never loads a
        // thumbnail; thumbData comes only from whatever thumbBmp holds. A null bitmap sends
        // nothing.
        mActivity.runOnUiThread(() -> {
            try {
                if (bitmap != null) {
                    // The WXImageObject carries the full bitmap; only the thumbnail is held to the
                    // size budget.
                    WXImageObject imgObj = new WXImageObject(bitmap);
                    WXMediaMessage msg = new WXMediaMessage(imgObj);
                    msg.title = shareTitle;
                    msg.description = shareContent;
                    if (thumbBmp != null) {
                        thumbBmp = generateScaleBitmap(thumbBmp, 31744);
                        msg.thumbData = bmpToByteArray(thumbBmp, true);
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTranscation("img");
                    req.message = msg;
                    req.scene = scene;
                    mWeixinApi.sendReq(req);
                    dismissDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 分享图片到微信好友 朋友圈
     */
    public void shareWXImage(int scene, ShareInfoBean shareInfo) {
        // Downloads the resource URL twice on a background thread, once scaled to a THUMB_SIZE
        // thumbnail and once at full size for the image body. The request is sent and the dialog
        // dismissed only when the full-size decode succeeded.
        new Thread(() -> {
            try {
                if (!TextUtils.isEmpty(shareInfo.getShareResourceUrl())) {
                    URL url = new URL(shareInfo.getShareResourceUrl());
                    Bitmap bmp = decodeUrl(url);
                    if (bmp != null) {
                        thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                    }
                }
                // A second openStream is needed because decodeUrl reads and closes its stream, and
                // the first decoded bitmap is kept only as its scaled copy.
                if (!TextUtils.isEmpty(shareInfo.getShareResourceUrl())) {
                    URL url = new URL(shareInfo.getShareResourceUrl());
                    shareBmp = decodeUrl(url);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            mActivity.runOnUiThread(() -> {
                if (shareBmp != null) {
                    WXImageObject imgObj = new WXImageObject(shareBmp);
                    WXMediaMessage msg = new WXMediaMessage(imgObj);
                    msg.title = shareInfo.getShareTitle();
                    msg.description = shareInfo.getShareContent();
                    if (thumbBmp != null) {
                        thumbBmp = generateScaleBitmap(thumbBmp, 31744);
                        msg.thumbData = bmpToByteArray(thumbBmp, true);
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTranscation("img");
                    req.message = msg;
                    req.scene = scene;
                    mWeixinApi.sendReq(req);
                    dismissDialog();
                }
            });

        }).start();
    }

    /**
     * 新浪微博Web分享 文本+图片
     */
    public void shareWeiboWeb(ShareInfoBean shareInfo) {
        // Loads the image on a background thread, then builds text plus an optional image on the
        // UI thread and hands them to the Weibo share handler, whose result comes back through
        // onNewIntent.
        loadingDialog.show();
        new Thread(() -> {
            try {
                if (!TextUtils.isEmpty(shareInfo.getShareThumImgUrl())) {
                    // The presence check uses the thumbnail URL even for image shares, but for the
                    // image type the resource URL is what gets fetched; an empty thumbnail URL
                    // therefore skips the image for every type.
                    URL url = new URL(shareInfo.getShareType() == ShareInfoBean.SHARE_TYPE_IMAGE ? shareInfo.getShareResourceUrl() : shareInfo.getShareThumImgUrl());
                    Bitmap bmp = decodeUrl(url);
                    if (bmp != null) {
                        // Unlike the WX senders, this keeps the downloaded bitmap at full size;
                        // only the fallback icon is scaled to THUMB_SIZE.
                        thumbBmp = bmp;
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.ic_launcher);
                        thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            mActivity.runOnUiThread(() -> {
                if (mShareHandler == null) {
                    mShareHandler = new WbShareHandler(mActivity);
                    mShareHandler.registerApp();
                }
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                TextObject textObject = new TextObject();
                // The text is the share_content_weibo format string filled with an at-handle, the
                // title and the resource URL, in that order.
                textObject.text = String.format(mActivity.getString(R.string.share_content_weibo), "@" + "ExampleApp", shareInfo.getShareTitle(), shareInfo.getShareResourceUrl());
                weiboMessage.textObject = textObject;
                if (thumbBmp != null) {
                    ImageObject imageObject = new ImageObject();
                    imageObject.setImageObject(thumbBmp);
                    weiboMessage.imageObject = imageObject;
                }
                mShareHandler.shareMessage(weiboMessage, false);
                dismissDialog();

            });
        }).start();
    }

    /**
     * limit is in kilobytes and is compared by integer division. For example, 1500 bytes counts as
     * 1 KB. Quality starts at 100 and drops by 10 after each encode that is still too large, down to 0.
     */
    public Bitmap compressImage(Bitmap image, int limit) {
        // Each pass resets the buffer, so the length check measures only the latest encoding.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Example: with limit 30 and a first encoding of 45000 bytes, 45000 / 1024 is 43, which is
        // above 30, so quality drops to 90 and the image is encoded again.
        while ((baos.toByteArray().length / 1024) > limit && options > 0) {
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // Decoding gives back a bitmap with the same pixel size; only the JPEG quality loss
        // remains, so the bitmap in memory is not smaller.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }

    /**
     * 新浪微博图片分享
     */
    public void shareWeiboImage(ShareInfoBean shareInfo) {
        // A bean that carries a bitmap goes to the bitmap variant; otherwise getShareThumImgUrl is
        // treated as a local file path and sent as a file URI.
        if (shareInfo != null && shareInfo.getShareBitmap() != null) {
            shareWeiboImage(shareInfo.getShareBitmap());
        } else {
            new Thread(() -> {
                try {
                    if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getShareThumImgUrl())) {
                        Intent intent = new Intent();
                        // The send intent is limited to one package and wrapped in a chooser; this
                        // path does not use WbShareHandler and calls none of the share outcome
                        // methods.
                        intent.setPackage("com.sina.weibo");
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(shareInfo.getShareThumImgUrl())));
                        intent.setType("image/*");
                        Intent chooser = Intent.createChooser(intent, "分享");

                        mActivity.startActivity(chooser);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }).start();
        }

    }

    /**
     * 分享图片
     */
    public void shareWeiboImage(Bitmap imageUri) {
        // Inserts the bitmap into the MediaStore images collection off the UI thread and shares
        // the returned content URI string through the same package-limited chooser.
        new Thread(() -> {
            try {
                Intent intent = new Intent();
                intent.setPackage("com.sina.weibo");
                intent.setAction(Intent.ACTION_SEND);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Intent.EXTRA_STREAM,
                        Uri.parse(MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), imageUri, null, null)));
                intent.setType("image/*");
                Intent chooser = Intent.createChooser(intent, "分享");

                mActivity.startActivity(chooser);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * QQ 文本 Web分享
     */
    public void shareQQWeb(ShareInfoBean shareInfo) {
        // Runs on the calling thread: the dialog shown here is dismissed in the same call once
        // shareToQQ returns. The listener goes into qqShareListener so that the share branch of
        // activityResult can report the outcome.
        loadingDialog.show();
        qqShareListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                onShareSuccess();
            }

            @Override
            public void onError(UiError uiError) {
                onShareError();
            }

            @Override
            public void onCancel() {
                onShareCancel();
            }
        };
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareInfo.getShareTitle());
        params.putString("summary", shareInfo.getShareContent());
        params.putString("targetUrl", shareInfo.getShareResourceUrl());
        params.putString("imageUrl", shareInfo.getShareThumImgUrl());
        params.putString("cflag", "其它附加功能");
        getTencent().shareToQQ(mActivity, params, qqShareListener);
        dismissDialog();
    }

    /**
     * A bitmap in the bean is shared directly; otherwise ImgDonwload fetches the resource URL and
     * its callback shares the returned sdCardPath. dismissDialog runs right after the download
     * starts, before the callback fires.
     */
    public void shareQQImage(ShareInfoBean shareInfo) {
        loadingDialog.show();
        if (shareInfo.getShareBitmap() != null)
            shareImgToQQ(shareInfo.getShareBitmap());
        else {
            new ImgDonwload().donwloadImg(shareInfo.getShareResourceUrl(), new ImgDonwload.ImageLoadCallBack() {
                @Override
                public void call(Bitmap bitmap, String sdCardPath) {
                    shareImgToQQ(sdCardPath);
                }
            }, mActivity);
            dismissDialog();
        }
    }

    /**
     * Writes the bitmap to a file on a background thread, then shares it on the UI thread only if
     * the file exists. Because the listener is null, this share reports no outcome to
     * mShareCallback.
     */
    public void shareQQImageBase64(Bitmap bitmap) {
        loadingDialog.show();
        new Thread(() -> {
            String path = BitMapUtil.saveBitmap(bitmap);
            mActivity.runOnUiThread(() -> {
                File file = new File(path);
                if (file.exists()) {
                    Bundle params = new Bundle();
                    params.putString("imageLocalUrl", path);
                    params.putString("appName", "ExampleApp");
                    params.putInt("req_type", 5);
                    getTencent().shareToQQ(mActivity, params, null);
                }
                dismissDialog();
            });

        }).start();

    }

    /**
     * QZone 文本 H5分享
     */
    public void shareQZoneWeb(ShareInfoBean shareInfo) {
        // Builds the QZone link share; the bundle always has imageUrl, as an empty list when there
        // is no thumbnail URL.
        loadingDialog.show();
        qqShareListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                onShareSuccess();
            }

            @Override
            public void onError(UiError uiError) {
                onShareError();
            }

            @Override
            public void onCancel() {
                onShareCancel();
            }
        };
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareInfo.getShareTitle());
        params.putString("summary", shareInfo.getShareContent());
        params.putString("targetUrl", shareInfo.getShareResourceUrl());
        ArrayList<String> imageUrl = new ArrayList<>();
        if (!TextUtils.isEmpty(shareInfo.getShareThumImgUrl()))
            imageUrl.add(shareInfo.getShareThumImgUrl());
        params.putStringArrayList("imageUrl", imageUrl);
        getTencent().shareToQzone(mActivity, params, qqShareListener);
        dismissDialog();
    }

    /**
     * QZone 图文【Z+文本】混合分享
     */
    public void shareQZoneImage(ShareInfoBean shareInfo) {
        // Downloads the resource URL through ImgDonwload and passes the local path to
        // shareToQzoneImage; the dialog is dismissed as soon as the download starts.
        loadingDialog.show();
        new ImgDonwload().donwloadImg(shareInfo.getShareResourceUrl(), new ImgDonwload.ImageLoadCallBack() {
            @Override
            public void call(Bitmap bitmap, String sdCardPath) {
                shareToQzoneImage(sdCardPath);
            }
        }, mActivity);
        dismissDialog();
    }

    public Tencent getTencent() {
        // Creates the client on first use and restores a saved session from ShareSpUtil, so QQ
        // shares can run without a new login. The session is restored only when token, expiry and
        // open id are all non-empty; initQQOpenidAndToken writes these three keys.
        if (mTencent == null) {
            mTencent = Tencent.createInstance(QQ_ID, mActivity);
            String token = ShareSpUtil.getStringData(mActivity, "qqToken", "");
            String expires = ShareSpUtil.getStringData(mActivity, "qqexpires", "");
            String openId = ShareSpUtil.getStringData(mActivity, "qqopenId", "");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        }
        return mTencent;
    }

    /**
     * 微信登录
     */
    public void wxLogin() {
        // No listener receives the result: it arrives as a WXLoginEvent on EventBus and
        // onWeixinLoginEvent handles it.
        if (mActivity == null) {
            LogUtil.d(TAG, "mActivity is null");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // Recreates and registers the client when destroy() has cleared it.
        if (mWeixinApi == null) {
            mWeixinApi = WXAPIFactory.createWXAPI(mActivity, WX_ID, true);
            mWeixinApi.registerApp(WX_ID);
        }
        mWeixinApi.sendReq(req);
    }

    /**
     * QQ登录
     */
    public void qqLogin() {
        // The listener is stored in mIUiListener so that activityResult can deliver the login
        // result. On completion the token is stored first and user info is fetched after, because
        // getQQUserInfo needs a valid session.
        mIUiListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                JSONObject jsonObject = (JSONObject) o;
                initQQOpenidAndToken(jsonObject);
                getQQUserInfo();
            }

            @Override
            public void onError(UiError uiError) {
                onLoginError("QQ登录失败 错误代码:" + uiError.errorCode + ",错误原因:" + uiError.errorMessage);
            }

            @Override
            public void onCancel() {
                onLoginCancel();
            }
        };
        if (mActivity == null) {
            LogUtil.d(TAG, "mActivity is null");
            return;
        }
        getTencent().login(mActivity, "all", mIUiListener);
    }

    /**
     * QQ初始化token openId
     */
    public void initQQOpenidAndToken(JSONObject jsonObject) {
        // Depends on mTencent already existing, which holds when qqLogin calls it, since
        // getTencent() created the client. A missing key makes getString throw and is reported as
        // a login error; empty values are simply not stored.
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
                ShareSpUtil.saveStringData(mActivity, "qqToken", token);
                ShareSpUtil.saveStringData(mActivity, "qqexpires", expires);
                ShareSpUtil.saveStringData(mActivity, "qqopenId", openId);
            }
        } catch (Exception e) {
            onLoginError("QQ登录失败 获取token发生错误");
        }
    }

    /**
     * 获取QQ用户信息
     */
    public void getQQUserInfo() {
        if (mActivity == null) {
            LogUtil.d(TAG, "mActivity is null");
            return;
        }
        // isSessionValid depends on the token set by initQQOpenidAndToken or restored in
        // getTencent.
        if (getTencent().isSessionValid()) {
            IUiListener listener = new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    try {
                        JSONObject object = (JSONObject) response;

                        // A missing nickname or avatar field becomes null and does not fail the
                        // login; the open id is passed in the openId position.
                        String nickName = object.has("nickname") ? object.getString("nickname") : null;
                        String largeIcon = object.has("figureurl_qq_2") ? object.getString("figureurl_qq_2") : null;
                        onLoginSuccess(LOGIN_QQ, mTencent.getOpenId(), nickName, largeIcon, null);
                    } catch (Exception e) {
                        onLoginError("QQ登录发生错误,获取用户信息失败");
                    }
                }

                @Override
                public void onError(UiError e) {
                    onLoginError("QQ获取用户信息失败 错误代码:" + e.errorCode + ",错误原因:" + e.errorMessage);
                }

                @Override
                public void onCancel() {
                    onLoginCancel();
                }
            };
            UserInfo userInfo = new UserInfo(mActivity, mTencent.getQQToken());
            userInfo.getUserInfo(listener);
        } else {
            onLoginError("QQ登录发生错误,token校验失败");
        }
    }

    /**
     * SinaLogin
     */
    public void sinaLogin() {
        // Returns with no callback when the Activity is gone. The handler is created once, and the
        // result of authorize reaches the listener only after activityResult forwards the Activity
        // result to mSsoHandler.
        if (mActivity == null) {
            return;
        }
        if (mSsoHandler == null) {
            try {
                mSsoHandler = new SsoHandler(mActivity);
            } catch (Exception e) {
                e.printStackTrace();
                onLoginError("微博登录失败 错误代码: " + e.getMessage() + ", 原因:");
                return;
            }
        }
        mSsoHandler.authorize(new WbAuthListener() {
            @Override
            public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
                AccessTokenKeeper.writeAccessToken(mActivity, oauth2AccessToken);
                // The Weibo token goes in the openId position and the uid in sinaUid; nickname and
                // avatar are null.
                onLoginSuccess(LOGIN_SINA, oauth2AccessToken.getToken(), null, null, oauth2AccessToken.getUid());
            }

            @Override
            public void cancel() {
                onLoginCancel();
            }

            @Override
            public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
                onLoginError("微博登录失败 错误代码: " + wbConnectErrorMessage.getErrorCode() + ", 原因:" + wbConnectErrorMessage.getErrorMessage());
            }
        });
    }

    /**
     * 登录不同类型回调
     */
    public void onLoginSuccess(int type, String openId, String name, String headUrl, String sinaUid) {
        // All the outcome methods below check for null, so events that arrive after destroy() or
        // before a callback is registered are dropped.
        if (mLoginCallback != null) {
            mLoginCallback.success(type, openId, name, headUrl, sinaUid);
        }
    }

    public void onLoginCancel() {
        if (mLoginCallback != null) {
            mLoginCallback.cancel();
        }
    }

    public void onLoginError(String msg) {
        if (mLoginCallback != null) {
            mLoginCallback.error(msg);
        }
    }


    /**
     * 分享不同类型回调
     */
    public void onShareSuccess() {
        if (mShareCallback != null) {
            mShareCallback.onSuccess();
        }
    }

    public void onShareCancel() {
        if (mShareCallback != null) {
            mShareCallback.onCancel();
        }
    }

    public void onShareError() {
        if (mShareCallback != null) {
            mShareCallback.onError();
        }
    }

    /**
     * Encodes as JPEG at quality 100; a null bitmap yields an empty array. With needRecycle true
     * the bitmap is recycled after encoding, so callers must not draw it afterwards.
     */
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        if (bmp != null) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        }
        if (needRecycle && bmp != null) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            //ignored
        }

        return result;
    }

    /**
     * Encodes without recycling and, while the JPEG is larger than limited bytes, halves both
     * sides (never below 1 pixel) and recurses on the smaller copy. Example: a 200 by 160 cover
     * over 128000 bytes is tried again at 100 by 80, then at 50 by 40; a bitmap that already fits
     * is returned unchanged.
     */
    public Bitmap generateScaleBitmap(final Bitmap original, int limited) {
        byte[] bmpData = bmpToByteArray(original, false);
        if (bmpData.length > limited) {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(original, Math.max(1, (int) (original.getWidth() * 0.5)), Math.max(1, (int) (original.getHeight() * 0.5)), true);
            return generateScaleBitmap(scaledBitmap, limited);
        }
        return original;
    }

    public String buildTranscation(final String type) {
        // A null type yields only the millisecond timestamp; otherwise the type word comes first,
        // for example "img" followed by the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private Bitmap decodeUrl(URL url) throws IOException {
        // Blocking network I/O, called only from the background threads above; the finally block
        // closes the stream even if decoding throws, and BitmapFactory returns null for data it
        // cannot decode.
        InputStream in = url.openStream();
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    /**
     * EventBus delivers this on the main thread. Code 0 maps to success, -2 to cancel, and any
     * other code to an error message that contains the code; name and avatar are passed as null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeixinLoginEvent(WXLoginEvent event) {
        if (event.code == 0) {
            onLoginSuccess(LOGIN_WX, event.openId, null, null, null);
        } else if (event.code == -2) {
            onLoginCancel();
        } else {
            onLoginError("微信登录失败 错误代码:" + event.code);
        }
    }

    /**
     * Uses the same code mapping as the login event, applied to the share outcome of every WX send
     * above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeixinShareEvent(WXShareEvent event) {
        if (event.code == 0) {
            onShareSuccess();
        } else if (event.code == -2) {
            onShareCancel();
        } else {
            onShareError();
        }
    }

    /**
     * Checks for null, so calls after destroy() do nothing.
     */
    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void shareDouYin(ShareInfoBean shareInfo) {
        //抖音分享
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(mActivity);
        Share.Request request = new Share.Request();
        ArrayList<String> shareFileList = new ArrayList<>();
        if (!TextUtils.isEmpty(shareInfo.getShareResourceUrl())) {
            shareFileList.add(shareInfo.getShareResourceUrl());
        }
        switch (shareInfo.getShareType()) {
            case ShareInfoBean.SHARE_TYPE_VIDEO:
                VideoObject videoObject = new VideoObject();
                videoObject.mVideoPaths = shareFileList;
                MediaContent mediaContent = new MediaContent();
                mediaContent.mMediaObject = videoObject;
                request.mMediaContent = mediaContent;
                request.mState = "ss";
                break;
            case ShareInfoBean.SHARE_TYPE_IMAGE:
                com.bytedance.sdk.open.aweme.base.ImageObject imageObject = new com.bytedance.sdk.open.aweme.base.ImageObject();
                imageObject.mImagePaths = shareFileList;
                MediaContent mediaContent_image = new MediaContent();
                mediaContent_image.mMediaObject = imageObject;
                request.mMediaContent = mediaContent_image;
                break;
        }
        // Only when the host Activity implements IApiEventHandler is its class name passed as
        // callerLocalEntry; the other class names are only logged.
        if (mActivity instanceof IApiEventHandler) {
            LogUtil.e("douyin", "--->" + mActivity.getClass().getName() + "-->" + mActivity.getComponentName().getClassName() + "-->" + mActivity.getLocalClassName());
            request.callerLocalEntry = mActivity.getClass().getName();
        }
        douYinOpenApi.share(request);
    }

    /*
     * 冷启动
     * */
    public void onlyOpenWX() {
        // Opens the app at its launcher entry without any share or login request: only the
        // component is taken from the package's launch intent, and a new MAIN/LAUNCHER intent with
        // FLAG_ACTIVITY_NEW_TASK is started for it.
        Intent intentBlue = mActivity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(intentBlue.getComponent());
        mActivity.startActivity(intent);
    }

    public void onlyOpenQQ() {
        // Opens the other package's launcher entry the same way as onlyOpenWX.
        Intent intentBlue = mActivity.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(intentBlue.getComponent());
        mActivity.startActivity(intent);
    }
}
