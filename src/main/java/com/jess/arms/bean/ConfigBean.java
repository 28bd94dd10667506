/*
 * Holds the remote configuration: string flags, int switches, counts and links. Every field but
 * disabledPointSwitch is public, and many also have getters and setters, so both paths read and
 * write the same value. Fields that are never set keep Java defaults: 0 for the ints and null for
 * the strings.
 */
package com.jess.arms.bean;

public class ConfigBean {

    /**
     * apmSwitch starts at 0, which equals APM_SWITCH_OFF, so APM stays off unless a value of 1
     * arrives.
     */
    public static final int APM_SWITCH_OFF = 0;//关闭
    public static final int APM_SWITCH_ON = 1;//打开


    public String activityTag;//主题标识

    public String isInWhiteList;//是否在白名单0-不在；1-在

    /**
     * zipId is a String that stays null until assigned. DEFAULT_ZIP_ID holds "0", the default
     * named in this field's comment.
     */
    public String zipId;//安全包序号; 默认为0

    public String zipUrl;//安全包下载地址; 默认为空

    public String zipIsShow; //安全包是否加载 默认为0


    public String oneClickLogin;

    public String isShowScreenHall;  //是否显示大厅content.yt.skin.isShow

    /**
     * A plain int, so a missing value reads as a limit of 0.
     */
    public int chatRoomSizeNum;  //个人最多加入当前房间数


    //客服电话
    public String servicePhone;

    //意见反馈网址
    public String feedbackUrl;

    //用户协议
    public String userAgreementUrl;

    //隐私协议
    public String privacyAgreementUrl;

    //加速播放按钮
    public int vrButton = 0;

    //APM开关
    public int apmSwitch  = 0;
    //开关值
    private int disabledPointSwitch  = 0;

    //h5页面是否预加载(个人中心、影票夹、意见反馈等) value 1为开启 0 为关闭
    public int h5PreloadSwitch;

    //顶部消息推送弹框显示开关
    public int messagePopSwitch ;

    //通知黑名单
    public String noticeBlackList;

    //播放行为上报开关 value 为 1 时才上报
    public int playReport;


    //是否在白名单0-不在；1-在
    public String getIsInWhiteList() {
        return isInWhiteList;
    }

    //是否在白名单0-不在；1-在
    public void setIsInWhiteList(String isInWhiteList) {
        this.isInWhiteList = isInWhiteList;
    }

    public String getZipId() {
        return zipId;
    }

    public void setZipId(String zipId) {
        this.zipId = zipId;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public String getZipIsShow() {
        return zipIsShow;
    }

    public void setZipIsShow(String zipIsShow) {
        this.zipIsShow = zipIsShow;
    }

    public int getVrButton() {
        return vrButton;
    }

    /**
     * disabledPointSwitch is the only private field, so code outside this class can reach it only
     * through these two accessors. It starts at 0.
     */
    public void setDisabledPointSwitch(int disabledPointSwitch) {
        this.disabledPointSwitch = disabledPointSwitch;
    }
    public int getDisabledPointSwitch() {
        return disabledPointSwitch;
    }


    public void setVrButton(int vrButton) {
        this.vrButton = vrButton;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getFeedbackUrl() {
        return feedbackUrl;
    }

    public void setFeedbackUrl(String feedbackUrl) {
        this.feedbackUrl = feedbackUrl;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public void setUserAgreementUrl(String userAgreementUrl) {
        this.userAgreementUrl = userAgreementUrl;
    }

    public String getPrivacyAgreementUrl() {
        return privacyAgreementUrl;
    }

    public void setPrivacyAgreementUrl(String privacyAgreementUrl) {
        this.privacyAgreementUrl = privacyAgreementUrl;
    }

    public int getMessagePopSwitch() {
        return messagePopSwitch;
    }

    public void setMessagePopSwitch(int messagePopSwitch) {
        this.messagePopSwitch = messagePopSwitch;
    }

    public int getApmSwitch() {
        return apmSwitch;
    }

    public void setApmSwitch(int apmSwitch) {
        this.apmSwitch = apmSwitch;
    }

    public int getChatRoomSizeNum() {
        return chatRoomSizeNum;
    }

    public void setChatRoomSizeNum(int chatRoomSizeNum) {
        this.chatRoomSizeNum = chatRoomSizeNum;
    }

    public int getH5PreloadSwitch() {
        return h5PreloadSwitch;
    }

    public void setH5PreloadSwitch(int h5PreloadSwitch) {
        this.h5PreloadSwitch = h5PreloadSwitch;
    }

    public String getNoticeBlackList() {
        return noticeBlackList;
    }

    public void setNoticeBlackList(String noticeBlackList) {
        this.noticeBlackList = noticeBlackList;
    }

    public static final  String DEFAULT_ZIP_ID = "0"; //--- 默认安全包

    public static final int MAX_COUNT_20 = 20;//,最多可以展示20个  通用头像

    public static final int MAX_COUNT_60 = 60;//,最多可以展示60个   嘉宾

    public static final int MSG_SWITCH_ON  = 1;//	消息通知开关开启

    public static final int MSG_SWITCH_OFF  = 0;//	消息通知开关关闭


    /**
     * Kept as a String like the other show flags, such as zipIsShow and isShowScreenHall, so
     * comparisons with it need equals rather than ==.
     */
    public static final  String SKIN_IS_SHOW = "0"; //0-隐藏;1-显示 默认为0
}
