package cn.melvono.dy.motv.mvp.model;

/**
 * One third-party account slot of the binding screen. uType 3 is WeChat, 4 QQ, 5 Weibo;
 * bindStatus 1 means bound, and id is the binding to release on unbind.
 */
public class ThirdAccountBean {
    private String id;
    private int uType;
    private int bindStatus;
    private String nickName;

    public String getId() {
        return id;
    }

    public int getUType() {
        return uType;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public String getNickName() {
        return nickName;
    }
}
