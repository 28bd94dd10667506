package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pribenix.baseui.utils.CommentUtils;

import java.io.Serializable;

/**
 * ARouter navigation to the shared screens: login, main tabs, web page, ticket detail, and links.
 */
public class Nav {
    private static final String PATH_LOGIN = "/passport/LoginActivity";
    private static final String PATH_PHONE_AUTH = "/passport/PhoneAuthActivity";
    private static final String PATH_MAIN = "/app/MainActivity";
    private static final String PATH_WEB = "/app/WebActivity";
    private static final String PATH_TICKET_FOLDER_DETAIL = "/ticket/TicketFolderDetailActivity";

    /**
     * Where the running login was opened from (LoginActivity keeps its "fromWhere" extra here):
     * 1 go to the main screen after login, 2 back to the caller, 3 token expired.
     */
    public static int loginFromWhere = 1;

    /**
     * Opens the login screen (one-tap phone login when CommentUtils.isOpenPhoneAuth says so) with
     * "fromWhere".
     */
    public static void toLogin(Context context, int fromWhere) {
        String path = CommentUtils.isOpenPhoneAuth(context) ? PATH_PHONE_AUTH : PATH_LOGIN;
        ARouter.getInstance().build(path)
                .withInt("fromWhere", fromWhere)
                .navigation(context);
    }

    /**
     * Opens the main screen (brought to front if it exists) with "intentFlag": "to_buy",
     * "loginActivity", "playActivity", "PaySuccess", … choose its tab.
     */
    public static void toMainWithFLag(Context context, String intentFlag) {
        ARouter.getInstance().build(PATH_MAIN)
                .withString("intentFlag", intentFlag)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
    }

    /**
     * Opens the web page for url with a title.
     */
    public static void geToWEB(Context context, String title, String url) {
        ARouter.getInstance().build(PATH_WEB)
                .withString("urls", url)
                .withString("title", title)
                .navigation(context);
    }

    /**
     * Opens the web page for url. type "share" shows the share button, "close" a close button;
     * isShowTopBarView true hides the top bar; shareInfo (a ShareInfoBean) is what sharing sends.
     */
    public static void geToWEB(Context context, String title, String url, String type,
                               boolean isShowTopBarView, Serializable shareInfo) {
        Postcard postcard = ARouter.getInstance().build(PATH_WEB)
                .withString("urls", url)
                .withString("title", title)
                .withString("type", type)
                .withBoolean("isShowTopBarView", isShowTopBarView);
        if (shareInfo != null) {
            postcard.withSerializable("shareInfo", shareInfo);
        }
        postcard.navigation(context);
    }

    /**
     * Opens a link: an http(s) address in the web page, an app link through the deep-link router.
     */
    public static void toUri(Context context, String uri) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        BaseSystemUtils.jumpRoute(context, uri);
    }

    /**
     * Opens a film's ticket folder detail ("spuId"; "filmName" for the title).
     */
    public static void toTickeDetail(Context context, String spuId, String filmName) {
        ARouter.getInstance().build(PATH_TICKET_FOLDER_DETAIL)
                .withString("spuId", spuId)
                .withString("filmName", filmName)
                .navigation(context);
    }
}
