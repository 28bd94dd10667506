package cn.melvono.dy.motv.bean;

/**
 * Result of a third-party account authorization, returned to the web page as JSON.
 */
public class ThirdBindEntity {
    public String code;
    public BindData result;

    public static class BindData {
        public String uIdentity;
        public String uNickname;
        public String uImage;
        public String uWbId;
    }
}
