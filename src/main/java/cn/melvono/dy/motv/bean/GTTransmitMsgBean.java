package cn.melvono.dy.motv.bean;

import com.pribenix.baseui.bean.MessageBarBean;

import java.util.List;

/**
 * JSON payload of a push message. notice is shown in the in-app message bar; redPointSites names
 * the red points to light ("show", "coupon", "messageBox"); displayType 1 is a notification-bar
 * message, androidHandleType 0 opens the app on tap.
 */
public class GTTransmitMsgBean {
    private String msgId;
    private String url;
    private String title;
    private String content;
    private int displayType;
    private int androidHandleType;
    private AndroidConfig androidConfig;
    public String templateCode;
    public List<String> redPointSites;
    public MessageBarBean.NotifiactionListBean notice;

    public String getMsgId() {
        return msgId;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getAndroidHandleType() {
        return androidHandleType;
    }

    public AndroidConfig getAndroidConfig() {
        return androidConfig;
    }

    public static class AndroidConfig {
        private String androidSmallImg;
        private String androidMainImg;

        public String getAndroidSmallImg() {
            return androidSmallImg;
        }

        public String getAndroidMainImg() {
            return androidMainImg;
        }
    }
}
