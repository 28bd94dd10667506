/*
 * Carries a request from a web page to native code: an event type chosen from the listed codes,
 * the raw parameter string, the hash code of the originating WebView and, optionally, a request
 * id. The type codes are plain ints, and nothing checks that an event uses one of them.
 */
package com.pribenix.baseui.core;

public class HybridEvent {

    /**
     * The codes are not contiguous: three-digit values such as 123 sit beside four-digit ones such
     * as 2110. They therefore work only as exact matches, not as ranges or array indexes.
     */
    public final static int SET_WEBVIEW_TITLE = 123;//设置标题
    public final static int SET_WEBVIEW_BACKGROUND_COLOR = 124;//页面背景色
    public final static int SHOW_PICTURE_PICKER = 131;//调起相册和拍照
    public final static int THIRD_AUTHORIZATION = 134;//第三方验签
    public final static int SET_WEBVIEW_SHARE_INFO = 215;//设置分享参数
    public final static int FILM_COMMENT_SERVICE = 217;//影评上传服务
    public final static int OPEN_BUY_WINDOW = 218;//打开购票窗口
    public final static int OPEN_COUPON_EXCHANGE_WINDOW = 2110;//打开优惠码兑换窗口
    public final static int OPEN_COUPON_EXCHANGE_SUCC_WINDOW = 2112;//打开优惠码兑换成功窗口
    public final static int OPEN_SHARE_WINDOW = 2113;//打开分享窗口
    public final static int WAKEUP_APP_FRIENDS = 2115;//唤醒好友列表
    public final static int H5_REQUEST_NATIVE = 2117;//H5调用原生
    public final static int SHOW_USER_INFO_CARD = 2119;//打开用户卡

    private int eventType;
    /**
     * Kept as an unparsed string; decoding it is left to whatever handles the event type.
     */
    private String requestParams;
    /**
     * An int hash code rather than a reference, so the event does not hold the WebView itself.
     * Different views can share one hash value.
     */
    private int webViewIdentifyHashCode;
    private String requestId;

    /**
     * With this constructor requestId stays null, so a handler that reads it gets null.
     */
    public HybridEvent(int eventType, String requestParams, int webViewIdentifyHashCode) {
        this.eventType = eventType;
        this.requestParams = requestParams;
        this.webViewIdentifyHashCode = webViewIdentifyHashCode;
    }

    /**
     * Use this form when a request id must travel with the event.
     */
    public HybridEvent(int eventType, String requestParams, int webViewIdentifyHashCode, String requestId) {
        this.eventType = eventType;
        this.requestParams = requestParams;
        this.webViewIdentifyHashCode = webViewIdentifyHashCode;
        this.requestId = requestId;
    }

    public int getEventType() {
        return eventType;
    }

    /**
     * Accepts any int, including values outside the listed codes.
     */
    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(String requestParams) {
        this.requestParams = requestParams;
    }

    public int getWebViewIdentifyHashCode() {
        return webViewIdentifyHashCode;
    }

    public void setWebViewIdentifyHashCode(int webViewIdentifyHashCode) {
        this.webViewIdentifyHashCode = webViewIdentifyHashCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
