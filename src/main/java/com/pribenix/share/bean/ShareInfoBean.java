/*
 * Serializable holder for the parameters of one share action: a share type code, title, text,
 * thumbnail and resource URLs, separate title and thumbnail for Weibo, mini-program path and id,
 * result messages with their display types, an optional local bitmap, and report details. It holds
 * no logic; each field is read and written through its own getter and setter, and any checks on
 * the values are left to the code that fills or reads the bean.
 */
package com.pribenix.share.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ShareInfoBean implements Serializable {

    /**
     * Values meant for the three result message type fields below, each of which starts at
     * MSGTYPE_DEFAULT.
     */
    public static final int MSGTYPE_DEFAULT = 0;
    public static final int MSGTYPE_CUSTOM = 1;
    public static final int MSGTYPE_NULL = 2;

    /**
     * Codes for shareType; because an int field starts at zero, a bean whose type is never set
     * reads as SHARE_TYPE_WEB.
     */
    public static final int	SHARE_TYPE_WEB = 0;
    public static final int	SHARE_TYPE_VIDEO = 1;
    public static final int	SHARE_TYPE_IMAGE = 2;
    public static final int	SHARE_TYPE_TEXT = 3;
    public static final int	SHARE_TYPE_MUSIC = 4;
    public static final int	SHARE_TYPE_MINIPROGRAM_ONLY = 5;
    public static final int	SHARE_TYPE_MINIPROGRAM_AND_H5 = 6;

    /**
     * Numbered 7 to 9, after the share type codes 0 to 6, so none of these values equals a share
     * type code.
     */
    public static final int SHARE_REPORT = 7;

    public static final int SHARE_DOWNLOAD = 8;

    public static final int SHARE_DELETE = 9;

    private int shareType;
    /**
     * These four start as empty strings, not null, unlike every other string field here, which
     * stays null until its setter is called.
     */
    private String shareTitle = "";
    private String shareContent = "";
    private String shareThumImgUrl = "";
    private String shareResourceUrl = "";

    /**
     * Weibo-specific title and thumbnail have no default and stay null until set.
     */
    private String weiboShareTitle;
    private String weiboShareThumImgUrl;

    private String miniProgramPath;//小程序路径
    private String miniProgramUserName;//小程序的原始Id

    /**
     * Each message has a matching type field holding one of the MSGTYPE codes.
     */
    private String resultMsgSuccess;
    private String resultMsgCancel;
    private String resultMsgError;
    private int resultMsgSuccessType = MSGTYPE_DEFAULT;
    private int resultMsgCancelType = MSGTYPE_DEFAULT;
    private int resultMsgErrorType = MSGTYPE_DEFAULT;

    /**
     * The bitmap and its switch are set independently; storing a bitmap does not turn the switch
     * on, and the switch starts false.
     */
    private Bitmap shareBitmap; //本地图片分享
    private boolean useBitmapBoolean = false; //本地图片分享,开关

    /**
     * Report details, all null until set.
     */
    private String reported;
    private String reportedUserId;
    private String reportPosition;

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareThumImgUrl() {
        return shareThumImgUrl;
    }

    public void setShareThumImgUrl(String shareThumImgUrl) {
        this.shareThumImgUrl = shareThumImgUrl;
    }

    public String getShareResourceUrl() {
        return shareResourceUrl;
    }

    public void setShareResourceUrl(String shareResourceUrl) {
        this.shareResourceUrl = shareResourceUrl;
    }
    public String getWeiboShareTitle() {
        return weiboShareTitle;
    }

    public void setWeiboShareTitle(String weiboShareTitle) {
        this.weiboShareTitle = weiboShareTitle;
    }

    public String getWeiboShareThumImgUrl() {
        return weiboShareThumImgUrl;
    }

    public void setWeiboShareThumImgUrl(String weiboShareThumImgUrl) {
        this.weiboShareThumImgUrl = weiboShareThumImgUrl;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    public String getMiniProgramUserName() {
        return miniProgramUserName;
    }

    public void setMiniProgramUserName(String miniProgramUserName) {
        this.miniProgramUserName = miniProgramUserName;
    }

    /**
     * Returns the stored int unchanged; the setter does not check that it is one of the MSGTYPE
     * codes.
     */
    public int getResuleMsgSuccessType() {
        return resultMsgSuccessType;
    }

    public void setResuleMsgSuccessType(int resultMsgSuccessType) {
        this.resultMsgSuccessType = resultMsgSuccessType;
    }

    public int getResuleMsgCancelType() {
        return resultMsgCancelType;
    }

    public void setResuleMsgCancelType(int resultMsgCancelType) {
        this.resultMsgCancelType = resultMsgCancelType;
    }

    public int getResuleMsgErrorType() {
        return resultMsgErrorType;
    }

    public void setResuleMsgErrorType(int resultMsgErrorType) {
        this.resultMsgErrorType = resultMsgErrorType;
    }

    public String getResultMsgSuccess() {
        return resultMsgSuccess;
    }

    public void setResultMsgSuccess(String resultMsgSuccess) {
        this.resultMsgSuccess = resultMsgSuccess;
    }

    public String getResultMsgCancel() {
        return resultMsgCancel;
    }

    public void setResultMsgCancel(String resultMsgCancel) {
        this.resultMsgCancel = resultMsgCancel;
    }

    public String getResultMsgError() {
        return resultMsgError;
    }

    public void setResultMsgError(String resultMsgError) {
        this.resultMsgError = resultMsgError;
    }

    public Bitmap getShareBitmap() {
        return shareBitmap;
    }

    /**
     * Stores the given reference and leaves useBitmapBoolean as it was.
     */
    public void setShareBitmap(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }
    public boolean isUseBitmapBoolean() {
        return useBitmapBoolean;
    }

    public void setUseBitmapBoolean(boolean useBitmapBoolean) {
        this.useBitmapBoolean = useBitmapBoolean;
    }

    public String getReported() {
        return reported;
    }

    public void setReported(String reported) {
        this.reported = reported;
    }

    public String getReportedUserId() {
        return reportedUserId;
    }

    public void setReportedUserId(String reportedUserId) {
        this.reportedUserId = reportedUserId;
    }

    public String getReportPosition() {
        return reportPosition;
    }

    public void setReportPosition(String reportPosition) {
        this.reportPosition = reportPosition;
    }
}
